/*
 * Wraps scroll entries as a HomeModule so they can join MarketModel's list.
 */
package com.dralalio.app.android.ui.page.main.tab.market.model

import com.dralalio.app.android.ui.page.main.tab.fragment.model.HomeModule

data class MarketScrollModel(
        val list: List<MarketScrollItemModel>
) : HomeModule()
