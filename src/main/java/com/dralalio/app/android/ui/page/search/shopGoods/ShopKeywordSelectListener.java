/*
 * Applies a selected keyword to the activity's search. Category id 0 means show all goods: it
 * turns on forceShowGoods, resets the loader's category, selects the first tab and searches with
 * an empty keyword list. Any other id, including -1 from the hot items, clears forceShowGoods and
 * searches for that one keyword.
 */
package com.dralalio.app.android.ui.page.search.shopGoods;

import java.util.ArrayList;

import com.dralalio.app.android.ui.page.search.shopGoods.list.SearchShopGoodsListLoader;

class ShopKeywordSelectListener implements KeywordSelectListener {
    final SearchShopGoodsActivity activity;

    ShopKeywordSelectListener(SearchShopGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onKeywordSelected(String keyword,int categoryId) {
        ArrayList<String> keywords = new ArrayList<String>();
        if (categoryId == 0) {
            activity.forceShowGoods = true;
            ((SearchShopGoodsListLoader) activity.dataModel).setCategoryId(0);
            activity.tabLay.setSelectedIndex(0);
        } else {
            activity.forceShowGoods = false;
            keywords.add(keyword);
        }

        activity.applyKeywords(keywords);

    }
}
