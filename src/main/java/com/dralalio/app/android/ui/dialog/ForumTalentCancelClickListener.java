/*
 * Cancel handler for ForumDetailTalentDialog: a click starts the dialog's hide animation, the same
 * step the close handler takes.
 */
package com.dralalio.app.android.ui.dialog;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class ForumTalentCancelClickListener extends DebouncedClickListener {
    final ForumDetailTalentDialog dialog;

    ForumTalentCancelClickListener(ForumDetailTalentDialog forumDetailTalentDialog) {
        this.dialog = forumDetailTalentDialog;
    }

    @Override
    public void onDebouncedClick(View view) {
        this.dialog.hideAnimation();
    }
}
