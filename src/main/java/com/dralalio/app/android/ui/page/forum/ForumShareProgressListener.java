package com.dralalio.app.android.ui.page.forum;

import com.dralalio.app.android.utils.PageCountListener;

class ForumShareProgressListener implements PageCountListener {

    final CYZSForumOperatorChooser chooser;

    ForumShareProgressListener(CYZSForumOperatorChooser chooser) {
        this.chooser = chooser;
    }

    /**
     * Does nothing; page changes during the forced QQ login are ignored.
     */
    @Override
    public void onPageChanged(int changeType, int data) {
    }

}
