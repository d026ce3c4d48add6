/*
 * Holds one entry of a MarketDressManualModel list, and its suits list may be null, so readers
 * must handle it being absent.
 */
package com.dralalio.app.android.ui.page.main.tab.market.model

import com.dralalio.app.android.bean.CYZSModel

data class MarketDressManualItemModel(
        val contentId: String,
        val title: String,
        val link: String,
        val tagName: String,
        val suits: List<MarketDressManualSuitsModel>?
) : CYZSModel()
