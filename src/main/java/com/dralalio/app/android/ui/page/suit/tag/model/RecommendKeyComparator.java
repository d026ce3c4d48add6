/*
 * Sorts the recommend group keys by integer value inside SuitListByTagModel's constructor.
 */
package com.dralalio.app.android.ui.page.suit.tag.model;

import java.util.Comparator;

class RecommendKeyComparator
  implements Comparator
{
  final SuitListByTagModel suitListByTagModel;
  
  RecommendKeyComparator(SuitListByTagModel suitListByTagModel)
  {
    this.suitListByTagModel = suitListByTagModel;
  }
  
  @Override
  public int compare(Object lhs, Object rhs)
  {
    return compareNumericKeys((String)lhs, (String)rhs);
  }
  
  public int compareNumericKeys(String key1, String key2)
  {
    // Keys "3" and "1" give 2, which places "1" before "3"; both keys must parse as decimal ints.
    return Integer.parseInt(key1) - Integer.parseInt(key2);
  }
}
