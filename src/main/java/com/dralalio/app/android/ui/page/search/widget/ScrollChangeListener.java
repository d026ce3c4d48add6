/*
 * Scroll listener registered on API 23 and above. It forwards each scroll change of
 * SearchRecommendView to its OnScrollListener, if one is set.
 */
package com.dralalio.app.android.ui.page.search.widget;

import android.view.View;

class ScrollChangeListener implements View.OnScrollChangeListener {
    final SearchRecommendView owner;

    ScrollChangeListener(SearchRecommendView owner) {
        this.owner = owner;
    }

    @Override
    public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (owner.scrollListener != null) {
            owner.scrollListener.onScrolled(scrollX, scrollY, oldScrollX, oldScrollY);
        }
    }
}
