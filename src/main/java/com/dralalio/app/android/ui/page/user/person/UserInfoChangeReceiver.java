/*
 * Updates the personal page header when the app broadcasts a change of avatar, avatar background
 * or nickname. The action picks which header field is updated and from which extra: finalPicPath
 * for both images, name for the nickname. Any other action is ignored.
 */
package com.dralalio.app.android.ui.page.user.person;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dralalio.app.android.utils.LogUtil;

/**
 * 接收用户信息改变的广播
 *
 */
class UserInfoChangeReceiver extends BroadcastReceiver {

    /**
     * Updates the header of this activity. Every branch skips silently while headView is null.
     */
    final PersonalPageActivity activity;

    UserInfoChangeReceiver(final PersonalPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // The literal is compared to the action, so a null action matches no branch.
        if ("cyzs_change_avatar".equals(action)) {
            //用户头像改变
            LogUtil.debug("用户头像改变");
            // The extra is passed on as it is, null included.
            String avatar = intent.getStringExtra("finalPicPath");
            if (activity.headView != null) {
                activity.headView.loadAvatar(avatar);
            }
        } else if ("cyzs_change_avatar_bg".equals(action)) {
            //用户头像背景改变
            LogUtil.debug("用户头像背景改变");
            String avatar = intent.getStringExtra("finalPicPath");
            if (activity.headView != null) {
                activity.headView.loadBackground(avatar);
            }
        } else if ("cyzs_change_user_nane".equals(action)) {
            //用户名称改变
            LogUtil.debug("用户名称改变");
            String username = intent.getStringExtra("name");
            if (activity.headView != null) {
                activity.headView.setNickname(username);
            }
        }
    }
}
