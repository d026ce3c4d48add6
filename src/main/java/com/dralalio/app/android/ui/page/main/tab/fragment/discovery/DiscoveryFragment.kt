/*
 * Shows a pull-to-refresh, staggered-grid list whose data comes from DiscoveryListLoader and whose
 * rows come from DiscoveryAdapter, under a header bar with a message icon, cart badge, fading
 * title and three preview pickers. The header views are bound only in onHeaderLayoutReady, so
 * everything touching the lateinit views must run after it. EventBus registration spans from the
 * first onCreateView to onDestroy, and the subscribers refresh icons, reload the list or set a
 * flag that onResume consumes. Listener and callback classes kept outside the fragment reach its
 * private state through the companion's static accessors.
 */
package com.dralalio.app.android.ui.page.main.tab.fragment.discovery

import android.graphics.Color
import android.os.Bundle
import android.support.v7.widget.StaggeredGridLayoutManager
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import com.dralalio.app.android.AppContext
import com.dralalio.app.android.R
import com.dralalio.app.android.event.EventType
import com.dralalio.app.android.event.AppEvent
import com.dralalio.app.android.event.RecommendSwitchEvent
import com.dralalio.app.android.event.ScrollIconUpdateEvent
import com.dralalio.app.android.event.SuitTestSuccessEvent
import com.dralalio.app.android.ui.base.activity.BaseActivity
import com.dralalio.app.android.ui.base.fragment.more.BaseWaterfallRecyclerFragment
import com.dralalio.app.android.ui.page.main.tab.fragment.discovery.adapter.DiscoveryAdapter
import com.dralalio.app.android.ui.page.main.tab.fragment.discovery.model.DiscoverSuitsModel
import com.dralalio.app.android.ui.page.main.tab.fragment.discovery.loader.DiscoveryListLoader
import com.dralalio.app.android.ui.page.main.tab.fragment.discovery.vh.DiscoveryRecommendVH
import com.dralalio.app.android.widget.CYZSNotifyTextView
import com.dralalio.app.android.widget.CartTextView
import com.dralalio.app.android.widget.MediumTextView
import com.dralalio.app.android.widget.recycler.CYZSHeaderAndFooterRecyclerView
import com.dralalio.app.android.widget.recycler.CYZSLoadMoreRecyclerView
import com.dralalio.app.android.widget.ptr.CYZSPtrClassicFrameLayout
import com.dralalio.common.util.ScreenUtils
import com.dralalio.app.android.widget.ShapeTextView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 发现碎片类
 */
class DiscoveryFragment : BaseWaterfallRecyclerFragment<DiscoveryListLoader, DiscoveryAdapter>(), DiscoveryLayoutHost {
    /**
     * Nullable and used through safe calls, so icon updates made before the header is inflated do
     * nothing.
     */
    private var notifyIcon: CYZSNotifyTextView? = null
    private var cartIcon: CartTextView? = null
    /**
     * Bound in onHeaderLayoutReady; reading it earlier (for example through setTitleAlpha) throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var title: MediumTextView
    private lateinit var previewLay: RelativeLayout
    private lateinit var previewDataView: ShapeTextView
    private lateinit var previewHourView: ShapeTextView
    private lateinit var previewMinuteView: ShapeTextView
    /**
     * 93dp converted to pixels once, when the fragment is constructed, and read only through
     * getDividerSpacing.
     */
    private val dividerSpacing: Int = ScreenUtils.dpToPx(93f)
    /**
     * Both arrays are created on first access and then reused, so the labels written by
     * initPreviewViews persist; the hour array needs at least 24 slots and the minute array at
     * least 60.
     */
    private val preHourArrayLazy = lazy { DiscoverySmallArrayProvider.INSTANCE.createStringArray() }
    private val preMinuteArrayLazy = lazy { DiscoveryLargeArrayProvider.INSTANCE.createStringArray() }
    /**
     * Written by the scroll listener through setScrollOffset and reset to 0 by scrollToTop.
     */
    private var scrollOffset: Int = 0
    /**
     * Set by RecommendSwitchEvent and cleared by onResume, so a switch triggers at most one
     * recommend reload per resume.
     */
    private var recommendSwitched: Boolean = false
    /**
     * Mirrors of the picker texts; they hold these defaults until a setter runs.
     */
    private var previewData = ""
    private var previewHour = "0"
    private var previewMinute = "0"

    private var viewCache: HashMap<Any, Any>? = null

    override fun createAdapter(): DiscoveryAdapter {
        return createDiscoveryAdapter()
    }

    override fun createDataAccessor(): DiscoveryListLoader {
        return createPresenter()
    }

    /**
     * Each of the three setters updates the field and the bound view together, so companion
     * getters return what is on screen.
     */
    private fun setPreviewDataText(s1: String) {
        previewData = s1
        previewDataView.text = s1
    }

    private fun setPreviewHourText(s1: String) {
        previewHour = s1
        previewHourView.text = s1
    }

    private fun setPreviewMinuteText(s1: String) {
        previewMinute = s1
        previewMinuteView.text = s1
    }

    override fun configureRecyclerView(recyclerView: CYZSHeaderAndFooterRecyclerView?) {
        super.configureRecyclerView(recyclerView)
        recyclerView?.setBackgroundColor(Color.WHITE)
        // The decoration gets the fragment so it can read state such as dividerSpacing through the
        // companion.
        recyclerView?.addItemDecoration(DiscoveryItemDecoration(this))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // onCreateView can run again on the same instance while unregister waits for onDestroy,
        // and EventBus throws if an already registered subscriber registers again.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    protected fun createDiscoveryAdapter(): DiscoveryAdapter {
        return DiscoveryAdapter(context, this)
    }

    protected fun createPresenter(): DiscoveryListLoader {
        // Throws ClassCastException if the host activity is not a BaseActivity.
        return DiscoveryListLoader(activity as BaseActivity)
    }

    /**
     * Clears the loading flag. Only for pages after the first does it show the preview layout, and
     * only when bloggerSpecialUser is 1; it then asks for the next page if the accessor reports no
     * load in progress.
     */
    override fun onLoadStateChanged(isFirstPage: Boolean) {
        dataAccessor.setLoading(false)
        if (!isFirstPage) {
            previewLay.visibility = if (AppContext.bloggerSpecialUser == 1) View.VISIBLE else View.GONE
            if (!dataAccessor.isLoading()) {
                loadMoreData()
            }
        }
    }

    override fun onAfterDataLoaded() {
        super.onAfterDataLoaded()
        dataAccessor.setLoading(false)
    }

    override fun refreshData() {
        // The accessor's current request is cancelled before the base class starts a new
        // first-page load.
        dataAccessor.cancel()
        super.refreshData()
    }

    override fun onHeaderLayoutReady(headerLayout: RelativeLayout?) {
        // Inflated without attaching, then added below with full width and the 52px dimension as
        // its height.
        val titlePart = layoutInflater.inflate(R.layout.vh_discovery_header, headerLayout, false)
        val layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                resources.getDimension(R.dimen.DIMEN_52PX).toInt())
        notifyIcon = titlePart.findViewById<View>(R.id.notifyText) as CYZSNotifyTextView
        cartIcon = titlePart.findViewById<View>(R.id.cart) as CartTextView
        title = titlePart.findViewById<View>(R.id.title) as MediumTextView
        previewLay = titlePart.findViewById<View>(R.id.preview_layout) as RelativeLayout
        previewDataView = titlePart.findViewById<View>(R.id.preview_data) as ShapeTextView
        previewHourView = titlePart.findViewById<View>(R.id.preview_hour) as ShapeTextView
        previewMinuteView = titlePart.findViewById<View>(R.id.preview_minute) as ShapeTextView
        val writeArticle = titlePart.findViewById<View>(R.id.write_article) as ImageView
        writeArticle.visibility = View.VISIBLE
        writeArticle.setOnClickListener(DiscoveryWriteArticleClickListener(this))
        title.text = getString(R.string.discovery_title)
        // Both calls depend on the views found above, so they must stay after the findViewById
        // lines.
        addScrollListener()
        initPreviewViews()
        headerLayout?.addView(titlePart, layoutParams)
    }

    private fun addScrollListener() {
        recyclerView.addOnScrollListener(DiscoveryScrollListener(this))
    }

    /**
     * Zero or less hides the title entirely; any positive value shows it, for example 0.5 gives a
     * half-transparent visible title.
     */
    private fun setTitleAlpha(alpha: Float) {
        title.visibility = if (alpha > 0) View.VISIBLE else View.GONE
        title.alpha = alpha
    }

    private fun initPreviewViews() {
        previewDataView.setOnClickListener(DiscoveryDatePickerClickListener(this))
        // Writes the labels "0" to "23" into the shared hour array that the hour picker listener
        // reads.
        for (i in 0..23) {
            getPreHourArray()[i] = i.toString()
        }
        previewHourView.setOnClickListener(DiscoveryCategoryPickClickListener(this))
        // Writes the labels "0" to "59" into the minute array.
        for (i in 0..59) {
            getPreMinuteArray()[i] = i.toString()
        }
        previewMinuteView.setOnClickListener(DiscoveryCityPickClickListener(this))
    }

    override fun onResume() {
        super.onResume()
        updateNotifyIcon()
        updateCartCount()
        // The flag is consumed once; scrollToPosition(0) here does not scroll but reloads the
        // recommend row.
        if (recommendSwitched) {
            recommendSwitched = false
            scrollToPosition(0)
        }
    }

    /**
     * Jumps to the top, ends any running pull-to-refresh animation, then reloads from the first
     * page.
     */
    fun scrollToTopAndRefresh() {
        scrollToTop()
        refreshLayout.refreshComplete()
        refreshData()
    }

    override fun scrollToTop() {
        super.scrollToTop()
        // At the top the offset is 0 and the title is hidden, which keeps the scroll listener's
        // saved state in step with the list.
        scrollOffset = 0
        setTitleAlpha(0f)
    }

    private fun updateCartCount() {
        // Counts of zero or less hide the badge; 1 to 99 show the number in base 10; above 99 (for
        // example 150) shows the overflow string.
        if (AppContext.userCartCount > 0) {
            cartIcon?.visibility = View.VISIBLE
            if (AppContext.userCartCount > 99) {
                cartIcon?.text = getString(R.string.cart_count_overflow)
            } else {
                cartIcon?.text = AppContext.userCartCount.toString(10)
            }
        } else {
            cartIcon?.visibility = View.GONE
        }
    }

    override fun isTopButtonEnabled(): Boolean {
        // The top button is disabled while the beginner coupon icon is shown.
        return !AppContext.newGiftModel.isShowBeginnerCouponIcon
    }

    /**
     * Despite its name, this override does not scroll. It finds the recommend item, spins its view
     * holder if visible, and asks the loader for recommendations for the stored city (or the
     * literal default when it is empty) with the given position.
     */
    override fun scrollToPosition(position: Int) {
        var recommendIndex = -1
        // 528 is the view type of the recommend item; the last match wins
        (adapter as DiscoveryAdapter).getItems().forEachIndexed { index, item ->
            if (item.getAdapterItemType() == 528) {
                recommendIndex = index
            }
        }
        // Null when no recommend item exists (index -1), when the row is off screen, or when the
        // holder is of another type; the callback receives the null.
        val vh = recyclerView.findViewHolderForAdapterPosition(recommendIndex) as? DiscoveryRecommendVH
        vh?.performRepeatRotate()
        // The index goes to the callback inside a mutable IntRef box.
        val positionRef = kotlin.jvm.internal.Ref.IntRef()
        positionRef.element = recommendIndex
        dataAccessor.loadRecommend(DiscoveryRecommendCallback(this, positionRef, vh),
                if (TextUtils.isEmpty(AppContext.sCity)) "上海" else AppContext.sCity, position)
    }

    /**
     * Scrolls to the first DiscoverSuitsModel with an offset of 80dp when canScroll is true or
     * 100dp otherwise, and returns true; returns false without scrolling when no such item exists.
     */
    override fun isLoadable(canScroll: Boolean): Boolean {
        (adapter as DiscoveryAdapter).getItems().forEachIndexed { index, cyzsModel ->
            if (cyzsModel is DiscoverSuitsModel) {
                onDone().scrollToPositionWithOffset(index,
                        ScreenUtils.dpToPx(if (canScroll) 80f else 100f))
                return@isLoadable true
            }
        }
        return false
    }

    override fun onDone(): StaggeredGridLayoutManager {
        // Throws ClassCastException if the list uses any other layout manager.
        return recyclerView.layoutManager as StaggeredGridLayoutManager
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(msg: AppEvent) {
        if (msg.type == EventType.UNREAD_MESSAGE) {
            updateNotifyIcon()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(msg: ScrollIconUpdateEvent) {
        if (msg.type == EventType.UPDATE_SCROLL_ICON) {
            // Uses the same coupon-icon rule as isTopButtonEnabled.
            setTopButtonVisible(!AppContext.newGiftModel.isShowBeginnerCouponIcon)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(msg: RecommendSwitchEvent) {
        if (msg.type == EventType.RECOMMEND_SWITCH) {
            // Only records the switch; the reload happens in the next onResume.
            recommendSwitched = true
        }
    }

    private fun updateNotifyIcon() {
        if (AppContext.unreadNewsCount > 0) {
            notifyIcon?.setBackgroundResource(R.drawable.icon_title_msg)
        } else {
            notifyIcon?.setBackgroundResource(R.drawable.icon_title_msg_none)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the guarded register in onCreateView.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(msg: SuitTestSuccessEvent) {
        if (msg.type == EventType.SUIT_TEST_SUCCESS) {
            // A successful suit test reloads the list from the first page.
            refreshData()
        }
    }

    private fun getPreHourArray(): Array<String> {
        // The first call runs the provider's createStringArray; later calls return that same
        // array.
        return preHourArrayLazy.value
    }

    private fun getPreMinuteArray(): Array<String> {
        return preMinuteArrayLazy.value
    }

    companion object {
        fun newInstance(): DiscoveryFragment {
            return DiscoveryFragment()
        }

        // Entry points for the split-out Java listeners and callbacks of this screen.
        @JvmStatic
        fun getAdapterOf(fragment: DiscoveryFragment): DiscoveryAdapter = fragment.adapter

        /**
         * The accessors below give outside listeners and callbacks access to private members
         * without copying them.
         */
        @JvmStatic
        fun getPresenter(fragment: DiscoveryFragment): DiscoveryListLoader = fragment.dataAccessor

        @JvmStatic
        fun getLoadMoreRecyclerView(fragment: DiscoveryFragment): CYZSLoadMoreRecyclerView = fragment.recyclerView

        @JvmStatic
        fun getPtrFrameLayout(fragment: DiscoveryFragment): CYZSPtrClassicFrameLayout = fragment.ptrLayout

        /**
         * Returns the live array, so writes through it change what the pickers show.
         */
        @JvmStatic
        fun getPreHourArrayOf(fragment: DiscoveryFragment): Array<String> = fragment.getPreHourArray()

        @JvmStatic
        fun getPreMinuteArrayOf(fragment: DiscoveryFragment): Array<String> = fragment.getPreMinuteArray()

        @JvmStatic
        fun getPreviewData(fragment: DiscoveryFragment): String = fragment.previewData

        @JvmStatic
        fun getPreviewHour(fragment: DiscoveryFragment): String = fragment.previewHour

        @JvmStatic
        fun getPreviewMinute(fragment: DiscoveryFragment): String = fragment.previewMinute

        /**
         * The three setters touch bound views, so they must not be called before
         * onHeaderLayoutReady.
         */
        @JvmStatic
        fun setPreviewData(fragment: DiscoveryFragment, value: String) = fragment.setPreviewDataText(value)

        @JvmStatic
        fun setPreviewHour(fragment: DiscoveryFragment, value: String) = fragment.setPreviewHourText(value)

        @JvmStatic
        fun setPreviewMinute(fragment: DiscoveryFragment, value: String) = fragment.setPreviewMinuteText(value)

        @JvmStatic
        fun getScrollOffset(fragment: DiscoveryFragment): Int = fragment.scrollOffset

        @JvmStatic
        fun setScrollOffset(fragment: DiscoveryFragment, offset: Int) {
            fragment.scrollOffset = offset
        }

        @JvmStatic
        fun getDividerSpacing(fragment: DiscoveryFragment): Int = fragment.dividerSpacing

        /**
         * Follows the same visibility rule as setTitleAlpha.
         */
        @JvmStatic
        fun updateTitleAlpha(fragment: DiscoveryFragment, alpha: Float) = fragment.setTitleAlpha(alpha)
    }

    /** The base's pull-to-refresh layout, for the companion's accessor. */
    private val ptrLayout: CYZSPtrClassicFrameLayout get() = refreshLayout

    /**
     * Does nothing while viewCache is null.
     */
    fun clearCache(){
        viewCache?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after the base view is destroyed, so no cached entry outlives the view hierarchy.
        clearCache()
    }
}
