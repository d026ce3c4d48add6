/*
 * Posted by SearchImageAnimatorListener one second after the animation ends, it calls reset on
 * that listener's image.
 */
package com.dralalio.app.android.ui.page.icy.home.widget;

class SearchImageDelayRunnable implements Runnable {
    final SearchImageAnimatorListener listener;

    SearchImageDelayRunnable(SearchImageAnimatorListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.image.reset();
    }
}
