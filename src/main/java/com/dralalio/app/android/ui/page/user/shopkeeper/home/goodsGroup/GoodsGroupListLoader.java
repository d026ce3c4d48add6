/*
 * Pages through the goods of one shop keeper group using the secondary goods API. Each call
 * requests the page that getPage picks for the direction, at the loader's page size, and
 * subscribes the given observer to the result. The subscription is kept so cancel can stop the
 * request in flight, and loadFromCache always returns false.
 */
package com.dralalio.app.android.ui.page.user.shopkeeper.home.goodsGroup;

import com.dralalio.app.android.bean.CYZSBaseListModel;
import com.dralalio.app.android.controller.api.GoodsApi;
import com.dralalio.app.android.data.BaseListLoader;
import com.dralalio.app.android.ui.page.user.shopkeeper.home.goodsGroup.bean.GoodsGroupListModel;
import com.dralalio.app.android.utils.RequestUtils;

import rx.Subscription;
import rx.Observer;

import java.util.List;

public class GoodsGroupListLoader extends BaseListLoader {

    private String userId;
    private int groupId;
    /**
     * Holds only the latest request. Each loadData call overwrites it, so cancel reaches just the
     * most recent one.
     */
    private Subscription request;

    public GoodsGroupListLoader(String userId, int groupId) {
        this.userId = userId;
        this.groupId = groupId;
    }

    @Override
    protected void loadData(Observer dataSource, boolean formerPos) {
        // getPage receives the direction flag unchanged, so choosing the next or previous page is
        // left to the base loader.
        request = GoodsApi.createSecondaryApiService().getListByGroupId(userId, groupId, getPage(formerPos), getPageSize(), GoodsGroupListModel.class).subscribe(dataSource);
    }

    @Override
    public CYZSBaseListModel createListModel() {
        // Returns a fresh GoodsGroupListModel from createModel on every call.
        return createModel();
    }

    @Override
    public void cancel() {
        RequestUtils.cancelRequest(request);
    }

    @Override
    protected boolean loadFromCache(Observer mListener) {
        return false;
    }

    @Override
    protected void onItemsAdded(List items, int requestId) {
    }

    public GoodsGroupListModel createModel() {
        return new GoodsGroupListModel();
    }

    @Override
    protected void onItemsChanged(List items, int requestId) {
    }
}
