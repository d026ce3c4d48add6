/*
 * Shows one channel of a tabbed home screen as a list of blogger content, and reports the publish
 * time of the top visible item to a TimeUpdateCallback, tagged with this page's tab position.
 * onCreate reads the tab type, name and preview time from the arguments, and createPresenter and
 * createChannelAdapter use those values to build the loader and adapter. listPosition is shared by
 * the scroll listener and setUserVisibleHint, which both turn a publish time into "today", a
 * month-day or a full date. The fragment is registered on the default EventBus from onCreate to
 * onDestroy, and it edits or reloads its list when matching app events arrive.
 */
package com.dralalio.app.android.ui.page.main.tab.home

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.dralalio.app.android.R
import com.dralalio.app.android.event.AppEvent
import com.dralalio.app.android.event.AppEventK
import com.dralalio.app.android.event.EventType
import com.dralalio.app.android.ui.base.fragment.more.BaseRecyclerWithViewPagerFragment
import com.dralalio.app.android.ui.page.blogger.model.BloggerContentModel
import com.dralalio.app.android.ui.page.main.tab.home.adapter.BloggerTabAdapter
import com.dralalio.app.android.ui.page.main.tab.home.loader.HomePageChannelLoader
import com.dralalio.app.android.utils.DateUtils
import com.dralalio.app.android.widget.recycler.CYZSHeaderAndFooterRecyclerView
import com.dralalio.app.android.widget.ShapeTextView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomePageChannelFragment : BaseRecyclerWithViewPagerFragment<HomePageChannelLoader, BloggerTabAdapter>() {

    /**
     * Tab position passed as the first argument of every updateTime call, so the callback can tell
     * which page is reporting.
     */
    private var position_: Int = 0

    /**
     * Set through setListener and may be null; while it is null, no time text is reported.
     */
    private var listener: TimeUpdateCallback? = null
    private var typeTab: Int = 0
    private var emptyVisible: Boolean = false
    /**
     * Read from the EXTRA_PREVIEW_TIME argument and passed to the loader, both in its constructor
     * and through setTabId.
     */
    private var previewTime: Int = 0
    private var tabName: String = ""

    companion object {
        /**
         * Argument keys; the key accessors below return these fields, so a Bundle written through
         * the accessors is read back by readArguments under the same names.
         */
        var EXTRA_TAB_TYPE = "extra_tab_type"
        var EXTRA_TAB_NAME = "extra_tab_name"
        var EXTRA_PREVIEW_TIME = "extra_preview_time"
        var EXTRA_POSITION = "extra_position"

        /**
         * One factory shared by every newInstance call, built with a null argument.
         */
        private val factory = HomePageChannelFactory(null)

        /** Builds a page with its arguments; see HomePageChannelFactory. */
        @JvmStatic
        fun newInstance(position: Int, type: Int, tabName: String, pageIndex: Int, homePageImpl: TimeUpdateCallback): HomePageChannelFragment =
                factory.newInstance(position, type, tabName, pageIndex, homePageImpl)

        @JvmStatic
        fun typeKey(): String = EXTRA_TAB_TYPE

        @JvmStatic
        fun tabNameKey(): String = EXTRA_TAB_NAME

        /**
         * The page index is stored under the preview-time key, so readArguments passes it to
         * setPreviewTime.
         */
        @JvmStatic
        fun pageIndexKey(): String = EXTRA_PREVIEW_TIME

        @JvmStatic
        fun positionKey(): String = EXTRA_POSITION

        /**
         * These static accessors let callers outside the class read and write the fragment's
         * private state.
         */
        @JvmStatic
        fun setListener(fragment: HomePageChannelFragment, listener: TimeUpdateCallback?) {
            fragment.listener = listener
        }

        @JvmStatic
        fun getListener(fragment: HomePageChannelFragment): TimeUpdateCallback? = fragment.listener

        @JvmStatic
        fun getListPosition(fragment: HomePageChannelFragment): Int = fragment.listPosition

        @JvmStatic
        fun setListPosition(fragment: HomePageChannelFragment, position: Int) {
            fragment.listPosition = position
        }

        @JvmStatic
        fun getChannelAdapterOf(fragment: HomePageChannelFragment): BloggerTabAdapter = fragment.channelAdapter

        @JvmStatic
        fun getTabPosition(fragment: HomePageChannelFragment): Int = fragment.position_
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        readArguments()
        EventBus.getDefault().register(this)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        // listPosition starts at -1, so nothing is reported before the first scroll sets it; the
        // size check skips stale positions, for example position 3 after the list shrinks to 2
        // items.
        if (isVisibleToUser && listPosition >= 0 && channelAdapter.items.size > listPosition) {
            var publishTime = channelAdapter.items[listPosition].publishTime
            listener?.let {
                var time: String
                // 今天显示“今天”，今年内显示月日，否则显示完整日期
                time = when {
                    DateUtils.isToday(publishTime) -> getString(R.string.fm_featured_timeline_title_today)
                    DateUtils.isSameYear(publishTime) -> DateUtils.formatEnMonthDay(publishTime)
                    else -> DateUtils.formatEnMonthDayYearDot(publishTime)
                }
                it.updateTime(position_, time)
            }
        }

        // The base class is told about the visibility change only after the time has been
        // reported.
        super.setUserVisibleHint(isVisibleToUser)
    }

    override fun onPageVisibleAgain() {
        super.onPageVisibleAgain()
        // The flag is cleared before refreshData so the refresh is triggered once per empty state,
        // not every time the page is shown again.
        if (emptyVisible) {
            emptyVisible = false
            refreshData()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Pull-to-refresh is turned off for channel pages; reloads come only from refreshData
        // calls.
        refreshLayout.setEnabled(false)
    }

    private val channelAdapter: BloggerTabAdapter
        get() {
            return adapter as BloggerTabAdapter
        }

    private fun readArguments() {
        position_ = arguments!!.getInt(EXTRA_POSITION)
        typeTab = arguments!!.getInt(EXTRA_TAB_TYPE)
        tabName = arguments!!.getString(EXTRA_TAB_NAME)!!
        setPreviewTime(arguments!!.getInt(EXTRA_PREVIEW_TIME))
    }

    override fun createAdapter(): BloggerTabAdapter {
        return createChannelAdapter()
    }

    override fun createDataAccessor(): HomePageChannelLoader {
        return createPresenter()
    }

    fun setEmptyVisible(empty: Boolean) {
        emptyVisible = empty
    }

    fun setPreviewTime(time: Int) {
        previewTime = time
        // The safe call skips the loader while none exists; createPresenter then picks up the
        // stored previewTime.
        dataAccessor?.setTabId(time)
    }

    protected fun createChannelAdapter(): BloggerTabAdapter {
        return BloggerTabAdapter(context, tabName)
    }

    protected fun createPresenter(): HomePageChannelLoader {
        return HomePageChannelLoader(typeTab, previewTime)
    }

    override fun configureRecyclerView(recyclerView: CYZSHeaderAndFooterRecyclerView?) {
        recyclerView?.setHeaderHeight(getHeaderPadding())
        recyclerView?.setDividerSpacing(getFooterPadding())
        recyclerView?.setItemAnimator(null) // 关闭recyclerview的刷新动画
        // The 1 and false are passed straight to createLinearLayoutManager; the scroll listener
        // below expects the result to be a LinearLayoutManager and returns early otherwise.
        recyclerView?.createLinearLayoutManager(1, false)
        // Calls setSuppressLayout(true) on the custom recycler view as part of its setup.
        recyclerView?.setSuppressLayout(true)
        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(view, dx, dy)
                // 记录第一个可见条目，并把它的发布时间通知出去
                val manager = recyclerView?.layoutManager as? LinearLayoutManager ?: return
                val first = manager.findFirstVisibleItemPosition()
                // Returns early when no item is visible (-1), when the top item has not changed,
                // or when the position lies past the adapter's items.
                if (first < 0 || first == listPosition || first >= channelAdapter.items.size) {
                    return
                }
                // Stored so that setUserVisibleHint can report this same item later, when the page
                // is shown.
                listPosition = first
                val publishTime = channelAdapter.items[first].publishTime
                listener?.updateTime(position_, when {
                    DateUtils.isToday(publishTime) -> getString(R.string.fm_featured_timeline_title_today)
                    DateUtils.isSameYear(publishTime) -> DateUtils.formatEnMonthDay(publishTime)
                    else -> DateUtils.formatEnMonthDayYearDot(publishTime)
                })
            }
        })

    }

    override fun onEmptyLayoutReady(emptyLayout: RelativeLayout?) {
        // Inflated with a null parent; the MATCH_PARENT params given to addView size it to fill
        // the empty layout.
        val emptyV = LayoutInflater.from(context).inflate(R.layout.layout_channel_empty, null);
        val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
        val openIconAll = emptyV.findViewById<View>(R.id.open_icon_all)!! as ShapeTextView
        // The OpenIconAllListener is given this fragment.
        openIconAll.setOnClickListener(OpenIconAllListener(this))
        emptyLayout?.addView(emptyV, params)
    }

    override fun isTopButtonEnabled(): Boolean {
        return false
    }

    /**
     * When loading ends, the empty flag is cleared and the list jumps back to its first item, so
     * fresh data is shown from the top.
     */
    override fun onLoadStateChanged(loading: Boolean) {
        super.onLoadStateChanged(loading)
        if (!loading) {
            emptyVisible = false
            val layoutManager = recyclerView.layoutManager
            if (layoutManager is LinearLayoutManager) {
                var lm: LinearLayoutManager = layoutManager
                lm.scrollToPositionWithOffset(0, 0)
            }
        }
    }

    fun getHeaderPadding(): Int {
        return 0
    }

    fun getFooterPadding(): Int {
        return 0
    }

    /**
     * -1 means no top item has been recorded yet; the checks in setUserVisibleHint and the scroll
     * listener both treat it as unset.
     */
    private var listPosition: Int = -1

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDynamicOperationEvent(event: AppEvent) {
        // Looks for the item whose articleId equals the event's "articleId" extra; index follows
        // each item's place in the adapter list.
        if (event.type == EventType.HOME_PAGE_DYNAMIC_OPERATION) {
            (adapter as BloggerTabAdapter?)?.let {
                var index: Int = 0
                it.items?.let {
                    for (item in it) {
                        val itemModel = item as BloggerContentModel
                        val bloggerContentModel = itemModel
                        if (bloggerContentModel.articleId == event.extras.getInt("articleId")) {
                            (adapter as BloggerTabAdapter?)?.let {
                                it.items?.remove(itemModel);
                            }
                            // Also removed from the loader's list, so the loader's data matches
                            // the adapter.
                            dataAccessor!!.dataModel.findList().remove(itemModel)
                            (adapter as BloggerTabAdapter?)?.notifyItemRemoved(index)
                            // Returns after the first match, so at most one item is removed per
                            // event.
                            return;
                        }
                        index++
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: AppEvent) {
        if (event.type == EventType.COLLECT_ARTICLE) {
            (adapter as BloggerTabAdapter?)?.let {
                it.items?.let {
                    for (obj in it) {
                        val bloggerContentModel = obj
                        // Copies the "key_collect" value onto the first item whose articleId
                        // equals "key_id", then redraws the whole list.
                        if (bloggerContentModel != null && bloggerContentModel.articleId == event.extras.getInt("key_id")) {
                            bloggerContentModel.isCollected = event.extras.getInt("key_collect")
                            channelAdapter.notifyDataSetChanged()
                            break
                        }
                    }
                }
            }
        }
    }

    // 关注某人时刷新
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: AppEventK) {
        // Only the tab with type 1 reacts; it scrolls to the top before reloading.
        if (event.type == EventType.FOLLOW_FASHION && typeTab == 1) {
            scrollToTop()
            refreshData()
        }
    }
}
