package com.dralalio.app.android.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Looper;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.ui.base.activity.BaseActivity;

import org.json.JSONObject;

/**
 * Stand-in for the app's wrapper around the WeChat SDK (share, login, WeChat Pay). The SDK is not
 * in the tree and no registry serves it in the API the app calls, so WeChat always counts as not
 * installed: every send returns false (the handler shows the "not installed" toast), login reports
 * an error and payment stays unpaid.
 */
public class WeixinShareManager {

    private static WeixinShareManager instance;

    /** Shows loading (message 1) and the send result (message 2) on the main thread. */
    final WeixinHandler handler;
    /** The screen that asked for the last share; its loading view is shown and hidden. */
    BaseActivity activity;

    private WeixinShareManager() {
        handler = new WeixinHandler(Looper.getMainLooper(), this);
    }

    public static synchronized WeixinShareManager getInstance() {
        if (instance == null) {
            instance = new WeixinShareManager();
        }
        return instance;
    }

    /** Registering the app id with WeChat: nothing to register without the SDK. */
    public void register(Context context) {
    }

    public void shareWebPage(String url, String title, String content, String imageUrl, int scene, BaseActivity act, boolean flag) {
        send(act, new WeixinSendRunnable(this, title, content, imageUrl, url, scene, flag));
    }

    public void shareWebPageSimple(String url, String title, String content, String imageUrl, int scene, BaseActivity act, boolean flag) {
        send(act, new WeixinSendTextRunnable(this, title, content, imageUrl, url, scene, flag));
    }

    public void shareWebPageNoImage(String url, String title, String content, int scene, BaseActivity act, boolean flag) {
        send(act, new WeixinSendUrlRunnable(this, title, content, url, scene, flag));
    }

    public void shareWebPageWithBitmap(String url, String title, String content, Bitmap bitmap, int scene, BaseActivity act, boolean flag) {
        send(act, new WeixinSendBitmapExtRunnable(this, title, content, url, bitmap, scene, flag));
    }

    public void shareMiniProgram(String path, String url, String title, String content, String imageUrl, int scene, BaseActivity act, boolean flag) {
        send(act, new WeixinSendExtRunnable(this, title, content, imageUrl, url, path, scene, flag));
    }

    public void shareImage(String title, String content, int scene, BaseActivity act, Bitmap bitmap, boolean flag) {
        send(act, new WeixinSendBitmapRunnable(this, bitmap, title, content, scene, flag));
    }

    private void send(BaseActivity act, Runnable task) {
        activity = act;
        AppContext.threadPoolExecutor.execute(task);
    }

    boolean sendWebLinkWithPicUrl(String title, String content, String imageUrl, String url, int scene, boolean flag) {
        return false;
    }

    boolean sendWebLinkWithPicAddress(String title, String content, String imageUrl, String url, int scene, boolean flag) {
        return false;
    }

    boolean sendWebLink(String title, String content, String url, int scene, boolean flag) {
        return false;
    }

    boolean sendWebLinkWithBitmap(String title, String content, String url, Bitmap bitmap, int scene, boolean flag) {
        return false;
    }

    boolean sendMiniProgramLink(String title, String content, String imageUrl, String url, String path, int scene, boolean flag) {
        return false;
    }

    boolean sendImage(Bitmap bitmap, String title, String content, int scene, boolean flag) {
        return false;
    }

    /** WeChat login: always fails, WeChat is not installed. */
    public void loginWithWeixin(AuthListener listener) {
        listener.onError("您没有安装微信~");
    }

    /** WeChat Pay: nothing is paid; the user is told WeChat is missing. */
    public void payWithWeixin(BaseActivity act, JSONObject order) {
        activity = act;
        handler.sendMessage(handler.obtainMessage(2, Boolean.FALSE));
    }
}
