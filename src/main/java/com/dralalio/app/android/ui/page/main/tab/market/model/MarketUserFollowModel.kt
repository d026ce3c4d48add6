/*
 * Wraps user-follow entries as a HomeModule, letting them appear in MarketModel's module list.
 */
package com.dralalio.app.android.ui.page.main.tab.market.model

import com.dralalio.app.android.ui.page.main.tab.fragment.model.HomeModule

data class MarketUserFollowModel(
        val list: List<MarketUserFollowItemModel>
) : HomeModule()
