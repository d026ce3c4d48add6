/*
 * One recommended entry with image, size, name, link and advertisementId, grouped in
 * SuitListByTagModel$Recommends.list.
 */
package com.dralalio.app.android.ui.page.suit.tag.model;

import com.dralalio.app.android.bean.CYZSModel;

public class SuitListByTagModel$Recommend
  extends CYZSModel
{
  public String image;
  public String name;
  public int advertisementId;
  public int width;
  public int height;
  public String link;
  final SuitListByTagModel suitListByTagModel;
  
  public SuitListByTagModel$Recommend(SuitListByTagModel suitListByTagModel) {
    this.suitListByTagModel = suitListByTagModel;
  }
}
