/*
 * Wraps the MarketAutoScrollItemModel entries as one HomeModule, and data class equality compares
 * the whole list.
 */
package com.dralalio.app.android.ui.page.main.tab.market.model

import com.dralalio.app.android.ui.page.main.tab.fragment.model.HomeModule

data class MarketAutoScrollModel (
        val list: List<MarketAutoScrollItemModel>
) : HomeModule()
