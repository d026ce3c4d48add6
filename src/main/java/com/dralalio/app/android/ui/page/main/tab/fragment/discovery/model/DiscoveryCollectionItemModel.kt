/*
 * One discovery collection card with title, optional banner, ids, its goods list and a more link,
 * with adapter item type 560. Only hideLine can change after construction.
 */
package com.dralalio.app.android.ui.page.main.tab.fragment.discovery.model

import com.dralalio.app.android.bean.CYZSImage
import com.dralalio.app.android.bean.CYZSModel

data class DiscoveryCollectionItemModel(
        val selectId: Long,
        val title: String,
        val banner: CYZSImage?,
        val sourceType: Int,
        val cardId: Long,
        val goodsList: List<DiscoveryCollectionGoodsModel>,
        val moreLink: String,
        var hideLine: Boolean
) : CYZSModel() {
    override fun getAdapterItemType(): Int {
        return 560
    }
}
