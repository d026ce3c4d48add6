/*
 * Moves a view along an animation by copying each animated PointF into its x and y; any other
 * value type fails the cast.
 */
package com.dralalio.app.android.kotlin.custom

import android.animation.ValueAnimator
import android.graphics.PointF
import android.view.View

internal class ViewPositionListener(private val target: View) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        val point = animator.animatedValue as PointF
        target.x = point.x
        target.y = point.y
    }

}
