/*
 * Keeps a PersonalPage's collect and follow counters in step with app broadcasts. Each counter is
 * stored as an Integer tag on its TextView; a matching broadcast reads the tag, moves it by one,
 * then writes back both the formatted text and the new tag. A follow change for the user this page
 * shows also rebinds the follow button.
 */
package com.dralalio.app.android.ui.page.user.person;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.dralalio.app.android.utils.FollowViewUtils;
import com.dralalio.common.util.StringUtils;

class CollectFollowReceiver extends BroadcastReceiver {

    final PersonalPage page;

    CollectFollowReceiver(PersonalPage page) {
        super();
        this.page = page;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Any missing view, unset tag or absent extra skips the update, because the tag is unboxed
        // as an Integer just below.
        if(("cyzs_collect_suit".equals(action) || "cyzs_collect_goods".equals(action)) && this.page.collectCountView != null
                && this.page.collectCountView.getTag() != null && intent.hasExtra("collect_is_collect")) {
            int count = ((Integer)this.page.collectCountView.getTag()).intValue();
            if(intent.getBooleanExtra("collect_is_collect", false)) {
                count++;
            } else if(count > 0) {
                count--;
            }

            // Reload the page data when there is no forum data and no load is running
            if(!this.page.hasForumData && this.page.dataSource != null && !this.page.isLoadingData) {
                this.page.setLoading(false);
                // The callback is built with refresh false, so DataRunnable notifies the waterfall
                // view rather than the adapter.
                this.page.dataSource.loadData(PersonalPage.createDataCallback(this.page, this.page.dataSource, false));
            }

            this.page.collectCountView.setText(StringUtils.formatCountChinese(count));
            // The tag is rewritten with the text so that the next broadcast starts from this
            // count.
            this.page.collectCountView.setTag(Integer.valueOf(count));
        }

        if("cyzs_collect_theme".equals(action) && this.page.collectCountView != null
                && this.page.collectCountView.getTag() != null && intent.hasExtra("extra_type")) {
            int count = ((Integer)this.page.collectCountView.getTag()).intValue();
            int type = intent.getIntExtra("extra_type", -1);
            // extra_type 0 adds one and 1 removes one, stopping at zero; any other value leaves
            // the count as it was.
            if(type == 0) {
                count++;
            } else if(type == 1 && count > 0) {
                count--;
            }

            this.page.collectCountView.setText(StringUtils.formatCountChinese(count));
            this.page.collectCountView.setTag(Integer.valueOf(count));
        }

        if("cyzs_follow_user".equals(action) && this.page.followCountView != null
                && this.page.followCountView.getTag() != null && intent.hasExtra("follow_is_follow")) {
            int count = ((Integer)this.page.followCountView.getTag()).intValue();
            boolean isFollow = intent.getBooleanExtra("follow_is_follow", false);
            String followUserId = intent.getStringExtra("follow_user_id");
            if(isFollow) {
                count++;
            } else if(count > 0) {
                count--;
            }

            this.page.followCountView.setText(StringUtils.formatCountChinese(count));
            this.page.followCountView.setTag(Integer.valueOf(count));
            // The button is rebound only when the broadcast names this page's user; FollowCallback
            // then copies the outcome into page.user.isFollowed.
            if(TextUtils.equals(this.page.user.userId, followUserId)) {
                FollowViewUtils.bindFollowButton(this.page, this.page.followButton, this.page.user.userId, isFollow,
                        this.page.user.isFans, new FollowCallback(this), null);
            }
        }

    }
}
