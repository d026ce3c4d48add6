/*
 * Callback with no arguments that runs when a discount countdown reaches its end.
 */
package com.dralalio.app.android.ui.page.shopping.home.widget;

public interface DiscountFinishListener {
    void onFinish();

}
