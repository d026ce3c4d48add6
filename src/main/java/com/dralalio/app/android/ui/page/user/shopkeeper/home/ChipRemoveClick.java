/*
 * Removes a tapped keyword chip from the input layout's tag row and passes the change back to
 * whichever search screen hosts the layout, either goods search or shop-goods search.
 */
package com.dralalio.app.android.ui.page.user.shopkeeper.home;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.search.goods.SearchGoodsActivity;
import com.dralalio.app.android.ui.page.search.shopGoods.SearchShopGoodsActivity;

class ChipRemoveClick extends DebouncedClickListener {

    final SearchShopGoodsInputLay inputLay;

    ChipRemoveClick(SearchShopGoodsInputLay inputLay) {

        this.inputLay = inputLay;
    }

    @Override
    public void onDebouncedClick(View v) {

        // v is the tapped chip, and it must be a child of tagContainer for the child count below
        // to drop.
        inputLay.tagContainer.removeView(v);
        // Once the last chip is removed, the host goes back to plain text input instead of
        // searching with no keywords. Otherwise the remaining chips are collected and applied, and
        // the goods search also takes a false flag.
        if (inputLay.tagContainer.getChildCount() == 0) {
            // 删除所有的关键词标签
            if (inputLay.context instanceof SearchGoodsActivity) {
                ((SearchGoodsActivity) (inputLay.context)).showInput();
            } else if (inputLay.context instanceof SearchShopGoodsActivity) {
                ((SearchShopGoodsActivity) (inputLay.context)).showInput();
            }
        } else {
            // 同时修改Search的数据
            if (inputLay.context instanceof SearchGoodsActivity) {

                ((SearchGoodsActivity) (inputLay.context)).applyKeywords(inputLay.collectTags(), false);
            } else if (inputLay.context instanceof SearchShopGoodsActivity) {
                ((SearchShopGoodsActivity) (inputLay.context)).applyKeywords(inputLay.collectTags());
            }
        }
    }

}
