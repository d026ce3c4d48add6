package com.dralalio.app.android.ui.page.topic.detail.view;

import android.graphics.drawable.Animatable;

import com.facebook.drawee.b.h_2;
import com.dralalio.app.android.R;
import com.dralalio.app.android.widget.FitImageView;

import java.util.List;

/**
 * Image listener for the advertise image. It keeps the hot links until the image has loaded.
 */
public final class TopicDetailAdvertiseListener extends h_2<com.facebook.imagepipeline.g.f_2> {
   final TopicDetailTopLayout layout;
   final List hotLinks;

   TopicDetailAdvertiseListener(TopicDetailTopLayout layout, List hotLinks) {
      super();
      this.layout = layout;
      this.hotLinks = hotLinks;
   }

   @Override
   public void a(String id, com.facebook.imagepipeline.g.f_2 imageInfo, Animatable animatable) {
      super.a(id, imageInfo, animatable);
      ((FitImageView)this.layout.findViewCache(R.id.advertiseImageView)).post((Runnable)(new AnomalyLayoutSizer(this, imageInfo)));
   }
}
