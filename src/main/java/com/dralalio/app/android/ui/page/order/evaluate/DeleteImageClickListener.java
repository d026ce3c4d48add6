/*
 * Removes one comment image from a goods row's model when its delete control is tapped, then hides
 * that image slot without rebuilding the row.
 */
package com.dralalio.app.android.ui.page.order.evaluate;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.order.evaluate.bean.GoodsEvaluateGoodsModel;

class DeleteImageClickListener extends DebouncedClickListener
{
    final GoodsEvaluateGoodsModel model;
    final int position;
    final GoodsEvaluateVH holder;

    DeleteImageClickListener(GoodsEvaluateVH holder, GoodsEvaluateGoodsModel model, int position)
    {
        this.holder = holder;
        this.model = model;
        this.position = position;
    }

    @Override
    public void onDebouncedClick(View view)
    {
        // The slot's container is hidden instead of rebinding the row.
        model.commentImages.remove(holder.getRealIndex(position));
        ((View)holder.getImageViewByIndex(position, false).getParent()).setVisibility(View.GONE);
    }
}
