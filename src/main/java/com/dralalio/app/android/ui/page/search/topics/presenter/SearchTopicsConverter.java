/*
 * RxJava mapping step that records each search response on a TopicsPresenter, then merges that
 * presenter's history and advertisement image into it before passing it on.
 */
package com.dralalio.app.android.ui.page.search.topics.presenter;

import com.dralalio.app.android.ui.page.search.topics.model.SearchTopicsModel;

import rx.functions.Func1;

final class SearchTopicsConverter<T, R> implements Func1 {
    final TopicsPresenter adapter;

    /**
     * <p>Stores the response on the presenter and merges the history and advertisement image into it.</p>
     */
    public final SearchTopicsModel convert(SearchTopicsModel topicsResponse) {
        // The presenter keeps the response before convert runs, so it holds the same object that
        // is returned.
        TopicsPresenter.access$setModel$p(this.adapter, topicsResponse);
        topicsResponse.convert(TopicsPresenter.access$getHistory$p(this.adapter),
                TopicsPresenter.access$getAdvertiseImage$p(this.adapter));
        return topicsResponse;
    }

    @Override
    public Object call(Object obj) {
        // Input that is not a SearchTopicsModel fails with ClassCastException.
        return convert((SearchTopicsModel) obj);
    }

    SearchTopicsConverter(TopicsPresenter topicsPresenter) {
        this.adapter = topicsPresenter;
    }
}
