/*
 * Animates the header height and the list's top margin back to rest after a pull. start records
 * each value as a ratio of its target and posts this Runnable on the owner. Each run turns elapsed
 * time into eased progress, shrinks both ratios toward 1, and posts itself again until both parts
 * are done. It then sets both to their exact targets.
 */
package com.dralalio.app.android.ui.page.manual;

import android.os.SystemClock;
import android.view.ViewGroup;
import android.widget.FrameLayout;

 class SnapAnimator implements Runnable {

     final SuitManualPullZoomRecyclerView owner;
     SnapAnimator(SuitManualPullZoomRecyclerView owner){
          this.owner=owner;
         // Both flags start true, so isFinished holds until start is called; onTouchEvent checks
         // this before it resizes anything.
         marginDone=true;
         headerDone=true;
     }

    protected long duration;
    protected long startTime;
    protected float startScale;
    protected float startMarginScale;
    protected boolean marginDone;
    protected boolean headerDone;

    public boolean isFinished() {
        return marginDone && headerDone;
    }

    @Override
    public void run() {
        if (!isFinished()) {
            final long now = SystemClock.uptimeMillis();
            // rate can go past 1 once the duration is over. For example, rate 1.2 eases to
            // 1.00032, which pushes currentScale just below 1 and ends that part.
            float rate = ((float) now - startTime) / duration;

            if (startScale > 1.0f) {
                // Example: startScale 1.5 at rate 0.5 eases to 0.96875, giving 1.5 - 0.5 * 0.96875
                // = 1.016.
                float currentScale = startScale - (startScale - 1.0f) * SuitManualPullZoomRecyclerView.INTERPOLATOR.getInterpolation(rate);
                final ViewGroup.LayoutParams lp = owner.headerImage.getLayoutParams();

                if (currentScale >= 1.0f) {
                    lp.height = (int) (currentScale * owner.imageTargetHeight);
                    owner.headerImage.setLayoutParams(lp);
                } else {
                    headerDone = true;
                }
            } else {
                // A header already at or below its target is reset at once.
                owner.resetImageHeight();
                headerDone = true;
            }

            if(startMarginScale>1.0f){
                float currentScale = startMarginScale - (startMarginScale - 1.0f) * SuitManualPullZoomRecyclerView.INTERPOLATOR.getInterpolation(rate);
                final FrameLayout.LayoutParams lp2 = (FrameLayout.LayoutParams) owner.listView.getLayoutParams();

                if (currentScale >= 1.0f) {
                    // The margin is rebuilt as a multiple of collapsedTop, in the same ratio form
                    // as the header.
                    lp2.topMargin = (int) (currentScale * owner.collapsedTop);
                    owner.listView.setLayoutParams(lp2);
                } else {
                    marginDone = true;
                }
            }else{
                owner.resetListMargin();
                marginDone = true;
            }

            if (!isFinished()) {
                // Posted again on the owner's message queue for the next step.
                owner.post(this);
            } else {
                // The final reset removes rounding left by the int casts.
                owner.resetImageHeight();
                owner.resetListMargin();
            }
        } else {
            // A run after completion only applies the resting values again.
            owner.resetImageHeight();
            owner.resetListMargin();
        }
    }

    /**
     * duration is in milliseconds and is measured against SystemClock.uptimeMillis from this call.
     */
    public void start(long duration) {
        this.startTime = SystemClock.uptimeMillis();
        this.duration = duration;
        ViewGroup.LayoutParams headerLp = owner.headerImage.getLayoutParams();
        this.startScale = (float) headerLp.height / owner.imageTargetHeight;
        FrameLayout.LayoutParams marginLp = (FrameLayout.LayoutParams) owner.listView.getLayoutParams();
        this.startMarginScale = (float)marginLp.topMargin/owner.collapsedTop;
        this.headerDone = false;
        this.marginDone=false;
        owner.post(this);
    }
}
