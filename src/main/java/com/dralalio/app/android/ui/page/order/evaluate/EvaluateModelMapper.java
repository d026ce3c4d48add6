/*
 * Maps the comments response to the adapter model inside the presenter's Rx chain and, as a side
 * effect, stores the raw response on the presenter.
 */
package com.dralalio.app.android.ui.page.order.evaluate;

import com.dralalio.app.android.ui.page.order.evaluate.bean.GoodsEvaluateAdapterModel;
import com.dralalio.app.android.ui.page.order.evaluate.bean.GoodsEvaluateModel;

class EvaluateModelMapper
    implements rx.functions.Func1<GoodsEvaluateModel, GoodsEvaluateAdapterModel>
{
    final GoodsEvaluatePresenter presenter;

    EvaluateModelMapper(GoodsEvaluatePresenter presenter)
    {
        this.presenter = presenter;
    }

    @Override
    public GoodsEvaluateAdapterModel call(GoodsEvaluateModel model)
    {
        // This runs before observeOn(mainThread) in that chain, so the write is not bound to the
        // main thread.
        presenter.evaluateModel = model;
        return new GoodsEvaluateAdapterModel(model);
    }
}
