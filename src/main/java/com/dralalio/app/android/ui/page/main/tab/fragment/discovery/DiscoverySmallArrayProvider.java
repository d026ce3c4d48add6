package com.dralalio.app.android.ui.page.main.tab.fragment.discovery;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * A singleton Kotlin zero-argument lambda whose invoke returns a new String array of length 24,
 * with all entries null.
 */
final class DiscoverySmallArrayProvider extends Lambda<String[]>
        implements Function0<String[]>
{
    public static final DiscoverySmallArrayProvider INSTANCE = new DiscoverySmallArrayProvider();

    DiscoverySmallArrayProvider()
    {
        // Arity 0 matches Function0.
        super(0);
    }

    @Override
    public String[] invoke()
    {
        return createStringArray();
    }

    public final String[] createStringArray()
    {
        // A new array on each call; filling it is up to the caller.
        return new String[24];
    }
}
