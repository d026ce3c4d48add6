/*
 * Zero-argument Kotlin function that returns the Context captured at construction on every call,
 * without any lookup of its own.
 */
package com.dralalio.app.android.ui.page.topic.detail.view;

import android.content.Context;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ContextGetter extends Lambda<Context> implements Function0<Context> {
    final Context context;

    public final Context getContext() {
        return context;
    }

    ContextGetter(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public Context invoke() {
        return getContext();
    }
}
