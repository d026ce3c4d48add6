package com.dralalio.app.android.ui.page.suit.test.view

import android.view.View
import com.growingio.android.sdk.agent.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.dralalio.app.android.ui.page.suit.test.SuitTestViewCallback
import com.dralalio.app.android.ui.page.suit.test.model.SuitTestOptionsModel
import kotlin.jvm.internal.Ref

internal class OptionItemClickListener(private val option: SuitTestOptionsModel, private val layout: SuitTestLayout, private val callback: Ref.ObjectRef<*>) :
  View.OnClickListener {
  @Instrumented
  override fun onClick(v: View?) {
    // Reports the click before the single-choice check, so taps on an answered question are still
    // recorded.
    VdsAgent.onClick(this, v)
    // Only one option may be chosen per question
    if (SuitTestLayout.getModel(layout)?.selectedOptionIds != null && SuitTestLayout.getModel(layout)!!.selectedOptionIds.isNotEmpty()) return
    // Reached only while nothing is selected. The layout's context must be a SuitTestViewCallback, or the
    // cast below throws.
    SuitTestLayout.selectOption(layout, option.optionId)
    (layout.context as SuitTestViewCallback).bindLayout(layout)
  }
}
