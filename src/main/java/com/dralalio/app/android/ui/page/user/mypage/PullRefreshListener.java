/*
 * Handles a pull on the user page's scroll view by flagging a user reload and a data load, then
 * calling refreshOnShow.
 */
package com.dralalio.app.android.ui.page.user.mypage;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.dralalio.app.android.AppContext;

class PullRefreshListener implements PullToRefreshBase.OnRefreshListener<ScrollView> {
    final MyPageFragment page;

    PullRefreshListener(MyPageFragment page) {
        this.page = page;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
        // With this flag set, UserDbLoadCallback goes on to fetch the user from the server after
        // binding the database copy.
        AppContext.needRefreshUser = true;
        page.needsDataLoad = true;
        page.refreshOnShow();
        // A RefreshTimeoutRunnable is posted to run 3000 ms (3 s) later, whether or not the load
        // has finished.
        page.scrollView.postDelayed(new RefreshTimeoutRunnable(this), 3000);
    }
}
