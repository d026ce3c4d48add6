/*
 * On a debounced click, reads the typed keywords, hands them to the activity's list loader, and
 * reloads the goods.
 */
package com.dralalio.app.android.ui.page.search.shopGoods;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.ImageLoadUtils;

import java.util.ArrayList;

class SearchClickListener extends DebouncedClickListener {

    final SearchShopGoodsActivity activity;

    SearchClickListener(SearchShopGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View view) {
        ArrayList<String> keywords = this.activity.inputLay.getKeywords();
        // A null or empty keyword list stops here with a toast, unless forceShowGoods was set by
        // the category at index 0.
        if ((keywords == null || keywords.size() == 0) && !this.activity.forceShowGoods) {
            ImageLoadUtils.showToast("\u8bf7\u8f93\u5165\u641c\u7d22\u5173\u952e\u8bcd~");
            return;
        }
        this.activity.listLoader.setKeywords(keywords);
        this.activity.refreshGoods();
    }
}
