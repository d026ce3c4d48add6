/*
 * Carries the leading goods entry of a section with the same fields as a goods item, plus a source
 * string.
 */
package com.dralalio.app.android.ui.page.icon.transition.model

import com.dralalio.app.android.bean.CYZSImage
import com.dralalio.app.android.bean.CYZSModel

/**
 * Taobao Transition Goods 的第一个Item
 */

data class TaobaoTransitionTopModel(
        val name: String,
        val image: CYZSImage,
        val price: Double,
        val link: String,
        val goodsId: String,
        val source: String) : CYZSModel() {

    /**
     * Type 1 keeps this row apart from title rows (2) and goods item rows (3).
     */
    override fun getAdapterItemType(): Int {
        return 1
    }

}
