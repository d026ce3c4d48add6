/*
 * Runs inside the detail request's map step: it fills mModelList from
 * WorkDetailViewModel.mergeFromWokrDetaiList and returns the same model object to the observer.
 */
package com.dralalio.app.android.ui.page.stylist.loader;

import com.dralalio.app.android.bean.stylist.workdetail.StyWorkDetailList;
import com.dralalio.app.android.bean.stylist.workdetail.WorkDetailViewModel;

class WorkDetailMapper implements rx.functions.Func1<StyWorkDetailList, StyWorkDetailList> {
    final WorkDetailLoader owner;

    WorkDetailMapper(WorkDetailLoader owner) {
        this.owner = owner;
    }

    @Override
    public StyWorkDetailList call(StyWorkDetailList model) {
        model.mModelList = WorkDetailViewModel.mergeFromWokrDetaiList(model);
        return model;
    }
}
