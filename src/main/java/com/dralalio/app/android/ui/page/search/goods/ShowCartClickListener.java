/*
 * Calls the activity's hideFilterPanel on each debounced tap. The tapped view is not used.
 */
package com.dralalio.app.android.ui.page.search.goods;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class ShowCartClickListener extends DebouncedClickListener {
    final SearchGoodsActivity activity;

    ShowCartClickListener(SearchGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        activity.hideFilterPanel();
    }
}
