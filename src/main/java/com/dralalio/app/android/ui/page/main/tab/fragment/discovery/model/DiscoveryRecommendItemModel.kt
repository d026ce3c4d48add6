/*
 * Holds one discovery recommendation entry (image, link, temperature, optional weather and text)
 * and reports the item view type defined in DiscoveryRecommendModel's companion.
 */
package com.dralalio.app.android.ui.page.main.tab.fragment.discovery.model

import com.dralalio.app.android.bean.CYZSImage
import com.dralalio.app.android.bean.CYZSModel

/**
 *
 * @desc 发现推荐模型
 *
 */
data class DiscoveryRecommendItemModel(
        val image: CYZSImage?,
        val link: String,
        val temperature: String,
        val weather: DiscoveryRecommendWeatherModel?,
        val cladIndexText: String
) : CYZSModel() {
    /**
     * Shares RECOMMEND_ITEM_TYPE with adapters, so item cells are told apart from see-more cells.
     */
    override fun getAdapterItemType(): Int {
        return DiscoveryRecommendModel.RECOMMEND_ITEM_TYPE
    }
}
