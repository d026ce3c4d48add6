/*
 * Handles taps on a BloggerNavibarView. After reporting the click to VdsAgent, it reads the
 * navibar's current BloggerActivityHost callback on each tap and, if one is set, tells it the blog
 * page was hidden.
 */
package com.dralalio.app.android.kotlin.custom;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.kotlin.banner.BloggerActivityHost;

final class BloggerNavibarClickListener implements View.OnClickListener {
   final BloggerNavibarView navibar;

   BloggerNavibarClickListener(BloggerNavibarView navibar) {
      super();
      this.navibar = navibar;
   }

   @Override
   @Instrumented
   public final void onClick(View view) {
      VdsAgent.onClick(this, view);
      BloggerActivityHost callback = this.navibar.getCallback();
      if(callback != null) {
         callback.onBlogPageHidden();
      }

   }
}
