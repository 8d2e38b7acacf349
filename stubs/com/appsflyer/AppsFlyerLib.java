package com.appsflyer;

import android.content.Context;
import android.util.Log;

// Stand-in for the AppsFlyer attribution SDK: it reports nothing, it logs that attribution started.
public class AppsFlyerLib {
    private static final AppsFlyerLib instance = new AppsFlyerLib();
    private String devKey;

    public static AppsFlyerLib getInstance() { return instance; }
    /**
     * Listener and context are dropped, so no conversion callback ever arrives.
     */
    public void init(String devKey, AppsFlyerConversionListener listener, Context context) { this.devKey = devKey; }

    public void start(Context context) {
        Log.i("AppsFlyer", "Attribution started, dev key " + devKey + ", package " + context.getPackageName());
    }
}
