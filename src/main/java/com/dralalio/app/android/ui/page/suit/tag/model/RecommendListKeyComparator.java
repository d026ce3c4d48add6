/*
 * Sorts the keys of one recommend group's item map by integer value for the
 * SuitListByTagModel$Recommends constructor.
 */
package com.dralalio.app.android.ui.page.suit.tag.model;

import java.util.Comparator;

class RecommendListKeyComparator
  implements Comparator
{
  final SuitListByTagModel$Recommends recommends;
  final SuitListByTagModel suitListByTagModel;
  
  RecommendListKeyComparator(SuitListByTagModel$Recommends recommends, SuitListByTagModel suitListByTagModel)
  {
    this.recommends = recommends;
    this.suitListByTagModel = suitListByTagModel;
  }
  
  @Override
  public int compare(Object lhs, Object rhs)
  {
    return compareNumericKeys((String)lhs, (String)rhs);
  }
  
  public int compareNumericKeys(String key1, String key2)
  {
    // "12" against "2" gives 10, so "2" comes before "12", the reverse of plain string order;
    // non-numeric keys throw NumberFormatException.
    return Integer.parseInt(key1) - Integer.parseInt(key2);
  }
}
