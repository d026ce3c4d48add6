/*
 * Adapts the Tencent SDK login result to a TencentLoginCallback. On completion it parses the
 * response's string form as JSON. When an access token is present it saves the open id, token and
 * absolute expiry in AppSettings and then reports success; a missing token is reported as an
 * error. SDK errors are flattened into one text and cancels are passed on, and every path checks
 * the callback for null.
 */
package com.dralalio.app.android.utils;

import android.text.TextUtils;

import com.dralalio.app.android.AppSettings;

import org.json.JSONException;
import org.json.JSONObject;

final class TencentLoginListener implements com.tencent.tauth.IUiListener {
    final TencentLoginCallback callback;

    TencentLoginListener(TencentLoginCallback cb) {
        callback = cb;
    }

    @Override
    public void onComplete(Object response) {
        LogUtil.debug("SSOTencentUtils onComplete");
        // A null response produces no callback at all.
        if (response != null) {
            String openID = "";
            String accessToken = "";
            String expiresIn = "";
            long expiresInSeconds = 0;
            long expire = 0;

            if (TextUtils.isEmpty(expiresIn)) {
                try {
                    JSONObject jsonObject = new JSONObject(response.toString());
                    openID = jsonObject.optString("openid");
                    accessToken = jsonObject.optString("access_token");
                    expiresInSeconds = jsonObject.optLong("expires_in");
                    long currentTime = System.currentTimeMillis();
                    // The expiry is stored as an absolute time in milliseconds: expires_in of 7200
                    // seconds at time T gives T + 7,200,000.
                    expire = expiresInSeconds * 1000 + currentTime;

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            LogUtil.debug("SSOTencentUtils onComplete: openId = " + openID
                    + ", expiresIn = " + expiresInSeconds);
            if (TextUtils.isEmpty(accessToken)) {
                LogUtil.debug("SSOTencent get openId null");
                if (callback != null) {
                    callback.onError("get params null");
                }
                return;
            }
            // TencentSsoUtils.login reads these keys back to restore the session on the next
            // login.
            AppSettings.getInstance().putString("TENCENT_OPENID", openID);
            AppSettings.getInstance().putString("TENCENT_TOKEN", accessToken);
            AppSettings.getInstance().putLong("TENCENT_EXPIRES_LONG", expire);
            if (callback != null) {
                // The callback receives the relative seconds, not the absolute time saved above.
                callback.onComplete(accessToken, expiresInSeconds, openID);
            }
        }

    }

    @Override
    public void onError(com.tencent.tauth.UiError e) {
        LogUtil.debug("SSOTencentUtils: onError-->code:" + e.errorCode + ", msg:" + e.errorMessage + ", detail:" + e.errorDetail);
        if (callback != null) {
            callback.onError("code:" + e.errorCode + ", msg:" + e.errorMessage + ", detail:" + e.errorDetail);
        }
    }

    @Override
    public void onCancel() {
        LogUtil.debug("SSOTencentUtils: onCancel!");
        if (callback != null) {
            callback.onCancel();
        }
    }
}
