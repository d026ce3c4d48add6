/*
 * Opens the image viewer from a tapped image in a multi-image item. It starts at the stored index,
 * opens from the tapped view and passes along the holder's article id, tab and topic.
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

public final class DynamicImageClickListener extends DebouncedClickListener {
	/**
	 * The list holds the pages handed to the viewer; position is the starting page within it. The
	 * list is kept by reference, so later changes to it are seen by the next tap.
	 */
	final ArrayList list;
	final BloggerDynamicImageNewVH holder;
	final BloggerDynamicImageModel model;
	final int position;

	DynamicImageClickListener(ArrayList list, BloggerDynamicImageNewVH holder, BloggerDynamicImageModel model, int position) {
		this.list = list;
		this.holder = holder;
		this.model = model;
		this.position = position;
	}

	@Override
	public void onDebouncedClick(View view) {
		ImageDetectCompanion companion = ImageDetectActivity.companion;
		Context context = this.holder.mContext;
		// Throws at once if the holder has no context.
		kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(context, "mContext");
		// Article id, tab and topic are read from the holder at click time, not when the listener
		// was built.
		companion.launchFromCenter(context, this.position, (List) this.list, view, this.holder.getArticleId(), this.holder.getTabName(), this.holder.getTopicName());
	}
}
