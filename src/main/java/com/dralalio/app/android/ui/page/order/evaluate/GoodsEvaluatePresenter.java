package com.dralalio.app.android.ui.page.order.evaluate;

import com.dralalio.app.android.bean.CYZSModel;
import com.dralalio.app.android.controller.api.OrderApi;
import com.dralalio.app.android.data.BaseDataLoader2;
import com.dralalio.app.android.ui.page.order.evaluate.bean.GoodsEvaluateAdapterModel;
import com.dralalio.app.android.ui.page.order.evaluate.bean.GoodsEvaluateModel;

import j.x;

public class GoodsEvaluatePresenter extends BaseDataLoader2
{
    /**
     * Set by EvaluateModelMapper while the request runs. It stays null until the first response is
     * mapped.
     */
    public GoodsEvaluateModel evaluateModel;
    private final String orderId;
    private x subscription;

    public GoodsEvaluatePresenter(String orderId)
    {
        this.orderId = orderId;
    }

    /**
     * Empty hook for subclasses. It receives the mapped adapter model.
     */
    protected void onEvaluateLoaded(GoodsEvaluateAdapterModel adapterModel)
    {
    }

    @Override
    protected void onDataLoaded(CYZSModel model)
    {
        onEvaluateLoaded((GoodsEvaluateAdapterModel)model);
    }

    @Override
    public void cancel()
    {
        // cancel does nothing until loadData has stored a subscription.
        if (subscription != null)
        {
            subscription.i_();
        }
    }

    @Override
    public void loadData(j.p subscriber)
    {
        // The raw response is turned into a GoodsEvaluateAdapterModel inside the chain, before it
        // reaches the subscriber.
        subscription = OrderApi.getComments(orderId, GoodsEvaluateModel.class).b(j.g.a_2.c()).b(new EvaluateModelMapper(this)).a(j.a.b.a_2.a()).a(subscriber);
    }

    @Override
    protected boolean loadCache(j.p subscriber)
    {
        // There is no cache, so every load goes to the network.
        return false;
    }
}
