/*
 * Maps one menu response into an adapter model of valid banner rows, and marks the page as no
 * longer showing daily picks.
 */
package com.dralalio.app.android.ui.page.shopping.home.data;

import com.dralalio.app.android.ui.page.shopping.home.bean.GoodsAdapterModel;
import com.dralalio.app.android.ui.page.shopping.home.bean.GoodsMenuModel;

import rx.functions.Func1;

class GoodsMenuMapper implements Func1<GoodsMenuModel, GoodsAdapterModel> {

    final GoodsMenuListPage page;

    GoodsMenuMapper(GoodsMenuListPage page) {
        this.page = page;
    }

    @Override
    public GoodsAdapterModel call(GoodsMenuModel data) {
        // A fresh model is made for each response, so the static daily flag is the only state
        // carried between pages.
        GoodsAdapterModel adapterModel = new GoodsAdapterModel();
        adapterModel.convertMeun(data);
        page.showingDaily = false;//设置当前不再显示日常精选
        return adapterModel;
    }
}
