/*
 * Pages the goods for one goods id. Each loadData call fetches 20 items for the page
 * BaseListLoader picks, on the IO scheduler. GoodsResultConverter turns the response into an
 * AntusoGoodsAdapterModel, and the observer gets it on the main thread. The converter also fills
 * title from the responses, and cancel drops the request in flight.
 */
package com.dralalio.app.android.ui.page.image.show.antuso.loader;

import com.dralalio.app.android.bean.CYZSBaseListModel;
import com.dralalio.app.android.data.BaseListLoader;
import com.dralalio.app.android.ui.page.image.show.antuso.api.AntusoApi;
import com.dralalio.app.android.ui.page.image.show.antuso.model.AntusoGoodsAdapterModel;
import com.dralalio.app.android.ui.page.image.show.antuso.model.AntusoGoodsModel;
import com.dralalio.app.android.utils.RequestUtils;

import rx.Subscription;

import java.util.List;

public class AntusoGoodsListLoader extends BaseListLoader {
    private String goodsId;
    /**
     * Holds only the latest request, since each loadData replaces it, so cancel stops just that
     * one.
     */
    private Subscription subscription;
    /**
     * Filled by GoodsResultConverter off the main thread; it stays null until a response carries a
     * title.
     */
    public String title;

    public AntusoGoodsListLoader(String goodsId) {
        this.goodsId = goodsId;
    }

    @Override
    public CYZSBaseListModel createListModel() {
        return createAdapterModel();
    }

    public AntusoGoodsAdapterModel createAdapterModel() {
        return new AntusoGoodsAdapterModel();
    }

    @Override
    protected void loadData(rx.Observer subscriber, boolean loadMore) {
        this.subscription = AntusoApi.fetchGoods(this.goodsId, getPage(loadMore), 20, AntusoGoodsModel.class).subscribeOn(rx.schedulers.Schedulers.io()).map(new GoodsResultConverter(this)).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    @Override
    protected boolean loadFromCache(rx.Observer subscriber) {
        return false;
    }

    @Override
    protected void onItemsChanged(List list, int i) {
    }

    @Override
    protected void onItemsAdded(List list, int i) {
    }

    @Override
    public void cancel() {
        RequestUtils.cancelRequest(this.subscription);
    }
}
