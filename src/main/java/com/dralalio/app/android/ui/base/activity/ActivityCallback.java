/*
 * Declares the two callbacks a page uses to report whether loading succeeded or failed.
 */
package com.dralalio.app.android.ui.base.activity;

/**
 * 页面回调接口
 */
public interface ActivityCallback {
    void onLoadSuccess();

    void onLoadFailed();
}
