/*
 * Drives the tag view's opacity from the dy value passed to onOffsetChanged. Each change of side
 * cancels any running fade and starts a new one from the view's current alpha. The timing makes a
 * full fade last 400 ms and a partial fade proportionally less. The view's tag string records the
 * side last applied, so repeated events on the same side start no new animation.
 */
package com.dralalio.app.android.ui.page.original;

import android.view.View;

import com.nineoldandroids.animation.ObjectAnimator;
import com.dralalio.app.android.widget.OffsetListener;
import com.dralalio.common.util.ScreenUtils;

import kotlin.jvm.internal.Intrinsics;

/**
 * Fades the tag view in once scrolled past the threshold and out again above it;
 * the view's tag remembers which direction was last applied.
 */
final class AlphaScrollListener implements OffsetListener {

    /**
     * The fade in progress, if any. It is cancelled before being replaced, so two animators never
     * change alpha at once.
     */
    private ObjectAnimator alphaAnimator;
    final OriginalActivity activity;

    public AlphaScrollListener(OriginalActivity activity) {
        this.activity = activity;
    }

    /**
     * Threshold in dp, converted to pixels with ScreenUtils.dpToPx on every call.
     */
    private final float threshold = 81.0f;

    @Override
    public void onOffsetChanged(int dx, int dy, int totalX, int totalY) {
        // A dy exactly equal to the threshold matches neither branch, so the view keeps its
        // current state.
        if (dy > ScreenUtils.dpToPx(threshold)) {
            View tagView = OriginalActivity.getTagView(activity);
            // A missing tag view throws NullPointerException instead of being skipped.
            if (tagView == null) {
                Intrinsics.throwNpe();
            }
            // The view must already carry a non-null tag, since toString is called on it. A tag of
            // ">" means the fade-in was already applied.
            if (!Intrinsics.areEqual((Object) tagView.getTag().toString(), (Object) ">")) {
                ObjectAnimator objectAnimator = this.alphaAnimator;
                if (objectAnimator != null) {
                    ObjectAnimator objectAnimator2 = this.alphaAnimator;
                    if (objectAnimator2 == null) {
                        Intrinsics.throwNpe();
                    }
                    objectAnimator2.cancel();
                }
                View tagView2 = OriginalActivity.getTagView(activity);
                float[] fArr = new float[2];
                View tagView3 = OriginalActivity.getTagView(activity);
                if (tagView3 == null) {
                    Intrinsics.throwNpe();
                }
                fArr[0] = tagView3.getAlpha();
                fArr[1] = 1.0f;
                this.alphaAnimator = ObjectAnimator.ofFloat(tagView2, "alpha", fArr);
                ObjectAnimator objectAnimator3 = this.alphaAnimator;
                if (objectAnimator3 == null) {
                    Intrinsics.throwNpe();
                }
                long j = 400;
                float f = 1;
                View tagView4 = OriginalActivity.getTagView(activity);
                if (tagView4 == null) {
                    Intrinsics.throwNpe();
                }
                // Duration scales with the distance left: from alpha 0.25 the fade-in runs 400 ×
                // (1 − 0.25) = 300 ms, and from alpha 1 it takes 0 ms.
                objectAnimator3.setDuration((long) ((((float) j) * (f - tagView4.getAlpha())))).start();
                View tagView5 = OriginalActivity.getTagView(activity);
                if (tagView5 == null) {
                    Intrinsics.throwNpe();
                }
                // The marker is set right after starting, so later events above the threshold skip
                // this whole block.
                tagView5.setTag(">");
            }
        }
        if (dy < ScreenUtils.dpToPx(threshold)) {
            View tagView6 = OriginalActivity.getTagView(activity);
            if (tagView6 == null) {
                Intrinsics.throwNpe();
            }
            if (!Intrinsics.areEqual((Object) tagView6.getTag().toString(), (Object) "<")) {
                ObjectAnimator objectAnimator4 = this.alphaAnimator;
                if (objectAnimator4 != null) {
                    ObjectAnimator objectAnimator5 = this.alphaAnimator;
                    if (objectAnimator5 == null) {
                        Intrinsics.throwNpe();
                    }
                    objectAnimator5.cancel();
                }
                View tagView7 = OriginalActivity.getTagView(activity);
                float[] fArr2 = new float[2];
                View tagView8 = OriginalActivity.getTagView(activity);
                if (tagView8 == null) {
                    Intrinsics.throwNpe();
                }
                fArr2[0] = tagView8.getAlpha();
                fArr2[1] = 0.0f;
                this.alphaAnimator = ObjectAnimator.ofFloat(tagView7, "alpha", fArr2);
                ObjectAnimator objectAnimator6 = this.alphaAnimator;
                if (objectAnimator6 == null) {
                    Intrinsics.throwNpe();
                }
                long j2 = 400;
                View tagView9 = OriginalActivity.getTagView(activity);
                if (tagView9 == null) {
                    Intrinsics.throwNpe();
                }
                // Fade-out time is proportional to current alpha: from 0.75 it runs 400 × 0.75 =
                // 300 ms.
                objectAnimator6.setDuration((long) (((float) j2) * tagView9.getAlpha())).start();
                View tagView10 = OriginalActivity.getTagView(activity);
                if (tagView10 == null) {
                    Intrinsics.throwNpe();
                }
                // Records the faded-out side, mirroring the ">" marker set for the fade-in.
                tagView10.setTag("<");
            }
        }
    }
}
