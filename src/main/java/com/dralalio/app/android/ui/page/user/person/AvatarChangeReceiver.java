/*
 * Keeps the personal page header in step with profile changes announced by broadcast, handling
 * three actions. The avatar and avatar-background actions read an image path from the finalPicPath
 * extra, and the name action reads the name extra. Each value goes straight to the matching setter
 * on the activity's headView, and any other action is ignored.
 */
package com.dralalio.app.android.ui.page.user.person;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dralalio.app.android.utils.LogUtil;

class AvatarChangeReceiver extends BroadcastReceiver {
    final PersonalPageActivity activity;

    AvatarChangeReceiver(PersonalPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if ("cyzs_change_avatar".equals(action)) {
            LogUtil.debug("用户头像改变");
            String finalPath = intent.getStringExtra("finalPicPath");
            // With no headView yet, the change is dropped, not kept for later.
            if (activity.headView != null){
                activity.headView.setAvatar(finalPath);
            }

        } else if ("cyzs_change_avatar_bg".equals(action)) {
            LogUtil.debug("用户头像背景改变");
            String finalPath = intent.getStringExtra("finalPicPath");
            if (activity.headView != null){
                activity.headView.setAvatarBackground(finalPath);
            }
        } else if ("cyzs_change_user_nane".equals(action)) {
            LogUtil.debug("用户名称改变");
            String name = intent.getStringExtra("name");
            if (activity.headView != null){
                activity.headView.setUserName(name);
            }
        }
    }
}
