/*
 * Reacts to the image view's scale and pan steps: a scale step triggers back navigation, and
 * panning sets the root background's alpha from the horizontal amount.
 */
package com.dralalio.app.android.ui.page.atlas.fullscreen;

import com.dralalio.app.android.widget.OnScaleStepListener;

class AtlasItemSwipeListener implements OnScaleStepListener {

    final AtlasItemFragment fragment;

    AtlasItemSwipeListener(AtlasItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScaleStep(float percent) {
        fragment.getActivity().onBackPressed();
    }

    @Override
    public void onPanChanged(float xAbs, float yAbs) {
        // For example, xAbs 0.5 gives 127.5, which the cast truncates to alpha 127.
        fragment.imageView.getRootView().getBackground().setAlpha((int) (255.0F * xAbs));
    }
}
