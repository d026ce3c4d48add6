/*
 * Rx mapping function that wraps a raw dress manual model in the adapter model, recording the raw
 * model on the loader as it goes.
 */
package com.dralalio.app.android.ui.page.fashion.dressmanual.loader;

import com.dralalio.app.android.ui.page.fashion.dressmanual.model.DressManualAdapterModel;
import com.dralalio.app.android.ui.page.fashion.dressmanual.model.DressManualModel;

import rx.functions.Func1;

/**
 * 描述			    手册原始数据映射器
 */

class ManualModelMapper implements Func1<DressManualModel, DressManualAdapterModel> {
    final DressManualLoader loader;

    ManualModelMapper(DressManualLoader loader) {
        this.loader = loader;
    }

    @Override
    public DressManualAdapterModel call(DressManualModel model) {
        // Stored before wrapping, so the loader holds the most recent raw model each time this
        // mapping runs.
        this.loader.manualModel = model;
        return new DressManualAdapterModel(model);
    }
}
