/*
 * Groups a titled recommendation section with its optional item list, more link and location, and
 * holds the view-type constants its child models return.
 */
package com.dralalio.app.android.ui.page.main.tab.fragment.discovery.model

import com.dralalio.app.android.bean.CYZSModel

/**
 *
 * @desc 模型
 *
 */
data class DiscoveryRecommendModel(
        val title: String,
        val content: String,
        val list: List<DiscoveryRecommendItemModel>?,
        val moreLink: String,
        val location: String
) : CYZSModel() {
    companion object {
        var RECOMMEND_ITEM_TYPE: Int = 1
        var RECOMMEND_MORE_TYPE: Int = 2
    }

    override fun getAdapterItemType(): Int {
        // The section uses its own fixed type, which differs from the item and more types 1 and 2.
        return 528
    }

}
