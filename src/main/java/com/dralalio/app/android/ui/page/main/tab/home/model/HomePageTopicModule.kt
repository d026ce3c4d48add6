/*
 * Topic module data: titles, a more link, margins, an Int format list and its items.
 */
package com.dralalio.app.android.ui.page.main.tab.home.model

import com.dralalio.app.android.bean.CYZSModel

data class HomePageTopicModule(val title: String, val moreTitle: String, val moreLink: String, val marginTop: Int, val marginLeft: Int, val format: List<Int>, val list: List<HomePageTopicModuleItem>) : CYZSModel()
