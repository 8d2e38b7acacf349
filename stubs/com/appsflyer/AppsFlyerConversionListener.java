package com.appsflyer;

// Stand-in for AppsFlyer.
public interface AppsFlyerConversionListener {
}
