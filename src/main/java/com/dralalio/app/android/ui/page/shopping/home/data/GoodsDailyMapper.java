/*
 * Maps one daily picks response into an adapter model holding a single daily row, and marks the
 * page as showing daily picks.
 */
package com.dralalio.app.android.ui.page.shopping.home.data;

import com.dralalio.app.android.ui.page.shopping.daily.bean.GoodsDailyListModel;
import com.dralalio.app.android.ui.page.shopping.home.bean.GoodsAdapterModel;

import rx.functions.Func1;

class GoodsDailyMapper implements Func1<GoodsDailyListModel, GoodsAdapterModel> {

    final GoodsMenuListPage page;

    GoodsDailyMapper(GoodsMenuListPage page) {
        this.page = page;
    }

    @Override
    public GoodsAdapterModel call(GoodsDailyListModel data) {
        GoodsAdapterModel adapterModel = new GoodsAdapterModel();
        adapterModel.convertDaily(data);
        // This runs inside map, before observeOn, so the flag is set on the io thread.
        page.showingDaily = true;//设置当前显示日常精选
        return adapterModel;
    }
}
