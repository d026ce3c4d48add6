/*
 * Puts the search input layout into text entry mode (mode 1) on a debounced tap, the same as
 * ExpandSearchClickListener.
 */
package com.dralalio.app.android.ui.page.search.goods;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class SearchModeClickListener extends DebouncedClickListener {

    final SearchGoodsInputLay layout;

    SearchModeClickListener(SearchGoodsInputLay searchGoodsInputLay) {
        layout = searchGoodsInputLay;
    }

    @Override
    public void onDebouncedClick(View v) {
        // 切换到文字输入模式
        layout.setMode(1);
    }
}
