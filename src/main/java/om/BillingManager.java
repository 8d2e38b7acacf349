/*
 * Runs Google Play in-app purchases for consumable products and reports the results to the
 * TypeScript side. The constructor builds the BillingClient and connects it. loadInApps queries
 * details for a JSON list of product ids and caches them in mProductDetailsList, which purchase
 * needs before it can start a billing flow. Completed purchases arrive through the
 * PurchasesUpdatedListener and are consumed one by one. Each consumed product is then sent as a
 * PurchaseInfoTs, so products must be loaded before purchase does anything.
 */
package om;

import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import main.AppActivityBase;
import main.BillingManagerBase;
import main.JSBHelper;
import main.NativeCall;

public class BillingManager extends BillingManagerBase {

    private static final String TAG = "BillingManager";

    protected List<Purchase> mPurchases = new ArrayList<>();
    protected BillingClient mBillingClient;
    /**
     * Null until the first successful product query. Each later successful query replaces the
     * whole list; lists are never merged.
     */
    protected List<ProductDetails> mProductDetailsList;
    /**
     * Records the last connection outcome: true only after a setup that finished with OK, and
     * false again after a disconnect.
     */
    private boolean mIsServiceConnected;

    public BillingManager() {
        Log.d(TAG, "Creating Billing client.");

        // The client calls this for every purchase update, including those that come from
        // launchBillingFlow.
        PurchasesUpdatedListener purchasesUpdatedListener = (billingResult, purchases) -> {
            int responseCode = billingResult.getResponseCode();

            // Cancelled or failed updates, and a null list, are dropped without any report to the
            // script side.
            if (responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
                for (Purchase purchase : purchases)
                {
                    Log.d( TAG, "Update " + purchases);
                    handlePurchase(purchase);
                }
            }
        };

        // Pending purchases are enabled here. The builder takes AppActivity.instance, so that
        // instance must be set before this constructor runs.
        mBillingClient = BillingClient.newBuilder(AppActivity.instance)
                .setListener(purchasesUpdatedListener)
                .enablePendingPurchases()
                .build();

        Log.d( TAG, "Setup starting.");
        // The success callback only logs. Neither loadInApps nor purchase waits for this
        // connection to finish.
        startServiceConnection(() ->
        {
           Log.d( TAG, "Setup successful" );
        });
    }

    @Override
    public void loadInApps(String json) {
        Log.d( TAG, "Load inApps " + json );

        try {

            // Expects a JSON array of strings; for example, ["coins_100","gems_5"] gives two INAPP
            // product entries. A malformed string throws and is caught below.
            List<String> originalProductsIds = new ObjectMapper().readValue(json, new TypeReference<List<String>>() {});
            List<QueryProductDetailsParams.Product> productList = originalProductsIds.stream()
                    .map(this::createProductById)
                    .collect(Collectors.toList());

            QueryProductDetailsParams queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
                    .setProductList(productList)
                    .build();

            Log.d( TAG, "Start load" );

            mBillingClient.queryProductDetailsAsync(
                    queryProductDetailsParams,
                    (billingResult, productDetailsList) -> {
                        // A failed query or an empty result keeps the previous cache and sends
                        // nothing, so purchase keeps using whatever was loaded before.
                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && productDetailsList.size() > 0) {
                            Log.d( TAG, "InApp load success " + productDetailsList);
                            mProductDetailsList = productDetailsList;

                            // Runs only after the cache is updated, so the script side never lists
                            // products that purchase can't find.
                            updateTSProducts(productDetailsList);
                        }
                    }
            );
        }
        catch (Exception exc) {
            Log.w( TAG, "Exception on init" + exc.getMessage());
        }
    }

    @Override
    public void purchase(String productId) {
        Log.d( TAG, "Buy " + productId );

        // Gets null when products aren't loaded or the id wasn't in the last query. In that case
        // no billing flow starts and the caller gets no report.
        ProductDetails productDetails = findProductById(productId);
        if (productDetails != null) {
            BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(
                            Collections.singletonList(
                                    BillingFlowParams.ProductDetailsParams.newBuilder()
                                            .setProductDetails(productDetails)
                                            .build()
                            )
                    )
                    .build();

            // The purchase result arrives later through the PurchasesUpdatedListener set in the
            // constructor, not through the return of this call.
            mBillingClient.launchBillingFlow(
                    AppActivityBase.instance,
                    billingFlowParams
            );
        }
    }

    @Override
    public void consume(String productToken) {
    }

    private void startServiceConnection(final Runnable executeOnSuccess) {
        mBillingClient.startConnection(new BillingClientStateListener()
        {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult)
            {
                Log.d( TAG, "Setup finished. Response code: " + billingResult );
                mIsServiceConnected = (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK);
                // The callback runs only after a successful setup. A failed setup just leaves the
                // flag false.
                if (executeOnSuccess != null && mIsServiceConnected) {
                    executeOnSuccess.run();
                }
            }

            @Override
            public void onBillingServiceDisconnected()
            {
                // No reconnect is attempted here; the flag only records that the connection
                // dropped.
                mIsServiceConnected = false;
            }
        });
    }

    private QueryProductDetailsParams.Product createProductById(String productId) {
        // Every id is queried as a one-time INAPP product.
        return QueryProductDetailsParams.Product.newBuilder()
                .setProductId(productId)
                .setProductType(BillingClient.ProductType.INAPP)
                .build();
    }

    private ProductDetails findProductById(String productId) {
        // Products may not be loaded yet
        if (mProductDetailsList == null) {
            return null;
        }
        for (ProductDetails productDetails : mProductDetailsList) {
            if (productDetails.getProductId().equals(productId)) {
                return productDetails;
            }
        }
        return null;
    }

    /**
     * Consumes the purchase before reporting it, so the script side is told only after Play
     * accepts the consume and the product can be bought again. If the consume fails, nothing is
     * reported.
     */
    private void handlePurchase(Purchase purchase) {
        ConsumeParams consumeParams =
                ConsumeParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken())
                        .build();

        ConsumeResponseListener listener = (billingResult, purchaseToken) -> {
            // Обработка результата consumeAsync
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                // Покупка успешно потреблена
                Log.d(TAG, "Buy success");
                // One purchase can hold several products. Each is reported separately with the
                // same order id; for example, two products give two GivenPurchase calls that share
                // one orderId.
                for (String productId: purchase.getProducts()) {
                    PurchaseInfoTs purchaseInfoTs = new PurchaseInfoTs();
                    purchaseInfoTs.orderId = purchase.getOrderId();
                    purchaseInfoTs.productId = productId;
                    JSBHelper.callTSObj(NativeCall.GivenPurchase, purchaseInfoTs);
                }
            }
        };

        mBillingClient.consumeAsync(consumeParams, listener);
    }

    /**
     * Maps each ProductDetails to an InAppInfoData and sends the whole list in one call.
     * priceMicros uses Play's micro-units, so a price of 1.99 arrives as 1990000.
     */
    private void updateTSProducts(List<ProductDetails> productDetailsList) {

        List<InAppInfoData> inAppInfoTS = productDetailsList.stream().map(productDetails -> {
            InAppInfoTS inAppInfo = new InAppInfoTS();
            // Only one-time offer details are read, which matches the INAPP type set in
            // createProductById.
            ProductDetails.OneTimePurchaseOfferDetails offerDetails = productDetails.getOneTimePurchaseOfferDetails();
            inAppInfo.priceCurrency = offerDetails.getPriceCurrencyCode();
            inAppInfo.formattedPrice = offerDetails.getFormattedPrice();
            inAppInfo.priceMicros = offerDetails.getPriceAmountMicros();

            InAppInfoData result = new InAppInfoData();
            result.productId = productDetails.getProductId();
            result.info = inAppInfo;

            return result;
        }).collect(Collectors.toList());

        JSBHelper.callTSObj(NativeCall.UpdateInAppsInfoTS, inAppInfoTS);
    }

}
