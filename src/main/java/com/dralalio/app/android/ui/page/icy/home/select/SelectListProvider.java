/*
 * Loads a store's advertisement list for one user id. The request and the ListModelMapper
 * conversion run on the IO scheduler, and the subscriber receives the mapped result on the Android
 * main thread. Only the latest subscription is kept, because a new load or cancel unsubscribes the
 * previous one. loadFromCache always reports no cached data.
 */
package com.dralalio.app.android.ui.page.icy.home.select;

import com.dralalio.app.android.bean.CYZSModel;
import com.dralalio.app.android.bean.Coupon;
import com.dralalio.app.android.controller.api.CollectionStoreApi;
import com.dralalio.app.android.data.BaseModelLoader;
import com.dralalio.app.android.ui.page.icy.home.select.bean.ICYSelectListModel;
import com.dralalio.app.android.ui.page.icy.home.select.bean.ICYSelectModel;

import rx.Subscription;
import rx.schedulers.Schedulers;
import rx.Observer;

import java.util.List;

public class SelectListProvider extends BaseModelLoader {

    private String userId;
    //标记优惠券数据
    public List<Coupon> couponList;

    private Subscription subscription;

    public SelectListProvider(String userId) {
        this.userId = userId;
    }

    @Override
    public void load(Observer subscriber) {
        // Dropping the earlier subscription keeps an older response from reaching the subscriber
        // after a newer request starts.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        subscription = CollectionStoreApi.getAdvertisementList(userId, ICYSelectModel.class)
                .subscribeOn(Schedulers.io())
                .map(new ListModelMapper(this))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    protected void onModelLoaded(CYZSModel cyzsModel) {
        // The cast holds because ListModelMapper emits ICYSelectListModel; onModelReady does
        // nothing here.
        onModelReady((ICYSelectListModel) cyzsModel);
    }

    @Override
    protected boolean loadFromCache(Observer subscriber) {
        return false;
    }


    protected void onModelReady(ICYSelectListModel model) {
    }


    @Override
    public void cancel() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }
}
