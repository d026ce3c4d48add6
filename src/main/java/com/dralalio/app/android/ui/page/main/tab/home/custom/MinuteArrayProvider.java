/*
 * Supplies the navibar's lazy minute list as a new array of 60 null slots, which bindListeners
 * then fills with "0" to "59".
 */
package com.dralalio.app.android.ui.page.main.tab.home.custom;

import kotlin.jvm.internal.Lambda;

final class MinuteArrayProvider extends Lambda<String[]> implements kotlin.jvm.functions.Function0<String[]> {
    public static final MinuteArrayProvider INSTANCE = new MinuteArrayProvider();

    MinuteArrayProvider() {
        super(0);
    }

    @Override
    public String[] invoke() {
        return createArray();
    }

    public final String[] createArray() {
        return new String[60];
    }
}
