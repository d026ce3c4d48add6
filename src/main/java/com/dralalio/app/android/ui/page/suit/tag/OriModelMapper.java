package com.dralalio.app.android.ui.page.suit.tag;

import com.dralalio.app.android.ui.page.suit.tag.model.SuitListByTagModel;
import com.dralalio.app.android.ui.page.suit.tag.model.SuitListByTagOriModel;

class OriModelMapper implements g.c.d_2<SuitListByTagOriModel, SuitListByTagModel> {

    final SuitListByTagLoader loader;

    OriModelMapper(final SuitListByTagLoader loader) {
        this.loader = loader;
    }

    @Override
    public SuitListByTagModel a(SuitListByTagOriModel suitTagOriModel) {
        // Also stores the result on the loader, so the loader's model always reflects the most
        // recent page.
        loader.model = new SuitListByTagModel(suitTagOriModel);
        return loader.model;
    }
}
