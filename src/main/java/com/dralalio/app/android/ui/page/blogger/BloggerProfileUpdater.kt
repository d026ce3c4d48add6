/*
 * Applies a freshly loaded profile to the blogger page as a Runnable. It binds the header through
 * BloggerTopLayout.bindProfile and refreshes the pager's fragments at the current tab. It then
 * swaps the activity's tab list, rebinds the tab indicator to the pager and notifies the adapter.
 * Finally it updates the navigation bar avatar and the share info.
 */
package com.dralalio.app.android.ui.page.blogger

import android.view.View
import com.dralalio.app.android.R
import com.dralalio.app.android.ui.page.blogger.adapter.BloggerTabPagerAdapter
import com.dralalio.app.android.ui.page.blogger.model.BloggerProfileModel
import com.dralalio.app.android.widget.LoopViewPager
import com.dralalio.common.widget.tablayout.SlidingTabLayout

class BloggerProfileUpdater(private val outer: BloggerProfileCallback,
                            private val profileModel: BloggerProfileModel)
    : Runnable {

    override fun run() {
        val params = outer
        val activity = params.activity

        activity.apply {
            (findViewById<View>(R.id.sticky_layout_top_view) as BloggerTopLayout).bindProfile(profileModel, bloggerId)
            val pagerAdapter = findViewById<LoopViewPager>(R.id.sticky_layout_viewpager)!!.adapter as BloggerTabPagerAdapter
            pagerAdapter.refreshFragments(findViewById<SlidingTabLayout>(R.id.sticky_layout_indicator)!!.currentTab)
            // The list is changed in place with clear and addAll, so every holder of this same
            // list object sees the new tabs.
            tabModels.clear()
            tabModels.addAll(profileModel.tabs)
            findViewById<SlidingTabLayout>(R.id.sticky_layout_indicator)!!.setViewPager(findViewById<LoopViewPager>(R.id.sticky_layout_viewpager)!!)
            findViewById<LoopViewPager>(R.id.sticky_layout_viewpager)!!.adapter!!.notifyDataSetChanged()
            findViewById<SlidingTabLayout>(R.id.sticky_layout_indicator)!!.currentTab = findViewById<SlidingTabLayout>(R.id.sticky_layout_indicator)!!.currentTab
            navibarView.setAvatar(profileModel.avatar?.image)
            setShareInfo(profileModel.shareInfo)
        }

    }

}
