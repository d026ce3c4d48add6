/*
 * Wraps a possibly null list of collection cards and does not override the item type.
 */
package com.dralalio.app.android.ui.page.main.tab.fragment.discovery.model

import com.dralalio.app.android.bean.CYZSModel

data class DiscoveryCollectionListModel(
        val list: List<DiscoveryCollectionItemModel>?
) : CYZSModel() {

}
