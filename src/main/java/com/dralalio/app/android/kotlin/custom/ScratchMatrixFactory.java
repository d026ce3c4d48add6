package com.dralalio.app.android.kotlin.custom;

import android.graphics.Matrix;

/** Supplies a new Matrix. */
final class ScratchMatrixFactory extends d.c.b.k implements d.c.a.a_2 {
   public static final ScratchMatrixFactory instance;

   static {
      ScratchMatrixFactory factory = new ScratchMatrixFactory();
      instance = factory;
   }

   ScratchMatrixFactory() {
      super(0);
   }

   @Override
   public Object a() {
      return create();
   }

   public final Matrix create() {
      return new Matrix();
   }
}
