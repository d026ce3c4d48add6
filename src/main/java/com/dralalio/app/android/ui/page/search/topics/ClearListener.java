/*
 * Callback run when a history row's clear icon is tapped.
 */
package com.dralalio.app.android.ui.page.search.topics;

public interface ClearListener {
    void onClear();
}
