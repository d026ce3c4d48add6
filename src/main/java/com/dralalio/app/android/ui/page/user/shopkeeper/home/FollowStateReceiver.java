/*
 * Keeps the shopkeeper page's follow button and its cached user in step with follow-change
 * broadcasts, acting only when the broadcast names the user being shown.
 */
package com.dralalio.app.android.ui.page.user.shopkeeper.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

class FollowStateReceiver extends BroadcastReceiver {
  final ShopKeeperActivity activity;

  FollowStateReceiver(ShopKeeperActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    if (TextUtils.equals("cyzs_follow_user", intent.getAction())) {
      // Until the loader and its user exist there is nothing to update, so the broadcast is
      // dropped.
      if (activity.dataLoader == null) {
        return;
      }

      if (activity.dataLoader.user == null) {
        return;
      }

      // A missing extra is treated as not followed.
      boolean isFollow = intent.getBooleanExtra("follow_is_follow", false);
      String userId = intent.getStringExtra("follow_user_id");

      if (TextUtils.equals(activity.dataLoader.user.userId, userId)) {
        activity.headLay.updateFollowState(isFollow);
        activity.dataLoader.user.isFollowed = isFollow;
      }
    }
  }
}
