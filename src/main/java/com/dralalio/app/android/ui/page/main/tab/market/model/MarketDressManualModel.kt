/*
 * Groups dress manual entries and their tags as one HomeModule; list defaults to empty when
 * omitted, while tags may be null.
 */
package com.dralalio.app.android.ui.page.main.tab.market.model

import com.dralalio.app.android.ui.page.main.tab.fragment.model.HomeModule

data class MarketDressManualModel (
        val list: List<MarketDressManualItemModel> = ArrayList(),
        val tags: List<MarketDressManualTagModel>?
) : HomeModule()
