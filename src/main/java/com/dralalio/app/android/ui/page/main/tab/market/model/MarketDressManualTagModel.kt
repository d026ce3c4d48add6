/*
 * Holds one tag of a MarketDressManualModel with its id, name, link and an image that, unlike a
 * suit image, is never null.
 */
package com.dralalio.app.android.ui.page.main.tab.market.model

import com.dralalio.app.android.bean.CYZSImage
import com.dralalio.app.android.bean.CYZSModel

data class MarketDressManualTagModel (
        val tagId: Int,
        val tagName: String,
        val link: String,
        val image: CYZSImage
) : CYZSModel()
