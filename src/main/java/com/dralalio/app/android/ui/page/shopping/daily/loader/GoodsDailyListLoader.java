package com.dralalio.app.android.ui.page.shopping.daily.loader;

import com.dralalio.app.android.bean.CYZSBaseListModel;
import com.dralalio.app.android.controller.api.GoodsApi;
import com.dralalio.app.android.data.BaseDataSource;
import com.dralalio.app.android.ui.page.shopping.daily.bean.GoodsDailyListModel;
import com.dralalio.app.android.utils.RequestUtils;

import rx.Subscription;
import rx.Observer;

import java.util.List;

/**
 * Data source for the daily goods list. The list and refresh hooks are empty, so paging and model
 * filling come from BaseDataSource.
 */
public class GoodsDailyListLoader extends BaseDataSource {
    protected Subscription request;

    public GoodsDailyListModel createGoodsDailyModel() {
        return new GoodsDailyListModel();
    }

    @Override
    public CYZSBaseListModel createListModel() {
        return createGoodsDailyModel();
    }

    @Override
    protected void onItemsRefreshed(List items, int pageCount) {
    }

    @Override
    protected void onItemsLoaded(List items, int pageCount) {
    }

    @Override
    public void cancelRequest() {
        RequestUtils.cancelRequest(request);
    }

    @Override
    protected void startRequest(Observer source, boolean isRefresh) {
        request = GoodsApi.getAlternateService()
                .getDailyChoiceness(getPage(isRefresh), GoodsDailyListModel.class)
                .a(source);
    }

    @Override
    protected boolean isCacheEnabled(Observer source) {
        return false;
    }

}
