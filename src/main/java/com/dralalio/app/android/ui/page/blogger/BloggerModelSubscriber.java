/*
 * Observer that hands each loaded BloggerModel to BloggerInfoActivity.bindModel. On an error it
 * only prints the stack trace, and completion does nothing.
 */
package com.dralalio.app.android.ui.page.blogger;

import com.dralalio.app.android.ui.page.blogger.model.BloggerModel;

public final class BloggerModelSubscriber implements rx.Observer<BloggerModel> {
    final BloggerInfoActivity infoActivity;

    BloggerModelSubscriber(BloggerInfoActivity activity) {
        this.infoActivity = activity;
    }

    // completion needs no handling
    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }

    @Override
    public void onNext(BloggerModel bloggerModel) {
        infoActivity.bindModel(bloggerModel);
    }
}
