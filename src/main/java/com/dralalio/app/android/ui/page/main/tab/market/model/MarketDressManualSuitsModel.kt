/*
 * Holds one suit of a MarketDressManualItemModel, identified by suit and user ids, and unlike a
 * tag image its image may be null.
 */
package com.dralalio.app.android.ui.page.main.tab.market.model

import com.dralalio.app.android.bean.CYZSImage
import com.dralalio.app.android.bean.CYZSModel

data class MarketDressManualSuitsModel (
        val link: String,
        val suitId: Int,
        val userId: Int,
        val image: CYZSImage?
) : CYZSModel()
