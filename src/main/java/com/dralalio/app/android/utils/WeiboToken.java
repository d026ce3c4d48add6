/*
 * Wraps a Weibo SDK access token together with its uid and expiry text.
 */
package com.dralalio.app.android.utils;

import android.text.TextUtils;

/**
 * 微博 授权信息
 */
public class WeiboToken {

    public com.sina.weibo.sdk.auth.Oauth2AccessToken token;

    public String expiresIn;

    public String uid;

    public WeiboToken(String accessToken, String uid, String expires_in) {
        this.token = new com.sina.weibo.sdk.auth.Oauth2AccessToken(accessToken, expires_in);
        this.uid = uid;
        setExpiresIn(expires_in);
    }

    public WeiboToken() {

    }

    public boolean isValid() {
        return token != null && token.isSessionValid();
    }

    /**
     * An empty or zero expiry becomes 5184000 seconds (60 × 24 × 3600); the SDK token built in the
     * constructor still receives the raw value.
     */
    public void setExpiresIn(String expires_in) {
        if (TextUtils.isEmpty(expires_in) || Integer.parseInt(expires_in) == 0) {
            this.expiresIn = String.valueOf(60L * 24L * 3600L);
        } else {
            this.expiresIn = expires_in;
        }
    }
}
