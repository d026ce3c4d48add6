/*
 * Takes debounced taps and does nothing with them, so a view carrying it consumes the click
 * instead of passing it on.
 */
package com.dralalio.app.android.ui.page.search.goods;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class NoOpClickListener extends DebouncedClickListener {
    final SearchGoodsActivity activity;

    NoOpClickListener(SearchGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        //只是为了干掉事件
    }
}
