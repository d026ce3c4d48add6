/*
 * Opens the image viewer from a recognition result in a multi-image item, starting at the stored
 * position. On each tap the source views come from the holder's listener through
 * buildRecognitionViews.
 */
package com.dralalio.app.android.ui.page.blogger.viewholder;

import android.content.Context;
import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.blogger.model.BloggerDynamicImageModel;
import com.dralalio.app.android.ui.page.image.show.detect.ImageDetectActivity;
import com.dralalio.app.android.ui.page.image.show.detect.ImageDetectCompanion;

import java.util.ArrayList;
import java.util.List;

public final class RecognitionClickListener extends DebouncedClickListener {
	final ArrayList list;
	final BloggerDynamicImageVH holder;
	final BloggerDynamicImageModel model;
	final int position;

	RecognitionClickListener(ArrayList list, BloggerDynamicImageVH bloggerDynamicImageVH, BloggerDynamicImageModel bloggerDynamicImageModel, int position) {
		this.list = list;
		this.holder = bloggerDynamicImageVH;
		this.model = bloggerDynamicImageModel;
		this.position = position;
	}

	@Override
	public void onDebouncedClick(View view) {
		ImageDetectCompanion companion = ImageDetectActivity.companion;
		Context context = this.holder.mContext;
		kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(context, "mContext");
		// getListener() must return non-null, or the tap throws before the viewer opens. Article
		// id, tab and topic are read from the holder at click time.
		companion.launchFromViews(context, this.position, (List) this.list, this.holder.getListener().buildRecognitionViews(), this.holder.getArticleId(), this.holder.getTabName(), this.holder.getTopicName());
	}
}
