/*
 * Copies the level chosen in the rating widget into the vote field of the holder's current model.
 */
package com.dralalio.app.android.ui.page.order.evaluate;

import com.dralalio.app.android.ui.page.order.evaluate.widget.LevelSelectListener;

class VoteChangeListener
    implements LevelSelectListener
{
    final GoodsEvaluateVH holder;

    VoteChangeListener(GoodsEvaluateVH holder)
    {
        this.holder = holder;
    }

    @Override
    public void onLevelSelected(int vote)
    {
        // mData is read when the level changes, so the vote goes to whatever model the holder is
        // bound to at that moment.
        holder.mData.vote = vote;
    }
}
