/*
 * Row of type 2 (MEDIA_SECTION_HEADER) holding the media block's title, added only when that title
 * is non-empty.
 */
package com.dralalio.app.android.ui.page.suit.tag.model;

/**
 * 图文分割线Item
 */
public class SuitListByTagAdapterModel$MediaSectionModel extends SuitListByTagAdapterModel$BaseModel {
  final SuitListByTagAdapterModel adapterModel;
  public String title;

  public SuitListByTagAdapterModel$MediaSectionModel(SuitListByTagAdapterModel adapterModel) {
    super(adapterModel);
    this.adapterModel = adapterModel;
  }

  @Override
  public int getItemType() {
    return 2;
  }
}
