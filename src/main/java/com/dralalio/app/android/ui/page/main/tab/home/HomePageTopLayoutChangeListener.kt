/*
 * Sets the carousel cards' scale, alpha and mask on each layout of the homeTopRecycler, where
 * setupTopRecycler attaches it, so cards look right before any scroll has run
 * HomePageTopScrollListener. It reads minScale and minAlpha from HomePageTopLayout. The values
 * match what the scroll listener gives at rest: side cards shrunk with a transparent mask, and the
 * centre card's mask fully opaque.
 */
package com.dralalio.app.android.ui.page.main.tab.home

import android.view.View
import com.dralalio.app.android.R
import com.dralalio.app.android.ui.page.main.tab.home.adapter.HomePageTopicAdapter
import com.dralalio.app.android.widget.recyclerviewpager.RecyclerViewPager

/**
 * 首页推荐专题左右两边预加载的View高度调整
 */
class HomePageTopLayoutChangeListener(private val topLayout: HomePageTopLayout) : View.OnLayoutChangeListener {

    override fun onLayoutChange(v: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        val viewPager: RecyclerViewPager = topLayout.findCachedView(R.id.homeTopRecycler) as RecyclerViewPager
        val adapter = viewPager.adapter as HomePageTopicAdapter

        // With fewer than three children only two cards are laid out; if there is no second child
        // there is no neighbour to adjust.
        if (viewPager.childCount < 3) {
            if (viewPager.getChildAt(1) == null) {
                return
            }
            // Position 0 in the item cycle is treated as the first child being current, so the
            // second child is shrunk; any other position shrinks the first child. The modulo
            // throws on an empty item list.
            when (viewPager.currentPosition % adapter.items.size) {
                0 -> {
                    val child = viewPager.getChildAt(1)!!
                    val mask = child.findViewById<View>(R.id.maskView)!!
                    child.scaleY = topLayout.minScale
                    child.alpha = topLayout.minAlpha
                    mask.alpha = 0f
                }
                else -> {
                    val child = viewPager.getChildAt(0)!!
                    val mask = child.findViewById<View>(R.id.maskView)!!
                    child.scaleY = topLayout.minScale
                    child.alpha = topLayout.minAlpha
                    mask.alpha = 0f
                }
            }
        } else {
            // With three or more children, children 0 and 2 are the neighbours and are shrunk with
            // a clear mask; children past index 2 are left unchanged.
            if (viewPager.getChildAt(0) != null) {
                val leftChild = viewPager.getChildAt(0)!!
                val leftMask = leftChild.findViewById<View>(R.id.maskView)!!

                leftChild.scaleY = topLayout.minScale
                leftChild.alpha = topLayout.minAlpha
                leftMask.alpha = 0f
            }
            if (viewPager.getChildAt(1) != null) {
                val middleChild = viewPager.getChildAt(1)!!
                val middleMask = middleChild.findViewById<View>(R.id.maskView)!!

                // Only the middle card's mask is set; its scale and alpha are left to the scroll
                // listener.
                middleMask.alpha = 1f
            }
            if (viewPager.getChildAt(2) != null) {
                val rightChild = viewPager.getChildAt(2)!!
                val rightMask = rightChild.findViewById<View>(R.id.maskView)!!

                rightChild.scaleY = topLayout.minScale
                rightChild.alpha = topLayout.minAlpha
                rightMask.alpha = 0f
            }
        }
    }
}
