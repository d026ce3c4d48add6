/*
 * Runs on the main looper after publishUser. It stores the user in the loader and in AppContext,
 * then posts USER_INFO_UPDATED without a payload. Listeners read the new user from getUser or
 * AppContext.user.
 */
package com.dralalio.app.android.user;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.bean.CYZSUser;
import com.dralalio.app.android.event.AppEvent;
import com.dralalio.app.android.event.EventType;

import org.greenrobot.eventbus.EventBus;

class UserUpdateTask implements Runnable {
    final UserInfoLoader owner;
    final CYZSUser user;

    UserUpdateTask(UserInfoLoader owner, CYZSUser user) {
        this.owner = owner;
        this.user = user;
    }

    @Override
    public void run() {
        owner.user = this.user;
        AppContext.user = this.user;
        EventBus.getDefault().post(new AppEvent(EventType.USER_INFO_UPDATED, null));
    }
}
