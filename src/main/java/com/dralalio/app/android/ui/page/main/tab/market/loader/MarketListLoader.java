/*
 * Paged loader for the market tab: the first page requests the market home, and later pages
 * request discovery collections, five at a time. Each request runs on the io scheduler, is mapped
 * into a MarketAdapterModel by MarketModelMapper or DiscoveryModelMapper, and is delivered to the
 * callback on the Android main thread. The latest subscription is kept so that cancel can stop it.
 * No cache is used, and the loading flag is set true when a request starts but is reset only
 * through setLoading.
 */
package com.dralalio.app.android.ui.page.main.tab.market.loader;

import com.dralalio.app.android.bean.CYZSBaseListModel;
import com.dralalio.app.android.data.BaseListLoader;
import com.dralalio.app.android.ui.page.main.tab.fragment.discovery.model.DiscoveryCollectionListModel;
import com.dralalio.app.android.ui.page.main.tab.fragment.discovery.loader.DiscoveryRequest;
import com.dralalio.app.android.ui.page.main.tab.market.model.MarketAdapterModel;
import com.dralalio.app.android.ui.page.main.tab.market.model.MarketModel;
import com.dralalio.app.android.ui.page.main.tab.market.request.MarketRequestCompanion;
import com.dralalio.app.android.utils.RequestUtils;

import rx.functions.Func1;
import rx.Subscription;

import java.util.ArrayList;
import java.util.List;

public final class MarketListLoader extends BaseListLoader {
    private Subscription subscription;
    /**
     * Passed to fetchHome as its previewTime argument; zero means the parameter is left out of the
     * request.
     */
    private int channel;
    private boolean loading;

    public final void setChannel(int channel) {
        this.channel = channel;
    }

    public final void setLoading(boolean loading) {
        this.loading = loading;
    }

    public final boolean isLoading() {
        return this.loading;
    }

    public MarketAdapterModel createAdapterModel() {
        return new MarketAdapterModel((List)(new ArrayList()));
    }

    // The first page loads the market home, further pages load discovery collections.
    @Override
    protected void loadData(rx.Observer callback, boolean isLoadMore) {
        if (!isLoadMore) {
            this.loading = true;
            this.subscription = MarketRequestCompanion.Companion.fetchHome(this.channel, MarketModel.class).map((Func1)(new MarketModelMapper(this, isLoadMore))).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(callback);
        } else {
            this.loading = true;
            // Page minus one goes out as the discovery page, and DiscoveryModelMapper applies the
            // same offset; map sits after subscribeOn, so conversion also runs on the io thread.
            this.subscription = DiscoveryRequest.api.getSelectList(this.getPage(isLoadMore) - 1, 5, DiscoveryCollectionListModel.class).subscribeOn(rx.schedulers.Schedulers.io()).map((Func1)(new DiscoveryModelMapper(this, isLoadMore))).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(callback);
        }

    }

    @Override
    protected boolean loadFromCache(rx.Observer callback) {
        // Returning false means no cached result is ever offered, so every load goes to the
        // network.
        return false;
    }

    @Override
    protected void onItemsAdded(List items, int position) {
    }

    @Override
    protected void onItemsChanged(List items, int position) {
    }

    @Override
    public void cancel() {
        RequestUtils.cancelRequest(this.subscription);
    }

    @Override
    public CYZSBaseListModel createListModel() {
        return (CYZSBaseListModel)this.createAdapterModel();
    }

    public static final int pageIndexFor(MarketListLoader loader, boolean isLoadMore) {
        return loader.getPage(isLoadMore);
    }
}
