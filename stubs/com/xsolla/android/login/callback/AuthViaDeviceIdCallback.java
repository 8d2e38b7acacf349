package com.xsolla.android.login.callback;

// Stand-in for Xsolla Login.
public interface AuthViaDeviceIdCallback {
    void onSuccess();

    void onError(Throwable throwable, String errorMessage);
}
