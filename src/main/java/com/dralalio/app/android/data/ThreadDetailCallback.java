package com.dralalio.app.android.data;

import com.dralalio.app.android.subscriber.SimpleSubscriber;
import com.dralalio.app.android.ui.page.forum.detail.model.ForumPostDetailAdapterModel;

/**
 * Second step of the full reload. It requests recommendations and passes the same callback on.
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
    public void onError(final Throwable e) {
        super.onError(e);
        // This step runs on the io thread; the caller's observer updates the screen, so the error
        // reaches it on the UI thread, as the reply page does.
        owner.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                callback.onError(e);
            }
        });
    }
}
