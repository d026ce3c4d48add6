/*
 * Loads the select page. load() fetches advertisements for the store user id on an IO thread,
 * turns them into an ICYSelectListModel through ICYSelectMapper, and delivers the result on the
 * main thread. The mapper also stores the response's coupons in couponList, which the fragment
 * checks. cancel() unsubscribes the latest request, and loadFromCache never serves data.
 */
package com.dralalio.app.android.ui.page.icy.home.select;

import com.dralalio.app.android.bean.CYZSModel;
import com.dralalio.app.android.bean.Coupon;
import com.dralalio.app.android.controller.api.CollectionStoreApi;
import com.dralalio.app.android.data.BaseModelLoader;
import com.dralalio.app.android.ui.page.icy.home.select.bean.ICYSelectListModel;
import com.dralalio.app.android.ui.page.icy.home.select.bean.ICYSelectModel;

import rx.Observer;
import rx.Subscription;

import java.util.List;

public class ICYSelectLoader extends BaseModelLoader {
    private Subscription subscription;
    /**
     * Set by ICYSelectMapper on each load; it may be null if the response had no coupons.
     */
    public List<Coupon> couponList;
    private String storeUserId;

    public ICYSelectLoader(String soreUserId) {
        this.storeUserId = soreUserId;
    }

    @Override
    protected void onModelLoaded(CYZSModel model) {
        applyListModel((ICYSelectListModel) model);
    }

    protected void applyListModel(ICYSelectListModel model) {
    }

    @Override
    public void load(Observer subscriber) {
        this.subscription = CollectionStoreApi.getAdvertisementList(this.storeUserId, ICYSelectModel.class).subscribeOn(rx.schedulers.Schedulers.io()).map(new ICYSelectMapper(this)).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    @Override
    public void cancel() {
        // The null check covers a cancel that comes before any load.
        if (this.subscription != null) {
            this.subscription.unsubscribe();
        }
    }

    @Override
    protected boolean loadFromCache(Observer subscriber) {
        return false;
    }

}
