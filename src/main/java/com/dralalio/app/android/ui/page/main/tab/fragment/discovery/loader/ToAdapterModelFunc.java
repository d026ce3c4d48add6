/*
 * Maps a home reply into a DiscoveryAdapterModel. As side effects on the loader, it resets the
 * page index and records how many result entries the reply produced.
 */
package com.dralalio.app.android.ui.page.main.tab.fragment.discovery.loader;

import com.dralalio.app.android.ui.page.main.tab.fragment.discovery.model.DiscoveryAdapterModel;
import com.dralalio.app.android.ui.page.main.tab.fragment.discovery.model.DiscoveryModel;

import java.util.ArrayList;
import java.util.List;

final class ToAdapterModelFunc<T, R> implements rx.functions.Func1 {

    ToAdapterModelFunc(DiscoveryListLoader presenter, boolean refresh) {
        this.presenter = presenter;
        this.refresh = refresh;
    }

    @Override
    public Object call(Object o) {
        return toAdapterModel((DiscoveryModel) o);
    }

    public final DiscoveryAdapterModel toAdapterModel(DiscoveryModel it) {
        // From here on, the loader's next getHome call sends refreshRecommend 0 instead of the
        // initial 1.
        DiscoveryListLoader.setPageIndex(this.presenter, 0);
        DiscoveryAdapterModel adapterModel = new DiscoveryAdapterModel((List) new ArrayList<>());
        adapterModel.convert(this.refresh, it);
        // For example, a reply that converts to 12 result entries leaves getResultCount() at 12.
        this.presenter.setResultCount(adapterModel.getResultList().size());
        return adapterModel;
    }

    final DiscoveryListLoader presenter;
    final boolean refresh;
}
