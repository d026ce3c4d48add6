/*
 * Handles a debounced tap on a goods row's add-image slot: it caps comment images at three and
 * otherwise asks the hosting evaluation activity to open its image chooser for that row's list and
 * position.
 */
package com.dralalio.app.android.ui.page.order.evaluate;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.order.evaluate.bean.GoodsEvaluateGoodsModel;
import com.dralalio.app.android.utils.ImageLoadUtils;

class AddImageClickListener extends DebouncedClickListener
{
    final GoodsEvaluateVH holder;
    final GoodsEvaluateGoodsModel model;
    final int position;

    AddImageClickListener(GoodsEvaluateVH holder, GoodsEvaluateGoodsModel model, int position)
    {
        this.holder = holder;
        this.model = model;
        this.position = position;
    }

    @Override
    public void onDebouncedClick(View view)
    {
        // Example: with three paths already in commentImages the toast is shown and no chooser
        // opens; with two, the chooser opens.
        if (model.commentImages.size() >= 3)
        {
            ImageLoadUtils.showToast("\u6700\u591a\u53ea\u80fd\u9009\u62e93\u5f20\u56fe\u7247");
            return;
        }
        // If the holder's context is not the evaluation activity, the tap does nothing.
        if (holder.mContext instanceof GoodsEvaluateActivity)
        {
            ((GoodsEvaluateActivity)holder.mContext).openImageChooser(model.commentImages, position);
        }
    }
}
