/*
 * Loads the evaluation data for one order through OrderApi and hands it on as a
 * GoodsEvaluateAdapterModel. load subscribes the request on the io scheduler, maps it with
 * EvaluateModelMapper, which also fills evaluateModel, and delivers results on the main thread;
 * cancel ends that subscription. Subclasses receive the mapped result by overriding
 * onEvaluateLoaded.
 */
package com.dralalio.app.android.ui.page.order.evaluate;

import com.dralalio.app.android.bean.CYZSModel;
import com.dralalio.app.android.controller.api.OrderApi;
import com.dralalio.app.android.data.BaseModelLoader;
import com.dralalio.app.android.ui.page.order.evaluate.bean.GoodsEvaluateAdapterModel;
import com.dralalio.app.android.ui.page.order.evaluate.bean.GoodsEvaluateModel;

import rx.Subscription;

public class GoodsEvaluatePresenter extends BaseModelLoader
{
    /**
     * Set by EvaluateModelMapper when a response is mapped; null until then.
     */
    public GoodsEvaluateModel evaluateModel;
    private final String orderId;
    private Subscription subscription;

    public GoodsEvaluatePresenter(String orderId)
    {
        this.orderId = orderId;
    }

    protected void onEvaluateLoaded(GoodsEvaluateAdapterModel adapterModel)
    {
    }

    @Override
    protected void onModelLoaded(CYZSModel model)
    {
        // The cast holds for results from load, since its mapper emits a
        // GoodsEvaluateAdapterModel.
        onEvaluateLoaded((GoodsEvaluateAdapterModel)model);
    }

    @Override
    public void cancel()
    {
        // Null before the first load, so cancel then does nothing.
        if (subscription != null)
        {
            subscription.unsubscribe();
        }
    }

    @Override
    public void load(rx.Observer subscriber)
    {
        // Only the latest subscription is kept; calling load again overwrites the field without
        // unsubscribing the earlier one.
        subscription = OrderApi.getComments(orderId, GoodsEvaluateModel.class).subscribeOn(rx.schedulers.Schedulers.io()).map(new EvaluateModelMapper(this)).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    @Override
    protected boolean loadFromCache(rx.Observer subscriber)
    {
        // Returning false means no cached data is offered to the subscriber.
        return false;
    }
}
