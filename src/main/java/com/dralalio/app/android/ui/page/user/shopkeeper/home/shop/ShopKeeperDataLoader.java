/*
 * Loads the shopkeeper home page for one user with a single shop-tab request. The request is
 * subscribed on the io scheduler. ShopKeeperResponseMapper then turns the ShopKeeperModel into the
 * loader's ShopKeeperListModel, and the result reaches the subscriber on the Android main thread.
 * Besides the list, the mapper leaves the response's coupons and tabs in the public fields below.
 * There is no cache step, and the add and change hooks do nothing.
 */
package com.dralalio.app.android.ui.page.user.shopkeeper.home.shop;

import com.dralalio.app.android.bean.CYZSBaseListModel;
import com.dralalio.app.android.bean.Coupon;
import com.dralalio.app.android.controller.api.ShopApi;
import com.dralalio.app.android.data.BaseListLoader;
import com.dralalio.app.android.ui.page.user.shopkeeper.home.shop.bean.ShopKeeperListModel;
import com.dralalio.app.android.ui.page.user.shopkeeper.home.shop.bean.ShopKeeperModel;
import com.dralalio.app.android.ui.page.user.shopkeeper.home.shop.bean.ShopKeeperTabModel;
import com.dralalio.app.android.utils.RequestUtils;

import rx.Observer;
import rx.Subscription;

import java.util.List;

public class ShopKeeperDataLoader extends BaseListLoader {
    private String userId;
    private Subscription subscription;
    /**
     * Both this and tabs are set by ShopKeeperResponseMapper on every response, and become null
     * when the response has none.
     */
    public List<Coupon> coupons;
    public List<ShopKeeperTabModel> tabs;

    public ShopKeeperDataLoader(String userId) {
        this.userId = userId;
    }

    public ShopKeeperListModel createModel() {
        return new ShopKeeperListModel();
    }

    @Override
    public CYZSBaseListModel createListModel() {
        return createModel();
    }

    @Override
    protected boolean loadFromCache(Observer subscriber) {
        return false;
    }

    @Override
    protected void onItemsAdded(List items, int pageNum) {

    }

    @Override
    protected void onItemsChanged(List itemList, int pageNum) {

    }

    @Override
    public void cancel() {
        RequestUtils.cancelRequest(subscription);
    }

    @Override
    protected void loadData(Observer subscriber, boolean isRefresh) {
        // The map step sits before observeOn, so it is not moved to the main thread while it
        // writes the shared model and fields. The subscription is stored so cancel can stop the
        // chain.
        subscription = ShopApi.createSecondaryApiService().getShopTabInfo(
                userId,
                ShopKeeperModel.class)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .map(new ShopKeeperResponseMapper(this))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
