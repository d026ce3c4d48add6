/*
 * Empties the search box, resets state on the host screen (the price filter on goods search, input
 * mode on shop-goods search) and then clears the chip row.
 */
package com.dralalio.app.android.ui.page.user.shopkeeper.home;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.search.goods.SearchGoodsActivity;
import com.dralalio.app.android.ui.page.search.shopGoods.SearchShopGoodsActivity;

import java.util.ArrayList;

class ClearSearchClick extends DebouncedClickListener {

    final SearchShopGoodsInputLay inputLay;

    ClearSearchClick(SearchShopGoodsInputLay inputLay) {

        this.inputLay = inputLay;
    }

    @Override
    public void onDebouncedClick(View v) {

        inputLay.searchInput.setText("");
        if (inputLay.context instanceof SearchGoodsActivity) {
            ((SearchGoodsActivity) (inputLay.context)).resetPrice();
        } else if (inputLay.context instanceof SearchShopGoodsActivity) {
            ((SearchShopGoodsActivity) (inputLay.context)).showInput();
        }

        // The empty list rebuilds the chip row with no tags, and this happens after the host
        // callback for either host type.
        inputLay.fillInput(new ArrayList<String>());
    }
}
