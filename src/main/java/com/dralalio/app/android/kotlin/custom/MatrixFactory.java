/*
 * A stateless Kotlin Function0 singleton, built once in the static initializer, whose invoke
 * returns a brand-new android.graphics.Matrix on every call.
 */
package com.dralalio.app.android.kotlin.custom;

import android.graphics.Matrix;

/** Supplies a new Matrix. */
final class MatrixFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
   public static final MatrixFactory instance;

   static {
      MatrixFactory factory = new MatrixFactory();
      instance = factory;
   }

   MatrixFactory() {
      super(0);
   }

   @Override
   public Object invoke() {
      return create();
   }

   public final Matrix create() {
      return new Matrix();
   }
}
