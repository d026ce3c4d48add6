/*
 * Opens the image viewer when one image in a dynamic item's grid is tapped. The holder's image
 * view at the tapped index is the view the viewer opens from. The model's article id and the
 * holder's tab and topic names go along too, and both names must be set by then.
 */
package com.dralalio.app.android.ui.page.blogger.viewholder;

import android.content.Context;
import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.blogger.model.BloggerContentModel;
import com.dralalio.app.android.ui.page.image.show.detect.ImageDetectActivity;
import com.dralalio.app.android.ui.page.image.show.detect.ImageDetectCompanion;
import com.dralalio.app.android.widget.CYZSImageView;

import java.util.ArrayList;
import java.util.List;

public final class ImageClickListener extends DebouncedClickListener {
	/**
	 * The images the viewer shows; index picks both the start page and the grid view.
	 */
	final ArrayList imageList;
	final int index;
	final BloggerDynamicVH holder;
	final View view;
	final BloggerContentModel model;

	ImageClickListener(ArrayList imageList, int index, BloggerDynamicVH bloggerDynamicVH, View view, BloggerContentModel bloggerContentModel) {
		this.imageList = imageList;
		this.index = index;
		this.holder = bloggerDynamicVH;
		this.view = view;
		this.model = bloggerContentModel;
	}

	@Override
	public void onDebouncedClick(View view) {
		ImageDetectCompanion companion = ImageDetectActivity.companion;
		Context context = this.holder.mContext;
		kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(context, "mContext");
		ArrayList list = this.imageList;
		List<CYZSImageView> images = this.holder.getImages();
		// A null image list throws a NullPointerException here.
		if (images == null) {
			kotlin.jvm.internal.Intrinsics.throwNpe();
		}
		// The start position passed below is the tapped index.
		View imageView = images.get(this.index);
		int articleId = this.model.getArticleId();
		StringBuffer tabName = this.holder.getTabName();
		// Both buffers must be non-null; either one being null throws before the viewer opens.
		if (tabName == null) {
			kotlin.jvm.internal.Intrinsics.throwNpe();
		}
		// The buffers are turned into strings now, so later edits to them do not reach the
		// launched viewer.
		String tab = tabName.toString();
		kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(tab, "tabName!!.toString()");
		StringBuffer topicName = this.holder.getTopicName();
		if (topicName == null) {
			kotlin.jvm.internal.Intrinsics.throwNpe();
		}
		String topic = topicName.toString();
		kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(topic, "topicName!!.toString()");
		companion.launchFromView(context, this.index, (List) list, imageView, articleId, tab, topic);
	}
}
