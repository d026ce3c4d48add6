/*
 * Kotlin no-argument function object whose invoke returns a new String array of 24 null slots on
 * each call. The single shared INSTANCE is the only instance created here.
 */
package com.dralalio.app.android.ui.page.main.tab.market;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class Array24Factory extends Lambda<String[]> implements Function0<String[]> {
    public static final Array24Factory INSTANCE = new Array24Factory();

    Array24Factory() {
        super(0);
    }

    public final String[] createArray() {
        return new String[24];
    }

    @Override
    public String[] invoke() {
        return createArray();
    }
}
