/*
 * Runs a market list screen on BaseListRecyclerFragment, with a MarketListLoader supplying data
 * and a MarketTabAdapter showing it, under a header holding a title, search icon, notification
 * badge, cart count and a date/hour/minute preview row. The header views are lateinit fields
 * assigned in onHeaderLayoutReady, so any method touching them needs that call to have run first.
 * onCreate registers with EventBus and a local broadcast receiver, and onDestroy unregisters both.
 * Collect-state broadcasts patch matching list items in place. The companion object lets separate
 * listener classes read and change the private scroll and preview state.
 */
package com.dralalio.app.android.ui.page.main.tab.market

import com.dralalio.app.android.widget.ptr.CYZSPtrClassicFrameLayout
import com.dralalio.app.android.widget.recycler.CYZSLoadMoreRecyclerView
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.dralalio.app.android.AppContext
import com.dralalio.app.android.R
import com.dralalio.app.android.event.AppEvent
import com.dralalio.app.android.event.ScrollIconUpdateEvent
import com.dralalio.app.android.event.EventType
import com.dralalio.app.android.kotlin.ContextExtensions
import com.dralalio.app.android.ui.base.fragment.more.BaseListRecyclerFragment
import com.dralalio.app.android.ui.page.main.home.bean.HomeSuitModel
import com.dralalio.app.android.ui.page.main.tab.market.adapter.MarketTabAdapter
import com.dralalio.app.android.ui.page.main.tab.market.loader.MarketListLoader
import com.dralalio.app.android.utils.BroadcastSender
import com.dralalio.app.android.widget.CYZSNotifyTextView
import com.dralalio.app.android.widget.CartTextView
import com.dralalio.app.android.widget.MediumTextView
import com.dralalio.common.util.ScreenUtils
import com.dralalio.app.android.widget.ShapeTextView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 首页货架Fragment
 */
public class MarketTabFragment : BaseListRecyclerFragment<MarketListLoader, MarketTabAdapter>() {
    /**
     * Assigned in onHeaderLayoutReady; hidden or faded together with searchImage by setTitleAlpha.
     */
    private lateinit var title: MediumTextView
    private lateinit var searchImage: ImageView
    /**
     * Reset to 0 by scrollToTop; otherwise read and written only through the companion accessors.
     */
    private var scrollOffset: Int = 0
    private lateinit var notifyTextView: CYZSNotifyTextView
    private lateinit var mCartCount: CartTextView
    /**
     * True from onResume until onPause; mReceiver applies collect updates only while this is
     * false.
     */
    private var resumed: Boolean = false
    /**
     * 93dp converted to pixels once, when the fragment is constructed.
     */
    private val headerHeight: Int = ScreenUtils.dpToPx(93f)

    //预览时间的视图
    private lateinit var previewLay: RelativeLayout
    /**
     * These three views are assigned in onHeaderLayoutReady and hold the text last passed to the
     * matching setPreview setter.
     */
    private lateinit var previewDataView: ShapeTextView
    private lateinit var previewHourView: ShapeTextView
    private lateinit var previewMinuteView: ShapeTextView
    /**
     * Lazily created with 24 empty entries; initPreviewViews fills them with "0" to "23".
     */
    private val mPreHourArray: Array<String> by lazy { Array(24) { "" } }
    /**
     * Lazily created with 60 empty entries; initPreviewViews fills them with "0" to "59".
     */
    private val mPreMinuteArray: Array<String> by lazy { Array(60) { "" } }
    /**
     * Each value is changed only through its setter, which also updates the matching view.
     */
    private var previewData: String = ""
    private var previewHour: String = "0"
    private var previewMinute: String = "0"

    /**
     * Delegates to createMarketAdapter.
     */
    override fun createAdapter(): MarketTabAdapter {
        return createMarketAdapter()
    }

    override fun createDataAccessor(): MarketListLoader {
        return createPresenter()
    }

    protected fun createMarketAdapter(): MarketTabAdapter {
        // context!! throws if the fragment is not attached, so this must run while it is attached.
        return MarketTabAdapter(context!!)
    }

    protected fun createPresenter(): MarketListLoader {
        return MarketListLoader()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super<BaseListRecyclerFragment>.onCreate(savedInstanceState)
        // The two @Subscribe handlers below are delivered on the main thread; unregistered in
        // onDestroy.
        EventBus.getDefault().register(this)

        // onReceive acts only on the cyzs_collect_suit action of the three registered here.
        val filter: IntentFilter = IntentFilter("search_keyword_success")
        filter.addAction("cyzs_login_user_changed")
        filter.addAction("cyzs_collect_suit")
        BroadcastSender.getLocalBroadcastManager().registerReceiver(mReceiver, filter)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super<BaseListRecyclerFragment>.onActivityCreated(savedInstanceState)
        recyclerView.setBackgroundColor(ContextExtensions.getColor(getContext(), R.color.app_back_color))
        recyclerView.setNestedScrollingEnabled(false)
    }

    /**
     * Clears the loader's loading flag, then, when state is false, shows the preview row only if
     * AppContext.bloggerSpecialUser equals 1 and calls loadMoreData unless the loader reports
     * loading. previewLay must already be assigned by onHeaderLayoutReady.
     */
    override fun onLoadStateChanged(state: Boolean) {
        super<BaseListRecyclerFragment>.onLoadStateChanged(state)

        val adapterData: MarketListLoader = dataAccessor as MarketListLoader
        adapterData.setLoading(false)

        if (!state) {
            previewLay.setVisibility(if (AppContext.bloggerSpecialUser == 1) View.VISIBLE else View.GONE)
            if ((dataAccessor as MarketListLoader).isLoading()) return

            loadMoreData()
        }
    }

    override fun onHeaderLayoutReady(headerLayout: RelativeLayout?) {
        // Inflated against headerLayout but not attached; it is added last, with a height taken
        // from app_top_header_height.
        val headerView: View = layoutInflater.inflate(R.layout.inflater_tab_market_header, headerLayout, false)
        val params: RelativeLayout.LayoutParams = RelativeLayout
                .LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, resources.getDimension(R.dimen.app_top_header_height).toInt())
        notifyTextView = headerView.findViewById<View>(R.id.cyzs_page_market_header_notification) as CYZSNotifyTextView
        mCartCount = headerView.findViewById<View>(R.id.cyzs_page_market_header_cart_count) as CartTextView
        title = headerView.findViewById<View>(R.id.market_page_header_title) as MediumTextView
        searchImage = headerView.findViewById<View>(R.id.cyzs_page_market_header_search) as ImageView

        previewLay = headerView.findViewById<View>(R.id.cyzs_page_market_header_preview_layout) as RelativeLayout
        previewDataView = headerView.findViewById<View>(R.id.cyzs_page_market_header_preview_date) as ShapeTextView
        previewHourView = headerView.findViewById<View>(R.id.cyzs_page_market_header_preview_hour) as ShapeTextView
        previewMinuteView = headerView.findViewById<View>(R.id.cyzs_page_market_header_preview_minute) as ShapeTextView

        title.setText(getString(R.string.market_page_header_title))
        searchImage.setOnClickListener(ProductClickListener(this))

        // Runs after the preview views are assigned, because initPreviewViews sets listeners on
        // them.
        initScrollListener()
        initPreviewViews()
        headerLayout?.addView(headerView, params)
    }

    /**
     * Scrolls to the top, which also resets scrollOffset and hides the title, then triggers the
     * refresh layout's auto-refresh.
     */
    fun reload() {
        scrollToTop()
        refreshLayout.autoRefresh()
    }

    private fun initScrollListener() {
        recyclerView.addOnScrollListener(MarketScrollListener(this))
    }

    /**
     * Alpha 0 hides title and search icon with GONE; any positive value shows both at that
     * opacity, so 0.5 shows them half transparent.
     */
    private fun setTitleAlpha(alpha: Float) {
        title.setVisibility(if (alpha > 0) View.VISIBLE else View.GONE)
        searchImage.setVisibility(if (alpha > 0) View.VISIBLE else View.GONE)

        title.setAlpha(alpha)
        searchImage.setAlpha(alpha)
    }

    /**
     * Keeps the stored offset and title state in line with a list at the top.
     */
    override fun scrollToTop() {
        super<BaseListRecyclerFragment>.scrollToTop()
        scrollOffset = 0
        setTitleAlpha(0F)
    }

    private fun initPreviewViews() {
        previewDataView.setOnClickListener(DatePickerClickListener(this))
        // 0..24 - 1 covers 0 to 23, so index 5 holds "5"; no zero padding is added.
        for (i in 0..24 - 1) {
            mPreHourArray.set(i, i.toString())
        }
        previewHourView.setOnClickListener(TagClickListener(this))
        for (i in 0..60 - 1) {
            mPreMinuteArray.set(i, i.toString())
        }
        previewMinuteView.setOnClickListener(SecondTagClickListener(this))
    }

    /**
     * Stores the value and shows it, so getPreviewData returns the displayed text.
     */
    private fun setPreviewData(date: String) {
        previewData = date
        previewDataView.setText(date)
    }

    private fun setPreviewHour(hour: String) {
        previewHour = hour
        previewHourView.setText(hour)
    }

    private fun setPreviewMinute(minute: String) {
        previewMinute = minute
        previewMinuteView.setText(minute)
    }

    /**
     * Refreshes badge and cart count from AppContext, since those values may change while the
     * fragment is paused.
     */
    override fun onResume() {
        super<BaseListRecyclerFragment>.onResume()
        resumed = true

        updateNotifyIcon()
        updateCartCount()
    }

    override fun onPause() {
        super<BaseListRecyclerFragment>.onPause()
        resumed = false
    }

    private fun updateNotifyIcon() {
        // Any unread count above zero selects the open background; zero or less selects the closed
        // one.
        if (AppContext.unreadNewsCount > 0) {
            notifyTextView.setBackgroundResource(R.drawable.cyzs_unread_notify_open_bg)
        } else {
            notifyTextView.setBackgroundResource(R.drawable.cyzs_unread_notify_close_bg)
        }
    }

    private fun updateCartCount() {
        if (AppContext.userCartCount > 0) {
            mCartCount.setVisibility(View.VISIBLE)
            // Counts above 99 show the overflow string, so 120 shows that string while 42 shows
            // "42".
            mCartCount.setText(if (AppContext.userCartCount > 99) getString(R.string.market_page_header_cart_overflow) else AppContext.userCartCount.toString())
        } else {
            mCartCount.setVisibility(View.GONE)
        }
    }

    /**
     * 更新列表中对应套装的 isCollected 和 collectCount 的值
     */
    private fun updateCollectState(id: String?, isCollected: Boolean?, collectCount: Int?) {
        // Nothing is updated until both the secondary accessor and the adapter exist.
        if (secondaryAccessor == null || adapter == null) {
            return
        }

        // i counts every adapter item, suit or not, so it matches the item's index in the adapter
        // list.
        var i = 0
        for (model in (adapter as MarketTabAdapter).getItems()) {
            // Only the first item whose suitId equals id is changed; the loop stops there.
            // isCollected and collectCount must be non-null or !! throws.
            if (model is HomeSuitModel && (model as HomeSuitModel).suitId == id) {
                (model as HomeSuitModel).isCollected = isCollected!!
                (model as HomeSuitModel).collectCount = collectCount!!
                (adapter as MarketTabAdapter).notifyItemChanged(i + recyclerView.getHeaderCount())
                // The position adds the recycler's header count, so a match at index 3 with one
                // header row refreshes position 4.
                break
            }
            i++
        }
    }

    /**
     * For cyzs_collect_suit, reads the suit id, the collect flag (default false) and the count
     * (default 0). Within this branch intent is non-null, so the two values passed on are never
     * null.
     */
    private val mReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if ("cyzs_collect_suit" == intent?.getAction() && !resumed) {
                val id = intent?.getStringExtra("collect_suit_id")
                val isCollected = intent?.getBooleanExtra("collect_is_collect", false)
                val collectCount = intent?.getIntExtra("collect_count", 0)
                updateCollectState(id, isCollected, collectCount)
            }
        }
    }

    /**
     * The top button is disabled while the beginner coupon icon is shown.
     */
    override fun isTopButtonEnabled(): Boolean {
        return !AppContext.newGiftModel.isShowBeginnerCouponIcon
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(msg: AppEvent) {
        // Other AppEvent types are ignored.
        if (msg.getType() == EventType.UNREAD_MESSAGE) {
            updateNotifyIcon()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(msg: ScrollIconUpdateEvent) {
        if (msg.getType() == EventType.UPDATE_SCROLL_ICON) {
            // Applies the same rule as isTopButtonEnabled whenever the coupon icon state changes.
            setTopButtonVisible(!AppContext.newGiftModel.isShowBeginnerCouponIcon)
        }
    }

    /**
     * Undoes both registrations from onCreate so neither bus nor broadcast manager keeps
     * delivering to a destroyed fragment.
     */
    override fun onDestroy() {
        super<BaseListRecyclerFragment>.onDestroy()
        EventBus.getDefault().unregister(this)
        BroadcastSender.getLocalBroadcastManager().unregisterReceiver(mReceiver)
    }

    /** Access for the Java listeners and callbacks beside this class. */
    companion object {
        /**
         * Each accessor reads or writes the private member of the instance passed in.
         */
        @JvmStatic fun getScrollOffset(f: MarketTabFragment): Int = f.scrollOffset
        @JvmStatic fun setScrollOffset(f: MarketTabFragment, offset: Int) { f.scrollOffset = offset }
        @JvmStatic fun getHeaderHeight(f: MarketTabFragment): Int = f.headerHeight
        @JvmStatic fun setTitleAlpha(f: MarketTabFragment, alpha: Float) { f.setTitleAlpha(alpha) }
        @JvmStatic fun getPreHourArray(f: MarketTabFragment): Array<String> = f.mPreHourArray
        @JvmStatic fun getPreMinuteArray(f: MarketTabFragment): Array<String> = f.mPreMinuteArray
        @JvmStatic fun getPreviewData(f: MarketTabFragment): String = f.previewData
        @JvmStatic fun getPreviewHour(f: MarketTabFragment): String = f.previewHour
        @JvmStatic fun getPreviewMinute(f: MarketTabFragment): String = f.previewMinute
        @JvmStatic fun setPreviewData(f: MarketTabFragment, date: String) { f.setPreviewData(date) }
        @JvmStatic fun setPreviewHour(f: MarketTabFragment, hour: String) { f.setPreviewHour(hour) }
        @JvmStatic fun setPreviewMinute(f: MarketTabFragment, minute: String) { f.setPreviewMinute(minute) }
        /**
         * Casts the base class's dataAccessor, which createDataAccessor supplies as a
         * MarketListLoader.
         */
        @JvmStatic fun getPresenter(f: MarketTabFragment): MarketListLoader = f.dataAccessor as MarketListLoader
        @JvmStatic fun getRecyclerView(f: MarketTabFragment): CYZSLoadMoreRecyclerView = f.recyclerView
        @JvmStatic fun getRefreshLayout(f: MarketTabFragment): CYZSPtrClassicFrameLayout = f.refreshLayout
    }
}
