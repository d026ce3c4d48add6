/*
 * Rx map step that turns a TaobaoTransitionGoodsModel response into a new
 * TaobaoTransitionAdapterModel. On a non-refresh load it first stores the main goods link on the
 * loader.
 */
package com.dralalio.app.android.ui.page.icon.transition.loader;

import com.dralalio.app.android.ui.page.icon.transition.model.TaobaoTransitionAdapterModel;
import com.dralalio.app.android.ui.page.icon.transition.model.TaobaoTransitionGoodsModel;

import rx.functions.Func1;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 把商品请求结果转换成适配器数据
 */
final class GoodsResultMapper<T,R> implements Func1{
    @Override
    public Object call(Object o) {
        // Raw Func1 entry point. A value of any other type throws ClassCastException here.
        return call((TaobaoTransitionGoodsModel) o);
    }

    public final TaobaoTransitionAdapterModel call(TaobaoTransitionGoodsModel model) {
        if ( !refresh ) {
        // A null model or null goods throws here, before convert's own null check is reached.
        loader.setLink(model.getGoods().getLink());
        }

        TaobaoTransitionAdapterModel adapterModel = new TaobaoTransitionAdapterModel((List)(new ArrayList()));
        adapterModel.convert(model, refresh);
        return adapterModel;
    }


    GoodsResultMapper(TaobaoTransitionLoader loader, boolean refresh) {
        this.loader = loader;
        this.refresh = refresh;
    }
    final TaobaoTransitionLoader loader;
    final boolean refresh;

}
