/*
 * Carries only a section's more link and reports RECOMMEND_MORE_TYPE, so an adapter can give it
 * its own cell.
 */
package com.dralalio.app.android.ui.page.main.tab.fragment.discovery.model

import com.dralalio.app.android.bean.CYZSModel

/**
 * <pre>
 *     desc   : 发现页推荐标签查看更多
 * </pre>
 */
data class DiscoveryRecommendMoreModel(
        var moreLink: String

) : CYZSModel() {
    override fun getAdapterItemType(): Int {
        return DiscoveryRecommendModel.RECOMMEND_MORE_TYPE
    }
}
