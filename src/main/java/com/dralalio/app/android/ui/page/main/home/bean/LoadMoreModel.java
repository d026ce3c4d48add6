package com.dralalio.app.android.ui.page.main.home.bean;

/**
 * State of a horizontal list's "load more" cell: the sliding state reported by
 * SlidingStateListener (0 collapsed, 1 otherwise). LoadMoreViewHolder turns its arrow by it.
 */
public class LoadMoreModel {

    private int state;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
