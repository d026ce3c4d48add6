/*
 * Links drag gestures on a page to the viewer. The background alpha follows the pan offset, so 0.4
 * gives 102. A completed scale step closes the viewer.
 */
package com.dralalio.app.android.ui.page.image.show;

import android.view.View;

import com.dralalio.app.android.widget.OnScaleStepListener;

class ImageDragListener implements OnScaleStepListener {

    final ImageZoomViewerPager pager;
    final View view;

    ImageDragListener(ImageZoomViewerPager pager, View view) {
        this.pager = pager;
        this.view = view;
    }

    @Override
    public void onPanChanged(float offsetPercent, float scale) {
        this.view.getBackground().setAlpha((int) (255.0f * offsetPercent));
    }

    @Override
    public void onScaleStep(float offsetPercent) {
        this.pager.onBackPressed();
        this.pager.finishing = true;
    }
}
