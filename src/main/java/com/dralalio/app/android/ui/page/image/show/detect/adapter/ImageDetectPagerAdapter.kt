/*
 * Shows one fragment per image path in a state-saving fragment pager, and a factory builds each
 * fragment. The caller passes in a SparseArray, and this adapter fills it with the fragments that
 * are live right now, keyed by position. The caller also gets a callback each time a page is
 * instantiated. Only the first fragment ever built gets the first-load flag.
 */
package com.dralalio.app.android.ui.page.image.show.detect.adapter

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentStatePagerAdapter
import android.util.SparseArray
import android.view.ViewGroup

import com.dralalio.app.android.bean.CYZSSuit
import com.dralalio.app.android.ui.page.image.show.detect.fragment.ImageDetectItemFragment
import com.dralalio.app.android.ui.page.image.show.detect.fragment.ImageDetectItemFragmentFactory

class ImageDetectPagerAdapter(fm: FragmentManager,
                              private val startIndex: Int,
                              private val pageType: Int,
                              private val paths: List<String>,
                              private val fragments: SparseArray<ImageDetectItemFragment>,
                              private val imageDetectList: SparseArray<CYZSSuit>,
                              private val isGif: Boolean,
                              private val pageTypeId: Int,
                              private val tabName: String,
                              private val topicName: String,
                              private val subscriber: (position: Int) -> Unit) : FragmentStatePagerAdapter(fm) {

    /**
     * Stays true until getItem builds its first fragment; every later fragment is built with
     * false, even one rebuilt after it was destroyed.
     */
    private var isFirstLoad: Boolean

    init {
        isFirstLoad = true
    }

    override fun getItem(position: Int): Fragment {
        val fragment: ImageDetectItemFragment = ImageDetectItemFragmentFactory(null)
                .createFragment(paths[position], position, pageType, isFirstLoad, imageDetectList,
                        isGif, pageTypeId, tabName, topicName)
        isFirstLoad = false
        return fragment
    }

    override fun getCount(): Int {
        return paths.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val fragment: ImageDetectItemFragment = super.instantiateItem(container, position) as ImageDetectItemFragment
        fragments.put(position, fragment)
        // Runs after the put, so the callback can already find this position's fragment in the
        // shared array.
        subscriber.invoke(position)
        return fragment;
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        super.destroyItem(container, position, obj)
        // Keeps the shared array limited to live pages; the next instantiateItem for this position
        // puts a fragment back.
        fragments.remove(position)
    }

}
