/*
 * Turns a tap on one tag-grid cell into a keyword search for that cell's name. It then records
 * click event 199 with the cell's advertisement id and the category id. The id is concatenated
 * onto an empty string, so it is sent as text.
 */
package com.dralalio.app.android.ui.page.shopping.category;

import android.content.Context;
import android.view.View;

import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.search.goods.SearchGoodsActivity;

class GoodsImageClickListener extends DebouncedClickListener {
    final GoodsCategoryImage categoryImage;
    final GoodsCategoryViewPagerFragment fragment;

    GoodsImageClickListener(GoodsCategoryViewPagerFragment fragment, GoodsCategoryImage categoryImage) {
        this.fragment = fragment;
        this.categoryImage = categoryImage;
    }

    @Override
    public void onDebouncedClick(View view) {
        SearchGoodsActivity.startByKeyword((Context) fragment.activity, categoryImage.name);
        StatisticsController.getInstance(fragment.getContext()).statClickDefault(199, "" + categoryImage.advertisementId, String.valueOf(fragment.categoryId));
    }
}
