/*
 * Declares the login result callbacks that TencentLoginListener calls with the token details.
 */
package com.dralalio.app.android.utils;

/**
 * @Description 用于获取QQ的openid和accessToken等的回调
 */
public interface TencentLoginCallback {

    void onComplete(String accessToken, long expiresIn, String openId);

    void onCancel();

    void onError(String error);
}
