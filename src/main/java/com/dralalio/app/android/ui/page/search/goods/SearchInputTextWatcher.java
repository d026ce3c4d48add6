/*
 * Reacts to edits of the search input. Text of exactly one space unlocks the tag filter. After
 * each change, the tip view shows only for non-empty text in text entry mode (mode 1), and an
 * empty input resets the goods search activity. In mode 1 the watcher also debounces a keyword
 * search through message 1001.
 */
package com.dralalio.app.android.ui.page.search.goods;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.dralalio.app.android.utils.LogUtil;

class SearchInputTextWatcher implements TextWatcher {

    final SearchGoodsInputLay layout;

    SearchInputTextWatcher(SearchGoodsInputLay searchGoodsInputLay) {
        layout = searchGoodsInputLay;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        if (TextUtils.equals(s, " ")) {
            layout.adapter.setFilterLocked(false);
        }


    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String keyword = s.toString();

        // mode 1 为文字输入模式
        if (!TextUtils.isEmpty(keyword) && layout.mode == 1) {
            layout.tipView.setVisibility(View.VISIBLE);
        } else {

            layout.tipView.setVisibility(View.GONE);
        }

        // This reset runs in every mode, not only in text entry mode.
        if (TextUtils.isEmpty(keyword) && layout.context instanceof SearchGoodsActivity) {
            ((SearchGoodsActivity) layout.context).showInput();
            ((SearchGoodsActivity) layout.context).resetFilters();
        }

        if (layout.mode == 1) {

            // Removing a pending 1001 first means only the last edit within 500 ms starts a
            // search. Example: three letters typed 200 ms apart give one search, 500 ms after the
            // third.
            layout.handler.removeMessages(1001);

            if (TextUtils.isEmpty(keyword)) {
                // Empty text closes the suggestion drop-down and posts no search.
                layout.dismissDropDown();
            } else {
                LogUtil.debug(" search result in edit callback" + keyword);
                // 加一个延迟
                layout.handler.sendEmptyMessageDelayed(1001, 500);
            }
        }
    }
}
