package com.dralalio.app.android.widget;

/**
 * Told by {@link StickyNavLayout} when a drag of the header starts and when its scroll settles.
 */
public interface CYZSScrollChangeListener {
    void onScrollStart();

    void onScrollEnd();
}
