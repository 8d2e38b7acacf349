/*
 * Two-way bridge between Java and the game's script. Outbound, callTS turns an event name and a
 * value into a JSBHelper.onNativeCall script, serialising the value with Jackson, and hands it to
 * the game thread. Inbound, the static methods the script calls forward to the managers on
 * AppActivityBase.instance.
 */
package main;

import android.util.Log;

import com.cocos.lib.CocosHelper;
import com.cocos.lib.CocosJavascriptJavaBridge;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

public class JSBHelper {
    private static final String TAG = "JSBHelper";
    private static final ObjectMapper mapper = new ObjectMapper();

    public static void callTSVoid(NativeCall call) {
        callTS(call, null);
    }

    public static void callTSBool(NativeCall call, boolean value) {
        callTS(call, value);
    }

    public static void callTSString(NativeCall call, String value) {
        callTS(call, value);
    }

    public static void callTSObj(NativeCall call, Object value) {
        callTS(call, value);
    }

    /**
     * The value goes in as JSON, so a string is quoted with its own quotes escaped, a boolean is
     * bare and null (from callTSVoid) is written as null; if Jackson fails, the error is logged
     * and the game gets nothing.
     */
    private static void callTS(NativeCall call, Object value) {
        try {
            String script = "JSBHelper.onNativeCall(\"" + call.name() + "\", " + mapper.writeValueAsString(value) + ");";
            CocosHelper.runOnGameThread(() -> CocosJavascriptJavaBridge.evalString(script));
        } catch (JsonProcessingException e) {
            Log.e(TAG, "Can't pass " + call + " to the game", e);
        }
    }

    /**
     * Throws if no activity has run onCreate, since instance is still null then.
     */
    public static void playAd(String placementName) {
        AppActivityBase.instance.adManager.play(placementName);
    }

    public static void loadInApps(String json) {
        AppActivityBase.instance.billingManager.loadInApps(json);
    }

    public static void purchase(String productId) {
        AppActivityBase.instance.billingManager.purchase(productId);
    }

    public static void consume(String productToken) {
        AppActivityBase.instance.billingManager.consume(productToken);
    }

    public static void xsPurchase(String productId) {
        AppActivityBase.instance.xsollaManager.purchase(productId);
    }

    public static String getPlatform() {
        return new platform.Platform().getAndroidPlatform().name();
    }
}
