/*
 * Rescales carousel cards on every scroll according to where each one sits relative to the padded
 * content area, using minScale and minAlpha from HomePageTopLayout.
 */
package com.dralalio.app.android.ui.page.main.tab.home

import android.support.v7.widget.RecyclerView
import android.view.View
import com.dralalio.app.android.R
import com.dralalio.app.android.widget.recyclerviewpager.RecyclerViewPager

class HomePageTopScrollListener(val topLayout: HomePageTopLayout) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {}

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val viewPager: RecyclerViewPager = topLayout.findCachedView(R.id.homeTopRecycler) as RecyclerViewPager
        val count: Int = viewPager.childCount

        val paddingWidth = viewPager.paddingLeft

        for (index: Int in 0 until count) {
            val child: View = recyclerView.getChildAt(index)
            val mask = child.findViewById<View>(R.id.maskView) as View

            // Cards at or left of the left padding edge: rate is the fraction of the card's width
            // moved past that edge, capped at 1. E.g. padding 60, card width 240, left 0 gives
            // rate 0.25, scaleY 0.975 and mask alpha 0.75.
            if (child.left <= paddingWidth) {
                var rate = 1f
                if (child.left >= paddingWidth - child.width) {
                    rate = (paddingWidth - child.left) * 1f / child.width
                }
                child.scaleY = 1 - (1 - topLayout.minScale)  * rate
                child.alpha = 1 - (1 - topLayout.minAlpha) * rate
                mask.alpha = 1 - rate
            } else {
                // Cards right of that edge: rate grows as the card's left side moves in past the
                // right padding line, and is 0 beyond it. E.g. pager width 360, padding 60, card
                // width 240, left 240 gives rate 0.25, scaleY 0.925 and mask alpha 0.25.
                var rate = 0f
                if (child.left <= recyclerView.width - paddingWidth) {
                    rate = (recyclerView.width - paddingWidth - child.left) * 1f / child.width
                }

                child.scaleY = topLayout.minScale + (1 - topLayout.minScale) * rate
                child.alpha = topLayout.minAlpha + (1 - topLayout.minAlpha) * rate
                mask.alpha = rate
            }
        }
    }
}
