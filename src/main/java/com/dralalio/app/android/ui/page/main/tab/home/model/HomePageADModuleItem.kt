/*
 * One module entry: an id, an optional image, and link and rect strings.
 */
package com.dralalio.app.android.ui.page.main.tab.home.model

import com.dralalio.app.android.bean.CYZSImage
import com.dralalio.app.android.bean.CYZSModel

data class HomePageADModuleItem(val adId: Int, val image: CYZSImage?, val link: String, val rect: String) : CYZSModel()
