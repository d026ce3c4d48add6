/*
 * Contract for being told when a refresh starts and when it ends.
 */
package com.dralalio.app.android.ui.base.activity;

public interface RefreshCallback {
    void onRefreshStart();

    void onRefreshEnd();
}
