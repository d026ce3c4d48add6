/*
 * Runs when the user is read from the database. It binds that user with false, refreshes message
 * counts and the benefit view, and, if a server refresh is pending, requests the user from the
 * server. ServerUserCallback then takes over, so each load goes from the database to the server to
 * the UI.
 */
package com.dralalio.app.android.ui.page.user.mypage;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.bean.CYZSUser;
import com.dralalio.app.android.ui.page.main.MainActivity;
import com.dralalio.app.android.utils.LogUtil;

import rx.functions.Action1;

class UserDbLoadCallback implements Action1<CYZSUser> {
    final MyPageFragment page;

    UserDbLoadCallback(MyPageFragment page) {
        this.page = page;
    }

    @Override
    public void call(CYZSUser user) {
        LogUtil.debug("MyPageFragment --> getUser from db: " + user);
        page.bindUser(user, false);
        page.refreshMessageCounts();
        page.bindBenefitView();
        // With needRefreshUser true, the server request runs and clears the flag on success; with
        // it false, only the database copy is shown.
        if (AppContext.needRefreshUser) {
            // The keep-alive is scheduled only when the host is MainActivity; other hosts go
            // straight to the server request.
            if (page.activity instanceof MainActivity) {
                ((MainActivity) page.activity).scheduleKeepAlive();
            }
            page.userController.loadUser(null, 1, 0, AppContext.app.createUserHandler(new ServerUserCallback(this)));
        }
    }
}
