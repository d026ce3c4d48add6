/*
 * Waits for a pre-draw pass in which the container has a height and the body grid has a first
 * child, then spreads that grid's rows over the height and unregisters itself.
 */
package com.dralalio.app.android.ui.page.collocation.step;

import android.view.View;
import android.view.ViewTreeObserver;

class BodySpacingListener implements ViewTreeObserver.OnPreDrawListener {
    final CollocationStepLay stepLay;

    BodySpacingListener(CollocationStepLay lay) {
        stepLay = lay;
    }

    @Override
    public boolean onPreDraw() {
        int width = stepLay.getHeight();
        // Returning false cancels this draw pass and keeps the listener registered, so the check
        // repeats on the next pass.
        if (width == 0)
            return false;

        // 间隔 = (总高度 - 子项高度 * 3) / 3
        View itemView = stepLay.bodyLay.getGridView().getChildAt(0);
        if (itemView == null)
            return false;

        // For example, a 900-pixel-high container with 200-pixel items gives (900 - 600) / 3 =
        // 100; a zero or negative result leaves the spacing unchanged.
        int horizontalSpacing = (width - itemView.getHeight() * 3) / 3;

        if (horizontalSpacing > 0)
            stepLay.bodyLay.getGridView().setVerticalSpacing(horizontalSpacing);

        stepLay.bodyLay.getViewTreeObserver().removeOnPreDrawListener(this);
        return false;
    }
}
