/*
 * Raw media block made of a title and a map from string keys to media entries; the keys must parse
 * as integers because SuitListByTagModel$Medias sorts them numerically.
 */
package com.dralalio.app.android.ui.page.suit.tag.model;

import com.dralalio.app.android.bean.CYZSModel;

import java.util.HashMap;

public class SuitListByTagOriModel$Medias
  extends CYZSModel
{
  public String title;
  public HashMap<String, SuitListByTagModel$Media> list = new HashMap();
  final SuitListByTagOriModel suitListByTagOriModel;
  
  public SuitListByTagOriModel$Medias(SuitListByTagOriModel oriModel) {suitListByTagOriModel = oriModel;}
}
