/*
 * Lays view pager pages out as a stack. The current page is drawn at currentScale, and pages to
 * its left shrink by scaleStep and fade by alphaStep per step back. The page to the right fades
 * out as it moves. The constructor checks the scales and derives both steps, then transformPage
 * sets alpha, horizontal translation and scale from each page's position.
 */
package com.dralalio.app.android.ui.page.forum.home;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.dralalio.common.util.ScreenUtils;

public class PageScaleTransformer implements ViewPager.PageTransformer {

    private int stackedCount;
    private float alphaStep;
    private float currentScale;
    private float scaleStep;
    private float pageMargin;

    public PageScaleTransformer(int stackedCount, float currentScale, float topStackedScale) {
        // The gap in pixels between each stacked page's edge and the next one.
        pageMargin = ScreenUtils.dpToPx(3.6f);
        // Arguments are checked before any field is set, so a bad scale throws without leaving a
        // half-built object.
        validateScales(currentScale, topStackedScale);
        this.stackedCount = stackedCount;
        // With 3 stacked pages the alpha step is 0.25, so position -1 has alpha 0.75 and -3 has
        // 0.25.
        alphaStep = 1.0f / (this.stackedCount + 1);
        this.currentScale = currentScale;
        // With currentScale 0.9, top 0.6 and 3 stacked pages the step is 0.1, so position -1 is
        // scaled 0.8 and -3 is 0.6. stackedCount should be above zero, because 0 makes the float
        // step infinite or NaN.
        scaleStep = (currentScale - topStackedScale) / (float) this.stackedCount;
    }

    private void validateScales(float currentScale, float topStackedScale) {
        if (currentScale <= 0 || currentScale > 1) {
            throw new IllegalArgumentException(this.getClass().getSimpleName() + ": Current page scale not correctly defined. " +
                    "Be sure to set it to value from (0, 1].");
        }

        if (topStackedScale <= 0 || topStackedScale > currentScale) {
            throw new IllegalArgumentException(this.getClass().getSimpleName() + ": Top stacked page scale not correctly defined. " +
                    "Be sure to set it to value from (0, currentPageScale].");
        }
    }

    public void transformPage(View page, float position) {
        final int width = page.getWidth();

        page.setRotationY(0);
        // Pivots sit at the page centre, so scaling shrinks each page toward its middle.
        page.setPivotX(width / 2f);
        page.setPivotY(page.getHeight() / 2f);

        // Pages further left than the stack plus one are hidden: with 3 stacked pages, position
        // -4.5 gets alpha 0.
        if (position < (-stackedCount - 1)) {
            page.setAlpha(0);
        } else if (position <= 0) {
            page.setAlpha(1 + position * alphaStep);
            // The term -position*width cancels the pager's side-by-side offset, so stacked pages
            // sit over the current one. Each step left gives up one pageMargin of right shift, and
            // the half-width term offsets the narrower scaled page. At position 0 the translation
            // is stackedCount*pageMargin.
            float translateValue = ((-position) * width + (stackedCount + position) * pageMargin) + (scaleStep * position * width * 0.5f);
            page.setTranslationX(translateValue);
            final float scale = currentScale + scaleStep * position;
            page.setScaleX(scale);
            page.setScaleY(scale);
        } else if (position <= 1) {
            // The right-hand page fades linearly, from alpha 1 at position 0 to 0.5 at 0.5 and 0
            // at 1. Its scale grows past currentScale by scaleStep per unit of position.
            page.setAlpha(1 - position);
            float translateValue = (-position * width + (stackedCount + position) * pageMargin) + (scaleStep * position * width * 0.5f);
            page.setTranslationX(translateValue);
            final float scale = currentScale + scaleStep * position;
            page.setScaleY(scale);
            page.setScaleX(scale);
        } else if (position > 1) {
            // Pages beyond one step to the right are hidden.
            page.setAlpha(0);
        }
    }
}
