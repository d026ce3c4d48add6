/*
 * Opens the image viewer for a list of image paths, starting at the stored position. It passes the
 * path list, a second list of thumbs, the model's article id and the holder's tab and topic names.
 */
package com.dralalio.app.android.ui.page.blogger.viewholder;

import android.content.Context;
import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.blogger.model.BloggerContentModel;
import com.dralalio.app.android.ui.page.image.show.detect.ImageDetectActivity;
import com.dralalio.app.android.ui.page.image.show.detect.ImageDetectCompanion;

import java.util.ArrayList;
import java.util.List;

public final class ImageListClickListener extends DebouncedClickListener {
	final int position;
	final BloggerDynamicVH holder;
	final BloggerContentModel model;
	/**
	 * Both lists are held by reference, not copied, so changes made to them before a tap are seen
	 * by it.
	 */
	final ArrayList paths;
	final ArrayList thumbs;

	ImageListClickListener(int position, BloggerDynamicVH bloggerDynamicVH, BloggerContentModel bloggerContentModel, ArrayList paths, ArrayList thumbs) {
		this.position = position;
		this.holder = bloggerDynamicVH;
		this.model = bloggerContentModel;
		this.paths = paths;
		this.thumbs = thumbs;
	}

	@Override
	public void onDebouncedClick(View view) {
		ImageDetectCompanion companion = ImageDetectActivity.companion;
		Context context = this.holder.mContext;
		kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(context, "mContext");
		// The position is used as given, with no bounds check here.
		int index = this.position;
		List list = this.paths;
		ArrayList thumbs = this.thumbs;
		int articleId = this.model.getArticleId();
		StringBuffer tabName = this.holder.getTabName();
		// A null tab or topic buffer throws a NullPointerException before the viewer opens.
		if (tabName == null) {
			kotlin.jvm.internal.Intrinsics.throwNpe();
		}
		// The strings are taken at click time, so holder setters called after binding still affect
		// this tap.
		String tab = tabName.toString();
		kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(tab, "tabName!!.toString()");
		StringBuffer topicName = this.holder.getTopicName();
		if (topicName == null) {
			kotlin.jvm.internal.Intrinsics.throwNpe();
		}
		String topic = topicName.toString();
		kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(topic, "topicName!!.toString()");
		companion.launchFromViews(context, index, list, thumbs, articleId, tab, topic);
	}
}
