/*
 * Handles the keyboard search action or the Enter key in the search field. It splits the typed
 * text into a list of unique keywords and applies them to the hosting search screen.
 */
package com.dralalio.app.android.ui.page.user.shopkeeper.home;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.dralalio.app.android.ui.page.search.goods.SearchGoodsActivity;
import com.dralalio.app.android.ui.page.search.shopGoods.SearchShopGoodsActivity;
import com.dralalio.common.util.StringUtils;

class SearchEditorActionListener implements TextView.OnEditorActionListener {

    final SearchShopGoodsInputLay inputLay;

    SearchEditorActionListener(SearchShopGoodsInputLay inputLay) {

        this.inputLay = inputLay;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // An IME search action can arrive with a null event, while a hardware Enter comes with a
        // KeyEvent, so both forms are accepted.
        if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {

            // A hardware key press arrives as both key-down and key-up; only the key-down acts.
            if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) {
                return true;
            }
            if (inputLay.context instanceof SearchGoodsActivity) {

                ((SearchGoodsActivity) (inputLay.context)).applyKeywords(StringUtils.splitToUniqueList(inputLay.searchInput.getText().toString()), false);
                // Only the goods-search branch returns true and consumes the action. The
                // shop-goods branch falls through to false, so the editor's default handling still
                // runs after applyKeywords.
                return true;
            } else if (inputLay.context instanceof SearchShopGoodsActivity) {
                ((SearchShopGoodsActivity) (inputLay.context)).applyKeywords(StringUtils.splitToUniqueList(inputLay.searchInput.getText().toString()));
            }
        }
        // Any other action, such as Done or Next, also returns false and is left to default
        // handling.
        return false;
    }
}
