/*
 * RecyclerView adapter for the transition page that maps each of the four view type constants of
 * TaobaoTransitionAdapterModel to its own view holder, built with the adapter's context. Any other
 * view type falls back to the CYZSBaseAdapter implementation. Only holder creation is overridden
 * here.
 */
package com.dralalio.app.android.ui.page.icon.transition.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.dralalio.app.android.bean.CYZSModel;
import com.dralalio.app.android.ui.adapter.base.CYZSBaseAdapter;
import com.dralalio.app.android.ui.page.icon.transition.model.TaobaoTransitionAdapterModel;
import com.dralalio.app.android.ui.page.icon.transition.vh.TaobaoTransitionEmptyVH;
import com.dralalio.app.android.ui.page.icon.transition.vh.TaobaoTransitionGoodsTitleVH;
import com.dralalio.app.android.ui.page.icon.transition.vh.TaobaoTransitionGoodsVH;
import com.dralalio.app.android.ui.page.icon.transition.vh.TaobaoTransitionTopVH;

import kotlin.jvm.internal.Intrinsics;

/**
 * Description:
 *                                 1:'顶部淘宝',
 *                                 2:'其他商品标题',
 *                                 3:'其他商品',
 *                                 4:'无更多文案'
 */
public final class TaobaoTransitionAdapter extends CYZSBaseAdapter<CYZSModel> {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The case labels require the type constants to stay compile-time constants with distinct
        // values, otherwise this switch will not compile.
        switch(viewType) {
            case TaobaoTransitionAdapterModel.TOP_TYPE:
                return new TaobaoTransitionTopVH(context,parent);
            case TaobaoTransitionAdapterModel.TITLE_TYPE:
                return new TaobaoTransitionGoodsTitleVH(context,parent);
            case TaobaoTransitionAdapterModel.GOODS_TYPE:
                return new TaobaoTransitionGoodsVH(context,parent);
            case TaobaoTransitionAdapterModel.EMPTY_TYPE:
                return new TaobaoTransitionEmptyVH(context,parent);
            default:
                // Falls back to the base class for unknown types. A null holder from the base
                // class throws here instead of failing later inside RecyclerView.
                RecyclerView.ViewHolder holder = super.onCreateViewHolder(parent, viewType);
                Intrinsics.checkExpressionValueIsNotNull(holder, "super.onCreateViewHolder(parent, viewType)");
                return holder;
        }
    }

    public TaobaoTransitionAdapter( Context context) {
        super(context);
        // Java requires super(context) to run first, so a null context is rejected only after the
        // base constructor has already received it.
        Intrinsics.checkParameterIsNotNull(context, "context");
    }
}
