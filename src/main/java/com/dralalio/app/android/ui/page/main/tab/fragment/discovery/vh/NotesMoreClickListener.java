/*
 * Handles the "more" action of a notes module. It opens the notes model's more-link, then reports
 * a module-more click with its module id, boxed to Integer, and its title.
 */
package com.dralalio.app.android.ui.page.main.tab.fragment.discovery.vh;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.main.tab.fragment.discovery.model.NotesModel;
import com.dralalio.app.android.utils.DeepLinkRouter;
import com.dralalio.app.android.utils.analytics.AnalyticsEvents;

public final class NotesMoreClickListener extends DebouncedClickListener {
    final NotesVH holder;
    final NotesModel model;

    NotesMoreClickListener(NotesVH holder, NotesModel model) {
        this.holder = holder;
        this.model = model;
    }

    @Override
    public void onDebouncedClick(View it) {
        DeepLinkRouter.openUri(this.model.getMoreLink(), this.holder.mContext, true);
        AnalyticsEvents.trackModuleMoreClick(Integer.valueOf(this.model.moduleId), this.model.getTitle());
    }
}
