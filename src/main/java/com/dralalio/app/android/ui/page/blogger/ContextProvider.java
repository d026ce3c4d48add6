/*
 * Function0 that returns the Context it was built with each time it is invoked.
 */
package com.dralalio.app.android.ui.page.blogger;

import android.content.Context;

final class ContextProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    final Context context;

    ContextProvider(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public Object invoke() {
        return getContext();
    }

    public final Context getContext() {
        return this.context;
    }
}
