/*
 * Rx mapping step that turns a SectionModel response into a new SectionAdapterModel of list rows.
 */
package com.dralalio.app.android.ui.page.section.loader;

import com.dralalio.app.android.ui.page.section.model.SectionAdapterModel;
import com.dralalio.app.android.ui.page.section.model.SectionModel;

import rx.functions.Func1;

class SectionModelConverter implements Func1<SectionModel, SectionAdapterModel> {
    final SectionDataLoader owner;

    SectionModelConverter(SectionDataLoader sectionDataLoader) {
        this.owner = sectionDataLoader;
    }

    @Override
    public SectionAdapterModel call(SectionModel datas) {
        // A new model is built for each response, so rows from different pages never pile up in
        // one list.
        SectionAdapterModel data = new SectionAdapterModel();
        data.convert(datas);
        return data;
    }
}
