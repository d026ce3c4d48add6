package com.dralalio.app.android.ui.page.section.loader;

import com.dralalio.app.android.ui.page.section.model.SectionAdapterModel;
import com.dralalio.app.android.ui.page.section.model.SectionModel;

import j.c.e_2;

/**
 * Turns the parsed SectionModel response into the flat row list that SectionAdapter shows.
 */
class SectionModelConverter implements e_2<SectionModel, SectionAdapterModel> {
    final SectionDataLoader owner;

    SectionModelConverter(SectionDataLoader sectionDataLoader) {
        this.owner = sectionDataLoader;
    }

    @Override
    public SectionAdapterModel a(SectionModel datas) {
        SectionAdapterModel data = new SectionAdapterModel();
        data.convert(datas);
        return data;
    }
}
