/*
 * Gives access to the top layout's height through HomePageTopLayout's static reader; the marker
 * constructor only delegates to the private one.
 */
package com.dralalio.app.android.ui.page.main.tab.home;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class HomePageTopLayoutUtil {
    public final int getLayoutHeight() {
        return HomePageTopLayout.readLayoutHeight();
    }

    private HomePageTopLayoutUtil() {
    }

    public HomePageTopLayoutUtil(DefaultConstructorMarker marker) {
        this();
    }
}
