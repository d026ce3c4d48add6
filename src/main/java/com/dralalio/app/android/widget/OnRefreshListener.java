/*
 * A single-method callback that asks the listener to refresh.
 */
package com.dralalio.app.android.widget;

public interface OnRefreshListener {
    void onRefresh();
}
