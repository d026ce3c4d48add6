package com.dralalio.app.android.data;

import com.dralalio.app.android.subscriber.SimpleSubscriber;
import com.dralalio.app.android.ui.page.forum.detail.model.ForumPostDetailAdapterModel;

/**
 * Second step of the full reload. It requests recommendations and passes the same callback on.
 * Errors go to SimpleSubscriber only.
 */
class ThreadDetailCallback extends SimpleSubscriber<ForumPostDetailAdapterModel> {
    final rx.Observer callback;
    final ForumPostDetailDataSource owner;

    ThreadDetailCallback(final ForumPostDetailDataSource owner, final rx.Observer callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onNext(ForumPostDetailAdapterModel adapterModel) {
        owner.requestRecommend(owner.threadId, callback);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
    }
}
