/*
 * Suit entry type used by the suit maps and lists of SuitListByTagOriModel and SuitListByTagModel,
 * adding a reference to an adapter model.
 */
package com.dralalio.app.android.ui.page.suit.tag.model;

import com.dralalio.app.android.bean.CYZSGSuitWithAvatar;

public class SuitListByTagAdapterModel$SuitModel
  extends CYZSGSuitWithAvatar {

  final SuitListByTagAdapterModel adapterModel;

  public SuitListByTagAdapterModel$SuitModel(SuitListByTagAdapterModel adapterModel) {
    this.adapterModel = adapterModel;
  }
}
