package com.android.billingclient.api;

import java.util.List;

// Stand-in for Play Billing.
public class Purchase {
    private final String orderId, purchaseToken;
    private final List<String> products;

    /**
     * Play Billing parses these from purchase JSON; here they're passed directly.
     */
    Purchase(String orderId, String purchaseToken, List<String> products) {
        this.orderId = orderId;
        this.purchaseToken = purchaseToken;
        this.products = products;
    }

    public String getOrderId() { return orderId; }
    public String getPurchaseToken() { return purchaseToken; }
    public List<String> getProducts() { return products; }
}
