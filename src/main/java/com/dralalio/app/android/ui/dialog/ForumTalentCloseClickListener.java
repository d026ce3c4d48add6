/*
 * Close handler for ForumDetailTalentDialog; a click starts the dialog's hide animation instead of
 * dismissing it directly.
 */
package com.dralalio.app.android.ui.dialog;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class ForumTalentCloseClickListener extends DebouncedClickListener {
    final ForumDetailTalentDialog dialog;

    ForumTalentCloseClickListener(ForumDetailTalentDialog forumDetailTalentDialog) {
        this.dialog = forumDetailTalentDialog;
    }

    @Override
    public void onDebouncedClick(View view) {
        this.dialog.hideAnimation();
    }
}
