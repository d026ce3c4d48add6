package com.dralalio.app.android.ui.page.image.show.antuso;

import android.support.v4.widget.ViewDragHelper;
import android.view.View;
import android.view.ViewGroup;

import com.dralalio.app.android.AppContext;
import com.dralalio.common.util.ScreenUtils;

/**
 * Drag rules for the content (the sliding layout) and the panel (the header). Content can be
 * dragged down by at most slideRange (the container's 64 dp drag threshold) to close the page. The
 * panel can be dragged up by at most bottomOffset - slideRange.
 */
class SlideDragCallback extends ViewDragHelper.Callback {
    final SlideContainerLayout layout;

    SlideDragCallback(SlideContainerLayout slideContainerLayout) {
        this.layout = slideContainerLayout;
    }

    /**
     * How far the content may be dragged below topOffset: the container's drag threshold in px.
     */
    private int slideRange() {
        return ScreenUtils.dpToPx(this.layout.dragThreshold);
    }

    @Override
    public boolean tryCaptureView(View view, int pointerId) {
        // Only the content and panel views can be captured, and only while the list is at its top.
        return this.layout.atTop && (view == this.layout.slideLayout || view == this.layout.headerView);
    }

    @Override
    public int clampViewPositionVertical(View view, int top, int dy) {
        int margin = 0;
        boolean atTop = true;
        // settling is set on every clamp call, for either view.
        this.layout.settling = true;
        if (view == this.layout.slideLayout) {
            boolean aboveTop = top < this.layout.topOffset;
            this.layout.canSlide = aboveTop;
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) this.layout.slideLayout.getLayoutParams();
            // The margin is the distance below topOffset, never negative. With topOffset 100, top
            // 160 gives 60, and top 80 gives 0.
            if (top - this.layout.topOffset >= 0) {
                margin = top - this.layout.topOffset;
            }
            // Shrink the top margin as the content is dragged back up
            if (layoutParams.topMargin > margin) {
                // layoutSuppressed is cleared only while the new params are applied, so this
                // relayout passes the container's requestLayout, and is set back right after.
                this.layout.layoutSuppressed = false;
                layoutParams.topMargin = margin;
                layoutParams.height = AppContext.getScreenHeight();
                this.layout.slideLayout.setLayoutParams(layoutParams);
                this.layout.layoutSuppressed = true;
            }
            // The content stays at topOffset when it is above the top or when the list has not
            // finished loading (expanded unset).
            // Otherwise it is capped at topOffset + slideRange. With topOffset 100 and slideRange
            // 300: 250 stays 250, and 500 becomes 400.
            return (this.layout.canSlide || !this.layout.expanded) ? this.layout.topOffset : top > this.layout.topOffset + slideRange() ? this.layout.topOffset + slideRange() : top;
        } else {
            if (top < this.layout.topOffset) {
                atTop = false;
            }
            // pendingDrag is true only when the requested top is at or below topOffset.
            this.layout.pendingDrag = atTop;
            // The panel never goes below topOffset or higher than bottomOffset - slideRange above
            // it. With topOffset 100, bottomOffset 800 and slideRange 300, the allowed range is
            // -400 to 100.
            return top >= this.layout.topOffset ? this.layout.topOffset : top < this.layout.topOffset - (this.layout.bottomOffset - slideRange()) ? this.layout.topOffset - (this.layout.bottomOffset - slideRange()) : top;
        }
    }

    @Override
    public void onViewReleased(View view, float xvel, float yvel) {
        super.onViewReleased(view, xvel, yvel);
        if (view == this.layout.slideLayout) {
            // The content snaps back to topOffset while expanded is unset, or when it is not
            // moving down and is either moving up or no lower than the halfway point. With
            // topOffset 100 and slideRange 300, the halfway point is 250.
            if (!this.layout.expanded || (yvel <= 0.0f && (view.getTop() <= this.layout.topOffset + (slideRange() / 2) || yvel != 0.0f))) {
                settleBack();
            } else if (yvel <= 0.0f || view.getTop() != this.layout.topOffset + slideRange()) {
                // The content settles fully open when the vertical speed beats the horizontal one
                // or it is past halfway. Otherwise it settles back at topOffset with margin 0.
                if (Math.abs(xvel) < Math.abs(yvel) || view.getTop() > this.layout.topOffset + (slideRange() / 2)) {
                    this.layout.dragHelper.settleCapturedViewAt(0, this.layout.topOffset + slideRange());
                } else {
                    settleBack();
                }
            } else {
                ((AntusoActivity) this.layout.getContext()).onBackPressed();
            }
            this.layout.invalidate();
        } else if (view == this.layout.headerView && this.layout.pendingDrag && yvel > 0.0f) {
            ((AntusoActivity) this.layout.getContext()).onBackPressed();
        }
    }

    /**
     * Settles the content back at topOffset. The top margin left over from the drag is cleared, so
     * the content starts again at margin 0.
     */
    private void settleBack() {
        this.layout.dragHelper.settleCapturedViewAt(0, this.layout.topOffset);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) this.layout.slideLayout.getLayoutParams();
        if (layoutParams.topMargin > 0) {
            this.layout.layoutSuppressed = false;
            layoutParams.topMargin = 0;
            layoutParams.height = AppContext.getScreenHeight();
            this.layout.slideLayout.setLayoutParams(layoutParams);
            this.layout.layoutSuppressed = true;
        }
    }
}
