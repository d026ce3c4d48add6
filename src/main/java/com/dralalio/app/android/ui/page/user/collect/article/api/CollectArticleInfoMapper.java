/*
 * Turns one fetched BloggerTabInfoModel into the adapter model inside the Rx chain built by
 * CollectArticlePresenter.loadData. It reads the tab type and topic id from the presenter and
 * calls back into it around the conversion.
 */
package com.dralalio.app.android.ui.page.user.collect.article.api;

import com.dralalio.app.android.ui.page.blogger.model.BloggerTabAdapterModel;
import com.dralalio.app.android.ui.page.blogger.model.BloggerTabInfoModel;

import rx.functions.Func1;

import java.util.ArrayList;

final class CollectArticleInfoMapper<T, R> implements Func1 {

    final CollectArticlePresenter presenter;
    /**
     * The firstEnter flag of the loadData call that created this mapper.
     */
    final boolean refresh;

    public final BloggerTabAdapterModel mapInfo(BloggerTabInfoModel it) {
        // Runs before conversion and duplicate filtering, so the presenter's shown-article state
        // matches this load's refresh flag before the new page is checked against it.
        presenter.resetShownArticles(refresh);
        BloggerTabAdapterModel model = new BloggerTabAdapterModel(presenter.getTopicId(), new ArrayList());
        model.convert(it, presenter.getTabType(), refresh);
        presenter.filterDuplicateArticles(model);
        return model;
    }

    @Override
    public Object call(Object info) {
        // The cast assumes the upstream Observable emits BloggerTabInfoModel, which loadData
        // requests by class.
        return mapInfo((BloggerTabInfoModel) info);
    }

    CollectArticleInfoMapper(CollectArticlePresenter presenter, boolean refresh) {
        this.presenter = presenter;
        this.refresh = refresh;
    }

}
