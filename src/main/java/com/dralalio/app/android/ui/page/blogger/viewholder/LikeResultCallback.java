/*
 * Applies a successful collect request to a blogger item. It toggles the model's collected flag,
 * plays the collect animation with the red or plain icon, and records an analytics event for the
 * like. Failures leave the model and icon unchanged.
 */
package com.dralalio.app.android.ui.page.blogger.viewholder;

import android.view.View;
import android.widget.ImageView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSModel;
import com.dralalio.app.android.subscriber.ModelSubscriber;
import com.dralalio.app.android.utils.SuitCollectHelper;
import com.dralalio.app.android.utils.analytics.AnalyticsEvents;

public final class LikeResultCallback extends ModelSubscriber<CYZSModel> {
	/**
	 * Despite its name, this is the click listener; its model, view and view holder supply
	 * everything the reply needs.
	 */
	final CollectViewClickListener holder;
	final View likeView;

	LikeResultCallback(CollectViewClickListener collectViewClickListener, View view) {
		this.holder = collectViewClickListener;
		this.likeView = view;
	}

	@Override
	public void onFailure(String error, String msg) {
	}

	@Override
	public void onData(CYZSModel value) {
		if (value != null && value.success == 1) {
			// flips the lowest bit of the collected flag
			this.holder.model.setIsCollected((this.holder.model.getIsCollected() << 1 ^ 2) >> 1);
			// The icon is chosen after the toggle, so it shows the new state.
			int icon = (this.holder.model.getIsCollected() == 1) ? R.drawable.scene_redlike : R.drawable.scene_like;
			SuitCollectHelper.playCollectAnimation(this.likeView, (ImageView) this.holder.view.findViewById(R.id.like), icon);
			int articleId = this.holder.model.getArticleId();
			String name = this.holder.model.getName();
			int bloggerId = this.holder.model.getBloggerId();
			String content = this.holder.model.getContent();
			StringBuffer tabName = this.holder.holder.getTabName();
			// A null tab or topic buffer throws after the flag and animation have already changed.
			// The toggle stays, but no analytics event is sent.
			if (tabName == null) {
				kotlin.jvm.internal.Intrinsics.throwNpe();
			}
			String tab = tabName.toString();
			StringBuffer topicName = this.holder.holder.getTopicName();
			if (topicName == null) {
				kotlin.jvm.internal.Intrinsics.throwNpe();
			}
			AnalyticsEvents.trackDynamicsIconClick(articleId, name, bloggerId, content, tab, topicName.toString(), "dynamics_like");
		}
	}
}
