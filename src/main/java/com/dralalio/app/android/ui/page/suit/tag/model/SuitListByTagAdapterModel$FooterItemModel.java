/*
 * Divider row of type 8 (FOOTER_ITEM); SuitListByTagAdapterModel inserts one before the media
 * block, the recommend block and the suit title.
 */
package com.dralalio.app.android.ui.page.suit.tag.model;

public class SuitListByTagAdapterModel$FooterItemModel
  extends SuitListByTagAdapterModel$BaseModel
{
  final SuitListByTagAdapterModel adapterModel;
  
  public SuitListByTagAdapterModel$FooterItemModel(SuitListByTagAdapterModel adapterModel)
  {
    super(adapterModel);
    this.adapterModel = adapterModel;
  }
  
  @Override
  public int getItemType()
  {
    return 8;
  }
}
