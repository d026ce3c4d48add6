/*
 * Installs a newly fetched user on the page on the UI thread, then loads the first page of data
 * and updates the user views. A null user leaves the page as it was.
 */
package com.dralalio.app.android.ui.page.user.person;

import com.waterfall.WaterfallFlow;
import com.dralalio.app.android.bean.CYZSUser;

class UserRunnable implements Runnable {

    final UserInfoRequestCallback outer;

    final CYZSUser user;

    UserRunnable(UserInfoRequestCallback outer, CYZSUser user) {
        this.outer = outer;
        this.user = user;
    }

    @Override
    public void run() {
        if(this.user != null) {
            this.outer.page.user = this.user;
            // hasForumData is copied here because CollectFollowReceiver reads it to decide whether
            // to reload data.
            this.outer.page.hasForumData = this.user.hasForumData;
            this.outer.page.getActivity2();
            if(this.outer.page.adapter != null) {
                ((WaterfallFlow)this.outer.page.pullToRefreshView.getRefreshableView()).setAdapter(this.outer.page.adapter);
                this.outer.page.setState(1);
            }

            this.outer.page.loadFirstPage();
            this.outer.page.updateUserViews();
        }

    }
}
