/*
 * A titled module with margins and a nullable item list; getSize and get throw
 * NullPointerException when list is null.
 */
package com.dralalio.app.android.ui.page.main.tab.home.model

import com.dralalio.app.android.bean.CYZSModel

data class HomePageADModule(val title: String, val marginTop: Int, val marginLeft: Int, val list: List<HomePageADModuleItem>?) : CYZSModel() {
    fun getSize(): Int = list!!.size
    operator fun get(index: Int) = list!![index]
}
