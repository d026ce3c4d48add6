package com.dralalio.app.android.kotlin.custom;

/** Supplies a new array for the nine values of a 3x3 matrix. */
final class FloatArrayFactory extends kotlin.jvm.internal.Lambda<float[]> implements kotlin.jvm.functions.Function0<float[]> {
   public static final FloatArrayFactory instance;

   static {
      FloatArrayFactory factory = new FloatArrayFactory();
      instance = factory;
   }

   FloatArrayFactory() {
      super(0);
   }

   @Override
   public float[] invoke() {
      return create();
   }

   public final float[] create() {
      return new float[9];
   }
}
