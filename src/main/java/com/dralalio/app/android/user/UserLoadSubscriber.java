package com.dralalio.app.android.user;

import com.dralalio.app.android.bean.CYZSUser;

class UserLoadSubscriber implements j.c.b_2<CYZSUser> {
    final UserInfoLoader owner;

    UserLoadSubscriber(UserInfoLoader owner) {
        this.owner = owner;
    }

    @Override
    public void a(CYZSUser user) {
        // A null cached user, or one arriving after a user is already set, is ignored.
        if (owner.getUser() == null && user != null) {
            owner.publishUser(user);
        }
    }
}
