/*
 * Resizes the activity's header image once the drawee controller sets the final image, passing the
 * screen width and image info to setWidthByAspect. A null image info leaves the view as it is.
 */
package com.dralalio.app.android.ui.page.forum.channel;

import android.graphics.drawable.Animatable;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;
import com.dralalio.app.android.AppContext;

class HeaderImageListener extends BaseControllerListener<ImageInfo> {
	final ForumChannelActivity activity;

	HeaderImageListener(ForumChannelActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
		super.onFinalImageSet(id, imageInfo, animatable);
		if (imageInfo != null) {
			activity.headerImage.setWidthByAspect(AppContext.getScreenWidth(), imageInfo);
		}
	}
}
