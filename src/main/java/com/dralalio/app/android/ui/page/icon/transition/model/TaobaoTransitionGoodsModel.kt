/*
 * Groups a section title, its leading top goods entry and a nullable list of more goods items, so
 * callers must handle a missing list.
 */
package com.dralalio.app.android.ui.page.icon.transition.model

import com.dralalio.app.android.bean.CYZSModel

data class TaobaoTransitionGoodsModel(val title: String,
                                      val goods: TaobaoTransitionTopModel,
                                      val list: List<TaobaoTransitionGoodsItemModel>?) : CYZSModel()
