/*
 * Starts the AppsFlyer SDK with a fixed dev key, bound to the shared AppActivity instance.
 */
package om;

import com.appsflyer.AppsFlyerLib;

public class AFManager {
    private final String DEV_KEY = "YOUR_APPSFLYER_DEV_KEY";

    public void init() {
        AppsFlyerLib.getInstance().init(DEV_KEY, null, AppActivity.instance);
        AppsFlyerLib.getInstance().start(AppActivity.instance);
    }
}
