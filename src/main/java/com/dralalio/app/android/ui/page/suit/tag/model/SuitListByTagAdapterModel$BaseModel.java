/*
 * Common base of every adapter row; each subclass overrides getItemType with one of the
 * SuitListByTagAdapterModel type constants.
 */
package com.dralalio.app.android.ui.page.suit.tag.model;

import com.dralalio.app.android.bean.CYZSModel;

public class SuitListByTagAdapterModel$BaseModel
  extends CYZSModel
{
  final SuitListByTagAdapterModel adapterModel;
  public String tagName;
  
  public SuitListByTagAdapterModel$BaseModel(SuitListByTagAdapterModel adapterModel)
  {
    this.adapterModel = adapterModel;
  }
  
  /**
   * Returns 0, which matches none of the constants 1 to 8.
   */
  public int getItemType()
  {
    return 0;
  }
}
