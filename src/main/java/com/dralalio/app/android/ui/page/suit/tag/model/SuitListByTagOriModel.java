/*
 * Raw tag page data with each block kept as a map keyed by numeric strings; SuitListByTagModel
 * copies its scalar fields and turns each map into a list ordered by key value.
 */
package com.dralalio.app.android.ui.page.suit.tag.model;

import com.dralalio.app.android.bean.CYZSModel;

import java.util.HashMap;

public class SuitListByTagOriModel
  extends CYZSModel
{
  public String title;
  public String shareLink;
  public String tagName;
  public int tagId;
  public String icon;
  public int collectCount;
  public int isCollected;
  public String image;
  public int width;
  public int height;
  public int canFollow;
  public String keypoint;
  public String suitTitle;
  /**
   * May be null, in which case SuitListByTagModel leaves its medias null.
   */
  public SuitListByTagOriModel$Medias medias;
  public HashMap<String, SuitListByTagOriModel$Recommends> recommends = new HashMap();
  public HashMap<String, SuitListByTagAdapterModel$SuitModel> suits = new HashMap();
}
