/*
 * Runs the home tab screen. A pull-to-refresh frame wraps a sticky layout whose top view scrolls
 * away above a sliding tab strip and a pager of tab pages, with a navibar on top and a popup grid
 * for picking a channel. onActivityCreated wires views, listeners and pull-to-refresh, then starts
 * the home request, whose result is delivered to HomePageTabCallback on the main thread. onDestroy
 * cancels that request and undoes the EventBus and local broadcast registrations made in
 * onActivityCreated. Separate listener and callback classes reach back into the fragment through
 * the companion object, and a channel picked in the popup returns as an AppEvent that selects the
 * tab and closes the popup.
 */
package com.dralalio.app.android.ui.page.main.tab.home

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.support.v4.app.ActivityCompat
import android.support.v4.content.ContextCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.growingio.android.sdk.agent.VdsAgent
import com.dralalio.app.android.AppContext
import com.dralalio.app.android.R
import com.dralalio.app.android.event.AppEvent
import com.dralalio.app.android.event.EventType
import com.dralalio.app.android.service.NotificationChecker
import com.dralalio.app.android.ui.base.activity.BaseActivity
import com.dralalio.app.android.ui.base.fragment.BaseFragment
import com.dralalio.app.android.ui.page.main.tab.home.adapter.HomePageChannelAdapter
import com.dralalio.app.android.ui.page.main.tab.home.adapter.HomePageTabAdapter
import com.dralalio.app.android.ui.page.main.tab.home.api.ApiHolder
import com.dralalio.app.android.ui.page.main.tab.home.model.HomePageModel
import com.dralalio.app.android.ui.page.main.tab.home.model.HomePageTabItem
import com.dralalio.app.android.utils.BroadcastSender
import com.dralalio.app.android.utils.RequestUtils
import com.dralalio.app.android.utils.SearchTipsManager
import com.dralalio.app.android.widget.MediumTextView
import com.dralalio.app.android.widget.recycler.CYZSLoadMoreRecyclerView
import com.dralalio.common.util.ScreenUtils
import com.dralalio.app.android.widget.ShapeTextView
import com.yxp.permission.util.lib.PermissionUtil
import android.support.v4.view.ViewPager
import com.dralalio.app.android.ui.page.main.tab.home.custom.HomePageNavibarView
import com.dralalio.app.android.widget.OnFinishListener
import com.dralalio.app.android.widget.StickyNavLayout
import com.dralalio.app.android.widget.ptr.CYZSPtrClassicFrameLayout
import com.dralalio.common.widget.tablayout.SlidingTabLayout
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements TimeUpdateCallback so tab pages can push a title into the navibar through updateTime.
 */
class HomePageTabFragment : BaseFragment(), TimeUpdateCallback {

    // Views of fragment_home_page_tab, looked up in the fragment's view.
    private val navibarView get() = view?.findViewById<HomePageNavibarView>(R.id.navibarView)
    /**
     * Each getter looks the view up again on every access and throws if the fragment's view is
     * gone or the id is missing; only navibarView and sticky_layout_top_view yield null instead.
     */
    private val ptrFrameLayout get() = view!!.findViewById<CYZSPtrClassicFrameLayout>(R.id.ptrFrameLayout)!!
    private val slideTabLayout get() = view!!.findViewById<SlidingTabLayout>(R.id.slideTabLayout)!!
    private val sticky_layout_viewpager get() = view!!.findViewById<ViewPager>(R.id.sticky_layout_viewpager)!!
    private val sticky_nav_layout get() = view!!.findViewById<StickyNavLayout>(R.id.sticky_nav_layout)!!
    private val sticky_layout_top_view get() = view!!.findViewById<View>(R.id.sticky_layout_top_view)
    private val sticky_layout_indicator get() = view!!.findViewById<View>(R.id.sticky_layout_indicator)!!
    private val requestBad get() = view!!.findViewById<View>(R.id.requestBad)!!
    private val moreChannel get() = view!!.findViewById<View>(R.id.moreChannel)!!
    private val channelCloseImage get() = view!!.findViewById<View>(R.id.channelCloseImage)!!
    private val allChannelLay get() = view!!.findViewById<View>(R.id.allChannelLay)!!

    /** Looks up a view of this fragment's layout; null once the view is gone. */
    fun getViewById(id: Int): View? = view?.findViewById(id)

    /**
     * Each requestHomeData call overwrites this, and onDestroy cancels only the one held last.
     */
    private var subscription: rx.Subscription? = null

    /**
     * Set to true by onDone; outside classes can also set it through the companion's
     * setHasRefreshed.
     */
    var hasRefreshed: Boolean = false
    /**
     * A new PopupWindow is created on every showChannelPopup call and dismissed when a
     * channel-select event arrives.
     */
    private var channelPopup: PopupWindow? = null

    /**
     * Rebuilt each time the popup opens, seeded with the current tab index and the items of
     * tabItems.
     */
    private var channelAdapter: HomePageChannelAdapter? = null

    /** Preview time (from the navibar's date/hour pickers) sent with the home request; 0 for none. */
    var previewTime: Int = 0

    /**
     * updateLoginState only changes this while it is false, so once true it stays true for the
     * fragment's lifetime.
     */
    private var isLogin = false

    /**
     * State codes for showState; the companion exposes getters for the loading and error codes
     * only, and the stateContent branch changes nothing.
     */
    val stateLoading = 1
    val stateError = 2
    private val stateContent = 3
    val stateEmpty = 4

    /**
     * Handed to HomePageTabAdapter in setupTabs, so reassigning this property later leaves the
     * adapter with the list it was first given.
     */
    var tabItems: MutableList<HomePageTabItem> = ArrayList()


    /**
     * attachToRoot is false because the fragment framework adds the returned view itself; the !!
     * throws if the inflater is null.
     */
    override fun createContentView(inflater: LayoutInflater?, container: ViewGroup?): View? {

        return inflater?.inflate(R.layout.fragment_home_page_tab, container, false)!!
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        setupPullToRefresh()

        setupTabs()
        setupNavibar()
        setupListeners()
        // Shows the activity's loading indicator and hides both the retry view and the refresh
        // frame until the first response changes the state.
        showState(stateError)
        requestHomeData()

        EventBus.getDefault().register(this)

        // The receiver stays registered until onDestroy.
        val searchFilter = IntentFilter("search_keyword_success")
        BroadcastSender.getLocalBroadcastManager().registerReceiver(mReceiver, searchFilter)

        // requestLocationPermission
        requestLocationPermission()
    }

    /**
     * Asks for write access to external storage only when it is not yet granted, and
     * StoragePermissionCallback handles the result.
     */
    private fun requestLocationPermission() {
        if (ActivityCompat.checkSelfPermission(AppContext.baseContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            PermissionUtil.getInstance().request(activity, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), StoragePermissionCallback(activity))
        }

    }

    /**
     * A fragment shown again through hide/show gets no onResume, so the cart badge is refreshed
     * here as well.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            navibarView?.refreshCartBadge()
        }

    }

    override fun onResume() {
        super.onResume()
        //显示购物车标记
        navibarView?.refreshCartBadge()

        updateLoginState()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the request keeps its callback from acting on a destroyed fragment.
        RequestUtils.cancelRequest(subscription)
        //解除注册
        EventBus.getDefault().unregister(this)
        BroadcastSender.getLocalBroadcastManager().unregisterReceiver(mReceiver)
    }

    private fun updateLoginState() {
        if (!isLogin) {
            isLogin = !NotificationChecker.AppSettingsNavigator.isNotificationEnabled(context)
        }
    }

    private fun setupTabs() {

        slideTabLayout.setClipToPadding(false)
        // previewTime is an Int passed by value, so the adapter keeps the value it had at setup
        // time; later changes do not reach it through this call.
        sticky_layout_viewpager.adapter = HomePageTabAdapter(tabItems, previewTime, childFragmentManager, this)
        // The negative offset shifts the sticky position by the px56 dimension.
        sticky_nav_layout.setStickyOffset(-resources.getDimensionPixelOffset(R.dimen.px56))

    }

    private fun setupNavibar() {

        // The navibar is given the sticky layout and the refresh frame, and the date, hour and
        // minute picks go to listener objects that hold this fragment.
        navibarView?.bindStickyNavLayout(sticky_nav_layout)
        navibarView?.setPullRefreshLayout(ptrFrameLayout)
        navibarView?.setDateSelectListener(DatePickedListener(this))
        navibarView?.setHourSelectListener(NavibarTitleListener(this))
        navibarView?.setMinuteSelectListener(NavibarSubtitleListener(this))
    }

    private fun setupListeners() {
        // The retry view, the channel button and the sticky layout's finish event are each bound
        // to a helper object that holds this fragment.
        requestBad.setOnClickListener(RefreshClickListener(this))
        // The channel popup opens once the sticky layout has scrolled back to the top.
        sticky_nav_layout.onFinishListener = OnFinishListener(PopupShowCallback(this)::onRefresh)
        moreChannel.setOnClickListener(ScrollToTopListener(this))
    }

    private fun setupPullToRefresh() {

        ptrFrameLayout.setHeaderBackground(AppContext.pullToRefreshImg)
        ptrFrameLayout.resistance = 1.7f
        ptrFrameLayout.setRatioOfHeaderHeightToRefresh(0.7f)
        ptrFrameLayout.offsetToKeepHeaderWhileLoading = ScreenUtils.dpToPx(96f)
        ptrFrameLayout.setDurationToClose(200)
        ptrFrameLayout.setDurationToCloseHeader(1000)
        ptrFrameLayout.isKeepHeaderWhenRefresh = false
        ptrFrameLayout.setPinContent(true)
        // Pull gestures are handed to HomePullRefreshHandler, which holds this fragment.
        ptrFrameLayout.setPtrHandler(HomePullRefreshHandler(this))
    }

    private fun requestHomeData() {
        // The subscription is kept so onDestroy can cancel it. The preview time sent is the one
        // set at call time.
        subscription = ApiHolder.api
                .getHome(previewTime, HomePageModel::class.java)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(HomePageTabCallback(this))
    }

    /**
     * Called when a load finishes: it scrolls the sticky layout to the top, marks the fragment as
     * refreshed and ends the pull-to-refresh animation. It throws if the view is already gone.
     */
    fun onDone() {
        sticky_nav_layout.scrollToTop()
        hasRefreshed = true
        ptrFrameLayout.refreshComplete()
    }

    fun updateSearchHint() {
        // A cast with a nullable target type passes a null view through, but any other view type
        // raises ClassCastException.
        val headView = sticky_layout_top_view as HomePageTopLayout?
        if (headView != null) {
            val homeSearchTextView = headView.findViewById<ShapeTextView>(R.id.homeSearch)
            if (homeSearchTextView != null) {
                homeSearchTextView.text = SearchTipsManager.firstPageTip
            }
        }
    }

    /**
     * Passes the keyword id extra, which is null if the intent does not carry it, on to
     * SearchTipsManager.
     */
    private val mReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if ("search_keyword_success" == intent.action) {

                val keyWordId = intent.getStringExtra("search_keyword_id");

                SearchTipsManager.updateKeywordPosition(keyWordId)
            }
        }
    }

    //首页刷新状态设置
    fun showState(state: Int) {
        val act: BaseActivity? = activity
        // Does nothing once the activity is detached or the view and its refresh frame are gone.
        if (view?.findViewById<View>(R.id.ptrFrameLayout) != null && act != null) {
            when (state) {
                stateLoading -> {
                    act.hideLoading()
                    ptrFrameLayout.autoRefresh()
                    requestBad.visibility = View.GONE
                    ptrFrameLayout.visibility = View.VISIBLE
                }
                stateError -> {
                    act.showLoading()
                    requestBad.visibility = View.GONE
                    ptrFrameLayout.visibility = View.GONE
                }
                // Starts the auto-refresh while the frame is hidden and the retry view is shown.
                stateEmpty -> {
                    act.hideLoading()
                    ptrFrameLayout.autoRefresh()

                    requestBad.visibility = View.VISIBLE
                    ptrFrameLayout.visibility = View.GONE

                }
                stateContent -> {
                }
            }
        }
    }

    private fun showChannelPopup() {
        val contentView = layoutInflater.inflate(R.layout.home_page_popup, null)
        // A width and height of -1 mean MATCH_PARENT, so the popup covers the whole area below its
        // anchor.
        channelPopup = PopupWindow(contentView, -1, -1)
        channelPopup?.let {
            val color = ContextCompat.getColor(context!!, R.color.translucent)
            it.setBackgroundDrawable(ColorDrawable(color))
        }

        val rvChannel = contentView.findViewById<View>(R.id.rvChannel)!! as CYZSLoadMoreRecyclerView
        // The close image sits in the fragment's layout, while the hide image is in the popup's
        // own content.
        channelCloseImage.setOnClickListener(DismissChannelListener(this))
        (contentView.findViewById<View>(R.id.hideChannelImage)!! as View).setOnClickListener(HideChannelListener(this))

        rvChannel.setCustomLayoutManager(3, 1, false)
        rvChannel.setFooterHeight(ScreenUtils.dpToPx(12f))
        rvChannel.setHeaderHeight(ScreenUtils.dpToPx(12f))
        rvChannel.setDividerSpacing(ScreenUtils.dpToPx(20f))

        //关闭动画
        rvChannel.itemAnimator = null
        rvChannel.clipToPadding = false

        // The adapter gets the strip's current tab index along with the full tab list.
        channelAdapter = HomePageChannelAdapter(context, slideTabLayout.currentTab)
        channelAdapter?.addAllItems(tabItems)
        rvChannel.adapter = channelAdapter

        // allChannelLay stays visible until a channel-select event hides it again.
        allChannelLay.visibility = View.VISIBLE

        channelPopup?.animationStyle = R.style.AppTheme_PopupAnim

        channelPopup?.let {
            val showAsLoc = sticky_layout_indicator
            val offset = ScreenUtils.dpToPx(2f)
            // The popup is anchored below the tab indicator with a 2dp vertical offset and shown
            // through VdsAgent.
            VdsAgent.showAsDropDown(it, showAsLoc, 0, offset)
        }
        channelPopup?.update()


    }

    /**
     * Updates the title only for the page the pager is showing, and only while the sticky top is
     * scrolled out of view. For example, index 2 is ignored while the pager shows page 1.
     */
    override fun updateTime(index: Int, title: String) {
        //只更新为当前选中的瀑布流inde
        if (index == sticky_layout_viewpager.currentItem && sticky_nav_layout.isTopHidden) {

            val titleView = navibarView?.findViewById<MediumTextView>(R.id.title)
            titleView?.text = title
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: AppEvent) {
        // Hides the channel layout and popup, then selects the tab. setNeedRedraw asks the strip
        // to redraw for the new tab.
        if (event.type == EventType.HOME_PAGE_CHANNEL_SELECT) {
            //tab list floor postion
            val tabPosition = event.extras.getInt("tabPosition")
            allChannelLay.visibility = View.GONE

            channelPopup?.dismiss()
            slideTabLayout.setCurrentTab(tabPosition)
            slideTabLayout.setNeedRedraw(true)

        }
    }

    /** Entry points for the split-out Java listeners and callbacks of this screen. */
    companion object {
        @JvmStatic
        fun setHasRefreshed(fragment: HomePageTabFragment, refreshed: Boolean) {
            fragment.hasRefreshed = refreshed
        }

        @JvmStatic
        fun requestHomeDataFor(fragment: HomePageTabFragment) = fragment.requestHomeData()

        @JvmStatic
        fun getChannelPopup(fragment: HomePageTabFragment): PopupWindow? = fragment.channelPopup

        @JvmStatic
        fun showChannelPopupFor(fragment: HomePageTabFragment) = fragment.showChannelPopup()

        @JvmStatic
        fun getStateLoading(fragment: HomePageTabFragment): Int = fragment.stateLoading

        @JvmStatic
        fun getStateError(fragment: HomePageTabFragment): Int = fragment.stateError

        @JvmStatic
        fun showStateOf(fragment: HomePageTabFragment, state: Int) = fragment.showState(state)

        @JvmStatic
        fun setPreviewTime(fragment: HomePageTabFragment, previewTime: Int) {
            fragment.previewTime = previewTime
        }
    }
}
