/*
 * Stateless holder with no members of its own; the public constructor taking a
 * DefaultConstructorMarker only delegates to the private constructor.
 */
package com.dralalio.app.android.ui.page.main.tab.fragment.discovery.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DiscoveryAdapterCompanion {
    private DiscoveryAdapterCompanion() {
    }

    public DiscoveryAdapterCompanion(DefaultConstructorMarker marker) {
        this();
    }
}
