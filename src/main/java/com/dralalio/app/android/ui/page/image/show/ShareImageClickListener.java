/*
 * Opens AntusoActivity with the current image, its URL and its displayed height. It does nothing
 * while no image or drawable is present.
 */
package com.dralalio.app.android.ui.page.image.show;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.image.show.antuso.AntusoActivity;
import com.dralalio.app.android.widget.TouchImageView;

class ShareImageClickListener extends DebouncedClickListener {

    final ImageZoomViewerPager pager;

    ShareImageClickListener(ImageZoomViewerPager pager) {
        this.pager = pager;
    }

    @Override
    public void onDebouncedClick(View v) {
        if (pager.currentImage != null && pager.currentImage.getDrawable() != null) {
            float[] matrixValues = new float[9];
            pager.currentImage.getImageMatrix().getValues(matrixValues);
            // When getImageHeight is 0, the height falls back to the drawable bounds times the
            // matrix y-scale at index 4. For example, 400 × 1.5 gives 600, truncated to int.
            AntusoActivity.start(pager, pager.currentImage, pager.currentUrl, (int) (pager.currentImage.getImageHeight() == 0 ? pager.currentImage.getDrawable().getBounds().height() * matrixValues[4] : pager.currentImage.getImageHeight()));
        }
    }
}
