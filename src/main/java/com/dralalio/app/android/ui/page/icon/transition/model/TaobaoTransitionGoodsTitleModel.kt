/*
 * Carries a single title string as a list row of adapter item type 2.
 */
package com.dralalio.app.android.ui.page.icon.transition.model

import com.dralalio.app.android.bean.CYZSModel

data class TaobaoTransitionGoodsTitleModel(val title: String) : CYZSModel() {

    override fun getAdapterItemType(): Int {
        return 2
    }

}
