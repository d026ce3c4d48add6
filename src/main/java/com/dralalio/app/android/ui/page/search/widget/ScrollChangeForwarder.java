/*
 * Forwards each scroll change of the view it is attached to onto the SearchRecommendView's scroll
 * listener, passing the new and old offsets unchanged; nothing happens while no listener is set.
 */
package com.dralalio.app.android.ui.page.search.widget;

import android.view.View;

class ScrollChangeForwarder implements View.OnScrollChangeListener {

    final SearchRecommendView recommendView;

    ScrollChangeForwarder(SearchRecommendView recommendView) {
        this.recommendView = recommendView;
    }

    @Override
    public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (recommendView.scrollListener != null) {
            recommendView.scrollListener.onScroll(scrollX, scrollY, oldScrollX, oldScrollY);
        }
    }
}
