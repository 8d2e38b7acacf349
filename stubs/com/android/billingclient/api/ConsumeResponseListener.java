package com.android.billingclient.api;

// Stand-in for Play Billing.
public interface ConsumeResponseListener {
    void onConsumeResponse(BillingResult billingResult, String purchaseToken);
}
