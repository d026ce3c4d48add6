/*
 * Debounced click that shares the holder's map through ShareUtils.share with arguments 0 and 14.
 * holder.context is cast to BroadcastDetailActivity, so any other context throws
 * ClassCastException on click.
 */
package com.dralalio.app.android.utils;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.broadcast.BroadcastDetailActivity;

import java.util.HashMap;

class ShareClickListener extends DebouncedClickListener
{

    final BroadcastViewHolder holder;
    final HashMap params;

    ShareClickListener(BroadcastViewHolder broadcastviewholder, HashMap hashmap)
    {
        holder = broadcastviewholder;
        params = hashmap;
    }

    @Override
    public void onDebouncedClick(View view)
    {
        ShareUtils.share((BroadcastDetailActivity)holder.context, params, 0, 14, "", true);
    }
}
