/*
 * On a debounced tap on the source's section, opens the section's column link as a deep link, then
 * records a "thread"/"enterSection" event. The source is captured when the listener is created.
 */
package com.dralalio.app.android.ui.page.forum.detail.vh;

import android.view.View;

import com.dralalio.app.android.EventStats;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.forum.detail.model.Source;
import com.dralalio.app.android.utils.DeepLinkRouter;

class SectionClickListener extends DebouncedClickListener {
    final ForumSourceVH holder;
    final Source source;

    SectionClickListener(ForumSourceVH holder, Source source) {
        this.holder = holder;
        this.source = source;
    }

    @Override
    public void onDebouncedClick(View view) {
        DeepLinkRouter.openUri(source.column.link, holder.mContext, true);

        EventStats.trackEventWithType("", "",
                "thread", "enterSection", null);
    }
}
