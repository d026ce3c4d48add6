/*
 * Paged loader for the daily goods list. Each page request goes to the secondary goods API and
 * results are delivered to the given observer. No cache is consulted, and the added/changed hooks
 * do nothing. cancel stops the request through the stored subscription.
 */
package com.dralalio.app.android.ui.page.shopping.daily.list;

import com.dralalio.app.android.bean.CYZSBaseListModel;
import com.dralalio.app.android.controller.api.GoodsApi;
import com.dralalio.app.android.data.BaseListLoader;
import com.dralalio.app.android.ui.page.shopping.daily.bean.GoodsDailyListModel;
import com.dralalio.app.android.utils.RequestUtils;

import rx.Observer;
import rx.Subscription;

import java.util.List;

public class GoodsDailyLoader extends BaseListLoader {

    protected Subscription subscription;

    public GoodsDailyListModel createModel() {
        return new GoodsDailyListModel();
    }

    /**
     * The base loader gets its empty list model here; it delegates to createModel so subclasses
     * can supply a different model type.
     */
    @Override
    public CYZSBaseListModel createListModel() {
        return createModel();
    }

    @Override
    protected void loadData(Observer loader, boolean forward) {
        // The subscription is kept so that cancel() can cancel a request that is still in flight.
        subscription = GoodsApi.createSecondaryApiService().getDailyChoiceness(getPage(forward), GoodsDailyListModel.class).subscribe(loader);
    }

    /**
     * Returning false means there is never cached data, so every load goes to the network.
     */
    @Override
    protected boolean loadFromCache(Observer loader) {
        return false;
    }

    /**
     * No extra work is needed when items arrive; this and onItemsChanged are empty.
     */
    @Override
    protected void onItemsAdded(List list, int size) {

    }

    @Override
    protected void onItemsChanged(List list, int size) {

    }

    /**
     * Before any load, subscription is still null and that null is what gets passed on.
     */
    @Override
    public void cancel() {
        RequestUtils.cancelRequest(subscription);
    }
}
