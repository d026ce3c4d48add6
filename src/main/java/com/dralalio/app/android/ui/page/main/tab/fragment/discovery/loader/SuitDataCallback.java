/*
 * Handles the result of a suit data source load. It converts the loader's current suit data source
 * into a DiscoveryAdapterModel and passes that to the observer on the main thread.
 */
package com.dralalio.app.android.ui.page.main.tab.fragment.discovery.loader;

import com.dralalio.app.android.data.DataMessage;
import com.dralalio.app.android.data.ResultCallback;
import com.dralalio.app.android.ui.page.main.home.bean.HomeSuitModel;

import rx.Observable;
import rx.Observer;

final class SuitDataCallback<T> implements ResultCallback<HomeSuitModel> {

    SuitDataCallback(DiscoveryListLoader presenter, Observer observer) {
        this.presenter = presenter;
        this.observer = observer;
    }

    @Override
    public final void onResult(DataMessage<HomeSuitModel> message) {
        // The message itself is unused. The data source is read when the result arrives, so it
        // reflects any replacement made by a later non-refresh load.
        Observable.just(DiscoveryListLoader.getSuitDataSource(this.presenter)).map((rx.functions.Func1)SuitToAdapterModelFunc.INSTANCE).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(this.observer);
    }

    final DiscoveryListLoader presenter;
    final Observer observer;
}
