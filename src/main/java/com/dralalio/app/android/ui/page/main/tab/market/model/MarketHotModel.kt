/*
 * Wraps hot entries as a HomeModule so MarketModel can list them.
 */
package com.dralalio.app.android.ui.page.main.tab.market.model

import com.dralalio.app.android.ui.page.main.tab.fragment.model.HomeModule

data class MarketHotModel(
        val list: List<MarketHotItemModel>
) : HomeModule()
