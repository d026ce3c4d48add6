/*
 * One recommend group of the display model: its title plus the original key-to-item map, turned
 * into a list sorted by integer key with RecommendListKeyComparator. SuitListByTagAdapterModel
 * then shows the whole list as a single row.
 */
package com.dralalio.app.android.ui.page.suit.tag.model;

import com.dralalio.app.android.bean.CYZSModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

public class SuitListByTagModel$Recommends
  extends CYZSModel
{
  public String title;
  public ArrayList<SuitListByTagModel$Recommend> list = new ArrayList();
  final SuitListByTagModel suitListByTagModel;
  
  public SuitListByTagModel$Recommends(SuitListByTagModel suitListByTagModel, SuitListByTagOriModel$Recommends oriRecommends)
  {
    this.suitListByTagModel = suitListByTagModel;
    this.title = oriRecommends.title;
    // A null original map leaves list as its initial empty ArrayList; otherwise keys "1", "3" and
    // "2" yield the items for 1, 2 and 3 in that order.
    if (oriRecommends.list != null)
    {
      this.list = new ArrayList();
      ArrayList keys = new ArrayList(oriRecommends.list.keySet());
      // A key that is not a decimal integer throws NumberFormatException here, which stops
      // construction of the whole SuitListByTagModel.
      Collections.sort(keys, new RecommendListKeyComparator(this, suitListByTagModel));
      Iterator iterator = keys.iterator();
      while (true)
      {
        if (!iterator.hasNext()) {
          return;
        }
        this.list.add(oriRecommends.list.get((String)iterator.next()));
      }
    }
  }
}
