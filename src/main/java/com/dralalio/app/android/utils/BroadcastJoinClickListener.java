/*
 * Debounced click handler for a broadcast item: if the current user has no OAuth entry under key
 * 1, it starts a login flow; otherwise it shares the held business parameters.
 */
package com.dralalio.app.android.utils;

import android.view.View;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.broadcast.BroadcastDetailActivity;

import java.util.HashMap;

class BroadcastJoinClickListener extends DebouncedClickListener {

    final BroadcastViewHolder holder;
    final HashMap businessParams;

    BroadcastJoinClickListener(BroadcastViewHolder broadcastviewholder, HashMap hashmap) {
        super();
        holder = broadcastviewholder;
        businessParams = hashmap;
    }

    @Override
    public void onDebouncedClick(View view) {
        // indexOfKey gives a negative result when key 1 is absent, which sends the user to login;
        // holder.context must be a BroadcastDetailActivity on both branches.
        if (AppContext.user.oauthInfo.indexOfKey(1) < 0)
            LoginHelper.login((BroadcastDetailActivity) holder.context, 1, 3, 21, new BusinessJoinResultCallback(this), false);
        else
            ShareUtils.shareByType((BroadcastDetailActivity) holder.context, businessParams, 14, "", new BusinessLoginCallback(this));
    }
}
