/*
 * Share callback for the QQ target that closes the chooser once sharing ends; success and failure
 * both just call finish.
 */
package com.dralalio.app.android.ui.page.forum;

import com.dralalio.app.android.click.ShareCallback;

class QQShareFinishListener implements ShareCallback {
    final CYZSForumOperatorChooser chooser;

    QQShareFinishListener(CYZSForumOperatorChooser chooser) {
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
