/*
 * On a debounced tap, opens the tag string directly as a deep link and records a "thread"/"tag"
 * event. A null or empty tag does nothing, so neither the navigation nor the event happens.
 */
package com.dralalio.app.android.ui.page.forum.detail.vh;

import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.EventStats;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.DeepLinkRouter;

class TagClickListener extends DebouncedClickListener {
    final ForumSourceVH holder;
    final String tag;

    TagClickListener(ForumSourceVH holder, String tag) {
        this.holder = holder;
        this.tag = tag;
    }

    @Override
    public void onDebouncedClick(View view) {
        if (!TextUtils.isEmpty(tag)) {
            DeepLinkRouter.openUri(tag, holder.mContext, true);

            EventStats.trackEventWithType("", "",
                    "thread", "tag", null);
        }
    }
}
