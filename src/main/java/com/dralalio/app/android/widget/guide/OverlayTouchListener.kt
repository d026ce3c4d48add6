package com.dralalio.app.android.widget.guide

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

/**
 * Tap on the discovery overlay guide, the last step: removes it.
 */
class OverlayTouchListener(private val parent: ViewGroup, private val guideView: View) : View.OnTouchListener {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        if (event?.action == MotionEvent.ACTION_UP) {
            parent.removeView(guideView)
        }
        return true
    }
}
