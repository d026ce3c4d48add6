/*
 * Loads pages of suits for a keyword and tag name from CollectionStoreApi and subscribes the base
 * loader's observer to each request. No cache is used and the item-change hooks do nothing. The
 * subscription is kept so that cancel can stop the request.
 */
package com.dralalio.app.android.ui.page.icy.suits.request;

import com.dralalio.app.android.bean.CYZSBaseListModel;
import com.dralalio.app.android.controller.api.CollectionStoreApi;
import com.dralalio.app.android.data.BaseListLoader;
import com.dralalio.app.android.ui.page.icy.suits.bean.ICYSuitListModel;
import com.dralalio.app.android.utils.RequestUtils;

import rx.Observer;
import rx.Subscription;

import java.util.List;

public class SuitListLoader extends BaseListLoader {

    private String keyword;
    private String tagName;

    private Subscription loadRequest;

    /**
     * Gives the base class an ICYSuitListModel instance to work with.
     */
    @Override
    public CYZSBaseListModel createListModel() {
        return newListModel();
    }

    public SuitListLoader(String keyword, String tagName) {
        this.keyword = keyword;
        this.tagName = tagName;
    }

    public ICYSuitListModel newListModel() {
        return new ICYSuitListModel();
    }

    @Override
    protected boolean loadFromCache(Observer loader) {
        return false;
    }

    @Override
    protected void loadData(Observer loader, boolean isRefresh) {
        // getPage(isRefresh) and pageSize come from BaseListLoader. Each call replaces
        // loadRequest, so cancel reaches only the latest request.
        loadRequest = CollectionStoreApi.getSuitList(keyword, tagName, getPage(isRefresh), pageSize).subscribe(loader);
    }

    @Override
    protected void onItemsChanged(List data, int requestType) {

    }

    @Override
    protected void onItemsAdded(List data, int requestType) {

    }

    @Override
    public void cancel() {
        RequestUtils.cancelRequest(loadRequest);
    }
}
