/*
 * Adapts a ChatStep into a Runnable so it can be posted; run() just calls the step's execute().
 */
package com.dralalio.app.android.ui.page.smartyservice;

class CallbackRunnable implements Runnable {
    final SmartYChatActivity activity;
    final ChatStep step;

    CallbackRunnable(final SmartYChatActivity parent, final ChatStep cb) {
        activity = parent;
        step = cb;
    }

    @Override
    public void run() {
        step.execute();
    }
}
