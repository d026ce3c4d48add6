package com.dralalio.app.android;

import android.content.Context;

import com.facebook.soloader.SoLoader;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host's part for Fresco's native loader under Robolectric: the JVM host has no native library folder
 * (ApplicationInfo.nativeLibraryDir is null there), so SoLoader's start-up that lists it is skipped. Loading a
 * library still fails as it would without one. Registered for every test in robolectric.properties.
 */
@Implements(SoLoader.class)
public class ShadowSoLoader {

    @Implementation
    protected static void init(Context context, int flags) {
    }
}
