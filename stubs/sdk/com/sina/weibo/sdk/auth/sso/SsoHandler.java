// Stand-in for the Sina Weibo SDK (old API) class com.sina.weibo.sdk.auth.sso.SsoHandler (Weibo login).
// There is no Weibo client here: a login answers with an exception through the listener.
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;

/** Weibo single sign-on without Weibo: authorizing fails at once. */
public class SsoHandler {
    private WeiboAuthListener listener;

    public SsoHandler(Activity activity, AuthInfo authInfo) {
    }

    public void authorize(WeiboAuthListener listener) {
        this.listener = listener;
        listener.onWeiboException(new WeiboException("您没有安装微博~"));
    }

    /** Hands a login activity result on; with no Weibo client any result is a cancel. */
    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
        if (listener != null) {
            listener.onCancel();
            listener = null;
        }
    }
}
