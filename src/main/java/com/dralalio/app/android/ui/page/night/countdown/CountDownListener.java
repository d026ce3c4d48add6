/*
 * Callback a countdown view implements to be told that a second has passed.
 */
package com.dralalio.app.android.ui.page.night.countdown;

public interface CountDownListener {
    void onTick();
}
