/*
 * Purchase report sent to the script side: an order or invoice id plus the product id.
 */
package om;

class PurchaseInfoTs {
    public String orderId;
    public String productId;
}
