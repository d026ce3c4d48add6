/*
 * Supplies one HomePageChannelFragment per tab entry and remembers which fragment was instantiated
 * at each position. The shared currentPosition is passed to getItem and pushed again through
 * setPreviewTime whenever a page is instantiated, so setCurrentPosition must run before pages are
 * rebuilt for fragments to see the new value. selectTab then refreshes the remembered fragment for
 * the chosen position and switches every other channel fragment to its empty view.
 */
package com.dralalio.app.android.ui.page.main.tab.home.adapter

import android.annotation.SuppressLint
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import android.view.ViewGroup
import com.dralalio.app.android.ui.page.main.tab.home.HomePageChannelFragment
import com.dralalio.app.android.ui.page.main.tab.home.TimeUpdateCallback
import com.dralalio.app.android.ui.page.main.tab.home.model.HomePageTabItem

class HomePageTabAdapter(private val tabList: List<HomePageTabItem>, private var currentPosition: Int, private val fm: FragmentManager, private val homePageImpl: TimeUpdateCallback) :
        FragmentPagerAdapter(fm) {

    /**
     * Keys are tab positions; values are the last objects instantiateItem returned there. Entries
     * are overwritten, never removed.
     */
    private val positionFragments = HashMap<Int, Any>()

    fun setCurrentPosition(position: Int) {
        currentPosition = position
    }

    override fun getItem(position: Int): Fragment?
            = HomePageChannelFragment.newInstance(position, tabList[position].tabType, tabList[position].name, currentPosition, homePageImpl)

    override fun getCount(): Int = tabList.size

    override fun getPageTitle(position: Int): CharSequence = tabList[position].name

    //默认情况下PagerAdapter是require保存Fragment的状态
    override fun getItemPosition(obj: Any): Int {
        // With POSITION_NONE, notifyDataSetChanged treats every page as gone, so instantiateItem
        // runs again and each fragment receives the latest currentPosition.
        return FragmentPagerAdapter.POSITION_NONE
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // The superclass may return a fragment already held by the fragment manager instead of
        // calling getItem.
        val fragment = super.instantiateItem(container, position)
        (fragment as HomePageChannelFragment).setPreviewTime(currentPosition)
        positionFragments[position] = fragment
        return fragment
    }

    @SuppressLint("RestrictedApi")
    fun selectTab(position: Int) {
        var fragmentTransaction = fm.beginTransaction()
        var changedFragments = fm.fragments
        if (changedFragments != null) {
            // The fragment instantiated for the given tab position reloads and the rest show
            // their empty view.
            for (index in changedFragments.indices.filter { changedFragments[it] is HomePageChannelFragment }) {
                var curFragment = changedFragments[index] as HomePageChannelFragment
                // Identity comparison; when the position has no entry the lookup yields null, so
                // every fragment gets the empty view.
                if (curFragment === positionFragments[position]) {
                    curFragment.refreshData()
                } else {
                    curFragment.setEmptyVisible(true)
                }
            }
        }
        fragmentTransaction.commitAllowingStateLoss()
    }
}
