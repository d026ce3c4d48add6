package com.dralalio.app.android;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host's part for android-gif-drawable's native decoder under Robolectric: the JVM host has no
 * libpl_droidsonroids_gif.so, so the class's start-up that loads it is skipped; its native calls then
 * decode nothing. Registered for every test in robolectric.properties.
 */
@Implements(className = "pl.droidsonroids.gif.GifInfoHandle")
public class ShadowGifInfoHandle {

    @Implementation
    protected static void __staticInitializer__() {
    }
}
