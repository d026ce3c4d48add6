/*
 * Callback that receives a single selected key string.
 */
package com.dralalio.app.android.ui.page.search.widget;

public interface OnKeySelectedListener {
    void onKeySelected(String key);
}
