/*
 * Holds a Gson-parsed list of icon categories, and through convert prunes the categories whose
 * entry list is empty. It walks the list by index and steps back after each removal, so the
 * element that shifts into the freed slot is checked too.
 */
package com.dralalio.app.android.ui.page.icon.all.model;

import com.google.gson.annotations.SerializedName;
import com.dralalio.app.android.bean.CYZSBaseListModel;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class IconAllListModel extends CYZSBaseListModel {

   @SerializedName("list")
   private List<IconListModel> list;

   public final List<IconListModel> getList() {
      return this.list;
   }

   public final void setList(List<IconListModel> list) {
      this.list = list;
   }

   /**
    * Exposes the category list to the base class's list hook; the field stays null until parsing
    * or setList fills it.
    */
   @Override
   public List<?> findList() {
      return this.list;
   }

   // Drops every category that has no entries.
   public final void convert() {
      // Example: [A empty, B with 2 entries, C empty] removes A and steps back to 0, keeps B, then
      // removes C, leaving [B]. A null list is left alone, and the list must accept remove.
      if(this.list != null) {
         int index = 0;

         while(true) {
            List<IconListModel> models = this.list;
            if(models == null) {
               Intrinsics.throwNpe();
            }

            if(index >= models.size()) {
               break;
            }

            models = this.list;
            if(models == null) {
               Intrinsics.throwNpe();
            }

            if(models.get(index).getList().isEmpty()) {
               models = this.list;
               if(models == null) {
                  Intrinsics.throwNpe();
               }

               List<IconListModel> current = this.list;
               if(current == null) {
                  Intrinsics.throwNpe();
               }

               models.remove(current.get(index));
               --index;
            }

            ++index;
         }
      }

   }
}
