package com.dralalio.app.android.ui.page.image.show.detect.model

import com.dralalio.app.android.bean.CYZSImage
import com.dralalio.app.android.bean.CYZSModel

/**
 * Description : 图片探测
 */
data class ImageDetectModel(val image: CYZSImage,
                            val link: String,
                            val articleId: Int,
                            val bloggerId: Int,
                            val bloggerName: String,
                            val articleContent: String,
                            val list: List<Mark>) : CYZSModel()
