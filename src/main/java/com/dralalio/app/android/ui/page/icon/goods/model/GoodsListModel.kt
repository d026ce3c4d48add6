/*
 * Holds one article's goods response and turns it into the row list that findList hands out.
 * convert rebuilds a header image row, marks one selected tag, and puts every goods group under a
 * section row as a title row followed by its child rows. It returns the positions of the titles
 * that have children. A call with skipHeader true keeps the rows already built and adds further
 * groups.
 */
package com.dralalio.app.android.ui.page.icon.goods.model

import com.google.gson.annotations.SerializedName
import com.dralalio.app.android.bean.CYZSBaseListModel
import com.dralalio.app.android.bean.CYZSImage
import com.dralalio.app.android.ui.page.icon.goods.adapter.RelatedGoodsAdapter

class GoodsListModel : CYZSBaseListModel() {
    @SerializedName("list")
    var list: List<GoodsItemModel>? = null

    @SerializedName("link")
    var link: String? = null

    @SerializedName("articleContent")
    var articleContent: String? = null

    @SerializedName("image")
    var image: CYZSImage? = null

    @SerializedName("articleId")
    var articleId: Int = 0

    @SerializedName("tags")
    var tags: List<TagModel>? = null

    @SerializedName("bloggerId")
    var bloggerId: Int = 0

    @SerializedName("bloggerName")
    var bloggerName: String? = null

    /**
     * Holds the rows built by convert and returned by findList, and stays empty until convert
     * runs. Top-level entries are section rows and the image row, while title and child rows are
     * kept in a section's own dataList.
     */
    private val dataList: MutableList<TagsAdapterModel> = arrayListOf()

    override fun findList(): List<*> {
        return dataList
    }

    /**
     * Builds the adapter rows and returns the positions of the title rows whose group has goods.
     */
    fun convert(matchTag: Boolean = false, tagName: String?, skipHeader: Boolean): List<Int> {
        var section: TagsAdapterModel? = null
        val tagIndex = arrayListOf<Int>()
        // Counts rows: one for the tag section, then one per title and one per child. Example:
        // with tags and two groups, the first holding 2 goods and the second none, the first title
        // sits at 1, index ends at 5, and the result is [1].
        var index = 0
        if (!skipHeader) {
            dataList.clear()

            val imageUrlModel = TagsAdapterModel()
            imageUrlModel.image = image
            imageUrlModel.adapterItemType = RelatedGoodsAdapter.typeIds.typeGoods
            dataList.add(imageUrlModel)

            var tagSelected = false
            val safeTags = tags
            // Every tag whose name equals tagName is selected, so tags sharing that name all end
            // up selected.
            if (matchTag && safeTags != null) {
                for (tag in safeTags) {
                    if (tag.name == tagName) {
                        tag.selected = 1
                        tagSelected = true
                    }
                }
            }
            // Falls back to the first tag when nothing matched or matching was off, so a non-empty
            // tag list always shows a selection.
            if (!tagSelected && null != safeTags && safeTags.isNotEmpty())
                safeTags[0]!!.selected = 1

            if (safeTags != null) {
                section = TagsAdapterModel()
                section.tags = safeTags
                section.adapterItemType = RelatedGoodsAdapter.typeIds.typeTag
                // Here the list holds only the image row, so size - 1 is 0 and the tag section is
                // placed before the image.
                dataList.add(dataList.size - 1, section)
                index++
            }

        }

        list?.forEach {
            // When there is no tag section, because tags were null or the header was skipped, a
            // section with item type -1 is made to hold the rows.
            if (section == null) {
                section = TagsAdapterModel()
                section!!.adapterItemType = -1
                dataList.add(dataList.size - 1, section!!)
                index++
            }

            val goodsTitleModel: GoodsTitleModel = GoodsTitleModel()
            goodsTitleModel.name = it.originName()
            goodsTitleModel.adapterItemType = RelatedGoodsAdapter.typeIds.typeTitle
            section?.dataList?.add(goodsTitleModel)

            // Only titles whose group has goods are reported, so an empty group still gets a title
            // row but no entry in the result.
            if (null != it.list && it.list?.isNotEmpty() == true) tagIndex.add(index)
            index++
            it.list?.forEach {
                index++
                it.adapterItemType = RelatedGoodsAdapter.typeIds.typeChild
                section?.dataList?.add(it)
            }

        }
        return tagIndex
    }
}
