/*
 * Handles a debounced tap on the search box's clear control by emptying the input, asking the
 * hosting activity to reset its filter or show hot tags, and then emptying the owner's tags.
 */
package com.dralalio.app.android.ui.page.search.goods;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.search.shopGoods.SearchShopGoodsActivity;

import java.util.ArrayList;

class ClearClickListener extends DebouncedClickListener {
    final SearchGoodsInputLay owner;

    ClearClickListener(SearchGoodsInputLay searchGoodsInputLay) {
        owner = searchGoodsInputLay;
    }

    @Override
    public void onDebouncedClick(View v) {
        owner.editText.setText("");
        if (owner.context instanceof SearchGoodsActivity) {
            ((SearchGoodsActivity)owner.context).resetFilter();
        } else if (owner.context instanceof SearchShopGoodsActivity) {
            ((SearchShopGoodsActivity)owner.context).showHotTags();
        }
        // This runs after the activity call, so the owner's tags are set to an empty list last.
        owner.setEditText(new ArrayList<String>());
    }
}
