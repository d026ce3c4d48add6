/*
 * A zero-argument lambda with one shared instance. Each invoke returns a new, empty SparseArray of
 * CYZSSuit keyed by int position, so every caller gets its own suit array.
 */
package com.dralalio.app.android.ui.page.image.show.detect.fragment;

final class SuitArrayFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final com.dralalio.app.android.ui.page.image.show.detect.fragment.SuitArrayFactory instance = new com.dralalio.app.android.ui.page.image.show.detect.fragment.SuitArrayFactory();
    @Override
    public java.lang.Object invoke() {
        return createSuitArray();
    }
    public final android.util.SparseArray<com.dralalio.app.android.bean.CYZSSuit> createSuitArray() {
        return new android.util.SparseArray<>();
    }

    SuitArrayFactory() {
        super(0);
    }

}
