/*
 * Tuning values for the pull-to-stretch banner: maxTopHeight, the codes 1 and 2 that
 * BloggerHandler uses as Message.what, the 50 ms step delay and the step cap of 100. The values
 * live in static fields behind instance getters, and BloggerHandler reaches the private ones
 * through the static ...Of accessors, passing BloggerHeader.DEFAULT.
 */
package com.dralalio.app.android.kotlin.banner;

import com.dralalio.common.util.ScreenUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BloggerConstants {
    /**
     * Stays 0 until the constructor runs, for instance when BloggerHeader.DEFAULT is initialized.
     */
    private static int maxTopHeight = 0;
    private static int minSpeed = 1;
    private static int stepSpeed = 2;
    private static long delayMillis = 50L;
    private static int maxDiff = 100;

    // Static accessors for the private getters, used by BloggerHandler
    public static final int minSpeedOf(BloggerConstants constants) {
        return constants.getMinSpeed();
    }

    public static final int maxDiffOf(BloggerConstants constants) {
        return constants.getMaxDiff();
    }

    public static final int stepSpeedOf(BloggerConstants constants) {
        return constants.getStepSpeed();
    }

    public static final long delayMillisOf(BloggerConstants constants) {
        return constants.getDelayMillis();
    }

    public final int getMaxTopHeight() {
        return maxTopHeight;
    }

    private final int getMinSpeed() {
        return minSpeed;
    }

    private final int getStepSpeed() {
        return stepSpeed;
    }

    private final long getDelayMillis() {
        return delayMillis;
    }

    private final int getMaxDiff() {
        return maxDiff;
    }

    private BloggerConstants() {
        // 376 dp converted to pixels using the screen density at construction time.
        maxTopHeight =  ScreenUtils.dpToPx(376.0F);
        minSpeed = 1;
        stepSpeed = 2;
        delayMillis = 50L;
        maxDiff = 100;
    }

    // $FF: synthetic method
    public BloggerConstants(DefaultConstructorMarker $constructor_marker) {
        this();
    }
}
