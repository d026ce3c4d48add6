/*
 * Spawns small icons at the bottom of the layout and animates each one upward along a random
 * curved path while it shrinks and fades. addItem creates the ImageView, and createAnimator runs
 * two parallel tracks on it: a three-stage scale and alpha sequence, and a Bezier position
 * animation of the same total length. Both tracks run under one randomly chosen interpolator. The
 * path reads the size cached in onMeasure, so items can only be added after the layout has been
 * measured.
 */
package com.dralalio.app.android.kotlin.custom;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dralalio.app.android.kotlin.ContextExtensions;
import com.dralalio.common.util.ScreenUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.List;
import java.util.Random;

public final class CYZSAttitudeLayout extends RelativeLayout {

    private final int itemWidth;
    private final int itemHeight;
    private final int sideMargin;
    private final long scaleDuration;
    private final long moveDuration;
    private final long fadeDuration;
    private List<Interpolator> interpolators;
    private List<Drawable> drawables;
    /**
     * Written by onMeasure and zero until the first measure pass. Every new path reads these
     * values, so items added later follow the latest size.
     */
    private int layoutWidth;
    private int layoutHeight;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        this.layoutWidth = this.getMeasuredWidth();
        this.layoutHeight = this.getMeasuredHeight();
    }

    public final void addItem() {
        ImageView imageView = new ImageView(this.getContext());
        // nextInt(3) yields 0 to 2, one of the three drawables loaded in the constructor.
        imageView.setImageDrawable(this.drawables.get((new Random()).nextInt(3)));
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(this.itemWidth, this.itemHeight);
        // Each item starts at the bottom edge.
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        this.addView(imageView, params);
        Animator animator = this.createAnimator(imageView);
        animator.start();
    }

    private final Animator createAnimator(View view) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(new Animator[]{(Animator)this.createScaleAnimator(view), this.createBezierAnimator(view)});
        // nextInt(4) yields 0 to 3. Set on the outer set, the interpolator is applied to its child
        // animations, so scale, fade and path share the same easing.
        Interpolator interpolator = this.interpolators.get((new Random()).nextInt(4));
        set.setInterpolator(interpolator);
        set.setTarget(view);
        // Registered on the outer set, so its end callback fires once, after all stages and the
        // path have finished. It is given both the layout and the view.
        set.addListener((Animator.AnimatorListener)(new RemoveViewOnAnimationEndListener(this, view)));
        return (Animator)set;
    }

    /**
     * The stages run back to back: scale 1.0 to 0.95 over 700 ms, then 0.95 to 0.9 with alpha 1 to
     * 0.5 over 600 ms, then 0.9 to 0.85 with alpha 0.5 to 0 over 600 ms, 1900 ms in all.
     */
    private final AnimatorSet createScaleAnimator(View view) {
        ObjectAnimator scaleX1 = ObjectAnimator.ofFloat(view, View.SCALE_X, new float[]{1.0F, 0.95F});
        ObjectAnimator scaleY1 = ObjectAnimator.ofFloat(view, View.SCALE_Y, new float[]{1.0F, 0.95F});
        ObjectAnimator scaleX2 = ObjectAnimator.ofFloat(view, View.SCALE_X, new float[]{0.95F, 0.9F});
        ObjectAnimator scaleY2 = ObjectAnimator.ofFloat(view, View.SCALE_Y, new float[]{0.95F, 0.9F});
        ObjectAnimator alpha2 = ObjectAnimator.ofFloat(view, View.ALPHA, new float[]{1.0F, 0.5F});
        ObjectAnimator scaleX3 = ObjectAnimator.ofFloat(view, View.SCALE_X, new float[]{0.9F, 0.85F});
        ObjectAnimator scaleY3 = ObjectAnimator.ofFloat(view, View.SCALE_Y, new float[]{0.9F, 0.85F});
        ObjectAnimator alpha3 = ObjectAnimator.ofFloat(view, View.ALPHA, new float[]{0.5F, 0.0F});
        AnimatorSet firstSet = new AnimatorSet();
        firstSet.setDuration(this.scaleDuration);
        firstSet.playTogether(new Animator[]{(Animator)scaleX1, (Animator)scaleY1});
        AnimatorSet secondSet = new AnimatorSet();
        secondSet.setDuration(this.moveDuration);
        secondSet.playTogether(new Animator[]{scaleX2, scaleY2, alpha2});
        AnimatorSet thirdSet = new AnimatorSet();
        thirdSet.setDuration(this.fadeDuration);
        thirdSet.playTogether(new Animator[]{scaleX3, scaleY3, alpha3});
        AnimatorSet sequence = new AnimatorSet();
        sequence.playSequentially(new Animator[]{(Animator)firstSet, (Animator)secondSet, (Animator)thirdSet});
        return sequence;
    }

    private final Animator createBezierAnimator(View view) {
        // Starts at x = (layoutWidth - 64dp) / 2, y = layoutHeight - itemHeight, and ends at y = 0
        // with a random x from itemWidth/2 to layoutWidth - itemWidth/2. For layoutWidth 300 and
        // itemWidth 24 px, nextInt(277) gives 0..276, so x runs 12..288. The first control point
        // sits at half the height left after sideMargin, and the second sits near the bottom.
        ValueAnimator animator = ValueAnimator.ofObject((TypeEvaluator)(new BezierEvaluator(this.createRandomPoint(2.0F), this.createRandomPoint(1.0F))), new Object[]{new PointF((this.layoutWidth - ScreenUtils.dpToPx(64.0F)) / 2, this.layoutHeight - this.itemHeight), new PointF((float)(new Random()).nextInt(this.layoutWidth - this.itemWidth + 1) + this.itemWidth / 2, 0.0F)});
        // This matches the three scale stages together, 700 + 600 + 600 = 1900 ms, so the icon
        // reaches the end point just as it becomes fully transparent.
        animator.setDuration(this.scaleDuration + this.moveDuration + this.fadeDuration);
        animator.addUpdateListener((ValueAnimator.AnimatorUpdateListener)(new ViewPositionListener(view)));
        animator.setTarget(view);
        return (Animator)animator;
    }

    /**
     * Random x from 0 to layoutWidth - sideMargin - 1, and y = (layoutHeight - sideMargin) / y.
     * With height 600 px and margin 100 px, y = 2 gives 250 and y = 1 gives 500. nextInt throws
     * IllegalArgumentException unless layoutWidth exceeds sideMargin.
     */
    private final PointF createRandomPoint(float y) {
        PointF point = new PointF();
        point.x = (float)(new Random()).nextInt(this.layoutWidth - this.sideMargin);
        point.y = ((float)this.layoutHeight - (float)this.sideMargin) / y;
        return point;
    }

   public CYZSAttitudeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.itemWidth = ScreenUtils.dpToPx(24.0F);
        this.itemHeight = ScreenUtils.dpToPx(24.0F);
        this.sideMargin = ScreenUtils.dpToPx(35.0F);
        this.scaleDuration = 700L;
        this.moveDuration = 600L;
        this.fadeDuration = 600L;
        LinearInterpolator linearInterpolator = new LinearInterpolator();
        AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator();
        AccelerateDecelerateInterpolator accelerateDecelerateInterpolator = new AccelerateDecelerateInterpolator();
        DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();
        // The list sizes here, four interpolators and three drawables, are the bounds hard-coded
        // in createAnimator and addItem.
        this.interpolators = kotlin.collections.CollectionsKt.listOf(new Interpolator[]{(Interpolator)linearInterpolator, (Interpolator)accelerateInterpolator, (Interpolator)accelerateDecelerateInterpolator, (Interpolator)decelerateInterpolator});
        drawables = kotlin.collections.CollectionsKt.listOf(new Drawable[]{ContextExtensions.getDrawable(context, 2130837660), ContextExtensions.getDrawable(context, 2130837659), ContextExtensions.getDrawable(context, 2130837661)});
    }

    // mask 的位标记哪些参数取默认值
    public CYZSAttitudeLayout(Context context, AttributeSet attrs, int defStyle, int mask, DefaultConstructorMarker marker) {
        // Example: mask 6 sets bits 2 and 4, so attrs becomes null and defStyle becomes 0. Mask 4
        // keeps attrs and defaults only defStyle.
        this(context, (mask & 2) != 0 ? (AttributeSet)null : attrs, (mask & 4) != 0 ? 0 : defStyle);
    }

    public CYZSAttitudeLayout(Context context) {
        this(context, (AttributeSet)null, 0, 6, (DefaultConstructorMarker)null);
    }

    public CYZSAttitudeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, (DefaultConstructorMarker)null);
    }
}
