/*
 * Closes the chooser after a QQ share ends, whether it was cancelled or completed, so finish
 * returns the collect state in both cases.
 */
package com.dralalio.app.android.ui.page.forum;

import com.dralalio.app.android.listener.ActionCallback;

class ForumChooserFinishListener implements ActionCallback {

    final CYZSForumOperatorChooser chooser;

    ForumChooserFinishListener(CYZSForumOperatorChooser chooser) {
        this.chooser = chooser;
    }

    @Override
    public void onCancel() {
        chooser.finish();
    }

    @Override
    public void onAction() {
        chooser.finish();
    }

}
