/*
 * Copies one loaded topic detail into the activity in a fixed order, and runs as a Runnable. It
 * binds the header, refreshes the fragment for the selected tab, and then replaces the activity's
 * tab models. The indicator is then re-attached and the adapter notified, so the pager rebuilds
 * from the new tabs. A page-view event is logged only when no tab models were held before, which
 * is the first load.
 */
package com.dralalio.app.android.ui.page.topic.detail

import android.view.View
import com.dralalio.app.android.R
import com.dralalio.app.android.ui.page.blogger.adapter.BloggerTabPagerAdapter
import com.dralalio.app.android.ui.page.topic.detail.model.TopicDetailModel
import com.dralalio.app.android.ui.page.topic.detail.view.TopicDetailTopLayout
import com.dralalio.app.android.utils.analytics.Analytics
import com.dralalio.app.android.utils.analytics.EventParams
import com.dralalio.app.android.widget.LoopViewPager
import com.dralalio.common.widget.tablayout.SlidingTabLayout

/**
 * Applies a loaded [TopicDetailModel] to the header, the tabs and the title bar.
 */
 internal class TopicDetailUpdater( val activity: TopicDetailActivity, val model: TopicDetailModel) : Runnable {

    override fun run() {
        val topView = activity.findViewById<View>(R.id.sticky_layout_top_view) as TopicDetailTopLayout
        // The refresh listener is built over this updater, so the header can ask for the current
        // tab's fragment to reload.
        topView.bindData(model, CurrentFragmentRefreshListener(this), TopicDetailActivity.getBannerCallback(activity))
        val viewPagerAdapter = activity.findViewById<LoopViewPager>(R.id.sticky_layout_viewpager)!!.adapter as BloggerTabPagerAdapter
        // This runs before the tab models are replaced, so it refreshes the fragment of the tab
        // that is currently selected.
        viewPagerAdapter.refreshFragments(activity.findViewById<SlidingTabLayout>(R.id.sticky_layout_indicator)!!.getCurrentTab())
        // The tab model list is empty only before the first model has been applied, so later
        // refreshes do not log the view again.
        if (TopicDetailActivity.getTabModels(activity).isEmpty() ){
            Analytics.getInstance().trackEvent("topicpage_view", EventParams.create().put("topic_id", TopicDetailActivity.getTopicIdOf(activity)).put("topic_name", model.title));
        }
        TopicDetailActivity.getTabModels(activity).clear()
        // tabs is asserted non-null, so a model without a tab list throws here after the list has
        // already been cleared.
        TopicDetailActivity.getTabModels(activity).addAll(model.tabs!!)
        activity.findViewById<SlidingTabLayout>(R.id.sticky_layout_indicator)!!.setViewPager(activity.findViewById<LoopViewPager>(R.id.sticky_layout_viewpager)!!)
        // The buffer is emptied and refilled in place rather than swapped, so the same
        // StringBuffer object passed to each fragment's newInstance now holds the new title, or is
        // empty when the title is null.
        activity.getPageTagBuffer().delete(0, activity.getPageTagBuffer().length)
        activity.getPageTagBuffer().append(model.title ?: "")
        // Notified only after the tab models are replaced, so getItem reads the new tab types.
        activity.findViewById<LoopViewPager>(R.id.sticky_layout_viewpager)!!.adapter!!.notifyDataSetChanged()
        // Re-selects the tab that was current, since re-attaching the pager and notifying the
        // adapter may have moved the indicator.
        activity.findViewById<SlidingTabLayout>(R.id.sticky_layout_indicator)!!.setCurrentTab(activity.findViewById<SlidingTabLayout>(R.id.sticky_layout_indicator)!!.getCurrentTab())
        activity.getNavibarView().setTitle(model.title)
        TopicDetailActivity.setShareInfo(activity, model.shareInfo)
    }

}
