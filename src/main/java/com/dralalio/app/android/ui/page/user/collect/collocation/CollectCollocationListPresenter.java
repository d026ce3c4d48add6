/*
 * Loads the collocation tab order once per request through MenuApi.getCollectSort on the io
 * scheduler. It converts the result with CollocationToAdapterMapper and delivers a
 * MyCollectAdapterModel to the loader's observer on the main thread. There is no cache, and cancel
 * stops the request in flight.
 */
package com.dralalio.app.android.ui.page.user.collect.collocation;

import com.dralalio.app.android.bean.CYZSBaseListModel;
import com.dralalio.app.android.controller.api.MenuApi;
import com.dralalio.app.android.data.BaseListLoader;
import com.dralalio.app.android.ui.page.user.collect.bean.MyCollectAdapterModel;
import com.dralalio.app.android.ui.page.user.collect.bean.MyCollocationTabSortModel;
import com.dralalio.app.android.utils.RequestUtils;

import rx.Observer;
import rx.Subscription;

import java.util.List;

public class CollectCollocationListPresenter extends BaseListLoader {

    /**
     * The latest request, kept so that cancel can stop it.
     */
    private Subscription subscription;

    @Override
    public CYZSBaseListModel createListModel() {
        return createAdapterModel();
    }

    public MyCollectAdapterModel createAdapterModel(){
        return new MyCollectAdapterModel();
    }


    @Override
    protected void loadData(Observer dataLoaderObserver, boolean newerList) {


        // Every call fetches the same full sort data, so newerList has no effect on the request.
        subscription = MenuApi.getCollectSort(MyCollocationTabSortModel.class)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .map(new CollocationToAdapterMapper(this))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(dataLoaderObserver);

    }

    @Override
    protected void onItemsAdded(List items, int position) {

    }

    @Override
    protected void onItemsChanged(List items, int position) {

    }

    @Override
    protected boolean loadFromCache(Observer baseLoader) {
        // Always false, so every load goes to the network.
        return false;
    }

    @Override
    public void cancel() {
        RequestUtils.cancelRequest(subscription);
    }

}
