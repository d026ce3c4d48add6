/*
 * Display data for one media entry, kept in SuitListByTagModel$Medias.list and wrapped one per row
 * by SuitListByTagAdapterModel$MediaItemModel.
 */
package com.dralalio.app.android.ui.page.suit.tag.model;

import com.dralalio.app.android.bean.CYZSModel;

public class SuitListByTagModel$Media
  extends CYZSModel
{
  public String image;
  public int width;
  public int height;
  public int mediaId;
  public String name;
  public String description;
  public int readCount;
  public String link;
  final SuitListByTagModel suitListByTagModel;
  
  public SuitListByTagModel$Media(SuitListByTagModel suitListByTagModel) {
    this.suitListByTagModel = suitListByTagModel;
  }
}
