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
    public void onError(Throwable e) {
        super.onError(e);
    }
}
