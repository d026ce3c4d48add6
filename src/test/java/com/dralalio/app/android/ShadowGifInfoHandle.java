package com.dralalio.app.android;

import android.content.res.AssetFileDescriptor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host's part for android-gif-drawable's native decoder under Robolectric: the JVM host has no
 * libpl_droidsonroids_gif.so, so the class's start-up that loads it is skipped; its native calls then
 * decode nothing. Opening a resource GIF skips the decoder too (closing its descriptor needs java.io opened
 * to Robolectric, which this JDK 17 run does not do); such a GIF then reports one pixel, the size of the
 * app's placeholder GIFs. Registered for every test in robolectric.properties.
 */
@Implements(className = "pl.droidsonroids.gif.GifInfoHandle")
public class ShadowGifInfoHandle {

    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected void __constructor__(AssetFileDescriptor afd) {
    }

    @Implementation
    protected int getWidth() {
        return 1;
    }

    @Implementation
    protected int getHeight() {
        return 1;
    }
}
