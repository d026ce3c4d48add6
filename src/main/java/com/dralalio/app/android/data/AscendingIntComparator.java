/*
 * Orders Integer values ascending by subtracting the second from the first. For example,
 * compare(3, 7) returns -4, so 3 sorts before 7.
 */
package com.dralalio.app.android.data;

import java.util.Comparator;

class AscendingIntComparator implements Comparator<Integer> {
    final FollowResponseHandler outer;

    AscendingIntComparator(FollowResponseHandler handler) {
        this.outer = handler;
    }

    @Override
    public int compare(Integer first, Integer second) {
        // A negative result puts first ahead of second, a positive one puts it after, and zero
        // means the two are equal.
        return first.intValue() - second.intValue();
    }
}
