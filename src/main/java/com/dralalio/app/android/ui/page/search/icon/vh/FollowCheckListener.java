/*
 * Handles the follow checkbox on a blogger row: on each change it sets the row model's follow flag
 * to 1 when checked or 0 when not, sends a follow or unfollow request for that blogger through
 * BloggerApiCompanion, then has the holder post a follow event.
 */
package com.dralalio.app.android.ui.page.search.icon.vh;

import android.widget.CompoundButton;

import com.google.gson.JsonElement;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.subscriber.BaseSubscriber;
import com.dralalio.app.android.ui.page.icon.BloggerApiCompanion;
import com.dralalio.app.android.ui.page.icon.list.model.IconInfoModel;

import rx.Observer;

final class FollowCheckListener implements CompoundButton.OnCheckedChangeListener {
   final IconItemVH holder;
   final IconInfoModel model;

   @Override
   @Instrumented
   public final void onCheckedChanged(CompoundButton checkBox, boolean isChecked) {
      VdsAgent.onCheckedChanged(this, checkBox, isChecked);
      model.setFollowed(isChecked ? 1 : 0);
      // The model flag is set before the request is sent, and the response is handled only by a
      // BaseSubscriber.
      BloggerApiCompanion.Companion.followBlogger(isChecked, this.model.getBloggerId(), JsonElement.class).subscribe((Observer)(new BaseSubscriber()));
      this.holder.postFollowEvent();
   }

   FollowCheckListener(IconItemVH holder, IconInfoModel model) {
      this.holder = holder;
      this.model = model;
   }
}
