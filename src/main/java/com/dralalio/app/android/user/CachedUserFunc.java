package com.dralalio.app.android.user;

import com.dralalio.app.android.bean.CYZSUser;
import com.dralalio.app.android.db.UserDb;

class CachedUserFunc implements j.c.e_2<String, CYZSUser> {
    final UserInfoLoader owner;

    CachedUserFunc(UserInfoLoader owner) {
        this.owner = owner;
    }

    @Override
    public CYZSUser a(String userId) {
        // Whatever UserDb returns, including null, goes on to UserLoadSubscriber unchanged.
        return UserDb.getUser(userId);
    }
}
