/*
 * A zero-argument Kotlin lambda with one shared instance. Each invoke forwards to createArray,
 * which returns a new, empty SparseArray of ImageDetectItemFragment, so callers never share an
 * array.
 */
package com.dralalio.app.android.ui.page.image.show.detect.fragment;

final class FragmentArrayFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final com.dralalio.app.android.ui.page.image.show.detect.fragment.FragmentArrayFactory instance = new com.dralalio.app.android.ui.page.image.show.detect.fragment.FragmentArrayFactory();
    @Override
    public java.lang.Object invoke() {
        return createArray();
    }
    public final android.util.SparseArray<com.dralalio.app.android.ui.page.image.show.detect.fragment.ImageDetectItemFragment> createArray() {
        return new android.util.SparseArray<>();
    }

    FragmentArrayFactory() {
        super(0);
    }

}
