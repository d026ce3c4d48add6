/*
 * Turns a hot-category click into a keyword search on the activity. Index 0 sets forceShowGoods,
 * resets the loader's category id and the sort tab to 0, and searches with no keywords.
 */
package com.dralalio.app.android.ui.page.search.shopGoods;

import com.dralalio.app.android.ui.page.search.shopGoods.list.SearchShopGoodsListLoader;

import java.util.ArrayList;

class HotTagSelectionHandler implements CategoryClickListener {

    final SearchShopGoodsActivity activity;

    HotTagSelectionHandler(SearchShopGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCategoryClick(String categoryName, int categoryIndex) {
        ArrayList<String> keywords = new ArrayList<>();
        // Any other index clears forceShowGoods and searches with the clicked category name as the
        // only keyword.
        if (categoryIndex == 0) {
            this.activity.forceShowGoods = true;
            ((SearchShopGoodsListLoader) this.activity.accessor).setCategoryId(0);
            this.activity.tabLay.setSortType(0);
        } else {
            this.activity.forceShowGoods = false;
            keywords.add(categoryName);
        }
        this.activity.searchKeywords(keywords);
    }
}
