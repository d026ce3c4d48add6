/*
 * One countdown tick: it keeps Register's code button disabled and lowers Register's remaining
 * seconds by one.
 */
package com.dralalio.app.android.ui.page.user.login;

class CountdownTick implements Runnable {
    final CountdownTask task;

    CountdownTick(CountdownTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.register.setCodeButtonState(false);
        task.register.countdownSeconds--;
    }
}
