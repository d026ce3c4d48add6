/*
 * Row of type 7 (SUIT_ITEM) wrapping one suit; SuitListByTagAdapterModel adds one for each entry
 * in the source suits list.
 */
package com.dralalio.app.android.ui.page.suit.tag.model;

import com.dralalio.app.android.bean.CYZSGSuitWithAvatar;

public class SuitListByTagAdapterModel$SuitItemModel extends SuitListByTagAdapterModel$BaseModel {
  public boolean changed;
  final SuitListByTagAdapterModel adapterModel;

  public SuitListByTagAdapterModel$SuitItemModel(SuitListByTagAdapterModel adapterModel) {
    super(adapterModel);
    this.adapterModel = adapterModel;
  }

  @Override
  public int getItemType() {
    return 7;
  }

  /**
   * The same suit object held in SuitListByTagModel.suits, so edits made here show there too.
   */
  public CYZSGSuitWithAvatar suit;
}
