package com.dralalio.app.android.utils;

/**
 * @Description 用于获取微博的token，用户取消，失败等的回调
 */
public interface WeiboAuthListener {

    /**
     * 用户成功授权时，通过该方法获取到Token 对象。
     *
     * @param token {@link WeiboToken} 对象。
     */
    void onComplete(WeiboToken token);

    /**
     * Receives a readable error description when authorization fails.
     */
    void onError(String error);

    /**
     * Called when the user backs out without authorizing.
     */
    void onCancel();
}
