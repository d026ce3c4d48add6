/*
 * Rx mapping step for the first page: it wraps a MarketModel response in a new MarketAdapterModel,
 * converting it with the loader's page index unchanged.
 */
package com.dralalio.app.android.ui.page.main.tab.market.loader;

import com.dralalio.app.android.bean.CYZSModel;
import com.dralalio.app.android.ui.page.main.tab.market.model.MarketAdapterModel;
import com.dralalio.app.android.ui.page.main.tab.market.model.MarketModel;

import rx.functions.Func1;

import java.util.ArrayList;
import java.util.List;

final class MarketModelMapper<T, R> implements Func1 {
    final boolean isLoadMore;
    final MarketListLoader loader;

    @Override
    public Object call(Object value) {
        return this.toAdapterModel((MarketModel)value);
    }

    public final MarketAdapterModel toAdapterModel(MarketModel it) {
        MarketAdapterModel adapterModel = new MarketAdapterModel((List<CYZSModel>)(new ArrayList()));
        // Unlike DiscoveryModelMapper, no minus one is applied; the MarketModel branch of convert
        // does not read the page index.
        adapterModel.convert((CYZSModel)it, MarketListLoader.pageIndexFor(this.loader, this.isLoadMore));
        return adapterModel;
    }

    MarketModelMapper(MarketListLoader loader, boolean isLoadMore) {
        this.loader = loader;
        this.isLoadMore = isLoadMore;
    }
}
