/*
 * Handles a tap on one image inside a notes module. It opens the image's link, then reports a
 * module content click with the notes model's id and title and the image's title.
 */
package com.dralalio.app.android.ui.page.main.tab.fragment.discovery.vh;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.main.tab.fragment.discovery.model.NotesModel;
import com.dralalio.app.android.utils.DeepLinkRouter;
import com.dralalio.app.android.utils.analytics.AnalyticsEvents;

public final class NotesImageClickListener extends DebouncedClickListener {
    final NotesSubVH holder;
    final NotesModel.NotesImage image;

    NotesImageClickListener(NotesSubVH holder, NotesModel.NotesImage image) {
        this.holder = holder;
        this.image = image;
    }

    @Override
    public void onDebouncedClick(View it) {
        DeepLinkRouter.openUri(this.image.getLink(), this.holder.mContext, true);
        NotesModel notesModel = this.holder.getNotesModel();
        // If getNotesModel returns null, both the module id and the module title go out as null
        // while the image title is still sent.
        Integer moduleId = notesModel != null ? Integer.valueOf(notesModel.moduleId) : null;
        notesModel = this.holder.getNotesModel();
        AnalyticsEvents.trackModuleContentClick(moduleId, notesModel != null ? notesModel.getTitle() : null, this.image.getTitle());
    }
}
