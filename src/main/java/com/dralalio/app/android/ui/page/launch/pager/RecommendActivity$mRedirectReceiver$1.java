/*
 * Reacts to the local app_start_redirect broadcast for its RecommendActivity, using the
 * redirect_direction extra to pick an action. Direction 1 reloads the recommend data through the
 * activity. Direction 3 shows a toast and removes the isShowRecommend setting. Any other value,
 * including a missing extra read as 0, does nothing.
 */
package com.dralalio.app.android.ui.page.launch.pager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dralalio.app.android.AppSettings;
import com.dralalio.app.android.utils.ImageLoadUtils;

public final class RecommendActivity$mRedirectReceiver$1 extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if ("app_start_redirect".equals(intent.getAction())) {

            if (intent.getIntExtra("redirect_direction",0) == 1) {
                RecommendActivity.accessLoadRecommendModel(activity);
            } else {
                if (intent.getIntExtra("redirect_direction",0) == 3) {
                    ImageLoadUtils.showResToast(2131231365);
                    AppSettings.getInstance().remove("isShowRecommend");
                }
            }
        }
    }

    RecommendActivity$mRedirectReceiver$1(RecommendActivity activity) {
        this.activity = activity;
    }
    final RecommendActivity activity;
}
