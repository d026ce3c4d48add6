/*
 * Single-method interface for reacting to a dialog being cancelled.
 */
package com.dralalio.app.android.ui.dialog;

/**
 * 用来接受dialog被取消的接口
 */
public interface CancelCallback {
    void cancel();
}
