/*
 * Returns a new SearchIconFragment on every createFragment call; the public constructor just
 * delegates to the private one.
 */
package com.dralalio.app.android.ui.page.search.icon;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class IconFragmentFactory {

    private IconFragmentFactory() {
    }

    public IconFragmentFactory(DefaultConstructorMarker marker) {
        this();
    }

    public final SearchIconFragment createFragment() {
        return new SearchIconFragment();
    }
}
