/*
 * Gives instance access to the four preference key strings, each getter reading the matching
 * static getter of SharedPreferenceDelegate; one instance is held in
 * SharedPreferenceDelegate.COMPANION.
 */
package com.dralalio.app.android.kotlin;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Companion{
    public final String getAttitudeCountKey() {
        return SharedPreferenceDelegate.getAttitudeCountKey();
    }

    public final String getImageMarksKey() {
        return SharedPreferenceDelegate.getImageMarksKey();
    }

    public final String getImageGuideKey() {
        return SharedPreferenceDelegate.getImageGuideKey();
    }

    public final String getTopicCollectKey() {
        return SharedPreferenceDelegate.getTopicCollectKey();
    }

    /**
     * Private; the public constructor that takes a marker argument ignores it and delegates here.
     */
    private Companion() {
    }

    // $FF: synthetic method
    public Companion(DefaultConstructorMarker $constructor_marker) {
        this();
    }
}
