package com.dralalio.app.android.ui.page.forum.channel;

import android.graphics.drawable.Animatable;

import com.facebook.drawee.b.h_2;
import com.facebook.imagepipeline.g.f_2;
import com.dralalio.app.android.AppContext;

/**
 * Fits the header image to the screen width using the loaded image's info. Nothing changes when
 * that info is null.
 */
class HeaderImageListener extends h_2<f_2> {
	final ForumChannelActivity activity;

	HeaderImageListener(ForumChannelActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(String id, f_2 imageInfo, Animatable animatable) {
		super.a(id, imageInfo, animatable);
		if (imageInfo != null) {
			activity.headerImage.fitToWidth(AppContext.getScreenWidth(), imageInfo);
		}
	}
}
