/*
 * Callback contract with a single method that receives an int index.
 */
package com.dralalio.app.android.ui.page.goods.detail.widget;

public interface OnIndexChangedListener {
    void onIndexChanged(int index);
}
