package com.dralalio.app.android.ui.page.main.tab.home.custom;

import d.c.b.k;

/**
 * Supplies a new 24-slot hour array on each call. The slots stay null until bindListeners fills
 * them.
 */
final class HourArrayProvider extends k implements d.c.a.a_2<String[]> {
    public static final HourArrayProvider INSTANCE = new HourArrayProvider();

    HourArrayProvider() {
        super(0);
    }

    @Override
    public String[] a() {
        return createArray();
    }

    public final String[] createArray() {
        return new String[24];
    }
}
