/*
 * Gson-mapped data for one entry in a category: avatar image, blogger id, identity text, name,
 * link and a follow flag kept as an int.
 */
package com.dralalio.app.android.ui.page.icon.all.model;

import com.google.gson.annotations.SerializedName;
import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.bean.CYZSModel;

public final class IconListInfo extends CYZSModel {

   @SerializedName("avatar")
   private CYZSImage avatar;
   @SerializedName("bloggerId")
   private int bloggerId;
   @SerializedName("identity")
   private String identity;
   /**
    * Holds 1 or 0 when set through IconListModel.convert; Gson stores whatever int the JSON
    * carries.
    */
   @SerializedName("isFollowed")
   private int isFollowed;
   @SerializedName("link")
   private String link;
   @SerializedName("name")
   private String name;

   public final int getBloggerId() {
      return this.bloggerId;
   }

   public final CYZSImage getAvatar() {
      return this.avatar;
   }

   public final String getName() {
      return this.name;
   }

   public final String getIdentity() {
      return this.identity;
   }

   public final int isFollowed() {
      return this.isFollowed;
   }

   /**
    * Updates only this object's field.
    */
   public final void setFollowed(int isFollowed) {
      this.isFollowed = isFollowed;
   }

   public final String getLink() {
      return this.link;
   }
}
