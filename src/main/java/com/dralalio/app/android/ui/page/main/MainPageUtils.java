package com.dralalio.app.android.ui.page.main;

/**
 * PopupDialogManager's companion object: holds no members; only the companion constant is made,
 * through the marker constructor.
 */
public final class MainPageUtils {
    private MainPageUtils() {
    }

    MainPageUtils(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this();
    }
}
