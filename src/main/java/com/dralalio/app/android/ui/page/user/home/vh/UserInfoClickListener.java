/*
 * Handles a tap on the avatar: a missing model or an anonymous user goes to the login and
 * registration page, and any other user goes to their own profile through a deep link.
 */
package com.dralalio.app.android.ui.page.user.home.vh;

import android.view.View;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.EventStats;
import com.dralalio.app.android.ui.activity.LoginRegistActivity;
import com.dralalio.app.android.ui.recyclerAdapter.ItemClickListener;
import com.dralalio.app.android.utils.DeepLinkRouter;
import com.dralalio.common.util.IntentUtils;

/**
 * 头像点击事件;
 */

class UserInfoClickListener implements ItemClickListener {

    final UserInfoVH holder;

    UserInfoClickListener(UserInfoVH vh) {
        this.holder = vh;
    }

    @Override
    public void onItemClick(int pos, View v) {
        // If vhModel is non-null, its user must be non-null too, since it is read without a check;
        // any isAnonymousUser above zero counts as not logged in.
        if (holder.vhModel == null || holder.vhModel.user.isAnonymousUser > 0) {
            //未登录，进入登录注册页
            String[] key = {"Register_Way"};
            String[] value = {"MinePageFragment"};

            EventStats.trackEventWithType("mine", "login", "mine", "click", null);
            IntentUtils.startActivity(holder.mContext, LoginRegistActivity.class, key, value);
        } else {
            //跳去个人主页
            EventStats.trackEventWithType("mine", "personal", "mine", "click", null);
            String uri = "cyzs://profile?userId=" + AppContext.userId + "&userType=1";
            DeepLinkRouter.openUri(uri, holder.mContext, true);
        }
    }

}
