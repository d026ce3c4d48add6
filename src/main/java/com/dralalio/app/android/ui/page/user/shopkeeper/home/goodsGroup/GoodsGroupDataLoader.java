/*
 * Paged loader for the goods of one group belonging to viewUserId. Each load asks GoodsApi for the
 * page chosen by getPage(isRefresh), with getPageSize() items, parsed into a GoodsGroupListModel.
 * The Subscription is kept so cancel can stop it. There is no cache step, and the add and change
 * hooks do nothing.
 */
package com.dralalio.app.android.ui.page.user.shopkeeper.home.goodsGroup;

import com.dralalio.app.android.bean.CYZSBaseListModel;
import com.dralalio.app.android.controller.api.GoodsApi;
import com.dralalio.app.android.data.BaseListLoader;
import com.dralalio.app.android.ui.page.user.shopkeeper.home.goodsGroup.bean.GoodsGroupListModel;
import com.dralalio.app.android.utils.RequestUtils;

import rx.Observer;
import rx.Subscription;

import java.util.List;

public class GoodsGroupDataLoader extends BaseListLoader {
    private String viewUserId;
    private int groupId;
    private Subscription subscription;

    public GoodsGroupDataLoader(String viewUserId, int groupId) {
        this.viewUserId = viewUserId;
        this.groupId = groupId;
    }

    /**
     * Returns the concrete model type. GoodsGroupListActivity casts the loader's dataModel to
     * GoodsGroupListModel to read the group title.
     */
    public GoodsGroupListModel createModel() {
        return new GoodsGroupListModel();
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
        // Each call replaces subscription, so cancel only reaches the most recent request.
        subscription = GoodsApi.createSecondaryApiService().getListByGroupId(
                viewUserId,
                groupId,
                getPage(isRefresh),
                getPageSize(),
                GoodsGroupListModel.class)
                .subscribe(subscriber);
    }
}
