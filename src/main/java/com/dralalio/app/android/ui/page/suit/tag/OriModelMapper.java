/*
 * Turns the raw tag-list response into a SuitListByTagModel inside the Rx chain. It also stores
 * that model on the loader, so a later createAdapterModel call on that loader reads the newest
 * page.
 */
package com.dralalio.app.android.ui.page.suit.tag;

import com.dralalio.app.android.ui.page.suit.tag.model.SuitListByTagModel;
import com.dralalio.app.android.ui.page.suit.tag.model.SuitListByTagOriModel;

class OriModelMapper implements rx.functions.Func1<SuitListByTagOriModel, SuitListByTagModel> {

    final SuitListByTagLoader loader;

    OriModelMapper(final SuitListByTagLoader loader) {
        this.loader = loader;
    }

    @Override
    public SuitListByTagModel call(SuitListByTagOriModel suitTagOriModel) {
        loader.model = new SuitListByTagModel(suitTagOriModel);
        return loader.model;
    }
}
