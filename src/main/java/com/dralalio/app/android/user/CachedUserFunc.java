/*
 * Rx map step that reads the stored user for a given id from UserDb. UserInfoLoader runs it on an
 * io scheduler during construction.
 */
package com.dralalio.app.android.user;

import com.dralalio.app.android.bean.CYZSUser;
import com.dralalio.app.android.db.UserDb;

class CachedUserFunc implements rx.functions.Func1<String, CYZSUser> {
    final UserInfoLoader owner;

    CachedUserFunc(UserInfoLoader owner) {
        this.owner = owner;
    }

    @Override
    public CYZSUser call(String userId) {
        return UserDb.getUser(userId);
    }
}
