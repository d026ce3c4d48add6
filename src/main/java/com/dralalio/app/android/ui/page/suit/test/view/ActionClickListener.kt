package com.dralalio.app.android.ui.page.suit.test.view

import android.view.View
import com.growingio.android.sdk.agent.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.dralalio.app.android.ui.page.suit.test.SuitTestViewCallback

internal class ActionClickListener(private val layout: SuitTestLayout): View.OnClickListener{
  @Instrumented
  override fun onClick(v: View?) {
    // The layout's context must be a SuitTestViewCallback, or the cast throws.
    VdsAgent.onClick(this, v)
    (layout.context as SuitTestViewCallback).onBlogPageShown()
  }
}
