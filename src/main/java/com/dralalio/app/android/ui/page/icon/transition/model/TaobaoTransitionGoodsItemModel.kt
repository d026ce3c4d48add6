/*
 * Holds one goods entry (name, image, price, link and id) as a list row; adapter item type 3 sets
 * it apart from the title row (2) and the top entry (1).
 */
package com.dralalio.app.android.ui.page.icon.transition.model

import com.dralalio.app.android.bean.CYZSImage
import com.dralalio.app.android.bean.CYZSModel

data class TaobaoTransitionGoodsItemModel(val name: String,
                                          val image: CYZSImage,
                                          val price: Double,
                                          val link: String,
                                          val goodsId: String) : CYZSModel() {

    override fun getAdapterItemType(): Int {
        return 3
    }

}
