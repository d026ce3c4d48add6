package com.dralalio.app.android.ui.page.fashion.dressmanual.loader;

import com.dralalio.app.android.ui.page.fashion.dressmanual.model.DressManualAdapterModel;
import com.dralalio.app.android.ui.page.fashion.dressmanual.model.DressManualModel;

import rx.functions.Func1;

/**
 * A step in the loader's request chain: it takes the parsed DressManualModel and returns its row
 * form.
 */
class DressManualMapper implements Func1<DressManualModel, DressManualAdapterModel> {

    final DressManualLoader loader;

    DressManualMapper(DressManualLoader loader) {
        this.loader = loader;
    }

    // Keeps the raw model on the loader and wraps it into list rows
    @Override
    public DressManualAdapterModel call(DressManualModel model) {
        // This is set on the io thread before the result is emitted, so the activity can read the
        // title and share fields from the loader once the load completes.
        loader.model = model;
        return new DressManualAdapterModel(model);
    }
}
