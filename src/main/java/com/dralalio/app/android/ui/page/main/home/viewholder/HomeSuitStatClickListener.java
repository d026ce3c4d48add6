/*
 * Reports the item position fixed at construction to the holder's statistics listener when
 * onDebouncedClick fires.
 */
package com.dralalio.app.android.ui.page.main.home.viewholder;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class HomeSuitStatClickListener extends DebouncedClickListener{
    final HomeSuitItemViewHolder holder;
    final int position;

    HomeSuitStatClickListener(HomeSuitItemViewHolder holder, int position)
    {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onDebouncedClick(View view)
    {
        // With no listener set the click is ignored, and the position is boxed to Integer for
        // onValue.
        if (holder.statisticsListener != null)
            holder.statisticsListener.onValue(Integer.valueOf(position));
    }
}
