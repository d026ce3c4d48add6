/*
 * One-method callback run when a countdown reaches its end.
 */
package com.dralalio.app.android.ui.page.shopping.home.widget;

public interface FinishCallback {
    void onFinish();
}
