/*
 * Mutable pair of ints tied to a PostProgressLayout; both values stay writable after construction.
 */
package com.dralalio.app.android.widget;

class IntPair {
    final PostProgressLayout layout;
    int first;
    int second;

    public IntPair(PostProgressLayout layout, int first, int second) {
        this.layout = layout;
        this.first = first;
        this.second = second;
    }
}
