package com.dralalio.app.android.ui.page.search.goods;

import android.view.View;

import com.dralalio.app.android.common.SafeClickListener;

/**
 * A click anywhere on the root layout switches to edit mode.
 */
class ShowEditClickListener extends SafeClickListener {
    final SearchGoodsInputLay owner;

    ShowEditClickListener(SearchGoodsInputLay searchGoodsInputLay) {
        owner = searchGoodsInputLay;
    }

    @Override
    public void onSafeClick(View v) {
        owner.setMode(SearchGoodsInputLay.EDIT_MODE);
    }
}
