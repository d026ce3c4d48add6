/*
 * Passes the splash fade's start and end on to AppStart: the start launches the init task and the
 * end chooses the next page. Repeats are ignored.
 */
package com.dralalio.app.android.ui.page.launch;

import android.view.animation.Animation;

class SplashAnimationListener implements Animation.AnimationListener {

    final AppStart appStart;

    SplashAnimationListener(AppStart appStart) {
        this.appStart = appStart;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        appStart.onSplashAnimationStart();
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        appStart.onSplashAnimationEnd();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

}
