/*
 * One icon category: a name, a link for showing more, and its entries, with convert to set the
 * follow flag on all of them at once.
 */
package com.dralalio.app.android.ui.page.icon.all.model;

import com.dralalio.app.android.bean.CYZSBaseListModel;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class IconListModel extends CYZSBaseListModel {

   private String categoryName;
   /**
    * Starts as an empty list rather than null, so getList().isEmpty() in IconAllListModel.convert
    * works on a new object. setList rejects null through the Kotlin parameter check.
    */
   private ArrayList<IconListInfo> list;
   private String moreLink;


   public IconListModel() {
      this.list = new ArrayList<>();
   }

   /**
    * Returns the same list as getList, widened to List for the base class.
    */
   @Override
   public List<IconListInfo> findList() {
      return (List)this.list;
   }

   public final String getCategoryName() {
      return this.categoryName;
   }

   public final void setCategoryName(String categoryName) {
      this.categoryName = categoryName;
   }

   public final String getMoreLink() {
      return this.moreLink;
   }

   public final void setMoreLink(String moreLink) {
      this.moreLink = moreLink;
   }

   public final ArrayList<IconListInfo> getList() {
      return this.list;
   }

   public final void setList(ArrayList<IconListInfo> list) {
      Intrinsics.checkParameterIsNotNull(list, "<set-?>");
      this.list = list;
   }

   // Marks every entry as followed (1) or not followed (0).
   public final void convert(boolean followed) {
      // Example: convert(true) sets every entry's flag to 1; an empty list changes nothing.
      for(IconListInfo info : this.list) {
         info.setFollowed(followed?1:0);
      }

   }
}
