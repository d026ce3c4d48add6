/*
 * Loads the icon search screen in one of two modes: DEFAULT shows the hot icon list with search
 * history, and SEARCH queries bloggers for the shared keyword buffer. loadData casts the observer
 * and dispatches on type. Each network path unsubscribes the previous request, does the request
 * and model building on the io scheduler and delivers on the main thread. The hot-list model is
 * cached in searchIconModel and rebuilt in place when history changes, and historyList is shared
 * with the caller and filled from SearchHistory only when empty.
 */
package com.dralalio.app.android.ui.page.search.icon.presenter

import android.text.TextUtils
import com.dralalio.app.android.bean.CYZSImage
import com.dralalio.app.android.data.BaseListLoader
import com.dralalio.app.android.ui.page.icon.BloggerApiCompanion
import com.dralalio.app.android.ui.page.icon.search.api.BloggerSearchCompanion
import com.dralalio.app.android.ui.page.icon.all.model.IconAllListModel
import com.dralalio.app.android.ui.page.icon.list.model.IconInfoListModel
import com.dralalio.app.android.ui.page.search.icon.model.SearchIconModel
import com.dralalio.app.android.ui.page.search.widget.SearchHistory
import com.dralalio.app.android.utils.RequestUtils
import rx.Observer
import rx.Subscription

/**
 * keyword is read at every load, so the caller can change it and reload with the same presenter;
 * type may likewise be switched between loads.
 */
class SearchIconPresenter(private val historyList: MutableList<String>,
                          private val advertiseImage: CYZSImage,
                          var type: SearchMode,
                          val keyword: StringBuffer) : BaseListLoader() {

    private val historyKey = "goods_suit_history"

    private var subscription: Subscription? = null

    private var searchIconModel: SearchIconModel? = null

    override fun createListModel(): SearchIconModel {
        return SearchIconModel()
    }

    override fun loadData(observer: Observer<Any?>?, loadMore: Boolean) {
        @Suppress("UNCHECKED_CAST")
        val loader = observer as Observer<SearchIconModel>?
        when (type) {
            SearchMode.DEFAULT -> loadAllIcons(loader, loadMore)
            SearchMode.SEARCH -> loadSearchResult(loader, loadMore)
        }
    }

    private fun loadSearchResult(loader: Observer<SearchIconModel>?, loadMore: Boolean) {
        subscription?.unsubscribe()
        // A blank keyword emits an empty model at once, with no request and no onCompleted call.
        if (TextUtils.isEmpty(keyword.toString())) {
            loader?.onNext(SearchIconModel())
        } else {
            subscription = BloggerSearchCompanion.Companion.searchBloggers(keyword, getPage(loadMore), pageSize,
                    IconInfoListModel::class.java)
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .map {
                        it.convert()
                        //缓存搜索记录
                        if (it.list.isNotEmpty()) {
                            // Runs inside map on the io scheduler, so history and the cached hot
                            // model are updated before the result reaches the main thread; only
                            // keywords that found something are recorded.
                            addHistoryKeyword(keyword.toString().trim())
                        }
                        val model = SearchIconModel()
                        model.list = it.list
                        model.convert(loadMore, advertiseImage)
                        model
                    }
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(loader)
        }
    }

    private fun loadAllIcons(loader: Observer<SearchIconModel>?, loadMore: Boolean) {
        // The hot list is not paged, so load-more just emits an empty model.
        if (loadMore) {
            loader?.onNext(SearchIconModel())
        } else {
            // reuse the already built hot list instead of requesting it again
            searchIconModel?.let {
                if (it.dataList.isNotEmpty()) {
                    loader?.onNext(it)
                    return
                }
            }
            // Reached only when no hot list has been built yet or the built one came out empty.
            subscription?.unsubscribe()
            subscription = BloggerApiCompanion.Companion.getBloggerList(getPage(loadMore), pageSize, IconAllListModel::class.java)
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .map {
                        searchIconModel = SearchIconModel()
                        searchIconModel?.iconList = it.list
                        searchIconModel?.convertHotIcon(loadHistory(), advertiseImage)
                        searchIconModel!!
                    }.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(loader)

        }
    }

    /**
     * Moves the keyword to the front without duplicates: with [a, b, c], adding b gives [b, a, c].
     * The cached hot model is then rebuilt so its history row shows the new order.
     */
    private fun addHistoryKeyword(text: String) {
        //先删除有的
        if (historyList.contains(text)) {
            historyList.remove(text)
        }
        historyList.add(0, text)
        searchIconModel?.convertHotIcon(historyList, advertiseImage)
    }

    /**
     * Rebuilds the cached hot list from the current history, for example after the caller edits
     * historyList; does nothing before the first hot list load.
     */
    fun refreshHotIcons() {
        searchIconModel?.convertHotIcon(historyList, advertiseImage)
    }

    private fun loadHistory(): List<String> {
        // Stored history is read only while the list is empty, so it is loaded once unless the
        // list is cleared. The cast requires the caller to pass an ArrayList, otherwise it throws
        // ClassCastException.
        if (historyList.isEmpty()) {
            SearchHistory.getHistory(historyKey).let {
                historyList.addAll(it)
            }
        }
        return historyList as ArrayList<String>
    }

    override fun loadFromCache(loader: Observer<*>?): Boolean {
        return false
    }

    override fun onItemsAdded(list: MutableList<*>, position: Int) {
    }

    override fun onItemsChanged(list: MutableList<*>, position: Int) {
    }

    override fun cancel() {
        RequestUtils.cancelRequest(subscription)
    }
}
