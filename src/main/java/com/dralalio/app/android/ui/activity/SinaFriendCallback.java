package com.dralalio.app.android.ui.activity;

import com.dralalio.app.android.utils.AfterLoginListener;

/**
 * Login result for a share: the now authorised platform (the login type) is shared to; the source
 * type is ignored.
 */
class SinaFriendCallback implements AfterLoginListener {
    final SinaFriendListActivity activity;

    SinaFriendCallback(SinaFriendListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoginFinished(int loginType, int sourceType) {
        activity.shareWithPlatform(loginType);
    }
}
