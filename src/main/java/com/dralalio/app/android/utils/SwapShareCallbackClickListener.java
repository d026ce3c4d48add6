/*
 * Debounced click that shares through ShareUtils.shareWithListener, with an OuterCallbackAdapter
 * wrapping this listener to receive the outcome. Because the swap is made on a copy, the map the
 * holder shares with the other buttons is not changed.
 */
package com.dralalio.app.android.utils;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.broadcast.BroadcastDetailActivity;

import java.util.HashMap;

class SwapShareCallbackClickListener extends DebouncedClickListener
{

    final BroadcastViewHolder holder;
    final HashMap params;

    SwapShareCallbackClickListener(BroadcastViewHolder broadcastviewholder, HashMap hashmap)
    {
        holder = broadcastviewholder;
        params = hashmap;
    }

    @Override
    public void onDebouncedClick(View view)
    {
        // Share a copy with title and content swapped
        HashMap hashmap = ShareUtils.copyMap(params);
        // When "title" is missing, the copy ends up with a null "content" entry; a title that is
        // not a String throws ClassCastException.
        String s = (String)hashmap.get("title");
        hashmap.put("title", hashmap.get("content"));
        hashmap.put("content", s);
        // The cast needs the holder to have been built with a BroadcastDetailActivity context.
        ShareUtils.shareWithListener((BroadcastDetailActivity)holder.context, hashmap, 14, "", new OuterCallbackAdapter(this));
    }
}
