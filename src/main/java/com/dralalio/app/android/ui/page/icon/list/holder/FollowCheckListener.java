/*
 * Handles a change of a follow toggle in IconInfoViewHolder: it records the new state on the
 * IconInfoModel, sends a follow or unfollow request for that blogger, then has the holder send its
 * follow event.
 */
package com.dralalio.app.android.ui.page.icon.list.holder;

import android.widget.CompoundButton;

import com.google.gson.JsonElement;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.subscriber.BaseSubscriber;
import com.dralalio.app.android.ui.page.icon.BloggerApiCompanion;
import com.dralalio.app.android.ui.page.icon.list.model.IconInfoModel;

import rx.Observer;

/**
 * 关注事件的监听
 */
final class FollowCheckListener implements CompoundButton.OnCheckedChangeListener {
    final IconInfoViewHolder holder;

    final IconInfoModel model;

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    @Instrumented
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        VdsAgent.onCheckedChanged(this, compoundButton, isChecked);
        // The model is set first, to 1 when checked and 0 otherwise, so it matches the toggle
        // whatever the request returns; the response goes to a BaseSubscriber and is not read
        // here.
        this.model.setFollowed(isChecked ? 1 : 0);
        BloggerApiCompanion.Companion.followBlogger(isChecked, this.model.getBloggerId(), JsonElement.class).subscribe((Observer) new BaseSubscriber());
        IconInfoViewHolder.sendFollowEventFor(this.holder);
    }

    FollowCheckListener(IconInfoViewHolder iconInfoViewHolder, IconInfoModel iconInfoModel) {
        this.holder = iconInfoViewHolder;
        this.model = iconInfoModel;
    }
}
