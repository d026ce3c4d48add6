/*
 * Orders Integer values ascending by subtraction. For example, compare(5, 2) returns 3, a positive
 * result, so 2 is placed before 5.
 */
package com.dralalio.app.android.data;

import java.util.Comparator;

class BoardIntComparator implements Comparator<Integer> {
    final FollowLoader outer;

    BoardIntComparator(FollowLoader loader) {
        this.outer = loader;
    }

    @Override
    public int compare(Integer first, Integer second) {
        return first.intValue() - second.intValue();
    }
}
