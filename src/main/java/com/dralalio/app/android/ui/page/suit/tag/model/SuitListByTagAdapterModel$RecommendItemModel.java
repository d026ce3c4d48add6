/*
 * Row of type 5 (RECOMMAND_ITEM) that carries a whole recommend group's list, so a single row
 * shows every item of that group.
 */
package com.dralalio.app.android.ui.page.suit.tag.model;

import java.util.ArrayList;

public class SuitListByTagAdapterModel$RecommendItemModel
  extends SuitListByTagAdapterModel$BaseModel
{

  final SuitListByTagAdapterModel adapterModel;
  /**
   * The same list instance as the source group's list, not a copy.
   */
  public ArrayList<SuitListByTagModel$Recommend> recommends;
  
  public SuitListByTagAdapterModel$RecommendItemModel(SuitListByTagAdapterModel adapterModel)
  {
    super(adapterModel);
    this.adapterModel = adapterModel;
  }
  
  @Override
  public int getItemType()
  {
    return 5;
  }
}
