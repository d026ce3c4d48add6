/*
 * Shows first-use guide overlays for the discovery page by inflating layouts into the activity's
 * content view and positioning their highlight and mask views from the anchor's on-screen
 * location. The shared state object holds the activity, anchor, overlay and discovery host.
 * refresh replaces that state and then triggers showArrowGuide. The arrow guide is skipped once
 * the persisted shown flag reads true. showOverlayViews takes its inputs directly and does not
 * read the shared state.
 */
package com.dralalio.app.android.widget.guide

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.dralalio.app.android.AppSettings
import com.dralalio.app.android.R
import com.dralalio.app.android.ui.page.main.MainActivity
import com.dralalio.app.android.ui.page.main.tab.fragment.discovery.DiscoveryLayoutHost
import com.dralalio.common.util.ScreenUtils

/**
 * 引导管理器：服务于「搭配广场」的引导层
 */
object GuideManager {


    /**
     * Holds an Activity and Views in a static field, hence the lint suppression; it keeps them
     * reachable until set back to null.
     */
    @SuppressLint("StaticFieldLeak")
    internal var state: GuideState? = null

    /**
     * 「搭配广场」引导层是否已经显示过
     */
    fun isGuideShown(): Boolean {
        // The stored flag defaults to false, so the guide counts as not shown until the setting is
        // written.
        val appSettings = AppSettings.getInstance()
        //11.6版本搭配广场引导层是否已显示
        return appSettings.getBooleanWithDefault("is_show_suit_collocation_guide_11.6", false)
    }

    fun refresh(activity: Activity, anchorView: View?, isEnabled: Boolean, overlayView: View?, discoveryHost: DiscoveryLayoutHost?) {
        // A change to isEnabled, discoveryHost or activity alone does not rebuild the state; only
        // a null state or a different anchor or overlay instance does.
        val hasAnyChanged = state == null || anchorView != state!!.anchorView ||
                state!!.overlayView != overlayView

        if (hasAnyChanged) {
            state = GuideState().apply {
                this@apply.activity = activity
                this@apply.anchorView = anchorView
                this@apply.isEnabled = isEnabled
                this@apply.overlayView = overlayView
                this@apply.discoveryHost = discoveryHost
            }
        }

        // A null window token means the view is not attached to a window, so the state is dropped
        // rather than kept.
        val stateActive = state?.anchorView?.windowToken != null && state?.overlayView?.windowToken != null
        if (stateActive) {
            showArrowGuide()
        } else {
            state = null
        }
    }

    /***
     * 展示底部箭头引导层，仅在发现TAB选中时展示
     */
    fun showArrowGuide() {
        val activity = state?.activity as? MainActivity
        //判断某个界面是否在某个特定界面上进行展示
        if (activity != null && activity.isDiscoverTabSelected() && activity.mainPresenter?.isActive() != true) {
            // Clearing the state here also drops the references to the held activity and views.
            if (isGuideShown()) {
                state = null
                return
            }

            val anchorPosArray = IntArray(2)
            state?.anchorView?.let { view ->
                view.getLocationInWindow(anchorPosArray)
                // Non-null here because the state exists and refresh only stores a non-null
                // activity.
                val act = state!!.activity!!
                val parent = act.findViewById<View>(android.R.id.content) as ViewGroup
                val inflated = LayoutInflater.from(act).inflate(R.layout.page_guide_discovery_arrow_overlay, parent, false)
                parent.addView(inflated)
                val arrowLayout = inflated.findViewById<View>(R.id.guide_highlight)
                val lyParams = arrowLayout!!.layoutParams as ViewGroup.MarginLayoutParams
                // Window coordinates in px, so at density 3 an anchor at x=100 gives 100 - 18 =
                // 82.
                lyParams.leftMargin = anchorPosArray[0] - ScreenUtils.dpToPx(6f)
                lyParams.topMargin = anchorPosArray[1] + ScreenUtils.dpToPx(5f)
                // measuredWidth is 0 if the anchor has not been measured yet, which leaves only
                // the 22dp padding.
                lyParams.width = view.measuredWidth + ScreenUtils.dpToPx(22f)
                lyParams.height = view.measuredHeight

                val maskLeft = inflated.findViewById<View>(R.id.guide_overlay_main_mask_left)
                // Matches the highlight's left margin, so the left mask ends exactly where the
                // highlight begins.
                maskLeft!!.layoutParams.width = anchorPosArray[0] - ScreenUtils.dpToPx(6f)

                inflated.findViewById<View>(R.id.guide_overlay_main_mask)?.apply {
                    setOnTouchListener(ArrowTouchListener(parent, inflated))
                }
            }
        }
    }

    /**
     * 展示引导层
     */
    internal fun showOverlayViews(activity: Activity?, tabIsLeft: Boolean?, anchorView: View?) {
        // Without a known tab side, the drawables cannot be chosen, so nothing is shown.
        if (activity == null || tabIsLeft == null || activity.isFinishing) return
        val anchorPosArray = IntArray(2)
        if (anchorView != null) {
            anchorView.getLocationInWindow(anchorPosArray)
            val parent = activity.findViewById<View>(android.R.id.content) as ViewGroup
            val inflated = LayoutInflater.from(activity).inflate(R.layout.page_guide_discovery_overlay, parent, false)
            parent.addView(inflated)

            val overlay = inflated.findViewById<View>(R.id.guide_highlight) as ImageView
            overlay.setImageResource(if (tabIsLeft) R.drawable.guide_overlay_main_first_top_overlay else R.drawable.guide_overlay_main_second_top_overlay)

            val bar = inflated.findViewById<View>(R.id.guide_overlay_main_top_bar) as ImageView
            bar.setImageResource(if (tabIsLeft) R.drawable.guide_overlay_main_first_top_bar else R.drawable.guide_overlay_main_second_top_bar)

            (overlay.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                height = anchorView.measuredHeight - ScreenUtils.dpToPx(21f)
                topMargin = anchorPosArray[1] + ScreenUtils.dpToPx(30f)
            }
            (inflated.findViewById<View>(R.id.guide_overlay_main_top_mask)?.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                // Same value as the highlight's top margin, so the top mask fills everything above
                // the highlight.
                height = anchorPosArray[1] + ScreenUtils.dpToPx(30f)
            }

            inflated.findViewById<View>(R.id.guide_overlay_main_mask)?.setOnTouchListener(OverlayTouchListener(parent, inflated))
        }
    }
}
