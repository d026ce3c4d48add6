/*
 * Callback that reports a new index as an int.
 */
package com.dralalio.app.android.ui.page.goods.detail.widget;

public interface OnIndexChangeListener {
    public void onIndexChanged(int index);
}
