/*
 * Title row marker for the collection list, built on HomeModule with a single placeholder field.
 */
package com.dralalio.app.android.ui.page.main.tab.fragment.discovery.model

import com.dralalio.app.android.ui.page.main.tab.fragment.model.HomeModule

data class DiscoveryCollectionListTitleModel(
        val placeHolder: String = ""
) : HomeModule() {
}
