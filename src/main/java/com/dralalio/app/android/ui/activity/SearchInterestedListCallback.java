package com.dralalio.app.android.ui.activity;

import com.dralalio.app.android.utils.AfterLoginListener;

/**
 * Login result for a share: LoginHelper reports (loginType, sourceType); the now authorised
 * platform is shared to.
 */
class SearchInterestedListCallback implements AfterLoginListener {
    final SearchInterestedListActivity activity;

    SearchInterestedListCallback(SearchInterestedListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoginFinished(int loginType, int sourceType) {
        activity.shareWithPlatform(loginType);
    }
}
