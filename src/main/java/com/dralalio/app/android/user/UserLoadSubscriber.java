/*
 * Receives the cached user on the main thread. It publishes that user only when the loader has
 * none yet and the cache returned one, so a user published earlier is not replaced.
 */
package com.dralalio.app.android.user;

import com.dralalio.app.android.bean.CYZSUser;

class UserLoadSubscriber implements rx.functions.Action1<CYZSUser> {
    final UserInfoLoader owner;

    UserLoadSubscriber(UserInfoLoader owner) {
        this.owner = owner;
    }

    @Override
    public void call(CYZSUser user) {
        if (owner.getUser() == null && user != null) {
            owner.publishUser(user);
        }
    }
}
