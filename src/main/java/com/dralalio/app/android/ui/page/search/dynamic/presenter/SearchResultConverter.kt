/*
 * Post-processes each page of search results before the presenter's observer gets it, in a fixed
 * order: reset the seen article ids, convert the page, record the trimmed keyword in history if
 * the page has items, then drop repeated blogger articles.
 */
package com.dralalio.app.android.ui.page.search.dynamic.presenter

import com.dralalio.app.android.ui.page.search.dynamic.model.SearchDynamicModel
import rx.functions.Func1

/**
 * [SearchResultConverter] is the converter of dynamic search result, which help to
 * filter the overlap articles.
 */
internal class SearchResultConverter(private val presenter: SearchDynamicPresenter,
                                     private val refresh: Boolean)
    :  Func1<SearchDynamicModel, SearchDynamicModel> {

    override fun call(model: SearchDynamicModel): SearchDynamicModel {
        return convertResult(model)
    }

    private fun convertResult(adapterModel: SearchDynamicModel): SearchDynamicModel {
        presenter.clearArticleIds(refresh)
        adapterModel.convertSearchResult(refresh, presenter.fashionArticleHotKeys,
                presenter.advertiseImage)
        if (adapterModel.list.isNotEmpty()) {
            presenter.addToHistory(presenter.keyword.toString().trim())
        }

        // The filter runs after conversion, so it sees the converted items.
        presenter.filterNewArticles(adapterModel)
        return adapterModel
    }
}
