/*
 * Handles the back control of an item fragment. After reporting the click to the GrowingIO agent,
 * it marks the fragment's marks as loaded and then asks the hosting activity, if there is one, to
 * go back.
 */
package com.dralalio.app.android.ui.page.image.show.detect.fragment;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class ImageDetectBackClickListener implements android.view.View.OnClickListener {
    final com.dralalio.app.android.ui.page.image.show.detect.fragment.ImageDetectItemFragment fragment;
    @Override
    @Instrumented
    public final void onClick(android.view.View v) {
        VdsAgent.onClick(this, v);
        // Setting the flag first makes ImageDetectTouchListener.onScaleAnimated keep the marks
        // layer GONE during the scaling that follows.
        com.dralalio.app.android.ui.page.image.show.detect.fragment.ImageDetectItemFragment.setMarksLoaded(fragment, true);
        android.support.v4.app.FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }
    }
    ImageDetectBackClickListener(com.dralalio.app.android.ui.page.image.show.detect.fragment.ImageDetectItemFragment fragment) {
        this.fragment = fragment;
    }

}
