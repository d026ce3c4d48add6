/*
 * One step of FindPassword's code-button countdown: at 0 it resets the count to 60 and re-enables
 * the button; otherwise it posts a tick to the button and reposts itself one second later.
 */
package com.dralalio.app.android.ui.page.user.login;

class FindPasswordCountdown implements Runnable {

    final  FindPassword activity;

    FindPasswordCountdown(FindPassword activity){
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.countdownSeconds == 0) {
            activity.countdownSeconds = 60;
            activity.setCodeButtonState(true);
        } else {
            FindPasswordCountdownTick ticker  = new FindPasswordCountdownTick(this);
            activity.getCodeButton.post(ticker);
            activity.handler.postDelayed(activity.countdownTask, 1000L);
        }
    }
}
