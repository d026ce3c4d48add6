package com.dralalio.app.android.ui.page.shopping.home.menu;

import com.dralalio.app.android.controller.api.GoodsApi;
import com.dralalio.app.android.ui.page.shopping.daily.bean.GoodsDailyListModel;

import rx.Observer;

/**
 * Works like the parent daily loader but fetches the daily goods list through the goods service;
 * the page still comes from getPage.
 */
public class GoodsDailyMenuLoader extends com.dralalio.app.android.ui.page.shopping.daily.loader.GoodsDailyListLoader {
    @Override
    protected void loadData(Observer dataSource, boolean isRefresh) {
        request = GoodsApi.createSecondaryApiService().getDailyGoods(getPage(isRefresh), GoodsDailyListModel.class).subscribe(dataSource);
    }
}
