/*
 * Media block of the display model: copies the title and turns the original key-to-media map into
 * a list ordered by numeric key. The list entries are the same objects that the original map
 * holds.
 */
package com.dralalio.app.android.ui.page.suit.tag.model;

import com.dralalio.app.android.bean.CYZSModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

public class SuitListByTagModel$Medias
  extends CYZSModel
{
  public String title;
  public ArrayList<SuitListByTagModel$Media> list = new ArrayList();
  final SuitListByTagModel suitListByTagModel;
  
  public SuitListByTagModel$Medias(SuitListByTagModel suitListByTagModel, SuitListByTagOriModel$Medias oriMedias)
  {
    this.suitListByTagModel = suitListByTagModel;
    this.title = oriMedias.title;
    // A null original map leaves list as its initial empty ArrayList; otherwise keys "2", "10" and
    // "1" yield the entries for "1", "2" and "10" in that order.
    if (oriMedias.list != null)
    {
      this.list = new ArrayList();
      ArrayList keys = new ArrayList(oriMedias.list.keySet());
      Collections.sort(keys, new MediaKeyComparator(this, suitListByTagModel));
      Iterator iterator = keys.iterator();
      while (true)
      {
        if (!iterator.hasNext()) {
          // Leaving the loop also ends the constructor, as nothing follows it.
          return;
        }
        this.list.add(oriMedias.list.get((String)iterator.next()));
      }
    }
  }
}
