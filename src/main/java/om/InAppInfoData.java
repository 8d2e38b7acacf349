/*
 * Pairs a product id with its price info for the product list sent to the script side.
 */
package om;

class InAppInfoData {
    public String productId;
    public InAppInfoTS info;
}
