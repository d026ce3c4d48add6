/*
 * Drives the search page's list, which shows either default content (history, recommended words
 * and an advert image taken from SearchActivity) or keyword results, chosen by the presenter's
 * type. Input events from the activity switch the type and trigger reloads; loading indicators are
 * shown on search and hidden when a load finishes. keyWordBuffer is the same StringBuffer handed
 * to the presenter at creation, so keywords reach it by editing that buffer in place. needsRefresh
 * remembers the last seen SearchActivity.showAdvertise value, and a page that becomes ready or
 * visible again reloads when that shared flag has changed.
 */
package com.dralalio.app.android.ui.page.search.dynamic

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import com.dralalio.app.android.bean.CYZSImage
import com.dralalio.app.android.ui.base.activity.BaseActivity
import com.dralalio.app.android.ui.base.fragment.more.BaseRecyclerWithViewPagerFragment
import com.dralalio.app.android.ui.page.search.dynamic.adapter.SearchDynamicAdapter
import com.dralalio.app.android.ui.page.search.dynamic.presenter.SearchDynamicPresenter
import com.dralalio.app.android.ui.page.search.dynamic.presenter.SearchType
import com.dralalio.app.android.ui.page.search.index.FragmentRefreshable
import com.dralalio.app.android.ui.page.search.index.KeywordListener
import com.dralalio.app.android.ui.page.search.index.SearchActivity
import com.dralalio.app.android.ui.page.search.topics.ClearListener
import com.dralalio.app.android.ui.page.search.topics.ImageClickListener
import com.dralalio.app.android.widget.recycler.CYZSHeaderAndFooterRecyclerView

class SearchDynamicFragment : BaseRecyclerWithViewPagerFragment<SearchDynamicPresenter, SearchDynamicAdapter>(),
        KeywordListener,
        FragmentRefreshable,
        ClearListener, ImageClickListener {

    companion object {}

    override fun createAdapter(): SearchDynamicAdapter {
        return createSearchAdapter()
    }

    override fun createDataAccessor(): SearchDynamicPresenter {
        return createDataSource()
    }

    override fun configureRecyclerView(recyclerView: CYZSHeaderAndFooterRecyclerView) {
        recyclerView.createLinearLayoutManager(1, false)
        recyclerView.setHasFixedSize(true)
        recyclerView.setSuppressLayout(true)
    }

    override fun isPullRefreshEnabled(): Boolean {
        return false
    }

    protected fun createSearchAdapter(): SearchDynamicAdapter {
        return SearchDynamicAdapter(context, (this as ClearListener), (this as ImageClickListener))
    }

    /**
     * Casts the host to SearchActivity, so this fragment only works there; the presenter keeps
     * references to the activity's lists and to the keyword buffer.
     */
    protected fun createDataSource(): SearchDynamicPresenter {
        val activity = activity as SearchActivity
        return SearchDynamicPresenter(activity.historyList, activity.recommendWords,
                activity.advertiseImage, SearchType.DEFAULT, keyWordBuffer)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Records the advert flag at creation so that refreshIfNeeded only reloads after the flag
        // changes.
        needsRefresh = SearchActivity.showAdvertise
        refreshData()
    }

    override fun onLoadStateChanged(loadMore: Boolean) {
        super.onLoadStateChanged(loadMore)
        if (activity == null) {
            return
        }

        (activity as BaseActivity).hideLoading()
        //如果输入框已经清空 更新默认页面
        if ((dataAccessor as SearchDynamicPresenter?)?.type != SearchType.DEFAULT && (activity as SearchActivity).searchInput.text.length == 0) {
            onKeywordChanged("")
        }
        // Auto load more stays on for a load-more pass or when 20 or more items are shown; a fresh
        // load of 15 items turns it off.
        recyclerView.setAutoLoadMore((adapter as SearchDynamicAdapter).items.size >= 20 || loadMore)
        // A fresh load resets the list to the top.
        if (!loadMore) {
            val manager = recyclerView.layoutManager
            (manager as? LinearLayoutManager)?.scrollToPositionWithOffset(0, 0)
        }
    }


    override fun onPageVisibleAgain() {
        super.onPageVisibleAgain()
        // Returning with an empty input while still in search mode restores the default content.
        if ((activity as SearchActivity).searchInput.text.length == 0 && (dataAccessor as SearchDynamicPresenter?)?.type != SearchType.DEFAULT) {
            (dataAccessor as SearchDynamicPresenter?)?.type = SearchType.DEFAULT
            (dataAccessor as SearchDynamicPresenter?)?.refreshModel()
            refreshData()
        }
        refreshIfNeeded()
    }

    @Synchronized
    override fun onPageReady() {
        super.onPageReady()
        refreshIfNeeded()
    }

    private fun refreshIfNeeded() {
        if (needsRefresh != SearchActivity.showAdvertise) {
            needsRefresh = SearchActivity.showAdvertise
            (dataAccessor as SearchDynamicPresenter?)?.refreshModel()
            refreshData()
        }
    }


    private var needsRefresh: Boolean = false
    private var keyWordBuffer: StringBuffer = StringBuffer()

    fun search(keyWord: String) {
        (activity as? BaseActivity)?.showLoading()
        (dataAccessor as SearchDynamicPresenter?)?.type = SearchType.SEARCH
        // Clears and refills the buffer rather than reassigning it, since the presenter holds this
        // same instance.
        keyWordBuffer.delete(0, keyWordBuffer.length)
        keyWordBuffer.append(keyWord)
        refreshData()
    }

    override fun onAfterDataLoaded() {
        super.onAfterDataLoaded()
        (activity as BaseActivity).hideLoading()
    }


    override fun onKeywordChanged(keyword: String?) {
        // An empty keyword reloads the default content at once; a non-empty one only switches the
        // type and leaves the actual query to search().
        if (TextUtils.isEmpty(keyword)) {
            (dataAccessor as SearchDynamicPresenter?)?.type = SearchType.DEFAULT
            refreshData()
        } else {
            (dataAccessor as SearchDynamicPresenter?)?.type = SearchType.SEARCH
            (activity as? BaseActivity)?.hideLoading()
        }
    }

    /**
     * The history list is shared with the presenter, so clearing it and rebuilding the model drops
     * history from the default page.
     */
    override fun onClear() {
        (activity as SearchActivity).historyList.clear()
        (dataAccessor as SearchDynamicPresenter?)?.refreshModel()
        refreshData()
    }

    override fun refresh() {
        needsRefresh = SearchActivity.showAdvertise
        (dataAccessor as SearchDynamicPresenter?)?.refreshModel()
        refreshData()
    }

    /**
     * Clicking the advert turns the shared flag off and blanks the image before rebuilding the
     * default page without it.
     */
    override fun onImageClick(image: CYZSImage) {
        SearchActivity.showAdvertise = false
        (context as? SearchActivity)?.advertiseImage?.image = ""
        (dataAccessor as SearchDynamicPresenter?)?.refreshModel()
        refreshData()
    }
}
