package com.dralalio.app.android.kotlin.custom;

import android.graphics.Matrix;

/** Supplies a new Matrix. */
final class MatrixFactory extends d.c.b.k implements d.c.a.a_2 {
   public static final MatrixFactory instance;

   static {
      MatrixFactory factory = new MatrixFactory();
      instance = factory;
   }

   MatrixFactory() {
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
