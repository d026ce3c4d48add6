/*
 * Supplies the topic detail pager with one TopicDetailTabFragment per tab and keeps the activity's
 * fragment list in step with the fragments the pager actually shows. getItem builds a fragment
 * from the tab type stored in the activity's tab models and hands it the activity's shared page
 * tag buffer. instantiateItem then records the fragment at its position and applies the activity's
 * current tab index to it as the sort type.
 */
package com.dralalio.app.android.ui.page.topic.detail

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.view.ViewGroup
import com.dralalio.app.android.ui.page.blogger.adapter.BloggerTabPagerAdapter
import com.dralalio.app.android.ui.page.blogger.model.BloggerTabModel

class TopicDetailPagerAdapter( private val activity: TopicDetailActivity,behavior: Int, tabList: List<BloggerTabModel>, fm: FragmentManager, pageTagBuffer: StringBuffer) : BloggerTabPagerAdapter(behavior, tabList, fm, pageTagBuffer) {


    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val fragment = super.instantiateItem(container, position) as TopicDetailTabFragment
        // Appends when the position is at or past the end of the list, otherwise replaces the
        // entry at that position, so a re-created fragment takes the place of the old one.
        if (position >= TopicDetailActivity.getTabFragments(activity).size) TopicDetailActivity.getTabFragments(activity).add(fragment) else TopicDetailActivity.getTabFragments(activity).set(position, fragment)
        fragment.setSortType(TopicDetailActivity.getTabIndex(activity))
        return fragment
    }


    override fun getItem(position: Int): Fragment {
        // Before any tabs have loaded the model list is empty, so position 0 falls back to type 0
        // here.
        val type = if (position >= TopicDetailActivity.getTabModels(activity).size) 0 else TopicDetailActivity.getTabModels(activity)[position].getTabType()
        return TopicDetailTabFragment.Companion.newInstance(type, bloggerId, activity.getPageTagBuffer())
    }

}
