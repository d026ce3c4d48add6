/*
 * On a debounced tap, switches the owning search input layout into edit mode, with the same body
 * as TagsContainerClickListener.
 */
package com.dralalio.app.android.ui.page.search.goods;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class ShowEditClickListener extends DebouncedClickListener {
    final SearchGoodsInputLay owner;

    ShowEditClickListener(SearchGoodsInputLay searchGoodsInputLay) {
        owner = searchGoodsInputLay;
    }

    @Override
    public void onDebouncedClick(View v) {
        owner.setMode(SearchGoodsInputLay.EDIT_MODE);
    }
}
