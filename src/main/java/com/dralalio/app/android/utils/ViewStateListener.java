package com.dralalio.app.android.utils;

/**
 * View状态的监听
 */
public interface ViewStateListener {

    /**
     * View展示
     */
    void onShow();

    /**
     * View隐藏
     */
    void onHide();
}
