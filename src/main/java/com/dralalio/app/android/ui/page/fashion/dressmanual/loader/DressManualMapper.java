package com.dralalio.app.android.ui.page.fashion.dressmanual.loader;

import com.dralalio.app.android.ui.page.fashion.dressmanual.model.DressManualAdapterModel;
import com.dralalio.app.android.ui.page.fashion.dressmanual.model.DressManualModel;

import j.c.e_2;

/**
 * Turns the response into list rows and, as a side effect, stores the raw response on the loader.
 */
class DressManualMapper implements e_2<DressManualModel, DressManualAdapterModel> {

    final DressManualLoader loader;

    DressManualMapper(DressManualLoader loader) {
        this.loader = loader;
    }

    // Keeps the raw model on the loader and wraps it into list rows
    @Override
    public DressManualAdapterModel a(DressManualModel model) {
        // Overwritten on every load, so a reload replaces the title and share data the activity
        // reads.
        loader.model = model;
        return new DressManualAdapterModel(model);
    }
}
