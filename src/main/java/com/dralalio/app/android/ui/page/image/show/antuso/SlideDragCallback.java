package com.dralalio.app.android.ui.page.image.show.antuso;

import android.support.v4.widget.ViewDragHelper;
import android.view.View;
import android.view.ViewGroup;

import com.dralalio.app.android.AppContext;

/**
 * Drag rules for the content and the panel. Content can be dragged down by at most slideRange to
 * close the page. The panel can be dragged up by at most maxRange - slideRange.
 */
class SlideDragCallback extends ViewDragHelper.Callback {
    final SlideContainerLayout layout;

    SlideDragCallback(SlideContainerLayout slideContainerLayout) {
        this.layout = slideContainerLayout;
    }

    @Override
    public boolean tryCaptureView(View view, int pointerId) {
        // Only the content and panel views can be captured, and only while dragEnabled is set.
        return this.layout.dragEnabled && (view == this.layout.contentView || view == this.layout.panelView);
    }

    @Override
    public int clampViewPositionVertical(View view, int top, int dy) {
        int margin = 0;
        boolean atTop = true;
        // This is set on every clamp call, for either view.
        this.layout.dragged = true;
        if (view == this.layout.contentView) {
            boolean aboveTop = top < this.layout.topOffset;
            this.layout.contentAboveTop = aboveTop;
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) this.layout.contentView.getLayoutParams();
            // The margin is the distance below topOffset, never negative. With topOffset 100, top
            // 160 gives 60, and top 80 gives 0.
            if (top - this.layout.topOffset >= 0) {
                margin = top - this.layout.topOffset;
            }
            // Shrink the top margin as the content is dragged back up
            if (layoutParams.topMargin > margin) {
                // layoutEnabled is false only while the new params are applied, and is set back
                // right after.
                this.layout.layoutEnabled = false;
                layoutParams.topMargin = margin;
                layoutParams.height = AppContext.getScreenHeight();
                this.layout.contentView.setLayoutParams(layoutParams);
                this.layout.layoutEnabled = true;
            }
            // The content stays at topOffset when it is above the top or when slide-close is off.
            // Otherwise it is capped at topOffset + slideRange. With topOffset 100 and slideRange
            // 300: 250 stays 250, and 500 becomes 400.
            return (this.layout.contentAboveTop || !this.layout.slideCloseEnabled) ? this.layout.topOffset : top > this.layout.topOffset + this.layout.slideRange ? this.layout.topOffset + this.layout.slideRange : top;
        } else {
            if (top < this.layout.topOffset) {
                atTop = false;
            }
            // panelAtTop is true only when the requested top is at or below topOffset.
            this.layout.panelAtTop = atTop;
            // The panel never goes below topOffset or higher than maxRange - slideRange above it.
            // With topOffset 100, maxRange 800 and slideRange 300, the allowed range is -400 to
            // 100.
            return top >= this.layout.topOffset ? this.layout.topOffset : top < this.layout.topOffset - (this.layout.maxRange - this.layout.slideRange) ? this.layout.topOffset - (this.layout.maxRange - this.layout.slideRange) : top;
        }
    }

    @Override
    public void onViewReleased(View view, float xvel, float yvel) {
        super.onViewReleased(view, xvel, yvel);
        if (view == this.layout.contentView) {
            // The content snaps back to topOffset when slide-close is off, or when it is not
            // moving down and is either moving up or no lower than the halfway point. With
            // topOffset 100 and slideRange 300, the halfway point is 250.
            if (!this.layout.slideCloseEnabled || (yvel <= 0.0f && (view.getTop() <= this.layout.topOffset + (this.layout.slideRange / 2) || yvel != 0.0f))) {
                this.layout.dragHelper.settleCapturedViewAt(0, this.layout.topOffset);
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) this.layout.contentView.getLayoutParams();
                // The top margin left over from the drag is cleared, so the content starts again
                // at margin 0.
                if (layoutParams.topMargin > 0) {
                    this.layout.layoutEnabled = false;
                    layoutParams.topMargin = 0;
                    layoutParams.height = AppContext.getScreenHeight();
                    this.layout.contentView.setLayoutParams(layoutParams);
                    this.layout.layoutEnabled = true;
                }
            } else if (yvel <= 0.0f || view.getTop() != this.layout.topOffset + this.layout.slideRange) {
                // The content settles fully open when the vertical speed beats the horizontal one
                // or it is past halfway. Otherwise nothing settles it here.
                if (Math.abs(xvel) < Math.abs(yvel) || view.getTop() > this.layout.topOffset + (this.layout.slideRange / 2)) {
                    this.layout.dragHelper.settleCapturedViewAt(0, this.layout.topOffset + this.layout.slideRange);
                }
            } else {
                ((AntusoActivity) this.layout.getContext()).onBackPressed();
            }
            this.layout.invalidate();
        } else if (view == this.layout.panelView && this.layout.panelAtTop && yvel > 0.0f) {
            ((AntusoActivity) this.layout.getContext()).onBackPressed();
        }
    }
}
