/*
 * Loads pages of suits for one user and tag through the shop API and delivers them to the observer
 * supplied by the base list loader. Results parse into SuitTagListModel, whose list the base
 * loader reads. The subscription is kept so cancel can stop an in-flight request.
 */
package com.dralalio.app.android.ui.page.user.shopkeeper.home.suitTagList;

import com.dralalio.app.android.bean.CYZSBaseListModel;
import com.dralalio.app.android.controller.api.ShopApi;
import com.dralalio.app.android.data.BaseListLoader;
import com.dralalio.app.android.ui.page.user.shopkeeper.home.suitTagList.bean.SuitTagListModel;
import com.dralalio.app.android.utils.RequestUtils;

import rx.Observer;
import rx.Subscription;

import java.util.List;

public class SuitTagListLoader extends BaseListLoader {

    private String userId;
    private String tag;

    private Subscription request;

    @Override
    public CYZSBaseListModel createListModel() {
        return createModel();
    }

    public SuitTagListLoader(String userId, String tag) {
        this.userId = userId;
        this.tag = tag;
    }

    public SuitTagListModel createModel() {
        return new SuitTagListModel();
    }

    /**
     * Returning false means every load goes to the network; no cached page is shown first.
     */
    @Override
    protected boolean loadFromCache(Observer loader) {
        return false;
    }

    @Override
    protected void loadData(Observer loader, boolean refresh) {
        // Page number and size come from the base loader; refresh decides which page is requested.
        // Only the latest subscription is kept, so cancel reaches only the most recent request.
        request = ShopApi.createSecondaryApiService().getSuitListByTag(userId, tag, getPage(refresh), getPageSize(), SuitTagListModel.class).subscribe(loader);
    }

    /**
     * Both item hooks are empty, so this loader does no extra work when items are added or
     * replaced.
     */
    @Override
    protected void onItemsAdded(List newItems, int loadState) {

    }

    @Override
    protected void onItemsChanged(List totalItems,int loadState) {

    }

    @Override
    public void cancel() {
        RequestUtils.cancelRequest(request);
    }
}
