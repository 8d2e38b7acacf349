/*
 * Price fields sent to the script side; priceMicros holds the price multiplied by one million.
 */
package om;

class InAppInfoTS {
    public String priceCurrency;
    public long priceMicros;
    public String formattedPrice;
}
