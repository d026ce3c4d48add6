/*
 * On a debounced tap, switches the owning search input layout into edit mode, with the same body
 * as ShowEditClickListener.
 */
package com.dralalio.app.android.ui.page.search.goods;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class TagsContainerClickListener extends DebouncedClickListener {
    final SearchGoodsInputLay owner;

    TagsContainerClickListener(SearchGoodsInputLay searchGoodsInputLay) {
        owner = searchGoodsInputLay;
    }

    @Override
    public void onDebouncedClick(View v) {
        owner.setMode(SearchGoodsInputLay.EDIT_MODE);
    }
}
