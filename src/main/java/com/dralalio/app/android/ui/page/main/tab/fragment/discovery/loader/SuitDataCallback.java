package com.dralalio.app.android.ui.page.main.tab.fragment.discovery.loader;

import com.dralalio.app.android.data.DataMessage;
import com.dralalio.app.android.data.ResultCallback;
import com.dralalio.app.android.ui.page.main.home.bean.HomeSuitModel;

import j.m;
import j.p;

/**
 * When the suit data source reports, converts the data source itself and sends the result to the
 * observer given to loadData.
 */
final class SuitDataCallback<T> implements ResultCallback<HomeSuitModel> {

    SuitDataCallback(DiscoveryListLoader presenter, p observer) {
        this.presenter = presenter;
        this.observer = observer;
    }

    @Override
    public final void onResult(DataMessage<HomeSuitModel> message) {
        // The message is not read; all data comes from the data source held by the loader.
        m.a(DiscoveryListLoader.getSuitDataSource(this.presenter)).b((j.c.e_2)SuitToAdapterModelFunc.INSTANCE).a(j.a.b.a_2.a()).a(this.observer);
    }

    final DiscoveryListLoader presenter;
    final p observer;
}
