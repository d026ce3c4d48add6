/*
 * Rx mapping step that converts a fetched SuitTestListModel in place, stores it on the presenter,
 * and passes the same instance downstream.
 */
package com.dralalio.app.android.ui.page.suit.test.practice;

import com.dralalio.app.android.ui.page.suit.test.model.SuitTestListModel;

final class SuitTestConvertAndStoreFunc<T, R> implements rx.functions.Func1 {
    final SuitTestPresenter presenter;

    /**
     * Storing the model here lets the presenter's later updateNextPracticeId and loadTest calls
     * read it.
     */
    public final SuitTestListModel convertAndStore(SuitTestListModel model) {
        model.convert();
        this.presenter.setModel(model);
        return model;
    }

    @Override
    public Object call(Object value) {
        return this.convertAndStore((SuitTestListModel)value);
    }

    SuitTestConvertAndStoreFunc(SuitTestPresenter presenter) {
        super();
        this.presenter = presenter;
    }
}
