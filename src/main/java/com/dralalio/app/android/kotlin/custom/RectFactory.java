package com.dralalio.app.android.kotlin.custom;

import android.graphics.Rect;

/** Supplies a new Rect. */
final class RectFactory extends d.c.b.k implements d.c.a.a_2 {
   public static final RectFactory instance;

   static {
      RectFactory factory = new RectFactory();
      instance = factory;
   }

   RectFactory() {
      super(0);
   }

   @Override
   public Object a() {
      return create();
   }

   public final Rect create() {
      return new Rect();
   }
}
