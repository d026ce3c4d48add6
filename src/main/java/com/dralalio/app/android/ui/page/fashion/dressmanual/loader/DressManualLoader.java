package com.dralalio.app.android.ui.page.fashion.dressmanual.loader;

import com.dralalio.app.android.bean.CYZSModel;
import com.dralalio.app.android.controller.api.FashionApi;
import com.dralalio.app.android.data.BaseModelLoader;
import com.dralalio.app.android.ui.page.fashion.dressmanual.model.DressManualAdapterModel;
import com.dralalio.app.android.ui.page.fashion.dressmanual.model.DressManualModel;
import com.dralalio.app.android.utils.RequestUtils;

import rx.Observer;
import rx.Subscription;

/**
 * Fetches the dress manual in one request and turns it into list rows. load keeps the request's
 * subscription so that cancel can stop it, and cancel does nothing if load has not run. With the
 * cache turned off, every load issues the request again.
 */
public class DressManualLoader extends BaseModelLoader {
    public DressManualModel model;
    private Subscription subscription;

    @Override
    protected void onModelLoaded(CYZSModel model) {
        // The cast relies on load having mapped the response into a DressManualAdapterModel. The
        // result is passed to onAdapterModelReady, an empty hook that subclasses can fill in.
        onAdapterModelReady((DressManualAdapterModel)model);
    }

    @Override
    public void cancel() {
        if (subscription != null ) RequestUtils.cancelRequest(subscription);
    }

    @Override
    public void load(Observer subscriber) {
        // The request and the mapping both run on the io scheduler because map comes before
        // observeOn. The subscriber receives the row model on the main thread, by which time the
        // mapper has already set model.
        subscription = FashionApi.getDressManual(DressManualModel.class)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .map(new DressManualMapper(this))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    protected boolean loadFromCache(Observer subscriber) {
        return false;
    }

    protected void onAdapterModelReady(DressManualAdapterModel amodel) {

    }
}
