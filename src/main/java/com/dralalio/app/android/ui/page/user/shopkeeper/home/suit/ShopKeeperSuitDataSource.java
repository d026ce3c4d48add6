package com.dralalio.app.android.ui.page.user.shopkeeper.home.suit;

import com.dralalio.app.android.bean.CYZSBaseListModel;
import com.dralalio.app.android.controller.api.ShopApi;
import com.dralalio.app.android.data.BaseDataSource;
import com.dralalio.app.android.ui.page.user.shopkeeper.home.suit.bean.ShopKeeperSuitListModel;
import com.dralalio.app.android.utils.RequestUtils;

import rx.Subscription;
import rx.Observer;

import java.util.List;

/**
 * 店主搭配数据层
 */
public class ShopKeeperSuitDataSource extends BaseDataSource {

    private String userId;

    /**
     * Only the latest request is kept. A new load overwrites it, so release cancels only that one.
     */
    private Subscription request;

    public ShopKeeperSuitDataSource(String userId) {
        this.userId = userId;
    }

    @Override
    public CYZSBaseListModel getModel() {
        // Returns a fresh empty model on each call.
        return createListModel();
    }

    public ShopKeeperSuitListModel createListModel() {
        return new ShopKeeperSuitListModel();
    }

    @Override
    protected void loadData(Observer source, boolean refresh) {
        request = ShopApi.getAlternateService().getSuitTabInfo(userId, getPageIndex(refresh), getPageSize(),
                ShopKeeperSuitListModel.class).a(source);
    }

    @Override
    protected boolean isEnd(Observer source) {
        return false;
    }

    @Override
    protected void onItemsInserted(List addedItems, int position) {

    }

    @Override
    protected void onItemsRemoved(List removedItems, int position) {

    }

    @Override
    public void release() {
        RequestUtils.cancelRequest(request);
    }

}
