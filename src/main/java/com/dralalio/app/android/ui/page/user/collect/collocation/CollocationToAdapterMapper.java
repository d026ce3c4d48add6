package com.dralalio.app.android.ui.page.user.collect.collocation;

import com.dralalio.app.android.ui.page.user.collect.bean.MyCollectAdapterModel;
import com.dralalio.app.android.ui.page.user.collect.bean.MyCollocationTabSortModel;

import rx.functions.Func1;

/**
 * Maps the fetched collocation tab data into a new MyCollectAdapterModel for
 * CollectCollocationListPresenter's Rx chain.
 */
class CollocationToAdapterMapper implements Func1<MyCollocationTabSortModel, MyCollectAdapterModel> {

    final CollectCollocationListPresenter presenter;

    CollocationToAdapterMapper(CollectCollocationListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public MyCollectAdapterModel call(MyCollocationTabSortModel source) {
        // A new model per emission, so input convert rejects (not six tabs) yields an empty list
        // rather than stale data.
        MyCollectAdapterModel model = new MyCollectAdapterModel();
        model.convert(source);
        return model;
    }

}
