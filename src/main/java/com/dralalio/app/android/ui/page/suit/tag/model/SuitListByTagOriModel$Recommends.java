/*
 * Raw recommend group made of a title and a map from string keys to entries, whose keys
 * SuitListByTagModel$Recommends sorts as integers.
 */
package com.dralalio.app.android.ui.page.suit.tag.model;

import com.dralalio.app.android.bean.CYZSModel;

import java.util.HashMap;

public class SuitListByTagOriModel$Recommends
  extends CYZSModel
{
  public String title;
  public HashMap<String, SuitListByTagModel$Recommend> list = new HashMap();
  final SuitListByTagOriModel suitListByTagOriModel;
  
  public SuitListByTagOriModel$Recommends(SuitListByTagOriModel oriModel) {suitListByTagOriModel = oriModel;}
}
