/*
 * Stateless Rx mapping step that calls convert on a SuitTestListModel and returns the same object;
 * the single INSTANCE is reused for every request.
 */
package com.dralalio.app.android.ui.page.suit.test.practice;

import com.dralalio.app.android.ui.page.suit.test.model.SuitTestListModel;

final class SuitTestConvertFunc<T, R> implements rx.functions.Func1 {
    public static final SuitTestConvertFunc INSTANCE = new SuitTestConvertFunc();

    /**
     * Unlike the storing variant, this leaves the presenter's model untouched; SuitTestSubscriber
     * merges the result into it instead.
     */
    public final SuitTestListModel convert(SuitTestListModel model) {
        model.convert();
        return model;
    }

    @Override
    public Object call(Object value) {
        return this.convert((SuitTestListModel) value);
    }
}
