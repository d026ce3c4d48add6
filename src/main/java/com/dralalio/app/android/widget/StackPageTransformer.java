/*
 * Lays out ViewPager pages as a stack. The current page and the pages to its left fade out as they
 * move away. Up to stackDepth pages to the right are drawn over the current one, each smaller,
 * more transparent and shifted slightly further right. The constructor fixes the scale and alpha
 * steps, and the first page width seen fixes the offset step.
 */
package com.dralalio.app.android.widget;

import android.support.v4.view.ViewPager;
import android.view.View;

public class StackPageTransformer implements ViewPager.PageTransformer {

    private int stackDepth;

    private float alphaStep;
    private float scaleStep;
    private float offsetFactor;
    private boolean initialized = false;
    private float currentScale;

    public StackPageTransformer(int numOfVisiblePages, float currentPageScale, float topPageScale) {
        checkScales(currentPageScale, topPageScale);
        stackDepth = numOfVisiblePages;
        // Example: 3 visible pages give an alphaStep of 0.25, so pages at positions 1, 2 and 3 get
        // alpha 0.75, 0.5 and 0.25.
        alphaStep = 1.0f / (stackDepth + 1);


        currentScale = currentPageScale;
        // Example: a current scale of 1.0, a top scale of 0.7 and 3 pages give a scaleStep of 0.1,
        // so positions 1 to 3 scale to 0.9, 0.8 and 0.7.
        scaleStep = (currentPageScale - topPageScale) / (float)stackDepth;
    }

    @Override
    public void transformPage(View view, float position) {
        int pageWidth = view.getWidth();

        // The offset is computed only once, from the first page measured; if the page width
        // changes later, the old offsetFactor is kept.
        if(!initialized) {
            initialized = true;
            initOffset(pageWidth);
        }

        view.setRotationY(0);
        view.setPivotX((view.getWidth() / 2f));
        view.setPivotY((view.getHeight() / 2f));

        if (position < -1.f) { // [-Infinity,-1)
            view.setAlpha(0);

        } else if(position <= 0) {  // [-1,0]

            float alpha = 1 + position; //0 -> 1
            if(alpha < 0) {
                alpha = 0;
            }


            view.setAlpha(alpha);
            view.setTranslationX(0);

        } else if (position <= stackDepth) {  //(0,stackDepth]
            float alpha = 1 - alphaStep * position;

            view.setAlpha(alpha);


            // scaling
            float scale = currentScale - scaleStep * position;
            view.setScaleY(scale);
            view.setScaleX(scale);

            // Subtracting pageWidth * position cancels the pager's own layout shift, which puts
            // the page over the current one; computeTranslationX then adds back a small rightward
            // offset.
            float transX = -(pageWidth * position) +
                    computeTranslationX(position, scale, pageWidth);

            view.setTranslationX(transX);
        } else if (position > stackDepth) {  // (stackDepth,+Infinity]
            view.setAlpha(0);
        }

    }

    private void initOffset(int pageWidth) {
        float restPartOfWidth = pageWidth - (pageWidth * currentScale);
        offsetFactor = restPartOfWidth / stackDepth;
    }

    private float computeTranslationX(float position, float pageScale, int pageWidth) {
        //side offset
        float offset = (pageWidth * (currentScale - pageScale));

        //interstitial offset
        offset += offsetFactor * position;

        return offset;
    }


    private void checkScales(float currentPageScale, float topPageScale) {
        if (currentPageScale <= 0f || currentPageScale > 1f) {
            throw new IllegalArgumentException(
                    this.getClass().getSimpleName() + ": Current page scale not correctly defined. Be sure to " +
                            "set it to value from (0, 1]."
            );
        }
        if (topPageScale <= 0f || topPageScale > currentPageScale) {
            throw new IllegalArgumentException(
                    this.getClass().getSimpleName() + ": Top stacked page scale not correctly defined. Be sure to " +
                            "set it to value from (0, currentPageScale]."
            );
        }
    }
}
