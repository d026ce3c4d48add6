/*
 * Callback receiving a clicked search value together with its category id.
 */
package com.dralalio.app.android.ui.page.search.shopGoods;

/**
 * 搜索商品分类点击
 */
public interface CategoryClickListener {
    public void onCategoryClick(String clickValue,int categoryId);
}
