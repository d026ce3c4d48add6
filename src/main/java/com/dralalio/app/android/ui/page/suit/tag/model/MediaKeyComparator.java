/*
 * Sorts media map keys by their integer value for SuitListByTagModel$Medias.
 */
package com.dralalio.app.android.ui.page.suit.tag.model;

import java.util.Comparator;

class MediaKeyComparator
  implements Comparator
{
  final SuitListByTagModel$Medias medias;
  final SuitListByTagModel suitListByTagModel;
  
  MediaKeyComparator(SuitListByTagModel$Medias medias, SuitListByTagModel suitListByTagModel)
  {
    this.medias = medias;
    this.suitListByTagModel = suitListByTagModel;
  }
  
  @Override
  public int compare(Object lhs, Object rhs)
  {
    return compareNumericKeys((String)lhs, (String)rhs);
  }
  
  public int compareNumericKeys(String key1, String key2)
  {
    // Parses both keys as ints, so "9" against "10" gives -1 and "9" comes first; a null or
    // non-numeric key throws NumberFormatException.
    return Integer.parseInt(key1) - Integer.parseInt(key2);
  }
}
