/*
 * Loads pages of suits filtered by one user id and tag, as a BaseListLoader. loadData sends the
 * request through ShopApi for the page that getPage(newData) picks and feeds the results to the
 * caller's Observer. createListModel supplies a SuitTagListModel as the list container.
 */
package com.dralalio.app.android.ui.page.user.shopkeeper.home.suitTagList;

import com.dralalio.app.android.bean.CYZSBaseListModel;
import com.dralalio.app.android.controller.api.ShopApi;
import com.dralalio.app.android.data.BaseListLoader;
import com.dralalio.app.android.ui.page.user.shopkeeper.home.suitTagList.bean.SuitTagListModel;
import com.dralalio.app.android.utils.RequestUtils;

import rx.Subscription;
import rx.Observer;

import java.util.List;

public class SuitTagListDataSource extends BaseListLoader {

    private String userId;
    private String tag;

    private Subscription httpCall;

    @Override
    public CYZSBaseListModel createListModel() {
        return createSuitTagListModel();
    }

    public SuitTagListDataSource(String userId, String tag){
        this.userId = userId;
        this.tag = tag;
    }

    public SuitTagListModel createSuitTagListModel() {
        return new SuitTagListModel();
    }

    @Override
    protected void loadData(Observer callback, boolean newData) {
        // The Subscription is kept so that cancel can hand it to RequestUtils. Each call
        // overwrites the last one, so cancel only reaches the most recent request.
        httpCall = ShopApi.createSecondaryApiService()
                .getSuitListByTag(userId, tag, getPage(newData), getPageSize(), SuitTagListModel.class)
                .subscribe(callback);
    }

    @Override
    protected boolean loadFromCache(Observer callback) {
        // Returns false without touching the callback, so nothing is served from a cache here.
        return false;
    }

    @Override
    protected void onItemsChanged(List list, int pageSize) {

    }

    @Override
    protected void onItemsAdded(List list, int pageSize) {
    }

    @Override
    public void cancel() {
        RequestUtils.cancelRequest(httpCall);
    }
}
