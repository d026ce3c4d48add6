/*
 * One topic entry holding an id, an optional image, color, title, description, link, and
 * isShowTitle as an Int.
 */
package com.dralalio.app.android.ui.page.main.tab.home.model

import com.dralalio.app.android.bean.CYZSImage
import com.dralalio.app.android.bean.CYZSModel

data class HomePageTopicModuleItem(val topicId: Int,
                                   val image: CYZSImage?,
                                   val color: String,
                                   val title: String,
                                   val description: String,
                                   val link: String,
                                   val isShowTitle: Int) : CYZSModel() {
    /**
     * Declared in the body rather than the constructor, so equals, hashCode, toString and copy
     * ignore it; it stays null until assigned.
     */
    var format: List<Int>? = null
}
