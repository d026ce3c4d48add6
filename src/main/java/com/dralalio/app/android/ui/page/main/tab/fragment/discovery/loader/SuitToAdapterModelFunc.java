/*
 * Stateless conversion from a suit data source to a new DiscoveryAdapterModel, shared through one
 * INSTANCE.
 */
package com.dralalio.app.android.ui.page.main.tab.fragment.discovery.loader;

import com.dralalio.app.android.data.BaseDataLoader;
import com.dralalio.app.android.ui.page.main.home.bean.HomeSuitModel;
import com.dralalio.app.android.ui.page.main.tab.fragment.discovery.model.DiscoveryAdapterModel;

import java.util.ArrayList;
import java.util.List;

final class SuitToAdapterModelFunc<T, R> implements rx.functions.Func1 {
    public static final SuitToAdapterModelFunc INSTANCE = new SuitToAdapterModelFunc<>();

    @Override
    public Object call(Object o) {
        // The cast is unchecked, so an input that is not a BaseDataLoader throws
        // ClassCastException.
        return toAdapterModel((BaseDataLoader) o);
    }

    public final DiscoveryAdapterModel toAdapterModel(BaseDataLoader<HomeSuitModel> dataSource) {
        // Each call starts from a new empty list, so no two results share one.
        DiscoveryAdapterModel adapterModel = new DiscoveryAdapterModel((List) new ArrayList<>());
        adapterModel.convert(dataSource);
        return adapterModel;
    }

}
