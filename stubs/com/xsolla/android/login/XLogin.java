package com.xsolla.android.login;

import android.content.Context;

import com.xsolla.android.login.callback.AuthViaDeviceIdCallback;

import java.util.UUID;

// Stand-in for Xsolla Login (a sign-in service, not rebuilt): a device logs in with a fresh token for an hour.
public class XLogin {
    private static LoginConfig config;
    private static String token;
    private static long expiresAt;

    public static void init(Context context, LoginConfig loginConfig) { config = loginConfig; }
    public static String getToken() { return token; }
    public static boolean isTokenExpired() { return System.currentTimeMillis() >= expiresAt; }

    public static void authenticateViaDeviceId(AuthViaDeviceIdCallback callback) {
        if (config == null) {
            callback.onError(null, "XLogin is not initialized");
            return;
        }
        token = UUID.randomUUID().toString();
        expiresAt = System.currentTimeMillis() + 3600_000L;
        callback.onSuccess();
    }
}
