package com.dralalio.app.android.ui.activity;

import com.dralalio.app.android.utils.PageCountListener;

/**
 * Login result for a share: LoginHelper reports (loginType, sourceType); the now authorised
 * platform is shared to.
 */
class SearchInterestedListCallback implements PageCountListener {
    final SearchInterestedListActivity activity;

    SearchInterestedListCallback(SearchInterestedListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageChanged(int loginType, int sourceType) {
        activity.shareWithPlatform(loginType);
    }
}
