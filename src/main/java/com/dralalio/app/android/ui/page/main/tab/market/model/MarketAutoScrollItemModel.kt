/*
 * Holds one entry of a MarketAutoScrollModel list: a title, an image, a link and a numeric link
 * id, none nullable.
 */
package com.dralalio.app.android.ui.page.main.tab.market.model

import com.dralalio.app.android.bean.CYZSImage
import com.dralalio.app.android.bean.CYZSModel

data class MarketAutoScrollItemModel (
        val title: String,
        val image: CYZSImage,
        val link: String,
        val linkId: Int
) : CYZSModel()
