/*
 * Receives scroll positions and their previous values from SearchRecommendView.
 */
package com.dralalio.app.android.ui.page.search.widget;

public interface OnScrollListener {
    void onScrolled(int l, int t, int oldl, int oldt);
}
