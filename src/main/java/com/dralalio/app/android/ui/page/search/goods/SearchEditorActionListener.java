/*
 * Runs a search when the keyboard's search action or the Enter key is used in the input. The text
 * is split into unique words and passed to applyKeywords of the goods search activity or the shop
 * goods search activity that hosts the layout.
 */
package com.dralalio.app.android.ui.page.search.goods;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.dralalio.app.android.ui.page.search.shopGoods.SearchShopGoodsActivity;
import com.dralalio.common.util.StringUtils;

class SearchEditorActionListener implements TextView.OnEditorActionListener {

    final SearchGoodsInputLay layout;

    SearchEditorActionListener(SearchGoodsInputLay searchGoodsInputLay) {
        layout = searchGoodsInputLay;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

        if (actionId == EditorInfo.IME_ACTION_SEARCH
                || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {

            // A hardware key press arrives as both key-down and key-up; only the key-down acts.
            if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) {
                return true;
            }
            if (layout.context instanceof SearchGoodsActivity) {
                ((SearchGoodsActivity) layout.context).applyKeywords(StringUtils.splitToUniqueList(layout.inputText
                        .getText().toString()), false);
                // Only the goods search branch reports the action as consumed. The shop goods
                // branch falls through to return false, so the editor may still apply its default
                // handling.
                return true;
            }else if(layout.context instanceof SearchShopGoodsActivity){
                ((SearchShopGoodsActivity) layout.context).applyKeywords(StringUtils.splitToUniqueList(layout.inputText
                                .getText().toString()));
            }
        }
        // Other actions and keys are left unconsumed.
        return false;
    }
}
