/*
 * Describes one scroll entry: a title, a nullable image, and a link string paired with a numeric
 * linkId.
 */
package com.dralalio.app.android.ui.page.main.tab.market.model

import com.dralalio.app.android.bean.CYZSImage
import com.dralalio.app.android.bean.CYZSModel

data class MarketScrollItemModel(
        val title: String,
        val image: CYZSImage?,
        val link: String,
        val linkId: Int
) : CYZSModel()
