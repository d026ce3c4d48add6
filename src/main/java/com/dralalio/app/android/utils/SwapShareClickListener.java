/*
 * Debounced click that shares through ShareUtils.shareToOther with an EmptyShareListener, so
 * nothing follows the share. The swap works on a copy, and the map the holder shares with the
 * other buttons keeps its order.
 */
package com.dralalio.app.android.utils;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.broadcast.BroadcastDetailActivity;
import android.view.View;

import java.util.HashMap;

class SwapShareClickListener extends DebouncedClickListener
{

    final BroadcastViewHolder holder;
    final HashMap params;

    SwapShareClickListener(BroadcastViewHolder broadcastviewholder, HashMap hashmap)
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
        ShareUtils.shareToOther((BroadcastDetailActivity)holder.context, hashmap, 14, "", new EmptyShareListener(this));
    }
}
