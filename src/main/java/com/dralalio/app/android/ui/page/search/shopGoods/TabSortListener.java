/*
 * Passes the selected tab's sort type to the goods loader as its category id, then reruns the
 * search through performSearch.
 */
package com.dralalio.app.android.ui.page.search.shopGoods;

class TabSortListener implements TabSelectListener {

    final SearchShopGoodsActivity activity;

    TabSortListener(SearchShopGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(int sortType) {
        this.activity.goodsLoader.setCategoryId(sortType);
        this.activity.performSearch();
    }
}
