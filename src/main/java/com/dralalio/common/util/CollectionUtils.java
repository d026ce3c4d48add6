package com.dralalio.common.util;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Collection helpers, used mainly to walk the keys of a JSONObject in a for-each loop.
 */
public class CollectionUtils {

    /**
     * Copies what the iterator still holds into a new list, in iteration order. A null iterator
     * gives an empty list.
     */
    public static <T> ArrayList<T> toList(Iterator<T> iterator) {
        ArrayList<T> list = new ArrayList<T>();
        if (iterator != null) {
            while (iterator.hasNext()) {
                list.add(iterator.next());
            }
        }
        return list;
    }
}
