/*
 * On click, puts the search input layout into mode 1, as ExpandKeywordsClick does, so typing then
 * shows the input row and fetches suggestions.
 */
package com.dralalio.app.android.ui.page.user.shopkeeper.home;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class ShowKeywordsClick extends DebouncedClickListener {

    final SearchShopGoodsInputLay inputLay;

    ShowKeywordsClick(SearchShopGoodsInputLay inputLay) {

        this.inputLay = inputLay;
    }

    @Override
    public void onDebouncedClick(View v) {
        // 点击展开列表
        inputLay.setMode(1);
    }
}
