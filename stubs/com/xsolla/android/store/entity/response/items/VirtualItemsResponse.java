package com.xsolla.android.store.entity.response.items;

import java.math.BigDecimal;
import java.util.List;

// Stand-in for Xsolla Store.
public class VirtualItemsResponse {
    private final List<Item> items;

    public VirtualItemsResponse(List<Item> items) { this.items = items; }
    public List<Item> getItems() { return items; }

    public static class Item {
        private final String sku;
        private final Price price;

        public Item(String sku, String currency, String amount) { this.sku = sku; price = new Price(currency, amount); }
        public String getSku() { return sku; }
        public Price getPrice() { return price; }
    }

    public static class Price {
        private final String currency, amount;

        Price(String currency, String amount) { this.currency = currency; this.amount = amount; }
        public String getCurrencyName() { return currency; }
        public String getAmountRaw() { return amount; }
        public BigDecimal getAmountDecimal() { return new BigDecimal(amount); }
    }
}
