/*
 * Turns a tapped search item into the activity's keyword and reruns the search with the input
 * keywords, passing false where the filter paths pass adapterAttached.
 */
package com.dralalio.app.android.ui.page.search.goods;

import android.view.View;

import com.dralalio.app.android.ui.page.search.widget.OnSearchItemClickListener;

class TagItemClickListener implements OnSearchItemClickListener {
    final SearchGoodsActivity activity;

    TagItemClickListener(SearchGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, Object item, int position) {
        // item must be a String; anything else throws ClassCastException here.
        this.activity.setKeyword((String) item);
        this.activity.applyKeywords(this.activity.getInputKeywords(), false);
    }
}
