/*
 * Asks the layout's context, which must be a SuitTestViewCallback, to scroll to the bottom edge of
 * the optionsLayout view, measured in its parent's coordinates.
 */
package com.dralalio.app.android.ui.page.suit.test.view

import android.widget.LinearLayout
import com.dralalio.app.android.R
import com.dralalio.app.android.ui.page.suit.test.SuitTestViewCallback

internal class ScrollToOptionsRunnable(private val layout: SuitTestLayout): Runnable {
  override fun run() {
    (layout.context as SuitTestViewCallback).scrollToPosition(layout.findViewById<LinearLayout>(R.id.optionsLayout)!!.bottom)
  }
}
