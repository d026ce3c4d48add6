/*
 * Runs one step of the code-button countdown on the FindPassword screen, reading and changing its
 * counter and button.
 */
package com.dralalio.app.android.ui.page.user.login;

class CountdownRunnable implements Runnable {

    final FindPassword owner;

    CountdownRunnable(FindPassword owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // At zero, resets the counter to 60 and re-enables the button; otherwise posts a tick to
        // the button and reschedules countdownTask after 1000 ms.
        if (0 == owner.countdownSeconds) {
            owner.countdownSeconds = 60;
            owner.setCodeButtonState(true);
        } else {
            owner.getAuthCodeButton.post(new CountdownTick(this));
            owner.handler.postDelayed(owner.countdownTask, 1000);
        }
    }

}
