/*
 * Updates follow state in the fragment's loaded items from local broadcasts. A user follow change
 * targets items of feedType 4 by userId. A content follow change targets items by topic, channel
 * or tag id, chosen by the content type. The first matching item gets its isFollowed set, its
 * fansCount moved by one, and the adapter redrawn. A login broadcast instead sets the fragment's
 * suppressToast, sets its state to 2 and reloads.
 */
package com.dralalio.app.android.ui.page.main.followSuit;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.dralalio.app.android.bean.CYZSFollow;
import com.dralalio.app.android.data.FollowLoader;
import com.dralalio.app.android.ui.page.main.FollowAdapter;

import java.util.List;

class FollowSuitReceiver extends BroadcastReceiver {

    final FollowSuitListFragment fragment;

    FollowSuitReceiver(FollowSuitListFragment followSuitListFragment) {
        this.fragment = followSuitListFragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // This list may be null. Only the login action gets past the check below in that case, and
        // the login branch never reads the list.
        List<CYZSFollow> list = ((FollowLoader) fragment.dataAccessor).dataList;
        // With nothing loaded, every action except the login refresh is ignored.
        if ((list == null || list.isEmpty()) && !"cyzs_follow_login".equals(intent.getAction())) {
            return;
        }
        String action = intent.getAction();
        if ("cyzs_follow_user".equals(action)) {
            String stringExtra = intent.getStringExtra("follow_user_id");
            boolean booleanExtra = intent.getBooleanExtra("follow_is_follow", false);
            // A broadcast with an empty user id is ignored.
            if (TextUtils.isEmpty(stringExtra)) {
                return;
            }
            // Only the first matching item is updated before returning, so later items with the
            // same user id keep their old state.
            for (CYZSFollow follow : list) {
                if (follow.feedType == 4 && stringExtra.equals(follow.userId)) {
                    follow.isFollowed = booleanExtra;
                    if (follow.isFollowed) {
                        // The count moves by one based only on the new isFollowed value, not on
                        // whether that value changed.
                        follow.fansCount++;
                    } else {
                        follow.fansCount--;
                    }
                    ((FollowAdapter) fragment.adapter).notifyDataSetChanged();
                    return;
                }
            }
        } else if ("cyzs_follow_content".equals(action)) {
            String stringExtra2 = intent.getStringExtra("follow_content_id");
            int intExtra = intent.getIntExtra("follow_content_type", 0);
            boolean booleanExtra = intent.getBooleanExtra("follow_is_follow", false);
            // A missing content id, or a content type of 0, is ignored.
            if (TextUtils.isEmpty(stringExtra2) || intExtra == 0) {
                return;
            }
            for (CYZSFollow follow : list) {
                String feedId;
                // The topic id is the default, used for type 256. Type 512 uses the channel id and
                // type 1024 uses the tag id. Any other type gives "", which never matches. For
                // example, type 512 with id "x" updates the first item whose channelId is "x".
                feedId = follow.topicId;
                switch (intExtra) {
                    case 256:
                        break;
                    case 512:
                        feedId = follow.channelId;
                        break;
                    case 1024:
                        feedId = follow.tagId;
                        break;
                    default:
                        feedId = "";
                        break;
                }
                // Items without an id for the chosen type are skipped, and the loop returns after
                // the first match.
                if (!TextUtils.isEmpty(feedId) && stringExtra2.equals(feedId)) {
                    follow.isFollowed = booleanExtra;
                    if (follow.isFollowed) {
                        follow.fansCount++;
                    } else {
                        follow.fansCount--;
                    }
                    ((FollowAdapter) fragment.adapter).notifyDataSetChanged();
                    return;
                }
            }
        } else if ("cyzs_follow_login".equals(action)) {
            // The flag is set before refreshing, so the load started here shows neither the
            // "already newest" toast nor the recommendation toast.
            fragment.suppressToast = true;
            fragment.setState(2);
            fragment.refreshData();
        }

    }
}
