/*
 * Opens the image viewer from a single-photo item. It starts at the model's path position in its
 * path list, opens from the holder's image view, and passes along the article id, tab and topic.
 */
package com.dralalio.app.android.ui.page.blogger.viewholder;

import android.content.Context;
import android.view.View;

import com.dralalio.app.android.R;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.blogger.model.BloggerContentModel;
import com.dralalio.app.android.ui.page.image.show.detect.ImageDetectActivity;
import com.dralalio.app.android.ui.page.image.show.detect.ImageDetectCompanion;
import com.dralalio.app.android.widget.CYZSImageView;

import java.util.ArrayList;
import java.util.List;

public final class PhotoClickListener extends DebouncedClickListener {
	final BloggerPhotoVH holder;
	final BloggerContentModel model;

	PhotoClickListener(BloggerPhotoVH photoVH, BloggerContentModel model) {
		this.holder = photoVH;
		this.model = model;
	}

	@Override
	public void onDebouncedClick(View view) {
		ImageDetectCompanion companion = ImageDetectActivity.companion;
		Context context = this.holder.mContext;
		// The context, path list and image view are each checked and throw at once if null.
		kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(context, "mContext");
		// Example: a path position of 0 opens the viewer on the first path.
		int pathPosition = this.model.getPathPosition();
		ArrayList<String> paths = this.model.getPaths();
		kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(paths, "value.paths");
		List<String> list = (List) paths;
		CYZSImageView imageView = (CYZSImageView) this.holder.itemView.findViewById(R.id.imageView);
		kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(imageView, "itemView.imageView");
		// String.valueOf turns a null tab or topic buffer into the text "null" instead of
		// throwing, unlike ImageClickListener and ImageListClickListener.
		companion.launchFromCenter(context, pathPosition, list, (View) imageView, this.model.getArticleId(), String.valueOf(this.holder.getTabName()), String.valueOf(this.holder.getTopicName()));
	}
}
