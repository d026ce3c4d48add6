/*
 * Switches the search input layout to text entry mode (mode 1) on a debounced tap, the same action
 * SearchModeClickListener takes.
 */
package com.dralalio.app.android.ui.page.search.goods;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class ExpandSearchClickListener extends DebouncedClickListener {

    final SearchGoodsInputLay layout;

    ExpandSearchClickListener(SearchGoodsInputLay searchGoodsInputLay) {
        layout = searchGoodsInputLay;
    }

    @Override
    public void onDebouncedClick(View v) {
        // 切换到文字输入模式
        layout.setMode(1);
    }
}
