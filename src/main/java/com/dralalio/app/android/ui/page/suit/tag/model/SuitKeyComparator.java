/*
 * Sorts suit map keys by integer value, so SuitListByTagModel lists suits in numeric key order.
 */
package com.dralalio.app.android.ui.page.suit.tag.model;

import java.util.Comparator;

class SuitKeyComparator
  implements Comparator
{
  final SuitListByTagModel suitListByTagModel;
  
  SuitKeyComparator(SuitListByTagModel suitListByTagModel)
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
    // Keys such as "5" and "05" compare as 0, since both parse to 5.
    return Integer.parseInt(key1) - Integer.parseInt(key2);
  }
}
