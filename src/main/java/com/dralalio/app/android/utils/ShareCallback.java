/*
 * Interprets the server reply to a share request and reports the outcome as a toast plus a call on
 * the given listener. The result code is read from the reply's data object under the key named by
 * the Share_Platform parameter. Codes 0 to 3 each show their own toast and call one listener
 * method, in the order onPause, onStart, onStop, onResume, while any other code does nothing.
 * Request failures and network errors show a failure message and call onStop. The listener may be
 * null.
 */
package com.dralalio.app.android.utils;

import android.accounts.NetworkErrorException;
import android.text.TextUtils;

import com.dralalio.app.android.R;
import com.dralalio.app.android.controller.JsonResponseHandler;

import java.util.Map;

import org.json.JSONObject;

final class ShareCallback extends JsonResponseHandler {
    final Map params;
    final LifecycleListener listener;

    ShareCallback(Map params, LifecycleListener listener) {
        this.params = params;
        this.listener = listener;
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {
        JSONObject data = jsonObject.optJSONObject("data");
        // A missing key defaults to 1 and is handled as a successful share. Example:
        // Share_Platform "x" with data {"x":3} shows the repeat-share toast and calls onResume.
        int ret = data.optInt( (String) params.get( "Share_Platform" ), 1);
        switch (ret) {
            case 0:
                ImageLoadUtils.showToast("未授权");
                if (listener != null) {
                    listener.onPause();
                }
                break;
            case 1:
                ImageLoadUtils.showToast("分享成功");
                if (listener != null) {
                    listener.onStart();
                }
                break;
            case 2:
                ImageLoadUtils.showToast("分享失败，请稍后再试");
                if (listener != null) {
                    listener.onStop();
                }
                break;
            case 3:
                ImageLoadUtils.showToast("不能重复分享哦");
                if (listener != null) {
                    listener.onResume();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onFailure(Throwable error, String content) {
        // Error text supplied by the server is shown when it is present; otherwise the shared
        // failure string resource is used.
        String errorMsg = error.getMessage();
        if (TextUtils.isEmpty(errorMsg)) {
            ImageLoadUtils.showResToast(R.string.failure_share_lable);
        } else {
            ImageLoadUtils.showToast(errorMsg);
        }

        if (listener != null) {
            listener.onStop();
        }

    }

    @Override
    public void onNetworkError(NetworkErrorException e) {
        // Same user-facing result as a request failure that carries no message.
        ImageLoadUtils.showResToast(R.string.failure_share_lable);
        if (listener != null) {
            listener.onStop();
        }
    }
}
