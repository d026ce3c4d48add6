/*
 * Single-method callback that receives one keyword string.
 */
package com.dralalio.app.android.ui.page.search.widget;

public interface OnKeywordSelectedListener {
    public void onKeywordSelected(String keyword);
}
