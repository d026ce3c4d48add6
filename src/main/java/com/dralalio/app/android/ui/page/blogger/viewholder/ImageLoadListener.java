/*
 * Watches image loading in a multi-image item. Once the image at index 8 has loaded, it shows a
 * count badge if the model holds more than 9 images. The badge text is a formatted string resource
 * filled with the total image count.
 */
package com.dralalio.app.android.ui.page.blogger.viewholder;

import android.graphics.drawable.Animatable;
import android.view.View;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.ui.page.blogger.model.BloggerDynamicImageModel;
import com.dralalio.app.android.widget.ShapeTextView;

import java.util.List;

public final class ImageLoadListener extends BaseControllerListener<ImageInfo> {
	final BloggerDynamicImageVH holder;
	final BloggerDynamicImageModel model;
	final int position;

	ImageLoadListener(BloggerDynamicImageVH bloggerDynamicImageVH, BloggerDynamicImageModel bloggerDynamicImageModel, int position) {
		this.holder = bloggerDynamicImageVH;
		this.model = bloggerDynamicImageModel;
		this.position = position;
	}

	@Override
	public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
		// The base listener runs first so its own handling of the final image still happens.
		super.onFinalImageSet(id, imageInfo, animatable);
		// Example: with 12 images only the listener for index 8 shows the badge, reading 12. With
		// exactly 9 images the badge is left as it was. getImages() must be non-null whenever
		// position is 8.
		if (this.position == 8 && model.getImages().size() > 9) {
			((ShapeTextView) this.holder.itemView.findViewById(R.id.imageCount)).setVisibility(View.VISIBLE);
			List<CYZSImage> images = this.model.getImages();
			((ShapeTextView) this.holder.itemView.findViewById(R.id.imageCount)).setText((CharSequence) holder.mContext.getString(R.string.dynamic_total_image_count, images != null ? Integer.valueOf(images.size()) : null));
		}
	}
}
