/*
 * A zero-argument lambda with one shared instance. Each invoke forwards to createSuit, which
 * builds a new CYZSSuit with its default field values, so callers never get the same suit object
 * twice.
 */
package com.dralalio.app.android.ui.page.image.show.detect.fragment;

final class SuitFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final com.dralalio.app.android.ui.page.image.show.detect.fragment.SuitFactory instance = new com.dralalio.app.android.ui.page.image.show.detect.fragment.SuitFactory();
    @Override
    public java.lang.Object invoke() {
        return createSuit();
    }
    public final com.dralalio.app.android.bean.CYZSSuit createSuit() {
        return new com.dralalio.app.android.bean.CYZSSuit();
    }

    SuitFactory() {
        super(0);
    }

}
