/*
 * Root home page data: optional topic and AD modules plus the tab list.
 */
package com.dralalio.app.android.ui.page.main.tab.home.model

import com.dralalio.app.android.bean.CYZSModel

data class HomePageModel(val topicModule: HomePageTopicModule?, val adModule: HomePageADModule?, val tabs: List<HomePageTabItem>) : CYZSModel()
