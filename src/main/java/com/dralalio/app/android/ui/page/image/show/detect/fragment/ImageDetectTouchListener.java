/*
 * Reacts to zoom and drag gestures on an item fragment's image. onStateChanged passes the loading
 * state to the host, and onScaleAnimated fades the page background and hides the marks while
 * scaling. onScaleChanged runs the dismiss path: it pops the shared view stack, hands those views
 * to TransitionUtils as the shared views, fades the background out and registers an exit animation
 * whose end finishes the activity. With no stack entry or no image to animate, it finishes the
 * activity at once instead.
 */
package com.dralalio.app.android.ui.page.image.show.detect.fragment;

import android.view.View;

public final class ImageDetectTouchListener implements com.dralalio.app.android.widget.ZoomStateListener {
    final com.dralalio.app.android.ui.page.image.show.detect.fragment.ImageDetectItemFragment fragment;
    @Override
    public void onStateChanged(boolean state) {
        com.dralalio.app.android.ui.page.image.show.detect.ImageDetectCallback callback = fragment.getListener();
        if (callback != null) {
            callback.onLoadingChanged(state);
        }
    }
    @Override
    public void onScaleAnimated(float alpha, boolean isMin) {
        ((android.widget.RelativeLayout) fragment.findView(com.dralalio.app.android.R.id.detect_marks)).setVisibility((isMin || com.dralalio.app.android.ui.page.image.show.detect.fragment.ImageDetectItemFragment.getMarksLoaded(fragment)) ? View.GONE : View.VISIBLE);
        ((com.dralalio.app.android.widget.TouchImageView) fragment.findView(com.dralalio.app.android.R.id.detect_image)).getRootView().getBackground().setAlpha((int) (255 * alpha));
    }
    @Override
    public void onScaleChanged(float alpha) {
        // With an empty stack there are no shared views to animate back to, so the activity just
        // finishes without a transition.
        if (com.dralalio.app.android.ui.page.image.show.detect.ImageDetectActivity.companion.getViewStack().size() <= 0 || ((com.dralalio.app.android.widget.TouchImageView) fragment.findView(com.dralalio.app.android.R.id.detect_image)) == null || ((com.dralalio.app.android.widget.TouchImageView) fragment.findView(com.dralalio.app.android.R.id.detect_image)).getDrawable() == null) {
            android.support.v4.app.FragmentActivity activity = fragment.getActivity();
            if (activity != null) {
                activity.finish();
            }
        }
        else {
            // The flag is set before any animation starts, so onScaleAnimated keeps the marks
            // hidden for the rest of the exit.
            com.dralalio.app.android.ui.page.image.show.detect.fragment.ImageDetectItemFragment.setMarksLoaded(fragment, true);
            ((android.widget.RelativeLayout) fragment.findView(com.dralalio.app.android.R.id.detect_marks)).setVisibility(View.GONE);
            com.dralalio.app.android.ui.page.image.show.detect.ImageDetectCallback callback = fragment.getListener();
            if (callback != null) {
                callback.onLoadingChanged(true);
            }
            // The top entry is read with peek, and that same entry is then popped and passed on,
            // so each exit uses up one stack level.
            java.util.ArrayList arrayList = (java.util.ArrayList) com.dralalio.app.android.ui.page.image.show.detect.ImageDetectActivity.companion.getViewStack().peek();
            // The chosen index must lie inside the top entry, or get throws.
            int position = com.dralalio.app.android.ui.page.image.show.detect.fragment.ImageDetectItemFragment.getCenterExit(fragment) ? com.dralalio.app.android.ui.page.image.show.detect.fragment.ImageDetectItemFragment.getViewPosition(fragment) : com.dralalio.app.android.ui.page.image.show.detect.fragment.ImageDetectItemFragment.getPosition(fragment);
            ((android.view.View) arrayList.get(position)).setDrawingCacheEnabled(false);
            com.dralalio.app.android.utils.TransitionUtils.setSharedViews((java.util.ArrayList) com.dralalio.app.android.ui.page.image.show.detect.ImageDetectActivity.companion.getViewStack().pop());
            // The background fades from the current alpha down to 0; alpha 1.0 starts the fade at
            // 255.
            com.dralalio.app.android.utils.TransitionUtils.animateAlpha(((com.dralalio.app.android.widget.TouchImageView) fragment.findView(com.dralalio.app.android.R.id.detect_image)).getRootView(), new android.graphics.drawable.ColorDrawable(com.dralalio.app.android.kotlin.ContextExtensions.getColor(fragment.getContext(), com.dralalio.app.android.R.color.translucentBlackColor)), (int) (255 * alpha), 0);
            // Passes -2 to setIndex when centerExit is set, otherwise the page position. The
            // activity finishes when this animation ends.
            com.dralalio.app.android.utils.TransitionUtils.registerExitAnimation(new com.dralalio.app.android.utils.ImageAnimatorBuilder(((com.dralalio.app.android.widget.TouchImageView) fragment.findView(com.dralalio.app.android.R.id.detect_image))).setIndex(com.dralalio.app.android.ui.page.image.show.detect.fragment.ImageDetectItemFragment.getCenterExit(fragment) ? -2 : com.dralalio.app.android.ui.page.image.show.detect.fragment.ImageDetectItemFragment.getPosition(fragment)).setListener(new com.dralalio.app.android.ui.page.image.show.detect.fragment.ImageDetectExitAnimatorListener(this)).build());
        }
    }
    ImageDetectTouchListener(com.dralalio.app.android.ui.page.image.show.detect.fragment.ImageDetectItemFragment fragment) {
        this.fragment = fragment;
    }

}
