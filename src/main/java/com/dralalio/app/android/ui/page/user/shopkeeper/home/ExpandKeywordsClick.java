/*
 * On click, switches the search input layout to mode 1, the mode in which SearchTextWatcher shows
 * the input row and fetches suggestions.
 */
package com.dralalio.app.android.ui.page.user.shopkeeper.home;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class ExpandKeywordsClick extends DebouncedClickListener {

    final SearchShopGoodsInputLay inputLay;

    ExpandKeywordsClick(SearchShopGoodsInputLay inputLay) {

        this.inputLay = inputLay;
    }

    @Override
    public void onDebouncedClick(View v) {
        inputLay.setMode(1);
    }
}
