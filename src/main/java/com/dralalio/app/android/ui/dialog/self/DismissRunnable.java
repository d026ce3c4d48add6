/*
 * Finishes closing the dialog after its exit animation: a real cancel when the cancelling flag is
 * set, otherwise a plain dismiss.
 */
package com.dralalio.app.android.ui.dialog.self;

class DismissRunnable implements Runnable {
    final AnimationEndListener listener;

    public DismissRunnable(AnimationEndListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        if (listener.dialog.cancelling) {
            listener.dialog.cancelWithoutAnimation();
        } else {
            listener.dialog.dismiss();
        }
    }

}
