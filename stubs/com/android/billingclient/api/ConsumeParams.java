package com.android.billingclient.api;

// Stand-in for Play Billing; the builder is what it builds.
public class ConsumeParams {
    String purchaseToken;

    public static ConsumeParams newBuilder() { return new ConsumeParams(); }
    public ConsumeParams setPurchaseToken(String token) { purchaseToken = token; return this; }
    public ConsumeParams build() { return this; }
}
