package com.android.billingclient.api;

import java.util.List;

// Stand-in for Play Billing; builders are what they build.
public class QueryProductDetailsParams {
    List<Product> productList;

    public static QueryProductDetailsParams newBuilder() { return new QueryProductDetailsParams(); }
    public QueryProductDetailsParams setProductList(List<Product> list) { productList = list; return this; }
    public QueryProductDetailsParams build() { return this; }

    public static class Product {
        String productId;

        public static Product newBuilder() { return new Product(); }
        public Product setProductId(String id) { productId = id; return this; }
        /**
         * Type dropped here; Play Billing uses it to separate in-app products from subscriptions.
         */
        public Product setProductType(String type) { return this; }
        public Product build() { return this; }
    }
}
