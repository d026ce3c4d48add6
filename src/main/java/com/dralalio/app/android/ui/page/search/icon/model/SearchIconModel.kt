/*
 * Holds one page of icon search data and flattens it into dataList, the mixed row list that
 * findList hands to the list base class. convertHotIcon builds the default screen from an optional
 * ad, the recent search history and iconList, while convert builds a results page from list. Both
 * clear dataList first and tag each row with a SearchIconAdapter view type so the adapter can pick
 * its layout.
 */
package com.dralalio.app.android.ui.page.search.icon.model

import android.text.TextUtils
import com.google.gson.annotations.SerializedName
import com.dralalio.app.android.AppContext
import com.dralalio.app.android.R
import com.dralalio.app.android.bean.CYZSBaseListModel
import com.dralalio.app.android.bean.CYZSImage
import com.dralalio.app.android.bean.CYZSModel
import com.dralalio.app.android.ui.page.icon.all.model.IconListModel
import com.dralalio.app.android.ui.page.icon.list.model.IconInfoModel
import com.dralalio.app.android.ui.page.search.icon.adapter.SearchIconAdapter
import com.dralalio.app.android.ui.page.search.index.SearchActivity
import com.dralalio.app.android.ui.page.search.topics.model.CategoryListModel
import com.dralalio.app.android.ui.page.search.topics.model.CategoryModel

class SearchIconModel : CYZSBaseListModel() {
    @SerializedName("list")
    var list: MutableList<IconInfoModel> = arrayListOf()

    var iconList: List<IconListModel>? = null

    /**
     * Rebuilt from scratch by each convert call, and findList returns this same list instance.
     */
    var dataList: MutableList<CYZSModel> = arrayListOf()

    override fun findList(): MutableList<CYZSModel> {
        return dataList
    }

    fun convertHotIcon(history: List<String>?, advertiseImage: CYZSImage = CYZSImage()) {
        dataList.clear()
        if (!TextUtils.isEmpty(advertiseImage.image) && SearchActivity.showAdvertise) {
            advertiseImage.adapterItemType = SearchIconAdapter.getAdType()
            dataList.add(advertiseImage)
        }
        var categoryList = CategoryListModel()
        // Only indices 0 to 14 are kept, so a history of 20 keywords yields 15 entries; a null
        // history adds none.
        history?.forEachIndexed { i, s ->
            if (i < 15) {
                val model = CategoryModel()
                model.name = s
                categoryList.categories.add(model)
            }
        }
        // The history row is added only when at least one keyword was taken, so an empty history
        // leaves no title row.
        if (categoryList.categories.isNotEmpty()) {
            categoryList.adapterItemType = SearchIconAdapter.getHistoryType()
            categoryList.setDeleteAble(true)
            categoryList.name = AppContext.baseContext.getString(R.string.search_topic_history_title)
            dataList.add(categoryList)
        }
        iconList?.forEach {
            it.adapterItemType = SearchIconAdapter.getAllType()
            dataList.add(it)
        }
    }

    fun convert(loadMore: Boolean, advertiseImage: CYZSImage = CYZSImage()) {
        dataList.clear()
        // The ad leads only the first page of a non-empty result; load-more pages and empty
        // results get none. Unlike convertHotIcon, SearchActivity.showAdvertise is not consulted
        // here.
        if (list.isNotEmpty()) {
            if (!loadMore) {
                if (!TextUtils.isEmpty(advertiseImage.image)) {
                    advertiseImage.adapterItemType = SearchIconAdapter.getAdType()
                    dataList.add(advertiseImage)
                }
            }
        }
        list.forEach {
            it.adapterItemType = SearchIconAdapter.getItemType()
            dataList.add(it)
        }
    }

}
