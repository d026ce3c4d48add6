/*
 * Runs the search when the submit view is tapped, with debouncing. It hands the input's keywords
 * to the list loader and refreshes the goods, or shows a toast when there is nothing to search.
 */
package com.dralalio.app.android.ui.page.search.shopGoods;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.ImageLoadUtils;

import java.util.ArrayList;

class SearchSubmitClickListener extends DebouncedClickListener {
    final SearchShopGoodsActivity activity;

    SearchSubmitClickListener(SearchShopGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View view) {
        ArrayList<String> keywords = activity.inputLay.getKeywords();
        // && binds tighter than ||, so forceShowGoods alone is enough; in that case keywords may
        // be null or empty when passed to the loader.
        if (keywords != null && keywords.size() != 0 || activity.forceShowGoods) {
            activity.listLoader.setKeywords(keywords);
            activity.refreshGoods();
        } else {
            ImageLoadUtils.showToast("请输入搜索关键词~");
        }
    }

}
