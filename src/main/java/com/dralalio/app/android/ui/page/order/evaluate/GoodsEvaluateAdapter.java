/*
 * Binds each goods item to a GoodsEvaluateVH row, passing the item, its position and the shared
 * append flag.
 */
package com.dralalio.app.android.ui.page.order.evaluate;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.dralalio.app.android.ui.adapter.base.AbstractRecyclerAdapter;
import com.dralalio.app.android.ui.page.order.evaluate.bean.GoodsEvaluateGoodsModel;

import java.util.List;

public class GoodsEvaluateAdapter extends AbstractRecyclerAdapter<GoodsEvaluateGoodsModel>
{
    /**
     * Read on every bind; setAppend does not notify the adapter, so only rows bound afterwards see
     * a change.
     */
    private boolean isAppend;

    public GoodsEvaluateAdapter(Context context, List<GoodsEvaluateGoodsModel> list)
    {
        super(context, list);
    }

    public void setAppend(boolean append)
    {
        isAppend = append;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i)
    {
        // The view type argument is ignored, so every row uses the same holder type.
        return new GoodsEvaluateVH(context, parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i)
    {
        ((GoodsEvaluateVH)holder).bindTo(items.get(i), i, Boolean.valueOf(isAppend));
    }
}
