package com.dralalio.app.android.widget.guide

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.dralalio.app.android.AppSettings

/**
 * Tap on the discovery arrow guide: removes it, records the guide as shown and goes on to the
 * overlay step over the held overlay view.
 */
class ArrowTouchListener(private val parent: ViewGroup, private val guideView: View) : View.OnTouchListener {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        if (event?.action == MotionEvent.ACTION_UP) {
            parent.removeView(guideView)
            AppSettings.getInstance().putBoolean("is_show_suit_collocation_guide_11.6", true)
            val state = GuideManager.state
            GuideManager.state = null
            if (state?.overlayView?.windowToken != null) {
                GuideManager.showOverlayViews(state.activity, state.isEnabled, state.overlayView)
            }
        }
        return true
    }
}
