/*
 * Shows the current count on FindPassword's disabled code button, then lowers it by one; after the
 * tick at 1, the next countdown step finds 0.
 */
package com.dralalio.app.android.ui.page.user.login;

class FindPasswordCountdownTick implements Runnable {
    final FindPasswordCountdown ticker;

    FindPasswordCountdownTick(FindPasswordCountdown findPasswordCountdown) {
        this.ticker = findPasswordCountdown;
    }

    @Override
    public void run() {
        ticker.activity.setCodeButtonState(false);
        ticker.activity.countdownSeconds --;
    }
}
