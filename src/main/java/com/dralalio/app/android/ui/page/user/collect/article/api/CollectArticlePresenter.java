/*
 * Loads pages of a user's collected articles for the article tab. Each loadData call fetches a
 * page of 20 through the shared CollectArticleApi on the io scheduler. It then maps the result
 * through CollectArticleInfoMapper and delivers it to the observer on the Android main thread.
 */
package com.dralalio.app.android.ui.page.user.collect.article.api;

import com.dralalio.app.android.ui.page.blogger.model.BloggerTabAdapterModel;
import com.dralalio.app.android.ui.page.blogger.model.BloggerTabInfoModel;
import com.dralalio.app.android.ui.page.blogger.tab.BloggerTabLoader;

import rx.Observer;

public final class CollectArticlePresenter extends BloggerTabLoader {

    private String userId;

    @Override
    protected void loadData(Observer observer, boolean firstEnter) {
        // The subscription is handed to the base loader through setSubscription; the base receives
        // one from every loadData call.
        setSubscription(CollectArticleApiHolder.api
                .fetchList(userId,
                        getPage(firstEnter),
                        20,
                        BloggerTabInfoModel.class)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .map(new CollectArticleInfoMapper(this, firstEnter))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(observer));
    }

    public CollectArticlePresenter(int tabType, int topicId, String userId) {
        super(tabType, topicId, null, 4, null);
        // Kept so that every page request carries the same user id; null means no userId parameter
        // is sent.
        this.userId = userId;
    }
}
