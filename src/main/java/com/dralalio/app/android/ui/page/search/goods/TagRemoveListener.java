/*
 * Removes a tapped tag view from the input layout's tag list and then refreshes the search. If no
 * tags remain, SearchGoodsActivity saves and SearchShopGoodsActivity shows hot tags. Otherwise the
 * remaining tag texts go to the activity as the new keywords.
 */
package com.dralalio.app.android.ui.page.search.goods;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.search.shopGoods.SearchShopGoodsActivity;

class TagRemoveListener extends DebouncedClickListener {
    final SearchGoodsInputLay owner;

    TagRemoveListener(SearchGoodsInputLay replevinLay) {
        owner = replevinLay;
    }

    @Override
    public void onDebouncedClick(View v) {
        // The view is removed before counting, so both the count and the tag texts reflect the
        // list after removal.
        owner.tagList.removeView(v);
        if (owner.tagList.getChildCount() == 0) {
            if (owner.context instanceof SearchGoodsActivity) {
                ((SearchGoodsActivity) owner.context).onSave();
            } else if (owner.context instanceof SearchShopGoodsActivity) {
                ((SearchShopGoodsActivity) owner.context).showHotTags();
            }
        } else if (owner.context instanceof SearchGoodsActivity) {
            ((SearchGoodsActivity) owner.context).setKeywords(owner.getTagTexts());
        } else if (owner.context instanceof SearchShopGoodsActivity) {
            ((SearchShopGoodsActivity) owner.context).searchKeywords(owner.getTagTexts());
        }
    }
}
