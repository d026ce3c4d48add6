/*
 * Loads pages of the shop's suit tab for one user from the shop API into a
 * ShopKeeperSuitListModel, which also carries the page's style and work blocks. Nothing is read
 * from a cache, the item-change hooks do nothing, and cancel stops the stored request.
 */
package com.dralalio.app.android.ui.page.user.shopkeeper.home.suit;

import com.dralalio.app.android.bean.CYZSBaseListModel;
import com.dralalio.app.android.controller.api.ShopApi;
import com.dralalio.app.android.data.BaseListLoader;
import com.dralalio.app.android.ui.page.user.shopkeeper.home.suit.bean.ShopKeeperSuitListModel;
import com.dralalio.app.android.utils.RequestUtils;

import rx.Subscription;

import java.util.List;

public class ShopKeeperSuitLoader extends BaseListLoader {

    private Subscription request;
    private String userId;



    public ShopKeeperSuitLoader(String userId) {
        this.userId = userId;
    }


    @Override
    public CYZSBaseListModel createListModel() {
        return createModel();
    }


    public ShopKeeperSuitListModel createModel(){

        return new ShopKeeperSuitListModel();
    }

    @Override
    protected void loadData(final rx.Observer loader, boolean isLoadMore) {

        // The page number and size come from the base loader, and the same observer receives each
        // page. The subscription is stored so cancel can stop it.
        request = ShopApi.createSecondaryApiService()
                .getSuitTabInfo(userId, getPage(isLoadMore), getPageSize(), ShopKeeperSuitListModel.class)
                .subscribe(loader);
    }


    @Override
    protected boolean loadFromCache(rx.Observer loader) {
        // Always returns false, so no cached result is delivered.
        return false;
    }

    @Override
    protected void onItemsChanged(List list, int dataCount) {

    }

    @Override
    protected void onItemsAdded(List list, int dataCount) {

    }
    

    @Override
    public void cancel() {
        RequestUtils.cancelRequest(request);

    }

}
