/*
 * Loads pages of one user's viewed goods: loadData asks GoodsApi for the history page starting at
 * the base loader's page start, maps the response through GoodsHistoryConverter into a
 * TrackGoodsAdapterModel, and subscribes the caller's observer. The returned subscription is kept
 * so cancel can stop a request in flight.
 */
package com.dralalio.app.android.ui.page.user.track.goods.loader;

import com.dralalio.app.android.bean.CYZSBaseListModel;
import com.dralalio.app.android.controller.api.GoodsApi;
import com.dralalio.app.android.data.BaseListLoader;
import com.dralalio.app.android.ui.page.user.track.goods.model.GoodsHistoryListModel;
import com.dralalio.app.android.ui.page.user.track.goods.model.TrackGoodsAdapterModel;
import com.dralalio.app.android.utils.RequestUtils;

import rx.Observer;
import rx.Subscription;

import java.util.List;

public class TrackGoodsListLoader extends BaseListLoader {

    private String viewUserId;
    private Subscription request;

    @Override
    public CYZSBaseListModel createListModel() {
        return createModel();
    }

    public TrackGoodsListLoader(String viewUserId) {
        this.viewUserId = viewUserId;
    }

    public TrackGoodsAdapterModel createModel() {
        return new TrackGoodsAdapterModel();
    }

    @Override
    protected void loadData(Observer subscriber, boolean clean) {
       // Page size is fixed at 20, and clean decides through getPageStart whether paging restarts;
       // each call overwrites request, so cancel reaches only the latest one.
       request =  GoodsApi.getHistory(viewUserId,getPageStart(clean),20,GoodsHistoryListModel.class)
                .map(new GoodsHistoryConverter(this)).subscribe(subscriber);
    }

    @Override
    protected boolean loadFromCache(Observer subscriber) {
        // Returns false without touching the subscriber, so no cached page is offered.
        return false;
    }

    @Override
    protected void onItemsAdded(List list, int totalCount) {

    }

    @Override
    protected void onItemsChanged(List list, int totalCount) {

    }


    @Override
    public void cancel() {
        RequestUtils.cancelRequest(request);
    }
}
