/*
 * Loads pages of shop-keeper suits for one user from the secondary shop API. It plugs into
 * BaseListLoader through its model factory, load, cache and cancel hooks.
 */
package com.dralalio.app.android.ui.page.user.shopkeeper.home.suit;

import com.dralalio.app.android.bean.CYZSBaseListModel;
import com.dralalio.app.android.controller.api.ShopApi;
import com.dralalio.app.android.data.BaseListLoader;
import com.dralalio.app.android.ui.page.user.shopkeeper.home.suit.bean.ShopKeeperSuitListModel;
import com.dralalio.app.android.utils.RequestUtils;

import rx.Subscription;
import rx.Observer;

import java.util.List;

/**
 * 店主搭配数据层
 */
public class ShopKeeperSuitDataSource extends BaseListLoader {

    private String userId;

    /**
     * Holds the latest subscription so cancel can stop the in-flight request.
     */
    private Subscription request;

    public ShopKeeperSuitDataSource(String userId) {
        this.userId = userId;
    }

    @Override
    public CYZSBaseListModel createListModel() {
        // Delegates to createModel, which callers use when they need the concrete list model type.
        return createModel();
    }

    public ShopKeeperSuitListModel createModel() {
        return new ShopKeeperSuitListModel();
    }

    @Override
    protected void loadData(Observer source, boolean refresh) {
        // The page number comes from the base loader according to the refresh flag. Each call
        // overwrites request, so cancel reaches only the newest load.
        request = ShopApi.createSecondaryApiService().getSuitTabInfo(userId, getPage(refresh), getPageSize(),
                ShopKeeperSuitListModel.class).subscribe(source);
    }

    /**
     * Returning false means no cache is read, so every load goes to the network.
     */
    @Override
    protected boolean loadFromCache(Observer source) {
        return false;
    }

    @Override
    protected void onItemsAdded(List addedItems, int position) {

    }

    @Override
    protected void onItemsChanged(List removedItems, int position) {

    }

    @Override
    public void cancel() {
        RequestUtils.cancelRequest(request);
    }

}
