/*
 * Carries the link for a collection's "more" entry and reports adapter item type 608.
 */
package com.dralalio.app.android.ui.page.main.tab.fragment.discovery.model

import com.dralalio.app.android.bean.CYZSModel

data class DiscoveryCollectionGoodsMoreModel(
        val moreLink: String
) : CYZSModel() {
    override fun getAdapterItemType(): Int {
        return 608
    }
}
