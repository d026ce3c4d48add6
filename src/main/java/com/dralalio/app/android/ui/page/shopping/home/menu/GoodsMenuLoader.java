/*
 * Loads pages of goods menu entries from the secondary goods service into GoodsMenuModel lists,
 * with no cache; loadData keeps its subscription so cancel can stop that request.
 */
package com.dralalio.app.android.ui.page.shopping.home.menu;

import com.dralalio.app.android.bean.CYZSBaseListModel;
import com.dralalio.app.android.controller.api.GoodsApi;
import com.dralalio.app.android.data.BaseListLoader;
import com.dralalio.app.android.ui.page.shopping.home.bean.GoodsMenuModel;
import com.dralalio.app.android.utils.RequestUtils;

import rx.Subscription;
import rx.Observer;

import java.util.List;

public class GoodsMenuLoader extends BaseListLoader {

    /**
     * Overwritten by each loadData call, so cancel only reaches the most recent request.
     */
    private Subscription call;

    public GoodsMenuModel createMenuModel() {
        return new GoodsMenuModel();
    }

    /**
     * Both item hooks do nothing when a page's items are added or changed.
     */
    @Override
    protected void onItemsAdded(List items, int type) {

    }

    @Override
    protected void onItemsChanged(List items, int type) {

    }

    @Override
    protected void loadData(Observer dataSource, boolean isRefresh) {
        call = GoodsApi.createSecondaryApiService().getMenu(GoodsMenuModel.class, getPage(isRefresh), getPageSize()).subscribe(dataSource);
    }

    @Override
    protected boolean loadFromCache(Observer dataSource) {
        // Always reports no cache hit.
        return false;
    }

    @Override
    public CYZSBaseListModel createListModel() {
        return createMenuModel();
    }

    @Override
    public void cancel() {
        RequestUtils.cancelRequest(call);
    }
}
