/*
 * Builds the flat, typed item list that the search-topics adapter renders, from Gson-filled server
 * fields plus local inputs. convert assembles the landing page: an optional ad, up to 15 history
 * entries, a hot-search header, then topics. convertSearchResult assembles a results page from
 * list instead. Both rebuild the same dataList from scratch, and findList hands that list to the
 * base list model, so the latest convert call decides what is shown. Each item gets an
 * adapterItemType so the adapter can pick its view type.
 */
package com.dralalio.app.android.ui.page.search.topics.model

import android.text.TextUtils
import com.google.gson.annotations.SerializedName
import com.dralalio.app.android.AppContext
import com.dralalio.app.android.R
import com.dralalio.app.android.bean.CYZSBaseListModel
import com.dralalio.app.android.bean.CYZSImage
import com.dralalio.app.android.bean.CYZSModel
import com.dralalio.app.android.ui.page.search.index.SearchActivity
import com.dralalio.app.android.ui.page.search.topics.adapter.SearchTopicsAdapter
import com.dralalio.app.android.ui.page.topic.list.model.TopicModel
import java.util.ArrayList

/** * 数据集合: 搜索历史,搜索索热,热门文章及活动
 */
class SearchTopicsModel : CYZSBaseListModel() {
    /**
     * Deserialized from "topics"; only convert reads it.
     */
    @SerializedName(value = "topics")
    var topics: List<TopicModel> = emptyList()

    /**
     * Deserialized from "list"; only convertSearchResult reads it.
     */
    @SerializedName(value = "list")
    var list: List<TopicModel> = emptyList()

    /**
     * Returns dataList itself, so the base model sees whatever the last convert call built.
     */
    override fun findList(): MutableList<*> {
        return this.dataList
    }

    var dataList: MutableList<CYZSModel> = ArrayList()

    /**
     * 数据转换: 依次为广告图(可选)、历史数据、热门搜索和话题
     */
    fun convert(historicList: List<String>?, advertiseImage: CYZSImage?) {

        // Clearing first makes a repeated call replace the items instead of appending to them.
        dataList.clear()
        // The ad needs a non-empty image URL and the SearchActivity flag; when added it is always
        // the first item.
        if (advertiseImage != null&&!TextUtils.isEmpty(advertiseImage.image)&&SearchActivity.showAdvertise) {
            advertiseImage.adapterItemType = SearchTopicsAdapter.viewTypes.adType
            dataList.add(advertiseImage)
        }

        val historyListModel = CategoryListModel()
        historicList?.let {
            historicList.forEachIndexed { index, s ->
                if (index < 15) {
                    val cugModel = CategoryModel()
                    cugModel.setName(s)
                    historyListModel.getCategories().add(cugModel)
                }
            }
        }
        // When history is null or empty the whole section, including its clear action, is left
        // out.
        if (historyListModel.getCategories().isNotEmpty()) {
            historyListModel.adapterItemType = SearchTopicsAdapter.viewTypes.historyClearType
            historyListModel.setDeleteAble(true)
            historyListModel.setName(AppContext.baseContext.getString(R.string.search_topic_history_title))
            dataList.add(historyListModel)
        }

        /**
         * 热门搜索
         */
        val cugListModel = CategoryListModel()
        // The hot-search header is added whether or not there is history, and it cannot be
        // deleted.
        cugListModel.adapterItemType = SearchTopicsAdapter.viewTypes.historyType
        cugListModel.setDeleteAble(false)
        cugListModel.setName(AppContext.baseContext.getString(R.string.search_topic_hot_title))
        dataList.add(cugListModel)

        /**
         * 热门活动
         */

        topics.forEach {
            // Topics follow the header in server order.
            it.adapterItemType = SearchTopicsAdapter.viewTypes.topicType
            dataList.add(it)
        }


    }

    /**
     * An ad shows only on a non-first call with a non-empty result list; with the defaults first
     * is true, so no ad is added.
     */
    fun convertSearchResult(first: Boolean = true, advertiseImage: CYZSImage = CYZSImage()) {
        dataList.clear();
        if (list.isNotEmpty()&&!first&&!TextUtils.isEmpty(advertiseImage.image)&&SearchActivity.showAdvertise){
            advertiseImage.adapterItemType = SearchTopicsAdapter.viewTypes.adType
            dataList.add(advertiseImage)
        }
            
        list.forEach { 
            // Results use the same topic view type as the landing-page topics.
            it.adapterItemType = SearchTopicsAdapter.viewTypes.topicType
            dataList.add(it)
        }
    }

}
