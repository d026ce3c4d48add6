/*
 * Handles a follow toggle on a followed-list row. In order, it reports the change to VdsAgent and
 * shows a followed or unfollowed toast. It then stores 1 or 0 on the row's info and sends the
 * follow or unfollow call for that blogger. Last, it calls FollowedIconViewHolder.triggerFollow
 * for the holder.
 */
package com.dralalio.app.android.ui.page.followed.listener;

import android.widget.CompoundButton;

import com.google.gson.JsonElement;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.R;
import com.dralalio.app.android.subscriber.BaseSubscriber;
import com.dralalio.app.android.ui.page.icon.BloggerApiCompanion;
import com.dralalio.app.android.ui.page.icon.all.model.IconListInfo;
import com.dralalio.app.android.utils.ImageLoadUtils;

import rx.Observer;

/**
 * 关注 切换事件
 */

final class FollowCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    final FollowedIconViewHolder holder;
    final IconListInfo info;

    FollowCheckedChangeListener(FollowedIconViewHolder holder, IconListInfo info) {
        this.holder = holder;
        this.info = info;
    }

    @Override
    @Instrumented
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        VdsAgent.onCheckedChanged(this, buttonView, isChecked);
        ImageLoadUtils.showToast(isChecked?holder.getContext().getString(R.string.follow_success) : holder.getContext().getString(R.string.follow_cancel));
        // 1 means followed and 0 means not. The value is set at once from isChecked, so checking
        // the box stores 1.
        info.setFollowed(isChecked ? 1 : 0);

        // The request starts as soon as subscribe is called, with BaseSubscriber receiving its
        // result.
        BloggerApiCompanion.Companion.followBlogger(
                isChecked,
                info.getBloggerId(),
                JsonElement.class)
                .subscribe((Observer) new BaseSubscriber());

        FollowedIconViewHolder.triggerFollow(holder);
    }

}
