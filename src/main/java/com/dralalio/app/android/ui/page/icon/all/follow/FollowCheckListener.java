/*
 * Reacts to a blogger row's follow toggle. It shows a toast, sets the followed flag on the
 * holder's current item, and sends the follow or unfollow request for the captured item's blogger
 * id. Then it posts a follow event through the view holder. A plain BaseSubscriber receives the
 * request result, and nothing here acts on it.
 */
package com.dralalio.app.android.ui.page.icon.all.follow;

import android.widget.CompoundButton;

import com.google.gson.JsonElement;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.subscriber.BaseSubscriber;
import com.dralalio.app.android.ui.page.icon.BloggerApiCompanion;
import com.dralalio.app.android.ui.page.icon.all.model.IconListInfo;
import com.dralalio.app.android.utils.ImageLoadUtils;

import rx.Observer;

final class FollowCheckListener implements CompoundButton.OnCheckedChangeListener {
    final IconListInfo info;
    final FollowIconViewHolder holder;

    @Override
    @Instrumented
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
       VdsAgent.onCheckedChanged(this, button, isChecked);
       // The two string resource ids choose the toast text for the checked and unchecked states,
       // resolved through the adapter's context.
       ImageLoadUtils.showToast(isChecked?IconInfoAdapter.getContext(this.holder.adapter).getString(2131230929):IconInfoAdapter.getContext(this.holder.adapter).getString(2131230928));
       IconListInfo listInfo = this.holder.getListInfo();
       // Followed is stored as an int, 1 or 0, not as a boolean.
       listInfo.setFollowed(isChecked?1:0);
       BloggerApiCompanion.Companion.followBlogger(isChecked, this.info.getBloggerId(), JsonElement.class).subscribe((Observer)(new BaseSubscriber()));
       this.holder.postFollowEvent();
    }

    FollowCheckListener(FollowIconViewHolder holder, IconListInfo info) {
       super();
       this.holder = holder;
       this.info = info;
    }
 }
