/*
 * Turns the keyboard's search action, or an Enter key event, into a keyword search. The input text
 * is split into a list of unique words and passed to whichever search activity hosts the input
 * layout.
 */
package com.dralalio.app.android.ui.page.search.goods;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.dralalio.app.android.ui.page.search.shopGoods.SearchShopGoodsActivity;
import com.dralalio.common.util.StringUtils;

class EditorActionListener implements TextView.OnEditorActionListener {
    final SearchGoodsInputLay owner;

    EditorActionListener(SearchGoodsInputLay searchGoodsInputLay) {
        owner = searchGoodsInputLay;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;
        // An IME action can arrive with a null event, so the event is checked before its key code
        // is read.
        if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            if (owner.context instanceof SearchGoodsActivity) {
                ((SearchGoodsActivity) owner.context).setKeywords(StringUtils.splitToUniqueList(owner.editText.getText().toString()));
                handled = true;
            } else if (owner.context instanceof SearchShopGoodsActivity) {
                ((SearchShopGoodsActivity) owner.context).searchKeywords(StringUtils.splitToUniqueList(owner.editText.getText().toString()));
            }
        }
        // This is true only in the SearchGoodsActivity branch, so the shop branch still leaves the
        // action to the system's default handling.
        return handled;
    }
}
