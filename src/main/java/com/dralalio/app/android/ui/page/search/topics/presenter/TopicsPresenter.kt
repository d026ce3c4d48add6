/*
 * Loads the topic list for the fragment in one of two modes, chosen by the mutable searchType.
 * DEFAULT fetches hot searches once, merges them with the search history and ad image, and caches
 * the result; SEARCH pages through results for the shared keyword buffer. Each network path
 * unsubscribes the previous request, transforms the result on the io scheduler and delivers it on
 * the main thread. The history list is shared with the host, and adding a history entry or calling
 * refreshModel() rebuilds the cached default model from it.
 */
package com.dralalio.app.android.ui.page.search.topics.presenter

import com.dralalio.app.android.bean.CYZSBaseListModel
import com.dralalio.app.android.bean.CYZSImage
import com.dralalio.app.android.data.BaseListLoader
import com.dralalio.app.android.ui.page.search.topics.model.SearchTopicsModel
import com.dralalio.app.android.ui.page.search.widget.SearchHistory
import com.dralalio.app.android.utils.RequestUtils

/**
 * 话题列表的数据加载，分默认（历史记录）和搜索两种模式
 */
class TopicsPresenter(private val historyList: MutableList<String>, private val advertiseImage: CYZSImage, var searchType: SearchMode, val keyword: StringBuffer) : BaseListLoader() {

    /**
     * Cached default-mode model; it is set on the io thread after the hot-search request, reused
     * by requestDefault, and rebuilt by refreshModel and addHistoryItem.
     */
    private var searchTopicsModel: SearchTopicsModel? = null

    /**
     * Only the latest request is kept; unsubscribe() is called on the previous one before it is replaced.
     */
    private var request: rx.Subscription? = null

    /**
     * Every call returns a new, empty model.
     */
    override fun createListModel(): CYZSBaseListModel {
        return createModel()
    }

    private val historyKey = "goods_suit_history"

    fun createModel(): SearchTopicsModel {
        return SearchTopicsModel()
    }

    /**
     * Dispatches on the current searchType, so callers set the mode before refreshData; any other
     * mode loads nothing and the observer is not called.
     */
    override fun loadData(observer: rx.Observer<Any?>?, refresh: Boolean) {
        @Suppress("UNCHECKED_CAST")
        val callback = observer as rx.Observer<SearchTopicsModel>?
        return when (searchType) {
            SearchMode.DEFAULT -> requestDefault(callback, refresh)
            SearchMode.SEARCH -> requestSearch(callback, refresh)
            else -> Unit
        }
    }


    private fun requestSearch(callback: rx.Observer<SearchTopicsModel>?, refresh: Boolean) {
        request?.unsubscribe()
        // The map step runs on the io scheduler, so the history is updated there before the
        // converted page reaches callback on the main thread.
        request = TopicsApiHolder.api.search(keyword, getPage(refresh), pageSize, SearchTopicsModel::class.java)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .map(rx.functions.Func1<SearchTopicsModel, SearchTopicsModel> {
                    it.convertSearchResult(refresh, advertiseImage)
                    // Only a search that returns results records the keyword, trimmed: "  shoes "
                    // is stored as "shoes".
                    if (!it.list.isEmpty()) {
                        addHistoryItem(keyword.toString().trim())
                    }
                    it
                })
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(callback)
    }


    private fun requestDefault(callback: rx.Observer<SearchTopicsModel>?, refresh: Boolean) {
        // A refresh in default mode answers at once with a new empty model and makes no request.
        if (refresh) {
            callback?.onNext(SearchTopicsModel())
            return
        }
        // Only a cached model with a non-empty dataList is reused; otherwise the hot-search list
        // is fetched again.
        if (searchTopicsModel != null && searchTopicsModel?.dataList?.isNotEmpty()!!) {
            callback?.onNext(searchTopicsModel)
            return
        }
        request?.unsubscribe()
        request = TopicsApiHolder.api.getHotSearch(SearchTopicsModel::class.java)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .map(rx.functions.Func1<SearchTopicsModel, SearchTopicsModel> {
                    // convert merges the hot-search result with the history (loaded from storage
                    // if the list is empty) and the ad image, and the result is then cached.
                    it.convert(loadHistory(), advertiseImage)
                    searchTopicsModel = it
                    it
                })
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(callback)
    }

    /**
     * Moves the keyword to the front without duplicates: with ["a", "b"], adding "b" gives ["b",
     * "a"], and adding "c" gives ["c", "a", "b"]; the cached default model is then rebuilt.
     */
    private fun addHistoryItem(keyword: String) {
        if (historyList.contains(keyword)) {
            historyList.remove(keyword)
        }

        historyList.add(0, keyword)
        searchTopicsModel?.convert(historyList, advertiseImage)
    }

    fun refreshModel() {
        searchTopicsModel?.convert(historyList, advertiseImage)
    }

    private fun loadHistory(): List<String> {
        // Stored history is read only when the shared list is empty, so entries added in this
        // session are not doubled.
        if (historyList.isEmpty()) {
            val list = SearchHistory.getHistory(historyKey)
            historyList.addAll(list)
        }
        return historyList as ArrayList<String>
    }

    override fun loadFromCache(callback: rx.Observer<*>?): Boolean {
        return false
    }

    override fun onItemsAdded(list: List<*>?, position: Int) {
    }

    override fun onItemsChanged(list: List<*>?, position: Int) {
    }

    /**
     * Cancels only the latest subscription, since request holds no earlier ones.
     */
    override fun cancel() {
        RequestUtils.cancelRequest(request)
    }
}
