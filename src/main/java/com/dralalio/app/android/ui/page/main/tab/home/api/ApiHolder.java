/*
 * Holds one shared HomeApi instance, created once when the class is loaded.
 */
package com.dralalio.app.android.ui.page.main.tab.home.api;

public final class ApiHolder {
    public static final HomeApi api;

    static {
        api = new HomeApi(null);
    }
}
