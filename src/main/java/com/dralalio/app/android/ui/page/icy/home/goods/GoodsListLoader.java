/*
 * Pages through one store category's goods for a sub page, using a base list loader that calls
 * loadData for first and next pages. No cache is used, and the last request's subscription is kept
 * so cancel can stop it.
 */
package com.dralalio.app.android.ui.page.icy.home.goods;

import com.dralalio.app.android.bean.CYZSBaseListModel;
import com.dralalio.app.android.bean.icy.StoreGoodsList;
import com.dralalio.app.android.controller.api.CollectionStoreApi;
import com.dralalio.app.android.data.BaseListLoader;
import com.dralalio.app.android.utils.RequestUtils;

import rx.Observer;
import rx.Subscription;

import java.util.List;

public class GoodsListLoader extends BaseListLoader {
    private Subscription call;
    private String userId;
    private String categoryId;

    public GoodsListLoader(String userId, String categoryId) {
        this.userId = userId;
        this.categoryId = categoryId;
    }
    public StoreGoodsList createModel() {
        return new StoreGoodsList();
    }

    @Override
    protected void loadData(Observer caller, boolean next) {
        // getPage(next) picks the page number; only the newest subscription is kept, replacing any
        // earlier one.
        call = CollectionStoreApi.getGoodsList(userId, categoryId, getPage(next), pageSize)
                .subscribe(caller);
    }

    @Override
    protected boolean loadFromCache(Observer caller) {
        return false;
    }

    @Override
    protected void onItemsChanged(List dest, int position) {

    }

    @Override
    protected void onItemsAdded(List tmp, int position) {

    }

    /**
     * The sub fragment casts dataModel to StoreGoodsList, so this must keep returning that type.
     */
    @Override
    public CYZSBaseListModel createListModel() {
        return createModel();
    }

    @Override
    public void cancel() {
        RequestUtils.cancelRequest(call);
    }
}
