/*
 * Loads a goods item's related suits for the BaseListLoader machinery. loadData requests them by
 * the stored goodsId, turns the response into a RelatedSuitAdapterModel and hands it to the
 * observer it is given. cancel stops the request stored in subscription. No cache is read, and the
 * add and change callbacks do nothing.
 */
package com.dralalio.app.android.ui.page.relatedsuit.loader;

import com.dralalio.app.android.bean.CYZSBaseListModel;
import com.dralalio.app.android.data.BaseListLoader;
import com.dralalio.app.android.ui.page.relatedsuit.adapter.RelatedSuitAdapterModel;
import com.dralalio.app.android.ui.page.relatedsuit.api.RelatedSuitApi;
import com.dralalio.app.android.ui.page.relatedsuit.model.RelatedSuitListModel;
import com.dralalio.app.android.utils.RequestUtils;

import rx.Observer;
import rx.Subscription;

import java.util.List;

public class RelatedSuitLoader extends BaseListLoader {

    /**
     * Overwritten by each loadData call, so cancel reaches only the most recent request.
     */
    private Subscription subscription;
    private String goodsId;

    @Override
    public CYZSBaseListModel createListModel() {
        // An empty model of the same type that the converter emits.
        return createAdapterModel();
    }

    public RelatedSuitLoader(String goodsId) {
        this.goodsId = goodsId;
    }

    public RelatedSuitAdapterModel createAdapterModel() {
        return new RelatedSuitAdapterModel();
    }

    /**
     * Because map comes after observeOn, the conversion runs on the main thread; isHistory is
     * ignored, so every call sends a fresh request.
     */
    @Override
    protected void loadData(Observer loader, boolean isHistory) {
        // fetch on the io scheduler, deliver on the main thread
        subscription = RelatedSuitApi.fetchRelatedSuit(goodsId, RelatedSuitListModel.class)
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .map(new RelatedSuitConverter(this))
                .subscribe(loader);
    }

    @Override
    protected void onItemsAdded(List itemsAdded, int position) {

    }

    @Override
    protected void onItemsChanged(List itemsRemoved, int position) {

    }

    @Override
    protected boolean loadFromCache(Observer loader) {
        // Reports that nothing was served from cache.
        return false;
    }

    @Override
    public void cancel() {
        // Before the first loadData the field is still null.
        RequestUtils.cancelRequest(subscription);
    }

}
