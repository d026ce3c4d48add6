/*
 * Handles a follow toggle on one blogger row. The new check state is stored in the row's item as a
 * followed flag of 1 or 0 and sent to the server as a follow or unfollow request. When the list
 * sits inside RecommendActivity, the state is also passed to that activity's updateSelection with
 * the blogger id.
 */
package com.dralalio.app.android.ui.page.launch.pager.adapter;

import android.content.Context;
import android.widget.CompoundButton;

import com.google.gson.JsonElement;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.subscriber.BaseSubscriber;
import com.dralalio.app.android.ui.page.icon.BloggerApiCompanion;
import com.dralalio.app.android.ui.page.icon.all.model.IconListInfo;
import com.dralalio.app.android.ui.page.launch.pager.RecommendActivity;

import kotlin.jvm.internal.Intrinsics;

import rx.Observer;

final class FollowCheckListener implements CompoundButton.OnCheckedChangeListener {
    final IconListViewHolder holder;
    final IconListInfo info;

    FollowCheckListener(IconListViewHolder holder, IconListInfo info) {
        this.holder = holder;
        this.info = info;
    }

    @Override
    @Instrumented
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        VdsAgent.onCheckedChanged(this, button, isChecked);
        IconListInfo iconInfo = this.holder.getIconInfo();
        if (iconInfo == null) {
            // Throws when the holder has no bound item, before any request is sent.
            Intrinsics.throwNpe();
        }
        iconInfo.setFollowed(isChecked ? 1 : 0);
        // The listener does not wait for the response, and the request uses the blogger id
        // captured at construction.
        BloggerApiCompanion.Companion.followBlogger(isChecked, this.info.getBloggerId(), JsonElement.class).subscribe((Observer) new BaseSubscriber());
        Context context = IconListAdapter.contextOf(this.holder.getAdapter());
        // Any other host context skips the selection update.
        Context target = context instanceof RecommendActivity ? context : null;
        RecommendActivity activity = (RecommendActivity) target;
        if (activity != null) {
            IconListInfo currentInfo = this.holder.getIconInfo();
            if (currentInfo == null) {
                Intrinsics.throwNpe();
            }
            activity.updateSelection(isChecked, currentInfo.getBloggerId());
        }
    }

}
