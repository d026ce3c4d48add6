/*
 * Display model built from a SuitListByTagOriModel: the constructor copies the scalar tag fields,
 * then turns each keyed map of the original into a list sorted by integer key.
 * SuitListByTagAdapterModel reads these lists to build its rows. Recommend groups are rebuilt as
 * new objects, while suits and media entries are the same objects the original holds.
 */
package com.dralalio.app.android.ui.page.suit.tag.model;

import com.dralalio.app.android.bean.CYZSModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

public class SuitListByTagModel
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
  // 简介
  public String keypoint;
  public String suitTitle;
  /**
   * Left null when the original has no media block; the adapter model checks for that.
   */
  public SuitListByTagModel$Medias medias;
  /**
   * Stays an empty list rather than null when the original's recommend map is null, which the
   * adapter's size check depends on.
   */
  public ArrayList<SuitListByTagModel$Recommends> recommends = new ArrayList();
  public ArrayList<SuitListByTagAdapterModel$SuitModel> suits = new ArrayList();

  /**
   * oriModel must be non-null, or the first field read throws NullPointerException.
   */
  public SuitListByTagModel(SuitListByTagOriModel oriModel) {
    this.title = oriModel.title;

    this.tagName = oriModel.tagName;
    this.tagId = oriModel.tagId;

    this.collectCount = oriModel.collectCount;
    this.isCollected = oriModel.isCollected;

    this.image = oriModel.image;
    this.width = oriModel.width;
    this.height = oriModel.height;

    this.canFollow = oriModel.canFollow;
    this.icon = oriModel.icon;
    this.keypoint = oriModel.keypoint;
    this.shareLink = oriModel.shareLink;
    this.suitTitle = oriModel.suitTitle;

    if (oriModel.medias != null)
      this.medias = new SuitListByTagModel$Medias(this, oriModel.medias);

    if (oriModel.recommends != null) {
      this.recommends = new ArrayList();
      ArrayList recommendKeys = new ArrayList(oriModel.recommends.keySet());
      // Group keys "1", "10" and "2" give groups in the order 1, 2, 10; each group's own items are
      // then sorted by its constructor.
      Collections.sort(recommendKeys, new RecommendKeyComparator(this));
      Iterator recommendIterator = recommendKeys.iterator();
      while (recommendIterator.hasNext()) {
        String key = (String)recommendIterator.next();
        this.recommends.add(new SuitListByTagModel$Recommends(this, oriModel.recommends.get(key)));
      }
    }

    if (oriModel.suits != null) {
      this.suits = new ArrayList();
      ArrayList suitKeys = new ArrayList(oriModel.suits.keySet());
      Collections.sort(suitKeys, new SuitKeyComparator(this));
      Iterator suitIterator = suitKeys.iterator();
      while (suitIterator.hasNext()) {
        // Adds the suit object taken from the map itself, not a copy.
        this.suits.add(oriModel.suits.get((String)suitIterator.next()));
      }
    }
  }
}
