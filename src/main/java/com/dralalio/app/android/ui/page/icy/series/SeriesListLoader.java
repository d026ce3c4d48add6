/*
 * Loads goods of one series from CollectionStoreApi, never from a cache. It keeps the subscription
 * so cancel can stop the request in flight, and it returns ICYSeriesListModel as the list model.
 * The page value set by setPage is passed with the base pagination on the next load.
 */
package com.dralalio.app.android.ui.page.icy.series;

import com.dralalio.app.android.bean.CYZSBaseListModel;
import com.dralalio.app.android.controller.api.CollectionStoreApi;
import com.dralalio.app.android.data.BaseListLoader;

import rx.Observer;
import rx.Subscription;

import java.util.List;

/**
 * 图册详情的Load
 */
public class SeriesListLoader extends BaseListLoader {

    private String seriesUserId;
    private String seriesId;
    private int page;
    private Subscription call;

    public SeriesListLoader(String seriesUserId, String seriesId) {
        this.seriesUserId = seriesUserId;
        this.seriesId = seriesId;
    }

    @Override
    protected boolean loadFromCache(Observer loader) {
        return false;
    }

    @Override
    protected void loadData(Observer loader, boolean pullToRefresh) {
        // Both the tab page value and the base page from getPage are sent; the subscription is
        // kept for cancel.
        call = CollectionStoreApi.getGoodsListBySeries(seriesUserId,
                seriesId,
                page,
                getPage(pullToRefresh),
                getPageSize(),
                ICYSeriesListModel.class)
                .subscribe(loader);
    }

    @Override
    protected void onItemsChanged(List result, int size) {

    }

    @Override
    protected void onItemsAdded(List result, int size) {

    }

    /**
     * Does nothing if no request has started yet.
     */
    @Override
    public void cancel() {
        if (call != null) {
            call.unsubscribe();
        }
    }

    @Override
    public CYZSBaseListModel createListModel() {
        return createModel();
    }

    public ICYSeriesListModel createModel() {
        return new ICYSeriesListModel();
    }

    /**
     * Takes effect only on the next loadData.
     */
    public void setPage(int page) {
        this.page = page;
    }
}
