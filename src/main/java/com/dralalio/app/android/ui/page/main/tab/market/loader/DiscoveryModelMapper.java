/*
 * Rx mapping step for load-more pages: it turns a DiscoveryCollectionListModel response into a new
 * MarketAdapterModel, converted with the loader's page index minus one. MarketListLoader creates
 * one for each request.
 */
package com.dralalio.app.android.ui.page.main.tab.market.loader;

import com.dralalio.app.android.bean.CYZSModel;
import com.dralalio.app.android.ui.page.main.tab.fragment.discovery.model.DiscoveryCollectionListModel;
import com.dralalio.app.android.ui.page.main.tab.market.model.MarketAdapterModel;

import rx.functions.Func1;

import java.util.ArrayList;
import java.util.List;

final class DiscoveryModelMapper<T, R> implements Func1 {
    final boolean isLoadMore;
    final MarketListLoader loader;

    @Override
    public Object call(Object value) {
        return this.toAdapterModel((DiscoveryCollectionListModel)value);
    }

    public final MarketAdapterModel toAdapterModel(DiscoveryCollectionListModel it) {
        MarketAdapterModel adapterModel = new MarketAdapterModel((List<CYZSModel>)(new ArrayList()));
        // The minus one matches the page sent to getSelectList; e.g. loader page 2 becomes 1,
        // which makes convert add the collection title row.
        adapterModel.convert((CYZSModel)it, MarketListLoader.pageIndexFor(this.loader, this.isLoadMore) - 1);
        return adapterModel;
    }

    DiscoveryModelMapper(MarketListLoader loader, boolean isLoadMore) {
        this.loader = loader;
        this.isLoadMore = isLoadMore;
    }
}
