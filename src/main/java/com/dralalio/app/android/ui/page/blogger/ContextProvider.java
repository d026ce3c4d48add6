package com.dralalio.app.android.ui.page.blogger;

import android.content.Context;

/**
 * Returns the context captured at construction, unchanged.
 */
final class ContextProvider extends d.c.b.k implements d.c.a.a_2 {
    final Context context;

    ContextProvider(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public Object a() {
        return getContext();
    }

    public final Context getContext() {
        return this.context;
    }
}
