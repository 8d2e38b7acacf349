/*
 * Every callback here fires on the calling thread before the method returns, whereas Play Billing
 * connects, queries and reports purchases asynchronously.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

// Stand-in for the Google Play Billing client: it sells the catalogue, which tests fill as the Play
// Console would; the user pays only when a test sets userPays. Builders are what they build.
public class BillingClient {
    public static final List<ProductDetails> catalogue = new ArrayList<>();
    public static boolean userPays;
    private final Set<String> ownedTokens = new HashSet<>();
    private PurchasesUpdatedListener listener;

    public static final class BillingResponseCode {
        public static final int OK = 0, USER_CANCELED = 1, ITEM_NOT_OWNED = 8;
    }

    public static final class ProductType {
        public static final String INAPP = "inapp";
    }

    public static BillingClient newBuilder(Context context) { return new BillingClient(); }
    public BillingClient setListener(PurchasesUpdatedListener l) { listener = l; return this; }
    public BillingClient enablePendingPurchases() { return this; }
    public BillingClient build() { return this; }

    public void startConnection(BillingClientStateListener l) {
        l.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK));
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener l) {
        List<ProductDetails> found = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.productList)
            for (ProductDetails details : catalogue)
                if (details.getProductId().equals(product.productId)) found.add(details);
        l.onProductDetailsResponse(new BillingResult(BillingResponseCode.OK), found);
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        // Play Billing's launchBillingFlow returns OK once the purchase screen opens; here the
        // code is the outcome, USER_CANCELED unless userPays.
        BillingResult result = new BillingResult(userPays ? BillingResponseCode.OK : BillingResponseCode.USER_CANCELED);
        List<Purchase> purchases = null;
        if (userPays) {
            List<String> products = new ArrayList<>();
            for (BillingFlowParams.ProductDetailsParams p : params.productDetailsParamsList) products.add(p.productDetails.getProductId());
            Purchase purchase = new Purchase("GPA." + UUID.randomUUID(), UUID.randomUUID().toString(), products);
            ownedTokens.add(purchase.getPurchaseToken());
            purchases = Collections.singletonList(purchase);
        }
        listener.onPurchasesUpdated(result, purchases);
        return result;
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener l) {
        boolean owned = ownedTokens.remove(params.purchaseToken);
        l.onConsumeResponse(new BillingResult(owned ? BillingResponseCode.OK : BillingResponseCode.ITEM_NOT_OWNED), params.purchaseToken);
    }
}
