/*
 * Holds a list of HomeModule items, which can mix hot, scroll and user-follow modules.
 */
package com.dralalio.app.android.ui.page.main.tab.market.model

import com.dralalio.app.android.bean.CYZSModel
import com.dralalio.app.android.ui.page.main.tab.fragment.model.HomeModule

data class MarketModel(
        val list: List<HomeModule>
) : CYZSModel()
