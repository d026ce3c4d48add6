package com.dralalio.app.android.ui.page.image.show.detect.fragment;

import android.view.View;

/**
 * Shows the mark layer when zoom is true and hides it otherwise, so the marks follow the zoom
 * toggle.
 */
final class ImageDetectMarksVisibilityListener implements com.dralalio.app.android.widget.OnZoomToggleListener {
    final com.dralalio.app.android.ui.page.image.show.detect.fragment.ImageDetectItemFragment fragment;
    @Override
    public final void onZoomToggled(boolean zoom) {
        ((android.widget.RelativeLayout) fragment.findView(com.dralalio.app.android.R.id.detect_marks)).setVisibility(zoom ? View.VISIBLE : View.GONE);
    }
    ImageDetectMarksVisibilityListener(com.dralalio.app.android.ui.page.image.show.detect.fragment.ImageDetectItemFragment fragment) {
        this.fragment = fragment;
    }

}
