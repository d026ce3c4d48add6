/*
 * Removes a tapped tag view from the tag strip and updates the host. If no tags are left, the
 * goods and shop goods search activities show their input and the main search activity resets.
 * Otherwise the remaining tags are applied again as keywords, or, for the main search activity,
 * joined into the input text before performSearch is called.
 */
package com.dralalio.app.android.ui.page.search.goods;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.search.index.SearchActivity;
import com.dralalio.app.android.ui.page.search.shopGoods.SearchShopGoodsActivity;

class TagRemoveClickListener extends DebouncedClickListener {

    final SearchGoodsInputLay layout;

    TagRemoveClickListener(SearchGoodsInputLay searchGoodsInputLay) {
        layout = searchGoodsInputLay;
    }

    @Override
    public void onDebouncedClick(View v) {
        // Removing the view first makes the child count and getTags reflect only the remaining
        // tags.
        layout.tagLay.removeView(v);
        if (layout.tagLay.getChildCount() == 0) {
            if (layout.context instanceof SearchGoodsActivity) {
                ((SearchGoodsActivity) layout.context).showInput();
            } else if (layout.context instanceof SearchShopGoodsActivity) {
                ((SearchShopGoodsActivity) layout.context).showInput();
            }else if(layout.context instanceof SearchActivity){
                ((SearchActivity) layout.context).resetSearch();
            }
        } else {
            if (layout.context instanceof SearchGoodsActivity) {
                ((SearchGoodsActivity) layout.context).applyKeywords(layout.getTags(), false);
            } else if (layout.context instanceof SearchShopGoodsActivity) {
                ((SearchShopGoodsActivity) layout.context).applyKeywords(layout.getTags());
            }else if(layout.context instanceof SearchActivity){
                SearchActivity activity = (SearchActivity) layout.context;
                layout.inputText.setText(layout.joinTags(layout.getTags()));
                activity.performSearch();
            }
        }
    }
}
