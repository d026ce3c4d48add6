package com.dralalio.app.android.ui.page.main;

/**
 * Holds no members, and the private constructor keeps it from being instantiated.
 */
public final class MainPageUtils {
    private MainPageUtils() {
    }
}
