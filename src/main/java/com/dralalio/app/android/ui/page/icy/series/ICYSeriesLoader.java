/*
 * Fetches one series' goods from CollectionStoreApi by user id, series id and a currentPage value
 * set from outside, with offsets and page size from the base loader. Results are parsed into
 * ICYSeriesListModel, the same type createListModel supplies. No cache is used, and the item hooks
 * do nothing. The subscription is kept so that cancel can unsubscribe it.
 */
package com.dralalio.app.android.ui.page.icy.series;

import com.dralalio.app.android.bean.CYZSBaseListModel;
import com.dralalio.app.android.controller.api.CollectionStoreApi;
import com.dralalio.app.android.data.BaseListLoader;

import rx.Subscription;
import rx.Observer;

import java.util.List;

public class ICYSeriesLoader extends BaseListLoader {

    private String userId;
    private String seriesId;

    private Subscription request;

    private int currentPage;

    @Override
    public CYZSBaseListModel createListModel() {
        return newSeriesModel();
    }

    public ICYSeriesLoader(String userId, String seriesId) {
        this.userId = userId;
        this.seriesId = seriesId;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public ICYSeriesListModel newSeriesModel() {
        return new ICYSeriesListModel();
    }

    @Override
    protected void loadData(Observer callback, boolean append) {
		// Each call replaces request, so cancel can only stop the latest fetch.
		request = CollectionStoreApi.getGoodsListBySeries(userId,seriesId,currentPage,getPageStart(append),getPageSize(),ICYSeriesListModel.class).subscribe(callback);
    }

    @Override
    protected boolean loadFromCache(Observer callback) {
        return false;
    }

    @Override
    protected void onItemsAdded(List list, int position) {

    }

    @Override
    protected void onItemsChanged(List list, int position) {

    }

    @Override
    public void cancel() {
        // request is null before the first load, so cancel does nothing then.
        if (request != null)
            request.unsubscribe();
    }
}
