/*
 * Measures how the item image is drawn and then starts loading its detail. On the first pre-draw
 * pass after the image view exists, it removes itself, reads the view's image matrix, stores the
 * drawn width, height and top offset on the fragment's suit, and calls loadDetail.
 */
package com.dralalio.app.android.ui.page.image.show.detect.fragment;

public final class ImageDetectLayoutListener implements android.view.ViewTreeObserver.OnPreDrawListener {
    final com.dralalio.app.android.ui.page.image.show.detect.fragment.ImageDetectItemFragment fragment;
    @Override
    public boolean onPreDraw() {
        // While the image view is missing, the listener stays registered and lets the frame draw.
        // The method returns true on every path, so it never cancels a frame.
        if (((com.dralalio.app.android.widget.TouchImageView) fragment.findView(com.dralalio.app.android.R.id.detect_image)) != null) {
            com.dralalio.app.android.widget.TouchImageView imageView = (com.dralalio.app.android.widget.TouchImageView) fragment.findView(com.dralalio.app.android.R.id.detect_image);
            if (imageView != null) {
                android.view.ViewTreeObserver vto = imageView.getViewTreeObserver();
                if (vto != null) {
                    // onPreDraw runs before every frame, so removing the listener here keeps the
                    // measuring and loadDetail to a single run.
                    vto.removeOnPreDrawListener(this);
                }
            }
            // matrix values: [0] scale x, [4] scale y, [5] translate y
            float[] matrixValues = new float[9];
            ((com.dralalio.app.android.widget.TouchImageView) fragment.findView(com.dralalio.app.android.R.id.detect_image)).getImageMatrix().getValues(matrixValues);
            // Drawn size is the drawable's bounds times the matrix scale, cut to an int. For
            // example, bounds 1000 wide at scale 0.5 give width 500, and a translate-y of 120.7
            // gives marginTop 120.
            com.dralalio.app.android.ui.page.image.show.detect.fragment.ImageDetectItemFragment.getSuitOf(fragment).width = (int) (((com.dralalio.app.android.widget.TouchImageView) fragment.findView(com.dralalio.app.android.R.id.detect_image)).getDrawable().getBounds().width() * matrixValues[0]);
            com.dralalio.app.android.ui.page.image.show.detect.fragment.ImageDetectItemFragment.getSuitOf(fragment).height = (int) (((com.dralalio.app.android.widget.TouchImageView) fragment.findView(com.dralalio.app.android.R.id.detect_image)).getDrawable().getBounds().height() * matrixValues[4]);
            com.dralalio.app.android.ui.page.image.show.detect.fragment.ImageDetectItemFragment.getSuitOf(fragment).marginTop = (int) matrixValues[5];
            com.dralalio.app.android.ui.page.image.show.detect.fragment.ImageDetectItemFragment.loadDetail(fragment);
        }
        return true;
    }
    ImageDetectLayoutListener(com.dralalio.app.android.ui.page.image.show.detect.fragment.ImageDetectItemFragment fragment) {
        this.fragment = fragment;
    }

}
