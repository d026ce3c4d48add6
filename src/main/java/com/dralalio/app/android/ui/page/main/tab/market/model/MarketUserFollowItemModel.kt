/*
 * Describes one user-follow entry: icon, name, link, title and count are required, while the
 * images list itself is nullable.
 */
package com.dralalio.app.android.ui.page.main.tab.market.model

import com.dralalio.app.android.bean.CYZSImage
import com.dralalio.app.android.bean.CYZSModel

data class MarketUserFollowItemModel(
        val icon: String,
        val name: String,
        val link: String,
        val title: String,
        val count: Int,
        val images: List<CYZSImage>?
) : CYZSModel()
