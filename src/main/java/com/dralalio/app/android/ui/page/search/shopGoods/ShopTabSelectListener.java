/*
 * Reloads goods when a tab is picked, passing the tab index straight to the loader as its category
 * id.
 */
package com.dralalio.app.android.ui.page.search.shopGoods;

class ShopTabSelectListener implements TabSelectListener {
    final SearchShopGoodsActivity activity;

    ShopTabSelectListener(SearchShopGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(int index) {
        activity.listLoader.setCategoryId(index);
        activity.refreshGoods();
    }
}
