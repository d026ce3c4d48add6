/*
 * Passed to LoginHelper.login when sharing to QQ needs an account binding. onLoginFinished
 * receives the login and source types and takes no action.
 */
package com.dralalio.app.android.ui.page.forum;

import com.dralalio.app.android.utils.AfterLoginListener;

class ForumShareProgressListener implements AfterLoginListener {

    final CYZSForumOperatorChooser chooser;

    ForumShareProgressListener(CYZSForumOperatorChooser chooser) {
        this.chooser = chooser;
    }

    @Override
    public void onLoginFinished(int loginType, int sourceType) {
    }

}
