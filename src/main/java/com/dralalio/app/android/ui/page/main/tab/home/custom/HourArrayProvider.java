/*
 * Supplies the navibar's lazy hour list as a new array of 24 null slots, which bindListeners then
 * fills with "0" to "23".
 */
package com.dralalio.app.android.ui.page.main.tab.home.custom;

import kotlin.jvm.internal.Lambda;

final class HourArrayProvider extends Lambda<String[]> implements kotlin.jvm.functions.Function0<String[]> {
    public static final HourArrayProvider INSTANCE = new HourArrayProvider();

    HourArrayProvider() {
        super(0);
    }

    @Override
    public String[] invoke() {
        return createArray();
    }

    public final String[] createArray() {
        return new String[24];
    }
}
