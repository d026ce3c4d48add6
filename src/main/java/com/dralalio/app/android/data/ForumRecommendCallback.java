package com.dralalio.app.android.data;

import com.dralalio.app.android.subscriber.SimpleSubscriber;
import com.dralalio.app.android.ui.page.forum.detail.model.ForumPostDetailAdapterModel;

/**
 * Third step of the full reload. It fetches the reply page from the saved cursor and index.
 */
class ForumRecommendCallback extends SimpleSubscriber<ForumPostDetailAdapterModel> {
    final ForumPostDetailDataSource owner;
    final rx.Observer callback;

    ForumRecommendCallback(final ForumPostDetailDataSource owner, final rx.Observer callback) {
        this.owner = owner;
        this.callback = callback;
    }


    @Override
    public void onNext(ForumPostDetailAdapterModel adapterModel) {
        // Passing false keeps ReplyListParser on the current adapterModel, so thread info and
        // recommendations stay in it.
        owner.requestPage(owner.pageCursor, false, owner.pageIndex, callback);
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
