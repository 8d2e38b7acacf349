/*
 * Robolectric tests that run the real AppActivity against the library stubs. The bridge stub logs
 * every script sent to the game under one tag, so assertions search game()'s text for the expected
 * onNativeCall arguments; setup() runs onCreate before each test body.
 */
package om;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ProductDetails;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.xsolla.android.store.XStore;
import com.xsolla.android.store.entity.response.items.VirtualItemsResponse;

import main.AppActivityBase;
import main.JSBHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    private AppActivity activity;

    /**
     * The stubs' catalogue, userPays and items are static, so they are reset before each activity
     * is built; 990000 micros and the string 0.99 are both a 0.99 price.
     */
    @Before
    public void start() {
        BillingClient.catalogue.clear();
        BillingClient.catalogue.add(new ProductDetails("a", "USD", 990000));
        BillingClient.userPays = false;
        XStore.items.clear();
        XStore.items.add(new VirtualItemsResponse.Item("gems", "USD", "0.99"));
        // Built last because onCreate already loads the shop and reports ad availability.
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    /**
     * Returns the whole log, so checks see every call made so far, not only the latest.
     */
    private static String game() {
        return ShadowLog.getLogsForTag("CocosJavascriptJavaBridge").toString();
    }

    @Test
    public void starts() {
        assertEquals("om.AppActivity", activity.getPackageManager()
                .getLaunchIntentForPackage("ru.zentevik.rocketIdle").getComponent().getClassName());
        assertTrue(activity.getApplication() instanceof GameApp);
        assertSame(activity, AppActivityBase.instance);
        assertTrue(ShadowLog.getLogsForTag("AppsFlyer").get(0).msg.contains("ru.zentevik.rocketIdle"));
        assertEquals("GooglePlay", JSBHelper.getPlatform());
    }

    @Test
    public void playsAnAd() {
        // Availability came in during setup(); AdViewed is sent with callTSVoid, hence the null.
        assertTrue(game().contains("(\"VideoAvailabilityChanged\", true)"));
        JSBHelper.playAd("any placement");
        assertTrue(game().contains("(\"AdViewed\", null)"));
    }

    @Test
    public void tellsTheGameThatAnAdFailed() {
        ((AdManager) activity.adManager).onRewardedVideoAdShowFailed(new IronSourceError(509, "No \"ad\""));
        // The quotes in the message come out backslash-escaped inside the JSON string literal.
        assertTrue(game().contains("(\"ShowAdError\", \"No \\\"ad\\\"\")"));
    }

    @Test
    public void loadsInApps() {
        JSBHelper.loadInApps("[\"a\",\"c\"]");
        // c is not in the catalogue, so only a is listed; 990000 micros formats as 0.99 USD.
        assertTrue(game().contains("(\"UpdateInAppsInfoTS\", [{\"productId\":\"a\",\"info\":{\"priceCurrency\":\"USD\","
                + "\"priceMicros\":990000,\"formattedPrice\":\"0.99 USD\"}}])"));
    }

    @Test
    public void givesAPaidPurchase() {
        BillingClient.userPays = true;
        JSBHelper.loadInApps("[\"a\"]");
        JSBHelper.purchase("a");
        // (?s) lets . span log lines; the billing stub's order ids start with GPA.
        assertTrue(game().matches("(?s).*\\(\"GivenPurchase\", \\{\"orderId\":\"GPA[^\"]+\",\"productId\":\"a\"}\\).*"));
    }

    @Test
    public void givesNothingUnpaidForAnUnknownProductOrBadJson() {
        // An object instead of an array sends no update; then a cancelled buy of a and a paid buy
        // of unknown c must both give nothing.
        JSBHelper.loadInApps("{\"a\":1}");
        assertFalse(game().contains("(\"UpdateInAppsInfoTS\""));
        JSBHelper.loadInApps("[\"a\"]");
        JSBHelper.purchase("a");
        BillingClient.userPays = true;
        JSBHelper.purchase("c");
        assertFalse(game().contains("(\"GivenPurchase\""));
    }

    @Test
    public void loadsTheShopAtStart() {
        // The shop's 0.99 string reaches the game as 990000 micros.
        assertTrue(game().contains("(\"XsUpdateInAppsInfoTS\", [{\"productId\":\"gems\",\"info\":{\"priceCurrency\":\"USD\","
                + "\"priceMicros\":990000,\"formattedPrice\":\"0.99USD\"}}])"));
    }

    @Test
    public void givesAPaidShopPurchase() {
        JSBHelper.xsPurchase("gems");
        var payment = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(3642, payment.requestCode);
        Intent paid = new Intent().putExtra("invoiceId", "42").putExtra("status", "COMPLETED");
        // The result goes back through onActivityResult; the stub reads invoiceId 42 as the order
        // id.
        shadowOf(activity).receiveResult(payment.intent, Activity.RESULT_OK, paid);
        assertTrue(game().contains("(\"XsGivenPurchase\", {\"orderId\":\"42\",\"productId\":\"gems\"})"));
    }

    @Test
    public void givesNothingForACancelledPaymentOrAnUnknownSku() {
        JSBHelper.xsPurchase("gems");
        // Null data counts as a cancelled payment in the XPayments stub.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        JSBHelper.xsPurchase("coins");
        // coins is not an XStore item, so no order is made and no payment screen starts.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertFalse(game().contains("XsGivenPurchase"));
    }
}
