/*
 * Row of type 4 (RECOMMAND_SECTION_HEADER) holding one recommend group's title; one is added for
 * each group whose title is non-empty.
 */
package com.dralalio.app.android.ui.page.suit.tag.model;

/**
 * 推荐分割线Item
 */
public class SuitListByTagAdapterModel$RecommendSectionModel extends SuitListByTagAdapterModel$BaseModel {
  final SuitListByTagAdapterModel adapterModel;
  public String title;

  public SuitListByTagAdapterModel$RecommendSectionModel(SuitListByTagAdapterModel adapterModel) {
    super(adapterModel);
    this.adapterModel = adapterModel;
  }

  @Override
  public int getItemType() {
    return 4;
  }
}
