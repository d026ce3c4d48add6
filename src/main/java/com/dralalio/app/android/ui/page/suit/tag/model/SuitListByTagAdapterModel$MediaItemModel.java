/*
 * Row of type 3 (MEDIA_ITEM) that carries one media entry, with isLast marking the final media row
 * of the block.
 */
package com.dralalio.app.android.ui.page.suit.tag.model;

/**
 * 图文Item
 */
public class SuitListByTagAdapterModel$MediaItemModel extends SuitListByTagAdapterModel$BaseModel {

  final SuitListByTagAdapterModel adapterModel;
  public SuitListByTagModel$Media media;
  /**
   * True only on the last media row that SuitListByTagAdapterModel appends; every other media row
   * keeps false.
   */
  public boolean isLast;

  public SuitListByTagAdapterModel$MediaItemModel(SuitListByTagAdapterModel adapterModel) {
    super(adapterModel);
    this.adapterModel = adapterModel;
  }

  @Override
  public int getItemType() {
    return 3;
  }
}
