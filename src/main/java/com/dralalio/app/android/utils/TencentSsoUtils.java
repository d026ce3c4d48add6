/*
 * Drives QQ login and QQ/QZone sharing through the Tencent SDK using static state. Login and each
 * share method first create the SDK instances lazily through initTencent, remember their callback,
 * and then start the SDK flow. The hosting activity must forward onActivityResult here, so the SDK
 * can deliver the result to a new listener wrapping the stored callback. After any forwarded
 * result the SDK instance is dropped, so the next call builds a fresh one.
 */
package com.dralalio.app.android.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.dralalio.app.android.AppSettings;
import com.dralalio.app.android.ui.base.activity.BaseActivity;

import java.util.ArrayList;
import java.util.Map;

public class TencentSsoUtils {

    /**
     * Set by login and the share methods and read in onActivityResult; the login callback is
     * cleared after its result is delivered, the share callback is kept.
     */
    private static TencentLoginCallback loginCallback;
    private static TencentShareCallback shareCallback;

    private static com.tencent.tauth.Tencent tencentAuth;
    public static com.tencent.connect.auth.QQAuth shareApi;

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results that arrive while no instance exists, such as after an earlier result was
        // handled, are ignored.
        if (tencentAuth != null) {
            switch (requestCode) {
                // 登录
                case 11101:
                    if (loginCallback != null) {
                        com.tencent.tauth.Tencent.onActivityResultData(requestCode, resultCode, data, newLoginListener(loginCallback));
                        // Clearing it means a second login result cannot reach the same callback
                        // again.
                        loginCallback = null;
                    }
                    break;
                // 分享
                case 10103:
                case 10104:
                case 11103:
                case 11104:
                    if (shareCallback != null) {
                        com.tencent.tauth.Tencent.onActivityResultData(requestCode, resultCode, data, newShareListener(shareCallback));
                    }
                    break;
            }
            // Dropping the instance makes initTencent build a new one on the next call, whatever
            // the request code was.
            tencentAuth = null;
        }
    }

    public static void login(final Activity activity, final TencentLoginCallback callback) {
        initTencent(activity);
        String openid = AppSettings.getInstance().getString("TENCENT_OPENID");
        String accessToken = AppSettings.getInstance().getString("TENCENT_TOKEN");
        long l = AppSettings.getInstance().getLong("TENCENT_EXPIRES_LONG");
        // A saved token is restored together with its remaining lifetime in seconds: an expiry
        // saved as now + 3,600,000 ms gives "3600".
        if (!TextUtils.isEmpty(accessToken)) {
            String expiresIn = String.valueOf((l - System.currentTimeMillis()) / 1000);
            LogUtil.debug("SSOTencentUtils config: openId = " + openid + ", expiresIn = " + expiresIn);
            tencentAuth.setOpenId(openid);
            tencentAuth.setAccessToken(accessToken, expiresIn);
        }

        LogUtil.debug("SSOTencentUtils auth login!!!");
        // Stored so that onActivityResult can wrap the same callback in a new listener; the
        // listener passed to login here wraps it too.
        loginCallback = callback;
        com.tencent.tauth.IUiListener iUiListener = newLoginListener(callback);
        // 拉起QQ登录，scope 为 "all"
        tencentAuth.login(activity, "all", iUiListener);
    }

    /**
     * 创建登录回调
     */
    private static com.tencent.tauth.IUiListener newLoginListener(final TencentLoginCallback callback) {
        return new TencentLoginListener(callback);
    }

    private static com.tencent.tauth.IUiListener newShareListener(final TencentShareCallback callback) {
        return new TencentShareListener(callback);
    }

    /**
     * Each instance is created once from the application context; onActivityResult resets
     * tencentAuth but not shareApi.
     */
    private static void initTencent(Context context) {
        if (tencentAuth == null) {
            tencentAuth = com.tencent.tauth.Tencent.createInstance("YOUR_QQ_APP_ID", context.getApplicationContext());
        }
        if (shareApi == null) {
            shareApi = com.tencent.connect.auth.QQAuth.createInstance("YOUR_QQ_APP_ID", context.getApplicationContext());
        }
    }

    /**
     * 分享到QZone
     * @param activity 当前activity
     * @param shareParams 分享数据
     * @param callback 回调 success/failure/cancel
     */
    public static void shareNewsToQZone(final BaseActivity activity, Map<String, String> shareParams, final TencentShareCallback callback) {
        shareCallback = callback;
        initTencent(activity);
        LogUtil.debug("SSOTencentUtils: shareToQZone -->");
        final Bundle param = new Bundle();
        // The share link is used only when present and longer than four characters, so "abc" falls
        // back to the default link while "abcde" is kept.
        String url = shareParams.containsKey("shareLink") && shareParams.get("shareLink") != null ? (shareParams.get("shareLink").length() > 4 ? shareParams.get("shareLink") : "http://www.share-host.example/app") : "http://www.share-host.example/app";
        // The f=share-qzone parameter is appended to whichever link was chosen.
        url = UrlUtils.appendQueryParam(url, "f=share-qzone");
        String imgUrl = (shareParams.get("image") != null ? shareParams.get("image") : "");
            param.putInt("req_type", 1);
            // An empty title or content falls back to the same default text.
            param.putString("title", TextUtils.isEmpty(shareParams.get("title")) ? "穿衣助手推荐" : shareParams.get("title"));
            param.putString("summary", TextUtils.isEmpty(shareParams.get("content")) ? "穿衣助手推荐" : shareParams.get("content"));
            param.putString("targetUrl", url);
            ArrayList<String> imgArray = new ArrayList<>();
            if (!TextUtils.isEmpty(imgUrl)) {
                imgArray.add(ImageLoadUtils.getWebpUrl(imgUrl, 600));
            }
            // When no image was given, the fixed default image is shared instead, so the list
            // always has one entry.
            if (imgArray.isEmpty()) {
                imgArray.add("http://image.media-host.example/group1/M00/AE/2E/CgAANFYfGtgEAAAAAAAAADlDhwU367.png");
            }
            param.putStringArrayList("imageUrl", imgArray);
        LogUtil.debug("SSOTencentUtils: mTencent shareToQZone -->");
        tencentAuth.shareToQzone(activity, param, newShareListener(callback));
    }

    /**
     * 分享本地图片
     * @param activity 当前activity
     * @param shareParams 分享参数
     * @param callback 分享回调
     */
    public static void shareImageToQZone(final BaseActivity activity, Map<String, String> shareParams, final TencentShareCallback callback) {
        shareCallback = callback;
        initTencent(activity);
        Bundle params = new Bundle();

        params.putInt("req_type", 5);
        // The local image path is passed as given, and appName and cflag are added only when
        // non-empty.
        params.putString("imageLocalUrl", shareParams.get("imageLocalUrl"));

        // 设置分享的应用名称，可选
        if (!TextUtils.isEmpty(shareParams.get("appName"))) {
            params.putString("appName", shareParams.get("appName"));
        }

        if (!TextUtils.isEmpty(shareParams.get("cflag"))) {
            // A non-numeric cflag makes Integer.parseInt throw NumberFormatException before
            // anything is shared.
            params.putInt("cflag", Integer.parseInt(shareParams.get("cflag")));
        }
        LogUtil.debug("SSOTencentUtils: mTencent shareToQZone -->");
        tencentAuth.shareToQQ(activity, params, newShareListener(callback));
    }

    /**
     * 分享到QQ
     * @param activity 当前activity
     * @param shareParams 分享数据
     * @param callback 回调 success/failure/cancel
     */
    public static void shareToQQ(final BaseActivity activity, Map<String, String> shareParams, final TencentShareCallback callback) {
        shareCallback = callback;
        initTencent(activity);
        LogUtil.debug("SSOTencentUtils: shareToQQ -->");

        final Bundle param = new Bundle();
        // Same link rule as the QZone share but tagged with f=share-qq, and the image is sent as
        // one string rather than a list.
        String url = shareParams.containsKey("shareLink") && shareParams.get("shareLink") != null ? (shareParams.get("shareLink").length() > 4 ? shareParams.get("shareLink") : "http://www.share-host.example/app") : "http://www.share-host.example/app";
        url = UrlUtils.appendQueryParam(url, "f=share-qq");
        String imgUrl = (shareParams.get("image") != null ? shareParams.get("image") : "");
        param.putString("appName", "穿衣助手");
        param.putInt("req_type", 1);
        param.putString("title", TextUtils.isEmpty(shareParams.get("title")) ? "穿衣助手推荐" : shareParams.get("title"));
        param.putString("summary", TextUtils.isEmpty(shareParams.get("content")) ? "穿衣助手推荐" : shareParams.get("content"));
        param.putString("targetUrl", url);
        if (!TextUtils.isEmpty(imgUrl)) {
            param.putString("imageUrl", ImageLoadUtils.getWebpUrl(imgUrl, 600));
        } else {
            param.putString("imageUrl", "http://image.media-host.example/group1/M00/AE/2E/CgAANFYfGtgEAAAAAAAAADlDhwU367.png");
        }
        LogUtil.debug("SSOTencentUtils: mTencent shareToQZone -->");
        tencentAuth.shareToQQ(activity, param, newShareListener(callback));
    }
}
