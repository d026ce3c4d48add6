/*
 * Shows one tab of a blogger's content in a recycler list, with its arguments written by
 * newInstance and read back in readArguments, which runs ahead of super.onActivityCreated. tabType
 * picks the layout (a 3-span grid for the second tab, a linear list otherwise), the spacing and
 * the empty-state image. needsRefresh holds a reload requested while the tab is off screen:
 * onPageVisibleAgain runs it, and a finished load clears it. The fragment registers with EventBus
 * in onCreate to update collect state, and in onDestroy unregisters and releases the loader's data
 * model.
 */
package com.dralalio.app.android.ui.page.blogger.fragment

import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.dralalio.app.android.AppContext
import com.dralalio.app.android.R
import com.dralalio.app.android.event.AppEvent
import com.dralalio.app.android.event.EventType
import com.dralalio.app.android.ui.base.fragment.more.BaseRecyclerWithViewPagerFragment
import com.dralalio.app.android.ui.page.blogger.BloggerActivity
import com.dralalio.app.android.ui.page.blogger.adapter.BloggerContentAdapter
import com.dralalio.app.android.ui.page.blogger.model.BloggerContentModel
import com.dralalio.app.android.ui.page.blogger.model.BloggerTabAdapterModel
import com.dralalio.app.android.ui.page.blogger.tab.BloggerTabLoader
import com.dralalio.app.android.widget.recycler.CYZSHeaderAndFooterRecyclerView
import com.dralalio.common.util.ScreenUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 达人主页对应的列表
 */
open class BloggerTabFragment : BaseRecyclerWithViewPagerFragment<BloggerTabLoader, BloggerContentAdapter>() {

    companion object {

        private var EXTRA_TAB_TYPE = "extra_tab_type"
        private var EXTRA_BLOGGER_ID = "extra_blogger_id"
        private var EXTRA_TOPIC_NAME = "extra_topic_name"
        /**
         * Tab types 0, 1 and 2 choose layout, spacing and empty image; any other value gets a
         * linear list and the first tab's empty image.
         */
        private val TAB_TYPE_FIRST = 0
        private var TAB_TYPE_SECOND = 1
        private var TAB_TYPE_THIRD = 2

        @JvmStatic val extraTabTypeKey: String
            get() = EXTRA_TAB_TYPE

        @JvmStatic val extraBloggerIdKey: String
            get() = EXTRA_BLOGGER_ID

        @JvmStatic val extraTopicNameKey: String
            get() = EXTRA_TOPIC_NAME

        @JvmStatic val tabTypeFirst: Int
            get() = TAB_TYPE_FIRST

        @JvmStatic val tabTypeSecond: Int
            get() = TAB_TYPE_SECOND

        @JvmStatic val tabTypeThird: Int
            get() = TAB_TYPE_THIRD

        fun newInstance(bloggerId: Int, tabType: Int, topicName: StringBuffer): BloggerTabFragment {
            val fragment = BloggerTabFragment()
            val bundle = Bundle()
            bundle.putInt(EXTRA_BLOGGER_ID, bloggerId)
            bundle.putInt(EXTRA_TAB_TYPE, tabType)
            // StringBuffer is Serializable, so it can go in the bundle; readArguments accepts it
            // back as either a StringBuffer or a String.
            bundle.putSerializable(EXTRA_TOPIC_NAME, topicName)
            fragment.arguments = bundle
            return fragment
        }
    }

    var bloggerId: Int = 0
        private set
    var tabType: Int = 0
        private set
    private var needsRefresh: Boolean = false
    var topicName = StringBuffer("")
        private set

    /**
     * Only marks a pending reload. onPageVisibleAgain consumes it, and onLoadStateChanged(false) drops
     * it.
     */
    fun setEmptyVisible(visible: Boolean) {
        needsRefresh = visible
    }

    override fun configureRecyclerView(headerFooterRecyclerView: CYZSHeaderAndFooterRecyclerView?) {
        headerFooterRecyclerView?.setHeaderHeight(topSpacing)
        headerFooterRecyclerView?.setDividerSpacing(headerSpacing)
        headerFooterRecyclerView?.itemAnimator = null
        headerFooterRecyclerView?.setSuppressLayout(true)
        headerFooterRecyclerView?.setHasFixedSize(true)
        this.recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
        // Only the second tab is a 3-span grid, with span sizes from BloggerSpanSizeLookup; every
        // other tab is a vertical linear list.
        if (tabType == tabTypeSecond) {
            this.recyclerView.setCustomLayoutManager(3, LinearLayoutManager.VERTICAL, false)
            val layoutManager = this.recyclerView.layoutManager as GridLayoutManager
            layoutManager.spanSizeLookup = BloggerSpanSizeLookup(this, layoutManager)
        } else {
            this.recyclerView.createLinearLayoutManager(LinearLayoutManager.VERTICAL, false)
        }
    }

    override fun createAdapter(): BloggerContentAdapter {
        return BloggerContentAdapter(context, StringBuffer(""), topicName)
    }

    override fun createDataAccessor(): BloggerTabLoader {
        return createTabLoader()
    }

    /**
     * The loader for this tab; a subclass (TopicDetailTabFragment) gives its own kind.
     */
    protected open fun createTabLoader(): BloggerTabLoader {
        // The loader takes the field values present at call time; before readArguments they would
        // be 0, 0 and an empty buffer.
        return BloggerTabLoader(bloggerId, tabType, topicName)
    }

    override fun onPageVisibleAgain() {
        super.onPageVisibleAgain()
        if (needsRefresh) {
            // The flag is cleared before reloading, so one request causes one reload.
            needsRefresh = false
            refreshData()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun isTopButtonEnabled(): Boolean {
        return false
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // 获取参数
        readArguments()
        super.onActivityCreated(savedInstanceState)
        // Pull-to-refresh is off for tabs; reloads come from refreshFragments or
        // onPageVisibleAgain instead.
        refreshLayout.isEnabled = false
    }

    override fun onEmptyLayoutReady(emptyLayout: RelativeLayout?) {
        val emptyView = layoutInflater.inflate(R.layout.view_default_empty, emptyLayout, false)
        // Height is screen height less 347 dp: if dpToPx(347f) gives 1041 px, a 1920 px screen
        // leaves 879 px.
        val lp = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                AppContext.mScreenHeight - ScreenUtils.dpToPx(347f)
        )
        (emptyLayout?.layoutParams as RelativeLayout.LayoutParams).addRule(RelativeLayout.CENTER_IN_PARENT, 0)

        emptyView.findViewById<View>(R.id.emptyText).let {
            (it as TextView).text = getString(R.string.no_content_default)
        }
        emptyView.findViewById<View>(R.id.emptyIcon).let {
            val emptyIcon = it as ImageView
            // Each branch compares against the companion getters, so 0, 1 and 2 give the
            // published, liked and collection images.
            when (tabType) {
                tabTypeFirst -> emptyIcon.setImageResource(R.drawable.no_blogger_publish_pic)
                tabTypeSecond -> emptyIcon.setImageResource(R.drawable.no_blogger_like_pic)
                tabTypeThird -> emptyIcon.setImageResource(R.drawable.no_blogger_collection_pic)
                else -> emptyIcon.setImageResource(R.drawable.no_blogger_publish_pic)
            }
        }
        emptyLayout?.addView(emptyView, lp)

    }


    override fun onLoadStateChanged(loadState: Boolean) {
        super.onLoadStateChanged(loadState)
        if (!loadState) {
            // A finished load makes any pending reload redundant; GridLayoutManager extends
            // LinearLayoutManager, so this scroll to top also works for the grid tab.
            needsRefresh = false
            (recyclerView.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(0, 0)
        }
    }


    override fun onAfterDataLoaded() {
        super.onAfterDataLoaded()
        ((context) as? BloggerActivity)?.findViewById<View>(R.id.requestBad)?.apply {
            visibility = View.VISIBLE
        }
        ((context) as? BloggerActivity)?.findViewById<RelativeLayout>(R.id.requestBadLay)?.apply {
            visibility = View.VISIBLE
        }
    }

    open fun readArguments() {
        arguments!!.getInt(extraTabTypeKey).let {
            tabType = it

        }

        arguments!!.getInt(extraBloggerIdKey).let {
            bloggerId = it
        }

        with(arguments!!.getSerializable(extraTopicNameKey)) {
            if (this != null) {
                // A different stored object makes the current buffer be emptied before it is
                // replaced, so anything still holding the old buffer sees it empty; the same
                // object is kept as is.
                if (this !== topicName) topicName.delete(0, topicName.length)
                if (this is String) {
                    // A String is copied into a new buffer, while a StringBuffer is adopted as the
                    // same object.
                    topicName = StringBuffer(this)
                } else if (this is StringBuffer) {
                    topicName = this
                }
            }
        }

    }

    /**
     * The first tab has no divider spacing; the other tabs use the top_v9_margin_divider
     * dimension.
     */
    val headerSpacing: Int
        get() = if (tabType == tabTypeFirst) 0 else resources.getDimensionPixelSize(R.dimen.top_v9_margin_divider)


    /**
     * Only the grid tab gets an 8 dp header above its items.
     */
    val topSpacing: Int
        get() = if (tabType == tabTypeSecond) ScreenUtils.dpToPx(8f) else 0

    fun reloadData() {
        // Despite its name, this only scrolls the list to the top and starts no load.
        scrollToTop()
    }

    /**
     * 收藏状态改变
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: AppEvent) {
        if (event.type == EventType.COLLECT_ARTICLE) {
            val adapter = adapter as BloggerContentAdapter?
            adapter?.items?.let {
                for (model in it) {
                    // Items match on articleId against the event's "key_id"; only the first match
                    // is updated, and then the whole list is redrawn.
                    if (model is BloggerContentModel && model.articleId == event.extras.getInt("key_id")) {
                        (model as BloggerContentModel).isCollected = event.extras.getInt("key_collect")
                        adapter.notifyDataSetChanged()
                        break
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
        // The loader's model is released after super.onDestroy, and only when it is a
        // BloggerTabAdapterModel.
        val loader = dataAccessor as BloggerTabLoader?
        (loader?.dataModel as? BloggerTabAdapterModel)?.releaseSource()
    }
}
