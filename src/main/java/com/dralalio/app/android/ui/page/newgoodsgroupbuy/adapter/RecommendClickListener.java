/*
 * Debounces taps on a recommendation cell and hands the view to RecommendListAdapter.onItemClick,
 * which resolves the tagged holder's position.
 */
package com.dralalio.app.android.ui.page.newgoodsgroupbuy.adapter;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class RecommendClickListener extends DebouncedClickListener {

    final RecommendListAdapter adapter;

    RecommendClickListener(RecommendListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onDebouncedClick(View v) {
        adapter.onItemClick(v);
    }
}
