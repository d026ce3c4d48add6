/*
 * Callback that CodeCountDownTimer calls through onDone once its countdown finishes.
 */
package com.dralalio.app.android.ui.page.user.setting;

interface CountdownListener {
    void onDone();
}
