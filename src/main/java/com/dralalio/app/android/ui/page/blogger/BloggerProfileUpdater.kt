package com.dralalio.app.android.ui.page.blogger

import android.view.View
import com.dralalio.app.android.R
import com.dralalio.app.android.ui.page.blogger.adapter.BloggerTabAdapter
import com.dralalio.app.android.ui.page.blogger.model.BloggerProfileModel
import com.dralalio.app.android.widget.LoopViewPager
import com.dralalio.common.widget.tablayout.SlidingTabLayout

/**
 * Applies a loaded profile to the activity's views, so it must run where those views can be
 * touched.
 */
class BloggerProfileUpdater(private val outer: BloggerProfileCallback,
                            private val profileModel: BloggerProfileModel)
    : Runnable {

    override fun run() {
        val params = outer
        val activity = params.activity

        activity.apply {
            (findViewById<View>(R.id.sticky_layout_top_view) as BloggerTopLayout).bindProfile(profileModel, bloggerId)
            val pagerAdapter = (findViewById(R.id.sticky_layout_viewpager) as LoopViewPager).adapter as BloggerTabAdapter
            // Fragments are refreshed for the current tab before the tab list is replaced and the
            // adapter is notified.
            pagerAdapter.refreshFragments((findViewById(R.id.sticky_layout_indicator) as SlidingTabLayout).currentTab)
            // The list is cleared and refilled rather than reassigned, so the same list object is
            // kept.
            tabModels.clear()
            tabModels.addAll(profileModel.tabs)
            (findViewById(R.id.sticky_layout_indicator) as SlidingTabLayout).setViewPager(findViewById(R.id.sticky_layout_viewpager) as LoopViewPager)
            (findViewById(R.id.sticky_layout_viewpager) as LoopViewPager).adapter.notifyDataSetChanged()
            (findViewById(R.id.sticky_layout_indicator) as SlidingTabLayout).currentTab = (findViewById(R.id.sticky_layout_indicator) as SlidingTabLayout).currentTab
            navibarView2.setAvatar(profileModel.avatar?.image)
            setShareInfo(profileModel.shareInfo)
        }

    }

}
