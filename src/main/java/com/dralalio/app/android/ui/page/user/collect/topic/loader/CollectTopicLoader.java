/*
 * Loads collected topics through the shared request holder. The request and conversion run on the
 * io scheduler, and the result reaches the supplied observer on the Android main thread. The
 * latest subscription is kept so that cancel can stop it, and the request itself is sent with no
 * paging parameters.
 */
package com.dralalio.app.android.ui.page.user.collect.topic.loader;

import com.dralalio.app.android.bean.CYZSBaseListModel;
import com.dralalio.app.android.data.BaseListLoader;
import com.dralalio.app.android.ui.page.user.collect.topic.model.CollectTopicAdapterModel;
import com.dralalio.app.android.ui.page.user.collect.topic.model.CollectTopicListModel;
import com.dralalio.app.android.ui.page.user.collect.topic.request.CollectTopicRequestHolder;
import com.dralalio.app.android.utils.RequestUtils;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public final class CollectTopicLoader extends BaseListLoader {
    private Subscription subscription;

    @Override
    protected boolean loadFromCache(rx.Observer subscriber) {
        return false;
    }

    @Override
    protected void onItemsChanged(List list, int i) {
    }

    @Override
    public void cancel() {
        RequestUtils.cancelRequest(this.subscription);
    }

    @Override
    public CYZSBaseListModel createListModel() {
        return newAdapterModel();
    }

    /**
     * Starts with an empty list, the same shape that the converter emits.
     */
    public CollectTopicAdapterModel newAdapterModel() {
        return new CollectTopicAdapterModel((List) new ArrayList());
    }

    @Override
    protected void onItemsAdded(List list, int i) {
    }

    @Override
    protected void loadData(rx.Observer subscriber, boolean z) {
        // subscribeOn places the request and the map step on an io thread, and observeOn moves
        // only delivery to the main thread, so the observer can update views.
        this.subscription = CollectTopicRequestHolder.INSTANCE.fetchCollectList(CollectTopicListModel.class).subscribeOn(Schedulers.io()).map(CollectTopicConverter.INSTANCE).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }
}
