/*
 * Handles a tap on a followed-feed suit cell. It logs a waterfall item click and, when the holder
 * has a statistics listener, passes it the position captured at bind time; it opens no link
 * itself.
 */
package com.dralalio.app.android.ui.page.main.home.viewholder;

import android.view.View;

import com.dralalio.app.android.EventStats;
import com.dralalio.app.android.listener.DebouncedClickListener;

class ItemClickListener extends DebouncedClickListener {

    final HomeSuitItemViewHolder mHolder;
    final int mPosition;

    ItemClickListener(HomeSuitItemViewHolder holder, int position) {
        mHolder = holder;
        mPosition = position;
    }

    @Override
    public void onDebouncedClick(View v) {
        EventStats.trackEventWithType("", "", "homeWaterfall", "itemClick", null);
        if(mHolder.statisticsListener != null){
            mHolder.statisticsListener.onResult(mPosition);
        }
    }
}
