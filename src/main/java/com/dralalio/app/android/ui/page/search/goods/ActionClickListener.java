/*
 * Forwards each debounced tap on the view it is set on to the activity's search method. It keeps
 * no state beyond that activity reference.
 */
package com.dralalio.app.android.ui.page.search.goods;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class ActionClickListener extends DebouncedClickListener {
    final SearchGoodsActivity activity;

    ActionClickListener(SearchGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        activity.search();
    }
}
