/*
 * Loads pages of suits for one tag id through SuitApi. Each request runs on the io scheduler and
 * maps the raw response into a SuitListByTagModel kept on the loader, then into an adapter model.
 * The result is delivered to the given observer on the main thread. No cache is used, and the
 * item-added and item-changed hooks do nothing.
 */
package com.dralalio.app.android.ui.page.suit.tag;

import com.dralalio.app.android.bean.CYZSBaseListModel;
import com.dralalio.app.android.controller.api.SuitApi;
import com.dralalio.app.android.data.BaseListLoader;
import com.dralalio.app.android.ui.page.suit.tag.model.SuitListByTagAdapterModel;
import com.dralalio.app.android.ui.page.suit.tag.model.SuitListByTagModel;
import com.dralalio.app.android.ui.page.suit.tag.model.SuitListByTagOriModel;
import com.dralalio.app.android.utils.GoodsCallback;

import rx.Subscription;
import rx.Observer;

import java.util.List;

public class SuitListByTagLoader extends BaseListLoader {

    public String tagId;
    private Subscription subscription;
    /**
     * Set by OriModelMapper on each response and null before the first one, so createAdapterModel
     * reads whichever page arrived last.
     */
    public SuitListByTagModel model;

    public SuitListByTagLoader(String tagId) {
        this.tagId = tagId;
    }

    @Override
    public CYZSBaseListModel createListModel(){
        return createAdapterModel();
    }

    public SuitListByTagAdapterModel createAdapterModel(){
        SuitListByTagAdapterModel model = new SuitListByTagAdapterModel(this.model, 1);
        return model;
    }

    @Override
    protected boolean loadFromCache(Observer dataSource) {

        // Always false, so this loader never supplies cached data.
        return false;
    }

    @Override
    protected void onItemsAdded(List items, int curPage) {

    }

    @Override
    protected void onItemsChanged(List items, int curPage) {

    }

    @Override
    protected void loadData(Observer dataSource, boolean refresh) {
        // getPage picks the page number from the refresh flag, and the same value goes to
        // AdapterModelMapper together with this loader.
        final int nextPage = getPage(refresh);

        // Requests 20 items per page. The subscription is kept so cancel can stop it, and each new
        // load overwrites the previous handle.
        subscription = SuitApi.getListByTag(tagId,
                nextPage,
                20,
                SuitListByTagOriModel.class).subscribeOn(rx.schedulers.Schedulers.io())
                .map(new OriModelMapper(this))
                                .map(new AdapterModelMapper(this, nextPage))
                                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                                .subscribe(dataSource);
    }

    @Override
    public void cancel() {
        GoodsCallback.unsubscribe(subscription);
    }
}
