/*
 * Watches the search field's text. It shows or hides the input row by mode, returns goods search
 * to input state when the field empties, and in mode 1 debounces suggestion fetching through
 * SearchHandler.
 */
package com.dralalio.app.android.ui.page.user.shopkeeper.home;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.dralalio.app.android.ui.page.search.goods.SearchGoodsActivity;
import com.dralalio.app.android.utils.LogUtil;

class SearchTextWatcher implements TextWatcher {

    final SearchShopGoodsInputLay inputLay;

    SearchTextWatcher(SearchShopGoodsInputLay inputLay) {

        this.inputLay = inputLay;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // 输入空格时解除过滤锁定
        if (TextUtils.equals(s, " ")) {
            // This matches only when the whole text is a single space, so a space typed after
            // other text does not unlock filtering.
            inputLay.suggestAdapter.setFilterLocked(false);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        final String inputString = s.toString();

        // The input row shows only for non-empty text in mode 1, and any other mode hides it even
        // when there is text.
        if (!TextUtils.isEmpty(inputString) && inputLay.mode == 1) {
            inputLay.inputLayout.setVisibility(View.VISIBLE);
        } else {
            inputLay.inputLayout.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(inputString) && inputLay.context instanceof SearchGoodsActivity) {
            ((SearchGoodsActivity) (inputLay.context)).showInput();
        }

        // 在输入框里的时候，实时搜索展开下拉菜单
        if (inputLay.mode == 1) {

            // Removing the pending fetch before posting again means only an edit followed by 500
            // ms of quiet fetches. For example, three letters typed 200 ms apart give one fetch,
            // 500 ms after the third.
            inputLay.handler.removeMessages(SearchHandler.FETCH_SUGGESTION);
            if (TextUtils.isEmpty(inputString)) {
                // Clearing the text drops any pending fetch and closes the dropdown at once.
                inputLay.dismissSuggestions();
            } else {
                LogUtil.debug(" search result in edit callback" + inputString);
                inputLay.handler.sendEmptyMessageDelayed(SearchHandler.FETCH_SUGGESTION, 500);
            }
        }
    }
}
