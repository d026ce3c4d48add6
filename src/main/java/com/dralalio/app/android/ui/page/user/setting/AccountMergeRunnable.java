/*
 * Applies a successful merge on BindPhoneActivity's handler. It saves the user from the response,
 * cancels the countdown timer, and then calls countdownUi.onDone. The timer and countdownUi are
 * each skipped when null, so saving the user never depends on them.
 */
package com.dralalio.app.android.ui.page.user.setting;

import org.json.JSONObject;

class AccountMergeRunnable implements Runnable {
    final AccountMergeCallback parent;
    final JSONObject data;

    AccountMergeRunnable(final AccountMergeCallback parent, final JSONObject jsonObject) {
        this.parent = parent;
        this.data = jsonObject;
    }

    @Override
    public void run() {
        parent.activity.saveUser(this.data);
        if (parent.activity.countDownTimer != null) {
            parent.activity.countDownTimer.cancel();
        }
        if (parent.activity.countdownUi != null) {
            parent.activity.countdownUi.onDone();
        }
    }
}
