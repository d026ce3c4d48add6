package com.dralalio.app.android.widget.recyclerviewpager;

/**
 * Told by {@link RecyclerViewPager} when another page has settled in the middle.
 */
public interface OnPageChangedListener {
    void onPageSelected(int oldPosition, int newPosition);
}
