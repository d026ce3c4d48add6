/*
 * A stateless Kotlin Function0 singleton, created once in the static initializer, that returns a
 * new android.graphics.Matrix on each invoke, so every result belongs to its caller alone.
 */
package com.dralalio.app.android.kotlin.custom;

import android.graphics.Matrix;

/** Supplies a new Matrix. */
final class ScratchMatrixFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
   public static final ScratchMatrixFactory instance;

   static {
      ScratchMatrixFactory factory = new ScratchMatrixFactory();
      instance = factory;
   }

   ScratchMatrixFactory() {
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
