package com.xsolla.android.login;

// Stand-in for Xsolla Login's settings: the stand-in login needs none of them.
public class LoginConfig {
    public static class OauthBuilder {
        public OauthBuilder setProjectId(String id) { return this; }
        public OauthBuilder setOauthClientId(int id) { return this; }
        public LoginConfig build() { return new LoginConfig(); }
    }
}
