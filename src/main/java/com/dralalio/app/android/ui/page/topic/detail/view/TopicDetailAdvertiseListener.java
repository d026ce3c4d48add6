/*
 * Fresco controller listener for the advertise image. When the final image arrives, it posts an
 * AnomalyLayoutSizer to the advertise image view, handing it this listener's layout and the hot
 * links built in TopicDetailTopLayout.bindAdvertise.
 */
package com.dralalio.app.android.ui.page.topic.detail.view;

import android.graphics.drawable.Animatable;

import com.facebook.drawee.controller.BaseControllerListener;
import com.dralalio.app.android.R;
import com.dralalio.app.android.widget.FitImageView;

import java.util.List;

public final class TopicDetailAdvertiseListener extends BaseControllerListener<com.facebook.imagepipeline.image.ImageInfo> {
   final TopicDetailTopLayout layout;
   final List hotLinks;

   TopicDetailAdvertiseListener(TopicDetailTopLayout layout, List hotLinks) {
      super();
      this.layout = layout;
      this.hotLinks = hotLinks;
   }

   @Override
   public void onFinalImageSet(String id, com.facebook.imagepipeline.image.ImageInfo imageInfo, Animatable animatable) {
      // post queues the sizer on the view's message queue, so it runs later on the UI thread
      // rather than inside this callback.
      super.onFinalImageSet(id, imageInfo, animatable);
      ((FitImageView)this.layout.findViewCache(R.id.advertiseImageView)).post((Runnable)(new AnomalyLayoutSizer(this, imageInfo)));
   }
}
