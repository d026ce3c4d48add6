/*
 * Loads the data for the dynamic search page in one of two modes, chosen by `type`. In DEFAULT
 * mode it emits a model built from the hot keywords by `SearchDynamicMapper`, or reuses the cached
 * `searchModel` when that already has rows. In SEARCH mode it requests one page of articles for
 * `keyword`, passes the page through `SearchResultConverter` on the io thread and delivers it on
 * the main thread. Only one request runs at a time, because each load unsubscribes the previous
 * `subscription`. The converter calls back into the presenter, which updates the `articleIds` set
 * of blogger articles already shown and the caller-owned `historyList`.
 */
package com.dralalio.app.android.ui.page.search.dynamic.presenter

import android.text.TextUtils
import com.dralalio.app.android.bean.CYZSBaseListModel
import com.dralalio.app.android.bean.CYZSImage
import com.dralalio.app.android.data.BaseListLoader
import com.dralalio.app.android.ui.page.blogger.model.BloggerContentModel
import com.dralalio.app.android.ui.page.search.dynamic.adapter.SearchDynamicAdapter
import com.dralalio.app.android.ui.page.search.dynamic.model.SearchDynamicModel
import com.dralalio.app.android.utils.RequestUtils
import rx.Observable
import rx.Observer
import rx.Subscription

/**
 * `keyword` is a buffer owned by the caller, read only when a request is built, so the caller can
 * rewrite it in place; `historyList` is changed in place as well.
 */
open class SearchDynamicPresenter(val historyList: MutableList<String>,
                                           val fashionArticleHotKeys: List<String>,
                                           val advertiseImage: CYZSImage,
                                           var type: SearchType,
                                           val keyword: StringBuffer) : BaseListLoader() {
    /**
     * Article ids of blogger items already delivered, so a later page can drop repeats.
     */
    private val articleIds = ArrayList<Int>()
    private var subscription: Subscription? = null
    /**
     * Cached default-page model; `addToHistory` and `refreshModel` rebuild it in place, and
     * `loadDefault` re-emits it while it has rows.
     */
    var searchModel: SearchDynamicModel? = null

    override fun createListModel(): CYZSBaseListModel {
        return createModel()
    }

    open fun createModel(): SearchDynamicModel {
        return SearchDynamicModel()
    }

    /**
     * The cast is unchecked, so an observer that expects another type only fails when a model
     * reaches it.
     */
    override fun loadData(observer: Observer<Any?>?, refresh: Boolean) {
        @Suppress("UNCHECKED_CAST")
        val loader = observer as Observer<SearchDynamicModel>?
        when (type) {
            SearchType.DEFAULT -> loadDefault(loader, refresh)
            SearchType.SEARCH -> requestPage(loader, refresh)
        }
    }

    private fun requestPage(loader: Observer<SearchDynamicModel>?, refresh: Boolean) {
        // Cancelling first keeps a late response for an older keyword or page from reaching the
        // loader.
        subscription?.unsubscribe()
        // The converter runs on the io thread, so its calls into this presenter's list and history
        // happen off the main thread.
        subscription = RequestHolder.instance.searchArticles(keyword, getPage(refresh), getPageSize(),
                SearchDynamicModel::class.java)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .map(SearchResultConverter(this, refresh))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(loader)
    }

    /**
     * The set is emptied only when `refresh` is false; with `refresh` true the ids gathered so far
     * are kept.
     */
    fun clearArticleIds(refresh: Boolean) {
        if (!refresh) {
            articleIds.clear()
        }
    }

    /**
     * Only blogger items are de-duplicated and all other items pass. For example, blogger ids 5,
     * 7, 5 plus one other item keep 5, 7 and the other item, and an id already seen on an earlier
     * page is dropped too.
     */
    fun filterNewArticles(model: SearchDynamicModel) {
        val newList = model.findList()?.filter {
            if (it.adapterItemType == SearchDynamicAdapter.TYPES.typeBlogger &&
                    it is BloggerContentModel) {
                val id = it.articleId
                if (!articleIds.contains(id)) {
                    articleIds.add(id)
                    true
                } else false
            } else true
        }

        // The filtered items replace the list inside the same model object; a null list leaves the
        // model untouched.
        if (newList != null) {
            model.findList()?.clear()
            model.findList()?.addAll(newList)
        }
    }

    private fun loadDefault(loader: Observer<SearchDynamicModel>?, refresh: Boolean) {
        // On refresh an empty model is emitted and nothing is loaded.
        if (refresh) {
            loader?.onNext(SearchDynamicModel())
        } else {
            // Use cached result to avoid always loading new data.
            val model = searchModel
            if (model != null && model.dataList?.isNotEmpty()!!) {
                loader?.onNext(model)
                return
            }

            // The cache is not reused if its `dataList` is empty, so the default page is rebuilt
            // from the hot keywords.
            subscription?.unsubscribe()
            subscription = Observable.just(fashionArticleHotKeys)
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .map { hotKeys -> SearchDynamicMapper<Any, Any>(this).toModel(hotKeys) }
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(loader)
        }
    }

    /**
     * Moves `key` to the front without duplicating it: [a, b, c] plus b gives [b, a, c]. An empty
     * key is ignored, and the cached default model is rebuilt from the new history.
     */
    fun addToHistory(key: String) {
        if (!TextUtils.isEmpty(key)) {
            if (historyList.contains(key)) {
                historyList.remove(key)
            }

            historyList.add(0, key)

            searchModel?.convert(historyList, fashionArticleHotKeys, advertiseImage)
        }
    }

    /*
     * 调用这个函数更新搜索前的页面
     * */
    fun refreshModel() {
        searchModel?.convert(historyList, fashionArticleHotKeys, advertiseImage)
    }

    /**
     * Returning false means this loader never serves a cached result.
     */
    override fun loadFromCache(loader: Observer<*>?): Boolean {
        return false
    }

    override fun onItemsAdded(items: List<*>, pos: Int) {
    }

    override fun onItemsChanged(items: List<*>, pos: Int) {
    }

    override fun cancel() {
        RequestUtils.cancelRequest(subscription)
    }

    companion object {
        /** Stores the default-page model that SearchDynamicMapper builds. */
        @JvmStatic
        fun setSearchModel(presenter: SearchDynamicPresenter, model: SearchDynamicModel?) {
            presenter.searchModel = model
        }

        @JvmStatic
        fun getAdvertiseImage(presenter: SearchDynamicPresenter): CYZSImage = presenter.advertiseImage
    }
}
