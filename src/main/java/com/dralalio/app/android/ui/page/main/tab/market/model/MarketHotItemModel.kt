/*
 * Describes one hot entry: a required title and hot-zone link list, plus an image and discount
 * mark that are both nullable.
 */
package com.dralalio.app.android.ui.page.main.tab.market.model

import com.dralalio.app.android.bean.CYZSImage
import com.dralalio.app.android.bean.CYZSModel
import com.dralalio.app.android.bean.hotzone.CYZSBannerHotLink
import com.dralalio.app.android.ui.page.shopping.home.bean.TopBannerDiscountMark

data class MarketHotItemModel(
        val title: String,
        val image: CYZSImage?,
        val discountMark: TopBannerDiscountMark?,
        val hotZone: List<CYZSBannerHotLink>
) : CYZSModel()
