/*
 * Supplies the blogger page's tab fragments to a view pager: each position builds a new
 * BloggerTabFragment from bloggerId, that tab's tabType and the shared topicName buffer, and
 * titles and the page count come from the same tabList. refreshFragments walks the fragments the
 * manager holds, reloading one tab at once and flagging the others to reload when they are shown
 * again.
 */
package com.dralalio.app.android.ui.page.blogger.adapter

import android.annotation.SuppressLint
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter

import com.dralalio.app.android.ui.page.blogger.fragment.BloggerTabFragment
import com.dralalio.app.android.ui.page.blogger.model.BloggerTabModel

/**
 * 达人主页Tab加载adapter
 */
open class BloggerTabPagerAdapter(val bloggerId: Int,
                                  private val tabList: List<BloggerTabModel>,
                                  private val fm: FragmentManager,
                                  private val topicName: StringBuffer = StringBuffer("")) : FragmentPagerAdapter(fm) {

    /**
     * Every tab is handed the same topicName buffer object, not a copy.
     */
    override fun getItem(position: Int): Fragment {
        return BloggerTabFragment.newInstance(bloggerId, tabList[position].tabType, topicName)
    }

    override fun getCount(): Int {
        return tabList.size
    }

    override fun getPageTitle(position: Int): CharSequence {
        return tabList[position].name
    }

    override fun getItemPosition(`object`: Any): Int {
        // Telling the pager that no page keeps its position makes notifyDataSetChanged remove and
        // re-add every page rather than leave any in place.
        return POSITION_NONE
    }

    @SuppressLint("RestrictedApi")
    fun refreshFragments(position: Int) {
        val transaction = fm.beginTransaction()

        val fragments = fm.fragments

        fragments?.let {
            val indexList = fragments.indices.filter { i -> fragments[i] != null && fragments[i] is BloggerTabFragment }
            for (index in indexList) {
                // Only the tab at position reloads now; each other tab gets setEmptyVisible(true),
                // which only sets a pending reload that runs in onPageVisibleAgain.
                if (index == position) {
                    (fragments[index] as BloggerTabFragment).refreshData()
                } else {
                    (fragments[index] as BloggerTabFragment).setEmptyVisible(true)
                }
            }
        }
        transaction.commitAllowingStateLoss()
    }
}
