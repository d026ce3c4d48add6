/*
 * Holds one goods entry of a discovery collection, with current and original price, an optional
 * image and a link; its adapter item type is 592.
 */
package com.dralalio.app.android.ui.page.main.tab.fragment.discovery.model

import com.dralalio.app.android.bean.CYZSImage
import com.dralalio.app.android.bean.CYZSModel

data class DiscoveryCollectionGoodsModel(
        val goodsId: String,
        val name: String,
        val price: Double,
        val originalPrice: Double,
        val image: CYZSImage?,
        val link: String
) : CYZSModel() {
    override fun getAdapterItemType(): Int {
        return 592
    }
}
