// Stand-in for the Sina Weibo SDK (old API) interface com.sina.weibo.sdk.auth.WeiboAuthListener.
package com.sina.weibo.sdk.auth;

import android.os.Bundle;

import com.sina.weibo.sdk.exception.WeiboException;

/** Result of a Weibo login. */
public interface WeiboAuthListener {
    void onComplete(Bundle values);

    void onWeiboException(WeiboException e);

    void onCancel();
}
