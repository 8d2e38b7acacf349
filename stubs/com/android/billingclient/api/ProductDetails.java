package com.android.billingclient.api;

import java.math.BigDecimal;
import java.math.RoundingMode;

// Stand-in for Play Billing.
public class ProductDetails {
    private final String productId;
    private final OneTimePurchaseOfferDetails offerDetails;

    public ProductDetails(String productId, String priceCurrencyCode, long priceAmountMicros) {
        this.productId = productId;
        offerDetails = new OneTimePurchaseOfferDetails(priceCurrencyCode, priceAmountMicros);
    }

    public String getProductId() { return productId; }
    public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() { return offerDetails; }

    public static final class OneTimePurchaseOfferDetails {
        private final String currency;
        private final long micros;

        OneTimePurchaseOfferDetails(String currency, long micros) { this.currency = currency; this.micros = micros; }
        public String getPriceCurrencyCode() { return currency; }
        public long getPriceAmountMicros() { return micros; }
        /**
         * Amount to two places, a space, then the code: 990000 gives 0.99 USD; Play formats by
         * locale.
         */
        public String getFormattedPrice() { return BigDecimal.valueOf(micros, 6).setScale(2, RoundingMode.HALF_UP) + " " + currency; }
    }
}
