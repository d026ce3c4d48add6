/*
 * Rx mapping step that turns the hot keyword list into the idle-page SearchDynamicModel. call
 * casts its input and delegates to toModel, which registers a new model with the presenter and
 * fills it from the presenter's history and advertisement.
 */
package com.dralalio.app.android.ui.page.search.dynamic.presenter;

import com.dralalio.app.android.ui.page.search.dynamic.model.SearchDynamicModel;

import java.util.List;

import rx.functions.Func1;

final  class SearchDynamicMapper<T, R> implements Func1 {

    @Override
    public Object call(Object o) {
        return toModel((List<String>) o);
    }

    public final SearchDynamicModel toModel(List<String> hotList) {
        SearchDynamicModel model = new SearchDynamicModel();
        // The model is stored on the presenter before convert fills it.
        SearchDynamicPresenter.setSearchModel(presenter, model);
        model.convert(presenter.getHistoryList(), hotList, SearchDynamicPresenter.getAdvertiseImage(presenter));
        return model;
    }

    SearchDynamicMapper(SearchDynamicPresenter presenter) {
        this.presenter = presenter;
    }

     final SearchDynamicPresenter presenter;
}
