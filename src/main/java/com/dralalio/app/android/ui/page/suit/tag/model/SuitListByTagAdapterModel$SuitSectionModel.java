/*
 * Row of type 6 (SUIT_SECTION_HEADER) holding the suit block title; added only when the adapter
 * model is built with type 1 and suitTitle is non-empty.
 */
package com.dralalio.app.android.ui.page.suit.tag.model;

/**
 * 标签套装标题分割线Item
 */
public class SuitListByTagAdapterModel$SuitSectionModel extends SuitListByTagAdapterModel$BaseModel {
  final SuitListByTagAdapterModel adapterModel;
  public String title;

  public SuitListByTagAdapterModel$SuitSectionModel(SuitListByTagAdapterModel adapterModel) {
    super(adapterModel);
    this.adapterModel = adapterModel;
  }

  @Override
  public int getItemType() {
    return 6;
  }
}
