/*
 * Runs the Xsolla store path: device-id login, catalog loading, and purchases through the Xsolla
 * payment screen, with results reported to the TypeScript side. init sets up login and store and
 * starts device login; when login succeeds, the token goes to the store and the catalog loads.
 * purchase creates an order, stores the product id in _waitingPurchaseId and opens the payment
 * activity. onActivityResult turns a completed result into an XsGivenPurchase report. Only one
 * pending purchase is tracked at a time.
 */
package om;

import android.content.Intent;
import android.util.Log;

import com.xsolla.android.login.LoginConfig;
import com.xsolla.android.login.XLogin;
import com.xsolla.android.login.callback.AuthViaDeviceIdCallback;
import com.xsolla.android.payments.XPayments;
import com.xsolla.android.payments.data.AccessToken;
import com.xsolla.android.store.XStore;
import com.xsolla.android.store.callbacks.CreateOrderCallback;
import com.xsolla.android.store.callbacks.GetVirtualItemsCallback;
import com.xsolla.android.store.entity.response.items.VirtualItemsResponse;
import com.xsolla.android.store.entity.response.payment.CreateOrderResponse;

import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import main.JSBHelper;
import main.NativeCall;
import main.XsollaManagerBase;

public class XsollaManager extends XsollaManagerBase {

    private final String TAG = "[XsollaManager]";
    /**
     * Request code passed to startActivityForResult and matched in onActivityResult to pick out
     * results from the payment screen.
     */
    private final Integer XSOLLA_RC_CODE = 3642;
    /**
     * Passed to isSandbox when the payment intent is built.
     */
    private final Boolean IS_TEST_PAYMENT = true;
    private final Integer PROJECT_ID = 0;
    private final Integer OAUTH_CLIENT_ID = 0;
    /**
     * Product id of the order whose payment screen is open; an empty string means nothing is
     * pending. A second purchase started before the first result arrives overwrites it.
     */
    private String _waitingPurchaseId = "";

    @Override
    public void init() {
        Log.d(TAG, AppActivity.instance.getPackageName());
        // Setup XSolla
        LoginConfig loginConfig = new LoginConfig.OauthBuilder()
                .setProjectId(PROJECT_ID.toString())
                .setOauthClientId(OAUTH_CLIENT_ID)
                .build();
        XLogin.init(AppActivity.instance, loginConfig);
        XStore.init(PROJECT_ID);

        // Login runs asynchronously, so a purchase made before it finishes fails the isAuthorized
        // check.
        _loginByDevice();
    }

    @Override
    public void purchase(String productId) {
        // Without a valid token, only a log line is written and the script side gets no report.
        if (isAuthorized()) {
            XStore.createOrderByItemSku(new CreateOrderCallback() {
                @Override
                public void onSuccess(CreateOrderResponse resp) {
                    Log.d(TAG, "Create order success.");
                    String token = resp.getToken();

                    // Set only after the order exists, so a failed order creation leaves any
                    // earlier pending id untouched.
                    _waitingPurchaseId = productId;
                    _showPaymentWindow(token);
                }

                @Override
                public void onError(Throwable throwable, String errorMessage) {
                    Log.d(TAG, "Create order error: " + errorMessage);
                }
            }, productId);
        } else {
            Log.d(TAG, "Purchase error: Not authorized");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results with other request codes are ignored and leave the pending id as it is.
        if (requestCode == XSOLLA_RC_CODE) {
            final XPayments.Result result = XPayments.Result.fromResultIntent(data);
            final String invoiceId = result.getInvoiceId();
            final XPayments.Status status = result.getStatus();

            // Only COMPLETED results with a pending id are reported. For example, a cancelled
            // status or an empty _waitingPurchaseId sends nothing.
            if (status == XPayments.Status.COMPLETED &&
                !Objects.equals(_waitingPurchaseId, "")) {
                PurchaseInfoTs purchaseInfoTs = new PurchaseInfoTs();
                purchaseInfoTs.orderId = invoiceId;
                purchaseInfoTs.productId = _waitingPurchaseId;

                JSBHelper.callTSObj(NativeCall.XsGivenPurchase, purchaseInfoTs);
            }

            // Cleared after every payment-screen result, reported or not, so a later result can't
            // credit the same product a second time.
            _waitingPurchaseId = "";
        }
    }

    public boolean isAuthorized() {
        // Both checks are needed: a token that exists but has expired counts as not authorized.
        return XLogin.getToken() != null && !XLogin.isTokenExpired();
    }

    public void loadInApp() {
        XStore.getVirtualItems(new GetVirtualItemsCallback() {
            @Override
            public void onSuccess(VirtualItemsResponse virtualItemsResponse) {
                // Builds the same InAppInfoData shape as the Play path, so the script side can
                // read both lists the same way.
                List<InAppInfoData> inAppInfoTS = virtualItemsResponse.getItems().stream().map(item -> {
                    InAppInfoTS inApp = new InAppInfoTS();
                    inApp.priceCurrency = item.getPrice().getCurrencyName();
                    // No separator is added: an amount of "1.99" with currency "USD" gives
                    // "1.99USD".
                    inApp.formattedPrice = item.getPrice().getAmountRaw() + inApp.priceCurrency;
                    // Moves the decimal point six places to get micro-units; for example, 1.99
                    // becomes 1990000. longValue drops any digits past the sixth decimal place.
                    inApp.priceMicros = item.getPrice().getAmountDecimal().movePointRight(6).longValue();

                    InAppInfoData result = new InAppInfoData();
                    result.productId = item.getSku();
                    result.info = inApp;

                    return result;
                }).collect(Collectors.toList());

                JSBHelper.callTSObj(NativeCall.XsUpdateInAppsInfoTS, inAppInfoTS);
            }

            @Override
            public void onError(Throwable throwable, String errorMessage) {
                Log.d(TAG, "Load inApp error: " + errorMessage);
            }
        });
    }

    private void _loginByDevice() {
        XLogin.authenticateViaDeviceId(new AuthViaDeviceIdCallback() {
            @Override
            public void onSuccess() {
                Log.d(TAG, "Login success.");
                // The store gets the token only if it is present and unexpired, but the catalog is
                // loaded either way.
                if (isAuthorized()) {
                    XStore.setAuthToken(XLogin.getToken());
                }

                loadInApp();
            }

            @Override
            public void onError(Throwable error, String errorMessage) {
                Log.d(TAG, "Login error: " + errorMessage);
            }
        });
    }

    private void _showPaymentWindow(String token) {
        // Opens the payment screen for the order token, and the result returns through
        // onActivityResult with XSOLLA_RC_CODE.
        Intent intent = XPayments.createIntentBuilder(AppActivity.instance)
                .accessToken(new AccessToken(token))
                .isSandbox(IS_TEST_PAYMENT)
                .useWebview(true)
                .build();
        AppActivity.instance.startActivityForResult(intent, XSOLLA_RC_CODE);
    }
}
