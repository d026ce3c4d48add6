/*
 * A tab's type and name; selected is mutable and starts false.
 */
package com.dralalio.app.android.ui.page.main.tab.home.model

import com.dralalio.app.android.bean.CYZSModel

data class HomePageTabItem(val tabType : Int, val name : String, var selected: Boolean = false) : CYZSModel()
