package com.dralalio.app.android.widget;

/**
 * Asked by {@link GoodCounter} before it takes a new count; returning false keeps the old count.
 */
public interface CounterChangeCallback {
    /**
     * @return true to accept the new count
     */
    boolean onCountChanged(int count);
}
