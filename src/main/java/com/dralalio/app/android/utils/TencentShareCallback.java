/*
 * Declares the share result callbacks that TencentShareListener forwards from the SDK.
 */
package com.dralalio.app.android.utils;

/**
 * @Description 用于获取QQ或QZone分享成功，失败和用户取消的回调
 */
public interface TencentShareCallback {

    void onComplete(Object response);

    void onError();

    void onCancel();
}
