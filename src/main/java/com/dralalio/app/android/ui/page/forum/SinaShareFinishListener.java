/*
 * Share callback for the Sina target that closes the chooser when sharing ends; both onSuccess and
 * onFailure simply call finish.
 */
package com.dralalio.app.android.ui.page.forum;

import com.dralalio.app.android.click.ShareCallback;

class SinaShareFinishListener implements ShareCallback {
    final CYZSForumOperatorChooser chooser;

    SinaShareFinishListener(CYZSForumOperatorChooser chooser) {
        this.chooser = chooser;
    }

    @Override
    public void onSuccess() {
        chooser.finish();
    }

    @Override
    public void onFailure() {
        chooser.finish();
    }
}
