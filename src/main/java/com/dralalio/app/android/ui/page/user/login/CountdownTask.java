package com.dralalio.app.android.ui.page.user.login;

class CountdownTask implements Runnable {
    final Register register;

    CountdownTask(Register register) {
        this.register = register;
    }

    @Override
    public void run() {
        // once the countdown is over, reset it and re-enable the button; otherwise tick every second
        if (register.countdownSeconds == 0) {
            register.countdownSeconds = 60;
            register.setCodeButtonState(true);
        } else {
            register.getCodeButton.post(new CountdownTick(this));
            register.handler.postDelayed(register.countdownTask, 1000);
        }
    }
}
