/*
 * Handles the share button of a blogger item. It first records a share click in analytics, then
 * starts the share screen with the link, content, title and image from the model's share info. The
 * context comes from the stored view, not from the clicked one.
 */
package com.dralalio.app.android.ui.page.blogger.viewholder;

import android.content.Context;
import android.view.View;

import com.dralalio.app.android.bean.ShareInfo;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.blogger.model.BloggerContentModel;
import com.dralalio.app.android.ui.page.chooser.ShareActivity;
import com.dralalio.app.android.utils.analytics.AnalyticsEvents;

public final class ShareClickListener extends DebouncedClickListener {
	final View view;
	final BloggerDynamicVH holder;
	final BloggerContentModel model;
	final View anchorView;

	ShareClickListener(View view, BloggerDynamicVH bloggerDynamicVH, BloggerContentModel bloggerContentModel, View anchorView) {
		this.view = view;
		this.holder = bloggerDynamicVH;
		this.model = bloggerContentModel;
		this.anchorView = anchorView;
	}

	@Override
	public void onDebouncedClick(View view) {
		int articleId = this.model.getArticleId();
		String name = this.model.getName();
		int bloggerId = this.model.getBloggerId();
		String modelContent = this.model.getContent();
		StringBuffer tabName = this.holder.getTabName();
		// Tab and topic must be non-null; a null buffer throws before the share screen starts, so
		// no share happens.
		if (tabName == null) {
			kotlin.jvm.internal.Intrinsics.throwNpe();
		}
		String tab = tabName.toString();
		StringBuffer topicName = this.holder.getTopicName();
		if (topicName == null) {
			kotlin.jvm.internal.Intrinsics.throwNpe();
		}
		AnalyticsEvents.trackDynamicsIconClick(articleId, name, bloggerId, modelContent, tab, topicName.toString(), "dynamics_share");
		Context context = this.view.getContext();
		String image = null;
		// getShareInfo() is read once per field. When it returns null every field becomes null,
		// and the share screen still starts with those nulls.
		ShareInfo bloggerShareInfo = this.model.getShareInfo();
		String link = bloggerShareInfo != null ? bloggerShareInfo.getLink() : null;
		ShareInfo shareInfo = this.model.getShareInfo();
		String content = shareInfo != null ? shareInfo.getContent() : null;
		ShareInfo shareInfo2 = this.model.getShareInfo();
		String title = shareInfo2 != null ? shareInfo2.getTitle() : null;
		ShareInfo shareInfo3 = this.model.getShareInfo();
		if (shareInfo3 != null) {
			image = shareInfo3.getImage();
		}
		ShareActivity.startShare(context, 42, link, content, title, image);
	}
}
