/*
 * Cannot be instantiated from outside: the public overload taking a DefaultConstructorMarker only
 * delegates to the private constructor.
 */
package com.dralalio.app.android.ui.page.main.tab.fragment.discovery;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DiscoveryConstants
{
    private DiscoveryConstants()
    {
    }

    public DiscoveryConstants(DefaultConstructorMarker marker)
    {
        this();
    }
}
