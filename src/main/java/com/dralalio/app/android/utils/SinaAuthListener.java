/*
 * Adapter between the Weibo SDK authorization callbacks and the app's own WeiboAuthListener. On
 * completion it builds a WeiboToken from the returned bundle and stores it in SinaSsoHelper's
 * static authInfo. Only a valid token is then saved to preferences and passed on; an invalid one
 * stays in authInfo, but the app listener is not called. Errors pass on the exception message,
 * cancel is forwarded unchanged, and every forward is skipped when the app listener is null.
 */
package com.dralalio.app.android.utils;

import android.os.Bundle;

import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;
import com.dralalio.app.android.AppContext;

class SinaAuthListener implements WeiboAuthListener {

    final SinaSsoHelper owner;
    final com.dralalio.app.android.utils.WeiboAuthListener listener;

    SinaAuthListener(SinaSsoHelper owner, com.dralalio.app.android.utils.WeiboAuthListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void onComplete(Bundle bundle) {
        LogUtil.debug("SSOSinaUtils sso onComplete, bundle = " + bundle);
        // The bundle values arrive as strings, including expires_in.
        String access_token = bundle.getString("access_token");
        String expires_in = bundle.getString("expires_in");
        String uid = bundle.getString("uid");
        SinaSsoHelper.authInfo = new WeiboToken(access_token, uid, expires_in);
        // Validity is judged by WeiboToken, so a missing field can keep the token from being
        // saved.
        if (SinaSsoHelper.authInfo.isValid()) {
            SinaSsoHelper.saveToken(AppContext.baseContext, SinaSsoHelper.authInfo);
            if (listener != null) {
                listener.onComplete(SinaSsoHelper.authInfo);
            }
        }
    }

    @Override
    public void onWeiboException(WeiboException e) {
        LogUtil.debug("SSOSinaUtils WeiboException auto: " + e.getMessage());
        if (listener != null) {
            listener.onError(e.getMessage());
        }
    }

    @Override
    public void onCancel() {
        LogUtil.debug("SSOSinaUtils onCancel auth!");
        if (listener != null) {
            listener.onCancel();
        }

    }
}
