/*
 * Loads the daily goods list page by page from the secondary goods API for the shopping home list,
 * with no cache step. loadData keeps the returned subscription so cancel can stop the request in
 * flight. The list model comes from createGoodsDailyModel, which subclasses can override to supply
 * their own model type.
 */
package com.dralalio.app.android.ui.page.shopping.daily.loader;

import com.dralalio.app.android.bean.CYZSBaseListModel;
import com.dralalio.app.android.controller.api.GoodsApi;
import com.dralalio.app.android.data.BaseListLoader;
import com.dralalio.app.android.ui.page.shopping.daily.bean.GoodsDailyListModel;
import com.dralalio.app.android.utils.RequestUtils;

import rx.Subscription;
import rx.Observer;

import java.util.List;

public class GoodsDailyListLoader extends BaseListLoader {
    /**
     * Holds only the latest request; each loadData call replaces it, so cancel reaches only that
     * one.
     */
    protected Subscription request;

    public GoodsDailyListModel createGoodsDailyModel() {
        return new GoodsDailyListModel();
    }

    @Override
    public CYZSBaseListModel createListModel() {
        return createGoodsDailyModel();
    }

    @Override
    protected void onItemsChanged(List items, int pageCount) {
    }

    @Override
    protected void onItemsAdded(List items, int pageCount) {
    }

    @Override
    public void cancel() {
        RequestUtils.cancelRequest(request);
    }

    @Override
    protected void loadData(Observer source, boolean isRefresh) {
        request = GoodsApi.createSecondaryApiService()
                .getDailyChoiceness(getPage(isRefresh), GoodsDailyListModel.class)
                .subscribe(source);
    }

    @Override
    protected boolean loadFromCache(Observer source) {
        // Returning false sends every load to the network.
        return false;
    }

}
