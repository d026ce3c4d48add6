/*
 * Shows icon search results in a recycler view, backed by a `SearchIconPresenter` that shares the
 * hosting `SearchActivity`'s history list and advert image and this fragment's own keyword buffer.
 * Keyword changes, page visibility and clear or advert clicks move the presenter between DEFAULT
 * and SEARCH mode and reload the data. `activityFlag` holds the last value of
 * `SearchActivity.showAdvertise` that was seen, and a change in it triggers a hot-icon refresh and
 * a reload. An EventBus subscription, registered in `onActivityCreated` and removed in
 * `onDestroy`, applies follow-state changes to the listed bloggers.
 */
package com.dralalio.app.android.ui.page.search.icon

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.dralalio.app.android.R
import com.dralalio.app.android.bean.CYZSImage
import com.dralalio.app.android.event.AppEventK
import com.dralalio.app.android.event.EventType
import com.dralalio.app.android.ui.base.activity.BaseActivity
import com.dralalio.app.android.ui.base.fragment.more.BaseRecyclerWithViewPagerFragment
import com.dralalio.app.android.ui.page.icon.all.model.IconListModel
import com.dralalio.app.android.ui.page.search.icon.adapter.SearchIconAdapter
import com.dralalio.app.android.ui.page.search.icon.presenter.SearchIconPresenter
import com.dralalio.app.android.ui.page.search.icon.presenter.SearchMode
import com.dralalio.app.android.ui.page.search.index.FragmentRefreshable
import com.dralalio.app.android.ui.page.search.index.KeywordListener
import com.dralalio.app.android.ui.page.search.index.SearchActivity
import com.dralalio.app.android.ui.page.search.topics.ClearListener
import com.dralalio.app.android.ui.page.search.topics.ImageClickListener
import com.dralalio.app.android.ui.page.search.topics.vh.AdvertisementImageVH
import com.dralalio.app.android.widget.recycler.CYZSHeaderAndFooterRecyclerView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * [SearchIconFragment] shows search icon result.
 */
class SearchIconFragment : BaseRecyclerWithViewPagerFragment<SearchIconPresenter, SearchIconAdapter>(), KeywordListener,
        FragmentRefreshable, ClearListener, ImageClickListener {
    /**
     * Handed to the presenter and rewritten in place by `startSearch`, so the next request reads
     * the new text.
     */
    private val keyword = StringBuffer()
    /**
     * Advert view inside the empty layout; it stays null until `onEmptyLayoutReady`, so advert
     * updates do nothing before then.
     */
    private var emptyView: View? = null

    companion object {}

    override fun createAdapter(): SearchIconAdapter {
        return createIconAdapter()
    }

    override fun createDataAccessor(): SearchIconPresenter {
        return createPresenter()
    }

    override fun configureRecyclerView(recyclerView: CYZSHeaderAndFooterRecyclerView) {
        recyclerView.createVerticalLayoutManager()
    }

    override fun isPullRefreshEnabled(): Boolean {
        return false
    }

    protected fun createIconAdapter(): SearchIconAdapter {
        return SearchIconAdapter(context, this, this)
    }

    /**
     * Requires the host activity to be a `SearchActivity`; any other host fails the cast.
     */
    protected fun createPresenter(): SearchIconPresenter {
        return SearchIconPresenter(
                (activity as SearchActivity).historyList,
                (activity as SearchActivity).advertiseImage, SearchMode.DEFAULT, keyword
        )
    }

    /*
     * 由fragment做为中转，调用Presenter中的方法
     * */
    fun startSearch(keyWord: String) {
        (activity as? BaseActivity)?.showLoading()
        // The mode and keyword are set before `refreshData`, so that load is already a search for
        // the new text.
        val presenter = dataAccessor as? SearchIconPresenter
        presenter?.type = SearchMode.SEARCH
        keyword.delete(0, keyword.length)
        keyword.append(keyWord)
        refreshData()
    }

    override fun refresh() {
        activityFlag = SearchActivity.showAdvertise
        updateAdvertisementView()
        (dataAccessor as? SearchIconPresenter)?.refreshHotIcons()
        refreshData()
    }

    /**
     * Last value of `SearchActivity.showAdvertise` that was seen; `syncActivityFlag` compares it
     * to decide whether to reload.
     */
    private var activityFlag = false // 判断套图广告的展示，并据此决定是否刷新

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // Recorded before the first load, so `syncActivityFlag` reloads again only if the activity
        // flag changes later.
        activityFlag = SearchActivity.showAdvertise
        super.onActivityCreated(savedInstanceState)
        refreshData()

        EventBus.getDefault().register(this)
    }

    override fun onLoadStateChanged(refresh: Boolean) {
        super.onLoadStateChanged(refresh)
        if (activity == null) {
            return
        }

        (activity as BaseActivity).hideLoading()

        val presenter = dataAccessor as? SearchIconPresenter
        // 网络请求更改状态码 只有searching和default
        if (presenter?.type != SearchMode.DEFAULT) {
            // 不在搜索界面
            // 刷新时要回到基础状态
            if ((activity as SearchActivity).searchInput.text.isEmpty()) {
                onKeywordChanged("")
            }
        }

        // Auto load-more stops when a non-refresh load leaves fewer than 20 items. For example, 12
        // items after loading more turns it off, while a refresh always turns it on.
        if ((adapter as SearchIconAdapter).items.size < 20 && !refresh) {
            recyclerView.setAutoLoadMore(false)
        } else {
            recyclerView.setAutoLoadMore(true)
        }
    }

    override fun onPageVisibleAgain() {
        super.onPageVisibleAgain()
        // Returning to a page whose input box is empty restores the hot-icon view if a search was
        // left active.
        if ((activity as SearchActivity).searchInput.text.isEmpty()) {
            // 不在搜索界面
            val presenter = dataAccessor as? SearchIconPresenter
            if (presenter?.type != SearchMode.DEFAULT) {
                // 刷新时要回到基础状态
                presenter?.type = SearchMode.DEFAULT
                presenter?.refreshHotIcons()
                refreshData()
            }
        }

        syncActivityFlag()
        updateAdvertisementView()
    }

    @Synchronized
    override fun onPageReady() {
        super.onPageReady()

        syncActivityFlag()
        updateAdvertisementView()
    }

    private fun syncActivityFlag() {
        // Reloads only when the global advert flag differs from the last value seen.
        if (activityFlag != SearchActivity.showAdvertise) {
            activityFlag = SearchActivity.showAdvertise
            (dataAccessor as? SearchIconPresenter)?.refreshHotIcons()
            refreshData()
        }
    }

    private fun updateAdvertisementView() {
        if (hasAdvertisement()) {
            emptyView?.visibility = View.VISIBLE
            AdvertisementImageVH.Companion.bindAd(emptyView, (activity as? SearchActivity)?.advertiseImage)
        } else {
            emptyView?.visibility = View.GONE
        }
    }

    private fun hasAdvertisement(): Boolean {
        val image = (activity as? SearchActivity)?.advertiseImage
        // True only when the activity's advert image string is non-empty and adverts are enabled
        // globally.
        return !TextUtils.isEmpty(image?.image) && SearchActivity.showAdvertise
    }

    override fun onAfterDataLoaded() {
        super.onAfterDataLoaded()

        (activity as? BaseActivity)?.hideLoading()
    }

    override fun onKeywordChanged(keyword: String?) {
        if (activity == null) {
            return
        }

        updateAdvertisementView()
        val presenter = dataAccessor as? SearchIconPresenter
        // An empty or null keyword resets to DEFAULT and reloads; a non-empty one only switches
        // the mode, because `startSearch` performs the load.
        if (TextUtils.isEmpty(keyword)) {
            presenter?.type = SearchMode.DEFAULT
            refreshData()
        } else {
            presenter?.type = SearchMode.SEARCH
            (activity as? BaseActivity)?.hideLoading()
        }
    }

    override fun onClear() {
        (activity as? SearchActivity)?.historyList?.clear()
        (dataAccessor as? SearchIconPresenter)?.refreshHotIcons()
        refreshData()
    }

    override fun onEmptyLayoutReady(emptyLayout: RelativeLayout?) {
        // Inflated without attaching so the layout params come from `emptyLayout`, then added
        // explicitly at the end.
        val targetView = layoutInflater.inflate(R.layout.search_empty_layout,
                emptyLayout, false)
        emptyView = targetView.findViewById<View>(R.id.advertisement_image_view) as View
        updateAdvertisementView()
        val emptyMsgTextView = targetView.findViewById<TextView>(R.id.emptyMsgTextView)!!
        emptyMsgTextView.text = getString(2131231764)
        emptyLayout?.addView(targetView)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: AppEventK) {
        // Finds the first blogger whose `bloggerId` equals the `key_id` extra and sets it to
        // followed (1) or not (0) from `key_follow`. Because `forEach` is inline, `return` leaves
        // the whole handler, so only the first match is updated.
        if(event.type == EventType.FOLLOW_FASHION){
            (adapter as? SearchIconAdapter)?.let {
                it.items?.forEach {
                    (it as? IconListModel)?.let {
                        it.list?.forEach {
                            if (it.bloggerId == event.extras.getInt("key_id")) {
                                it.setFollowed(if (event.extras.getBoolean("key_follow")) 1 else 0)
                                (adapter as SearchIconAdapter).notifyDataSetChanged()
                                return
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onImageClick(image: CYZSImage) {
        // Clicking the advert turns adverts off for every page and clears the image string, so
        // `hasAdvertisement` becomes false before the reload.
        SearchActivity.showAdvertise = false
        (context as? SearchActivity).let {
            it?.advertiseImage?.image = ""
        }
        (dataAccessor as? SearchIconPresenter)?.refreshHotIcons()
        refreshData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
