/*
 * Builds and starts the intent that opens RelatedGoodsActivity. Each extra key comes from the
 * activity's static getters, so the writer here and the reader in createRequest share one set of
 * strings. The static KeyOf methods give the activity access to the private key methods.
 */
package com.dralalio.app.android.ui.page.icon.goods;

import android.content.Context;
import android.content.Intent;

import com.dralalio.app.android.utils.LogUtil;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.io.Serializable;

public final class RelatedGoodsExtras {

   private RelatedGoodsExtras() {}

   /**
    * The marker argument is ignored; the activity's static block calls this once to create the
    * shared extras instance.
    */
   public RelatedGoodsExtras(DefaultConstructorMarker marker) {
      this();
   }

   private final String imageKey() {
      return RelatedGoodsActivity.getKeyImage();
   }

   private final String nameKey() {
      return RelatedGoodsActivity.getKeyName();
   }

   private final String articleKey() {
      return RelatedGoodsActivity.getKeyArticleId();
   }

   private final String tabKey() {
      return RelatedGoodsActivity.getKeyTabName();
   }

   private final String topicKey() {
      return RelatedGoodsActivity.getKeyTopicName();
   }

   public final void launch(Context context, String image, Integer articleId, String name, String tabName, String topicName) {
      // A null context only logs an error, and no activity starts.
      if(context == null) {
         LogUtil.error("RelatedGoodsActivity goToPage", new Throwable("context should not be null"));
      } else {
         Intent intent = new Intent(context, RelatedGoodsActivity.class);
         intent.putExtra(this.imageKey(), image);
         intent.putExtra(this.nameKey(), name);
         // articleId goes in as a boxed Serializable; createRequest reads it with getInt, so a
         // null id reads back as the default 0.
         intent.putExtra(this.articleKey(), (Serializable)articleId);
         intent.putExtra(this.tabKey(), tabName);
         intent.putExtra(this.topicKey(), topicName);
         context.startActivity(intent);
      }
   }

   public static final String imageKeyOf(RelatedGoodsExtras extras) {
      return extras.imageKey();
   }

   public static final String nameKeyOf(RelatedGoodsExtras extras) {
      return extras.nameKey();
   }

   public static final String articleKeyOf(RelatedGoodsExtras extras) {
      return extras.articleKey();
   }

   public static final String tabKeyOf(RelatedGoodsExtras extras) {
      return extras.tabKey();
   }

   public static final String topicKeyOf(RelatedGoodsExtras extras) {
      return extras.topicKey();
   }
}
