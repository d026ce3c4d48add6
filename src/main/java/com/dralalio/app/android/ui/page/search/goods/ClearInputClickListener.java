/*
 * Handles a debounced tap on the input's clear control. It empties the text and lets the host
 * react: the goods search activity resets its price and filters, and the shop goods search
 * activity shows its input. Last, it hands the layout an empty list through setInputText.
 */
package com.dralalio.app.android.ui.page.search.goods;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.search.shopGoods.SearchShopGoodsActivity;

import java.util.ArrayList;

class ClearInputClickListener extends DebouncedClickListener {

    final SearchGoodsInputLay layout;

    ClearInputClickListener(SearchGoodsInputLay searchGoodsInputLay) {
        layout = searchGoodsInputLay;
    }

    @Override
    public void onDebouncedClick(View v) {
        layout.inputText.setText("");
        if (layout.context instanceof SearchGoodsActivity) {
            ((SearchGoodsActivity) layout.context).resetPrice();
            ((SearchGoodsActivity) layout.context).resetFilters();
        }else if(layout.context instanceof  SearchShopGoodsActivity){
            ((SearchShopGoodsActivity) layout.context).showInput();
        }

        layout.setInputText(new ArrayList<String>());
    }
}
