/*
 * A stateless Kotlin Function0 singleton, built once when the class loads, whose invoke returns a
 * new android.graphics.Rect with all coordinates zero on every call.
 */
package com.dralalio.app.android.kotlin.custom;

import android.graphics.Rect;

/** Supplies a new Rect. */
final class RectFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
   public static final RectFactory instance;

   static {
      RectFactory factory = new RectFactory();
      instance = factory;
   }

   RectFactory() {
      super(0);
   }

   @Override
   public Object invoke() {
      return create();
   }

   public final Rect create() {
      return new Rect();
   }
}
