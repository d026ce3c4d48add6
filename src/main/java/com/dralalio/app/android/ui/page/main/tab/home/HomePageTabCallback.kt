/*
 * Receives the home page request result and pushes it into the owning fragment's views. Success
 * casts the model to HomePageModel and renders it. Failures clear the fragment's hasRefreshed
 * flag, and either show the empty state or only stop the loading and pull-to-refresh UI, depending
 * on whether tabs are already shown. Rendering reads and writes fragment state (hasRefreshed,
 * tabItems, previewTime). It ends by posting a SimulateTouchRunnable on the refresh layout one
 * second later.
 */
package com.dralalio.app.android.ui.page.main.tab.home

import android.text.TextUtils
import android.view.View
import com.dralalio.app.android.AppContext
import com.dralalio.app.android.R
import com.dralalio.app.android.bean.CYZSModel
import com.dralalio.app.android.subscriber.ModelSubscriber
import com.dralalio.app.android.network.error.AnalysisException
import com.dralalio.app.android.ui.page.main.tab.home.adapter.HomePageTabAdapter
import com.dralalio.app.android.ui.page.main.tab.home.custom.HomePageNavibarView
import com.dralalio.app.android.ui.page.main.tab.home.model.HomePageModel
import com.dralalio.app.android.utils.ImageLoadUtils
import com.dralalio.app.android.utils.SearchTipsManager
import com.dralalio.app.android.widget.LoopViewPager
import com.dralalio.app.android.widget.ptr.CYZSPtrClassicFrameLayout
import com.dralalio.common.widget.tablayout.SlidingTabLayout

class HomePageTabCallback(@JvmField val fragment: HomePageTabFragment) : ModelSubscriber<CYZSModel>() {
    override fun onData(model: CYZSModel?) {
        // A non-null model of another type throws ClassCastException here; null passes the cast
        // and renderPage then runs only its model-independent steps.
        model as HomePageModel?
        renderPage(model)
    }

    override fun onFailure(msg: String?, errCode: String?) {
        ImageLoadUtils.showToast(msg)
        // Clearing the flag here keeps a later successful render from showing the refresh-success
        // toast and reselecting the tab on behalf of this failed attempt.
        if (fragment.hasRefreshed) {
            fragment.hasRefreshed = false
        }
        // With no tabs loaded the empty state replaces the page; otherwise the existing tabs stay
        // and only the loading indicator and refresh animation are stopped.
        if (fragment.tabItems.isEmpty()) {
            fragment.showState(fragment.stateEmpty)
        } else {
            fragment.activity?.hideLoading()
            (fragment.getViewById(R.id.ptrFrameLayout) as CYZSPtrClassicFrameLayout).refreshComplete()
        }
    }

    /**
     * Unlike onFailure, JSON and API errors show the empty state even when tabs are already
     * displayed.
     */
    override fun onJsonError() {
        super.onJsonError()
        fragment.showState(fragment.stateEmpty)
    }

    override fun onApiError(ex: AnalysisException?) {
        super.onApiError(ex)
        fragment.showState(fragment.stateEmpty)
    }

    /**
     * 渲染页面
     */
    fun renderPage(model: HomePageModel?) {
        val navibarView = fragment.getViewById(R.id.navibarView) as HomePageNavibarView?
        navibarView?.findCachedViewById(R.id.previewLay)?.let {
            // The preview entry on the navigation bar is visible only when
            // AppContext.bloggerSpecialUser equals 1, rechecked on every render including a null
            // model.
            it.visibility = if (AppContext.bloggerSpecialUser == 1) View.VISIBLE else View.GONE
        }
        if (fragment.hasRefreshed) {
            // The toast is delayed by 500 ms and the flag is cleared, so only the first render
            // after a refresh shows it.
            ImageLoadUtils.showDelayedToast(fragment.getString(R.string.home_page_refresh_success), 500)
            fragment.hasRefreshed = false
            (fragment.getViewById(R.id.slideTabLayout) as SlidingTabLayout).setCurrentTab((fragment.getViewById(R.id.slideTabLayout) as SlidingTabLayout).getCurrentTab())
        }
        // A null model skips all data binding below but still reaches the delayed
        // SimulateTouchRunnable post at the end.
        if (model != null) {
            model.topicModule?.run {
                // Inside run, this is the topic module, so every item in its list takes the
                // module's format before the top layout binds it.
                list?.forEach { it.format = this.format }
            }
            (fragment.getViewById(R.id.sticky_layout_top_view) as HomePageTopLayout).bindData(model)
            if (!TextUtils.isEmpty(SearchTipsManager.firstPageTip)) {
                fragment.updateSearchHint()
            }

            ((fragment.getViewById(R.id.sticky_layout_viewpager) as LoopViewPager).adapter as HomePageTabAdapter).apply {
                // The adapter is positioned from previewTime and told the currently selected tab
                // before its tab list is replaced below.
                setCurrentPosition(fragment.previewTime)
                selectTab((fragment.getViewById(R.id.slideTabLayout) as SlidingTabLayout).getCurrentTab())
            }

            // tabItems is replaced, not appended, so repeated renders do not duplicate tabs;
            // afterwards the adapter is notified, the tab strip is rebound to the pager and its
            // current tab reselected.
            fragment.tabItems.clear()
            fragment.tabItems.addAll(model.tabs)
            (fragment.getViewById(R.id.sticky_layout_viewpager) as LoopViewPager).adapter!!.notifyDataSetChanged();

            (fragment.getViewById(R.id.slideTabLayout) as SlidingTabLayout).setViewPager(fragment.getViewById(R.id.sticky_layout_viewpager) as LoopViewPager)
            (fragment.getViewById(R.id.slideTabLayout) as SlidingTabLayout).setCurrentTab((fragment.getViewById(R.id.slideTabLayout) as SlidingTabLayout).getCurrentTab())
        }
        (fragment.getViewById(R.id.ptrFrameLayout) as CYZSPtrClassicFrameLayout).postDelayed(SimulateTouchRunnable(this), 1000)
    }
}
