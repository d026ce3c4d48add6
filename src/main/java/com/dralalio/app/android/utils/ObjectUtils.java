package com.dralalio.app.android.utils;

import java.util.Collection;

/**
 * Common object helper methods
 */
public final class ObjectUtils {

    /**
     * @return true if collection is not null and its size > 0
     */
    public static boolean isNotEmpty(Collection collection) {
        return collection != null && collection.size() > 0;
    }

    /**
     * @return true if object is null
     */
    public static <T> boolean isNull(T object) {
        return object == null;
    }

    /**
     * Returns its argument, so the check and the use fit in one expression. On null it throws a
     * NullPointerException with no message.
     */
    public static <T> T requireNonNull(T object) {
        if (object == null) throw new NullPointerException();
        return object;
    }
}
