/*
 * Shows the search page's topic list: in default mode the search history and an advertisement
 * image, in search mode the results for the typed keyword. It builds a TopicsPresenter from the
 * hosting SearchActivity's history list and ad image. It also shares keyWordBuffer with the
 * presenter, so search() can change the keyword in place before calling refreshData(). Callbacks
 * from the activity (keyword changes, clear, ad click, page visibility, refresh) switch the
 * presenter's searchType or rebuild its model, and most of them then reload. advertisementFlag
 * remembers the last seen SearchActivity.showAdvertise, so a change in that global flag triggers
 * one rebuild and reload.
 */
package com.dralalio.app.android.ui.page.search.topics

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.dralalio.app.android.R
import com.dralalio.app.android.bean.CYZSImage
import com.dralalio.app.android.ui.base.activity.BaseActivity
import com.dralalio.app.android.ui.base.fragment.more.BaseRecyclerWithViewPagerFragment
import com.dralalio.app.android.ui.page.search.index.FragmentRefreshable
import com.dralalio.app.android.ui.page.search.index.KeywordListener
import com.dralalio.app.android.ui.page.search.index.SearchActivity
import com.dralalio.app.android.ui.page.search.topics.adapter.SearchTopicsAdapter
import com.dralalio.app.android.ui.page.search.topics.presenter.SearchMode
import com.dralalio.app.android.ui.page.search.topics.presenter.TopicsPresenter
import com.dralalio.app.android.ui.page.search.topics.vh.AdvertisementImageVH
import com.dralalio.app.android.widget.recycler.CYZSHeaderAndFooterRecyclerView

/**
 * 搜索页的话题列表，显示搜索历史、广告图和搜索结果
 */
class SearchTopicsFragment : BaseRecyclerWithViewPagerFragment<TopicsPresenter, SearchTopicsAdapter>(), KeywordListener, FragmentRefreshable, ClearListener , ImageClickListener {

    /**
     * Ad image view inside the empty-data layout; it stays null until onEmptyLayoutReady inflates
     * it, so updateAdvertisementView uses safe calls and does nothing before then.
     */
    private var advertisementView: View? = null

    override fun createAdapter() = setupPullToRefresh()

    override fun createDataAccessor() = createPresenter()

    override fun configureRecyclerView(recyclerView: CYZSHeaderAndFooterRecyclerView) {
        recyclerView.createVerticalLayoutManager()
    }

    override fun isPullRefreshEnabled(): Boolean {
        return false
    }

    protected fun setupPullToRefresh(): SearchTopicsAdapter {
        // The fragment is passed as both the clear listener and the image click listener, so
        // history clearing and ad taps come back to onClear and onImageClick; context!! throws if
        // the fragment is not attached.
        val adapter = SearchTopicsAdapter(context!!, this, this)
        return adapter
    }

    protected fun createPresenter(): TopicsPresenter {
        // Casts the host to SearchActivity, so this fragment works only inside that activity; the
        // presenter keeps the history list and ad image objects the activity returns.
        val list = (activity as SearchActivity).historyList
        val image = (activity as SearchActivity).advertiseImage
        val mode = SearchMode.DEFAULT
        return TopicsPresenter(list, image, mode, keyWordBuffer)
    }


    /**
     * Shared with the presenter by reference: search() rewrites its contents instead of replacing
     * it, so the presenter reads the new keyword without being rebuilt.
     */
    private val keyWordBuffer = StringBuffer()

    /**
     * Switches the presenter to SEARCH, replaces the buffer's text (for example "old" becomes
     * "shoes") and reloads; the loading indicator is hidden again in onLoadStateChanged or
     * onAfterDataLoaded.
     */
    fun search(keyWord: String) {
        (activity as? BaseActivity)?.showLoading()
        (dataAccessor as TopicsPresenter?)?.searchType = SearchMode.SEARCH
        keyWordBuffer.delete(0, keyWordBuffer.length)
        keyWordBuffer.append(keyWord)
        refreshData()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // Records the current showAdvertise value before the base setup, so syncAdvertisementFlag
        // later reloads only when the value changes after this point.
        advertisementFlag = SearchActivity.showAdvertise
        super.onActivityCreated(savedInstanceState)
        refreshData()
    }

    override fun onLoadStateChanged(isEmpty: Boolean) {
        super.onLoadStateChanged(isEmpty)
        if (activity != null) {
            (activity as BaseActivity).hideLoading()
            // 搜索框为空时恢复默认列表
            val mode = (dataAccessor as TopicsPresenter?)?.searchType
            // If the input was emptied while results were loading, the list falls back to the
            // default mode.
            if (mode != SearchMode.DEFAULT && (activity as SearchActivity).searchInput.text.isEmpty()) {
                onKeywordChanged("")
            }
            // With 12 items and a non-empty load, auto load-more is turned off because the list is
            // short; with 20 or more items, or with an empty load, it stays on.
            if ((adapter as SearchTopicsAdapter).items.size < 20 && !isEmpty) {

                recyclerView.setAutoLoadMore(false)
            } else {
                recyclerView.setAutoLoadMore(true)
            }
        }
    }

    override fun onPageVisibleAgain() {
        super.onPageVisibleAgain()
        // 搜索框为空时恢复默认列表
        if ((activity as SearchActivity).searchInput.text.isEmpty()) {
            // Reloads only when leaving a non-default mode; refreshModel rebuilds the cached
            // default model with the current history before refreshData runs.
            val mode = (dataAccessor as TopicsPresenter?)?.searchType
            if (mode != SearchMode.DEFAULT) {
                (dataAccessor as TopicsPresenter?)?.searchType = SearchMode.DEFAULT
                (dataAccessor as TopicsPresenter?)?.refreshModel()
                refreshData()
            }
        }
        // Runs on every return to the page, so an ad hidden or shown elsewhere is picked up.
        syncAdvertisementFlag()
        updateAdvertisementView()
    }

    @Synchronized
    override fun onPageReady() {
        super.onPageReady()
        syncAdvertisementFlag()
        updateAdvertisementView()
    }

    private var advertisementFlag: Boolean = false

    /**
     * Compares the remembered flag with the global SearchActivity.showAdvertise; on a change it
     * records the new value, rebuilds the model and reloads, and otherwise it does nothing.
     */
    private fun syncAdvertisementFlag() {
        if (advertisementFlag != SearchActivity.showAdvertise) {
            advertisementFlag = SearchActivity.showAdvertise
            (dataAccessor as TopicsPresenter?)?.refreshModel()
            refreshData()
        }
    }

    override fun onAfterDataLoaded() {
        super.onAfterDataLoaded()
        (activity as BaseActivity).hideLoading()
    }

    /**
     * An empty or null keyword restores DEFAULT and reloads; a non-empty keyword only switches the
     * mode and leaves the actual request to search().
     */
    override fun onKeywordChanged(keyword: String?) {
        updateAdvertisementView()
        if (TextUtils.isEmpty(keyword)) {
            (dataAccessor as TopicsPresenter?)?.searchType = SearchMode.DEFAULT
            refreshData()
        } else {
            (dataAccessor as TopicsPresenter?)?.searchType = SearchMode.SEARCH
            (activity as? BaseActivity)?.hideLoading()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Clears the shared history list first, so refreshModel rebuilds the cached default model
     * without history entries before the reload.
     */
    override fun onClear() {
        (activity as SearchActivity).historyList.clear()
        (dataAccessor as TopicsPresenter?)?.refreshModel()
        refreshData()
    }


    override fun onEmptyLayoutReady(layout: RelativeLayout?) {
        // 空数据布局
        val emptyLayout = layoutInflater.inflate(R.layout.search_empty_layout, layout, false)
        // Kept for later updateAdvertisementView calls; the !! makes an empty layout without this
        // id throw here.
        advertisementView = emptyLayout.findViewById<View>(R.id.advertisementImageView)!!
        updateAdvertisementView()
        emptyLayout.findViewById<TextView>(R.id.emptyMsgTextView)!!.text = getString(2131231769)
        layout?.addView(emptyLayout)
    }

    private fun updateAdvertisementView() {
        if (hasAdvertisementImage()) {
            advertisementView?.visibility = View.VISIBLE
            AdvertisementImageVH.Companion.bindAd(advertisementView, (activity as? SearchActivity)?.advertiseImage)
        } else {
            advertisementView?.visibility = View.GONE
        }
    }

    /**
     * True only when the activity's ad image string is non-empty and the global showAdvertise flag
     * is set; a missing activity or image counts as no ad.
     */
    private fun hasAdvertisementImage() = !TextUtils.isEmpty((activity as? SearchActivity)?.advertiseImage?.image) && SearchActivity.showAdvertise

    /**
     * Turning off the global flag and emptying the image string hides the ad for every check of
     * either value; the model is then rebuilt and reloaded without it.
     */
    override fun onImageClick(image: CYZSImage) {
        SearchActivity.showAdvertise = false
        (context as? SearchActivity)?.advertiseImage?.image = ""
        (dataAccessor as TopicsPresenter?)?.refreshModel()
        refreshData()
    }

    /**
     * Syncs the flag first, so a later syncAdvertisementFlag does not reload a second time for the
     * same change.
     */
    override fun refresh() {
        advertisementFlag = SearchActivity.showAdvertise
        (dataAccessor as TopicsPresenter?)?.refreshModel()
        refreshData()
        updateAdvertisementView()
    }
}
