/*
 * Progress listener that keeps a chooser reference but ignores every onProgress report.
 */
package com.dralalio.app.android.ui.page.forum;

import com.dralalio.app.android.utils.ProgressListener;

class ShareNoopListener implements ProgressListener {
    final CYZSForumOperatorChooser chooser;

    ShareNoopListener(CYZSForumOperatorChooser chooser) {
        this.chooser = chooser;
    }

    @Override
    public void onProgress(int got, int fileSize) {

    }
}
