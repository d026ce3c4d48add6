/*
 * Reports the end of an item fragment's show animation by calling onDone on the fragment's current
 * listener. If no listener is set when the animation ends, nothing is reported.
 */
package com.dralalio.app.android.ui.page.image.show.detect.fragment;

public final class ImageDetectShowAnimatorListener extends android.animation.AnimatorListenerAdapter {
    final com.dralalio.app.android.ui.page.image.show.detect.fragment.ImageDetectItemFragment fragment;
    @Override
    public void onAnimationEnd(android.animation.Animator animation) {
        com.dralalio.app.android.ui.page.image.show.detect.ImageDetectCallback callback = fragment.getListener();
        if (callback != null) {
            callback.onDone();
        }
    }
    ImageDetectShowAnimatorListener(com.dralalio.app.android.ui.page.image.show.detect.fragment.ImageDetectItemFragment fragment) {
        this.fragment = fragment;
    }

}
