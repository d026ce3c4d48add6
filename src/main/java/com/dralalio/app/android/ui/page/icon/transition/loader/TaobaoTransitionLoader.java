/*
 * Paged loader for the transition screen. loadData requests one page of goods for a fixed image,
 * article, goods id and tag. It maps the response through GoodsResultMapper into a
 * TaobaoTransitionAdapterModel and delivers the result to the given observer on the main thread.
 * The mapper writes the main goods link back through setLink on non-refresh loads, so getLink
 * stays null until such a load has been mapped. The latest subscription is kept so that cancel can
 * stop it, and nothing is served from cache.
 */
package com.dralalio.app.android.ui.page.icon.transition.loader;

import com.dralalio.app.android.bean.CYZSBaseListModel;
import com.dralalio.app.android.bean.CYZSModel;
import com.dralalio.app.android.data.BaseListLoader;
import com.dralalio.app.android.ui.page.icon.transition.api.TaobaoTransitionServiceHolder;
import com.dralalio.app.android.ui.page.icon.transition.model.TaobaoTransitionAdapterModel;
import com.dralalio.app.android.ui.page.icon.transition.model.TaobaoTransitionGoodsModel;
import com.dralalio.app.android.utils.RequestUtils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public final class TaobaoTransitionLoader extends BaseListLoader {
    @Override
    public CYZSBaseListModel createListModel() {
        // The list model is an empty instance of the same adapter model type that responses are
        // mapped into.
        return (CYZSBaseListModel)this.createAdapterModel();
    }

    public final void setLink(String link) {
        this.link = link;
    }

    public final String getLink() {
        return this.link;
    }

    public TaobaoTransitionAdapterModel createAdapterModel() {
        return new TaobaoTransitionAdapterModel((List<CYZSModel>)(new ArrayList()));
    }

    @Override
    protected void loadData( rx.Observer supType, boolean refresh) {
        // Each call replaces the stored subscription, so cancel only reaches the most recent
        // request. subscribeOn starts the request on the io scheduler, and observeOn delivers the
        // result on the main thread.
        subscription = TaobaoTransitionServiceHolder.instance
                .requestGoods(image,articleId,goodsId,tagName,
                        getPage(refresh), getPageSize(),
                        TaobaoTransitionGoodsModel.class)
                .map(new GoodsResultMapper<Object, Object>(this,refresh))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(supType);
    }

    @Override
    protected boolean loadFromCache( rx.Observer supType) {
        // Always reports that no cached data is available.
        return false;
    }

    @Override
    protected void onItemsAdded( List objects,  int i) {
        // DO NOTHING...
    }

    @Override
    protected void onItemsChanged( List objects,  int i) {
        // DO NOTHING...
    }

    @Override
    public void cancel() {
        // Cancels the last subscription stored by loadData. Before any load, it passes null.
        RequestUtils.cancelRequest(subscription);
    }

    public TaobaoTransitionLoader(String image, int articleId, String goodsId, String tagName) {
        this.image = image;
        this.articleId = articleId;
        this.goodsId = goodsId;
        this.tagName = tagName;
    }

    private final String image;
    private final int articleId;
    private final String goodsId;
    private final String tagName;
    /**
     * Written by GoodsResultMapper on non-refresh loads.
     */
    private String link;
    private Subscription subscription;

}
