/*
 * Function0 singleton whose invoke builds a new default Gson every time, so callers that need one
 * shared instance must keep it themselves.
 */
package com.dralalio.app.android.ui.page.blogger;

import com.google.gson.Gson;

final class GsonProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final GsonProvider INSTANCE = new GsonProvider();

    GsonProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        return createGson();
    }

    public final Gson createGson() {
        return new Gson();
    }
}
