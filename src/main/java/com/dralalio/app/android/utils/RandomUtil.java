package com.dralalio.app.android.utils;

import java.util.Random;

/**
 * One shared random source for picks such as the login banner.
 */
public class RandomUtil {
    private static final Random RANDOM = new Random();

    /**
     * A value from 0 (inclusive) to bound (exclusive).
     */
    public static int nextInt(int bound) {
        return RANDOM.nextInt(bound);
    }
}
