/*
 * Loads one user's suit history page by page. loadData requests a page of 20 from
 * SuitApi.getHistory, converts it with SuitHistoryConverter and feeds the given observer. It keeps
 * the subscription so that cancel can stop the request.
 */
package com.dralalio.app.android.ui.page.user.track.suit.data;

import com.dralalio.app.android.bean.CYZSBaseListModel;
import com.dralalio.app.android.controller.api.SuitApi;
import com.dralalio.app.android.data.BaseListLoader;
import com.dralalio.app.android.ui.page.user.track.suit.model.SuitHistoryListModel;
import com.dralalio.app.android.ui.page.user.track.suit.model.TrackSuitAdapterModel;
import com.dralalio.app.android.utils.RequestUtils;

import rx.Observer;
import rx.Subscription;

import java.util.List;

/**
 * 套装历史DataLoader
 */
public class TrackSuitDataLoader extends BaseListLoader {
    private String userId;

    /**
     * Holds only the latest request; each loadData overwrites it, so cancel reaches just that one.
     */
    private Subscription subscription;

    public TrackSuitDataLoader(String userId) {
        this.userId = userId;
    }

    @Override
    public CYZSBaseListModel createListModel() {
        return createAdapterModel();
    }

    public TrackSuitAdapterModel createAdapterModel() {
        return new TrackSuitAdapterModel();
    }

    @Override
    protected void loadData(Observer loader, boolean skip) {
        // getPage(skip) gives the page number from the base loader, and 20 is the page size asked
        // for.
        subscription = SuitApi.getHistory(this.userId, getPage(skip), 20, SuitHistoryListModel.class)
                .map(new SuitHistoryConverter(this))
                .subscribe(loader);
    }

    @Override
    protected boolean loadFromCache(Observer loader) {
        // Returns false, so this loader never reports a cached result.
        return false;
    }

    /**
     * Empty hook: items being added needs no extra work in this loader.
     */
    @Override
    protected void onItemsAdded(List list, int startIndex) {

    }

    /**
     * Empty hook: items being changed needs no extra work in this loader.
     */
    @Override
    protected void onItemsChanged(List list, int startIndex) {

    }

    @Override
    public void cancel() {
        RequestUtils.cancelRequest(this.subscription);
    }


}
