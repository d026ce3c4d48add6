/*
 * Finishes the hosting activity when the exit image animation ends. It reaches the item fragment
 * through the touch listener that registered it, and it does nothing if that fragment has no
 * activity by then.
 */
package com.dralalio.app.android.ui.page.image.show.detect.fragment;

public final class ImageDetectExitAnimatorListener extends android.animation.AnimatorListenerAdapter {
    final com.dralalio.app.android.ui.page.image.show.detect.fragment.ImageDetectTouchListener listener;
    @Override
    public void onAnimationEnd(android.animation.Animator animation) {
        android.support.v4.app.FragmentActivity activity = listener.fragment.getActivity();
        if (activity != null) {
            activity.finish();
        }
    }
    ImageDetectExitAnimatorListener(com.dralalio.app.android.ui.page.image.show.detect.fragment.ImageDetectTouchListener listener) {
        this.listener = listener;
    }

}
