/*
 * Square badge showing a count: a FrameLayout holding an oval GradientDrawable view behind a
 * centred TextView, both filling the frame. Colours, text size, stroke and the animate flag come
 * from XML, and setText and setBackgroundColor update the text view and the oval afterwards. On
 * every attach with animate set, a fresh AnimatorSet pulses the oval, then bounces the text while
 * the oval fades and shrinks; with animate off the oval is hidden. Detaching cancels the set but
 * keeps the flag.
 */
package com.dralalio.app.android.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dralalio.app.android.R;

/**
 * 画面数量控件
 */
public class PictureCountView extends FrameLayout {

    private View circleView;

    private CharSequence text;

    private TextView textView;

    private float textSize;

    private int textColor;

    private int backgroundColor;

    private int strokeWidth;

    private int strokeColor;

    /**
     * Read on each attach; setAnimate changes it but starts nothing by itself.
     */
    boolean animate;

    private AnimatorSet animatorSet;

    private AnimatorSet scaleAnimatorSet;

    /**
     * Extra pulse repeats; with REVERSE, 9 repeats give 10 passes of 500 ms that end back at scale
     * 1.
     */
    private int repeatCount = 9;

    public PictureCountView(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    public PictureCountView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public PictureCountView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(@NonNull Context context, @Nullable AttributeSet attrs) {

        // Clipping is off here and for children so the oval, scaled up to 1.2, can draw outside
        // the frame.
        setClipToPadding(false);

        setClipChildren(false);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.PictureCountView);
        // The default of 14 is raw pixels, since getDimension returns pixels and the text view
        // below uses px units.
        textSize = ta.getDimension(R.styleable.PictureCountView_view_text_size, 14);
        // Adding 0.5 before the cast rounds to the nearest pixel; e.g. 5.6 becomes 6.
        strokeWidth = (int)(ta.getDimension(R.styleable.PictureCountView_view_animation_stroke_width, 5) + 0.5f);
        textColor = ta.getColor(R.styleable.PictureCountView_view_text_color, Color.WHITE);
        backgroundColor = ta.getColor(R.styleable.PictureCountView_view_background_color, Color.TRANSPARENT);
        strokeColor = ta.getColor(R.styleable.PictureCountView_view_animation_stroke_color, 0x66FFFFFF);
        animate = ta.getBoolean(R.styleable.PictureCountView_view_should_animate, false);
        ta.recycle();

        GradientDrawable gradientDrawable = new GradientDrawable();
        // Alpha 238 of 255 leaves the oval slightly translucent.
        gradientDrawable.setAlpha(238);
        gradientDrawable.setColor(backgroundColor);
        gradientDrawable.setStroke(strokeWidth, strokeColor);
        gradientDrawable.setShape(GradientDrawable.OVAL);

        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;

        // The override below only stores the colour while the circle does not exist yet, and the circle drawable has already taken
        // backgroundColor, so the view's own background is untouched.
        setBackgroundColor(Color.TRANSPARENT);

        circleView = new View(context);
        circleView.setBackground(gradientDrawable);
        addView(circleView, layoutParams);

        LayoutParams tlp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        textView = new TextView(context);
        textView.setTextColor(textColor);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        // text is still null here, so the text view starts empty until setText.
        textView.setText(text);
        addView(textView, tlp);

        // The frame takes clicks; the text view is made non-clickable so it does not consume them.
        setClickable(true);
        textView.setClickable(false);
    }

    /**
     * Builds the set but does not start it; updateAnimation does. The pulse runs for about 5 s,
     * then a 1000 ms text bounce, a 1000 ms fade to 0 and a 1000 ms shrink to 0.88 run together.
     */
    private void startAnimation() {

        // Cancelling the old set keeps repeated attaches from running two sets on the same views.
        if(animatorSet != null) animatorSet.cancel();

        animatorSet = new AnimatorSet();

        scaleAnimatorSet = createScaleAnimator(circleView, 1f, 1.2f, repeatCount, 500);
        AnimatorSet scaleAnimatorSet2 = createScaleAnimator(circleView, 1f, 0.88f, 0, 1000);
        ObjectAnimator fadeAnimator = createFadeAnimator(circleView, 1f, 0f, 0, 1000);
        AnimatorSet textAnimator = createBounceAnimator(textView, 1f, 1.2f, 1000);

        animatorSet.setInterpolator(new DecelerateInterpolator());

        // Each play(...).before links the same pulse to one follower, so all three followers start
        // when the pulse ends.
        animatorSet.play(scaleAnimatorSet).before(textAnimator);
        animatorSet.play(scaleAnimatorSet).before(fadeAnimator);
        animatorSet.play(scaleAnimatorSet).before(scaleAnimatorSet2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

    }

    private AnimatorSet createBounceAnimator(View target, float begin, float end, int duration) {
        AnimatorSet animatorSet = new AnimatorSet();

        // Four evenly spaced keyframes grow, hold and shrink back, each taking a third of the
        // duration, about 333 ms of 1000.
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(target, "scaleX", begin, end, end, begin);
        animator1.setRepeatMode(ValueAnimator.REVERSE);
        animator1.setDuration(duration);

        ObjectAnimator animator2 = ObjectAnimator.ofFloat(target, "scaleY", begin, end, end, begin);
        animator2.setRepeatMode(ValueAnimator.REVERSE);
        animator2.setDuration(duration);

        animatorSet.play(animator1).with(animator2);
        animatorSet.setInterpolator(new BounceInterpolator());
        return animatorSet;
    }

    private AnimatorSet createScaleAnimator(View target, float begin, float end, int repeatCount, int duration) {
        AnimatorSet animatorSet = new AnimatorSet();

        ObjectAnimator animator1 = ObjectAnimator.ofFloat(target, "scaleX", begin, end);
        animator1.setRepeatCount(repeatCount);
        animator1.setRepeatMode(ValueAnimator.REVERSE);
        animator1.setDuration(duration);

        ObjectAnimator animator2 = ObjectAnimator.ofFloat(target, "scaleY", begin, end);
        animator2.setRepeatCount(repeatCount);
        animator2.setRepeatMode(ValueAnimator.REVERSE);
        animator2.setDuration(duration);

        animatorSet.play(animator1).with(animator2);
        animatorSet.setInterpolator(new LinearInterpolator());
        return animatorSet;
    }

    /**
     * The listener is given the target, which here is the oval.
     */
    private ObjectAnimator createFadeAnimator(View target, float begin, float end, int repeatMode, int duration) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, "alpha", begin, end);
        animator.setRepeatMode(repeatMode);
        animator.setDuration(duration);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addListener(new HideAfterAnimationListener(this, target));
        return animator;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Height is forced to the measured width, so the badge is square whatever the height spec.
        int size = getMeasuredWidth();
        setMeasuredDimension(size, size);
    }

    private void updateAnimation() {
        // INVISIBLE hides the oval but keeps its space.
        if(!animate) circleView.setVisibility(View.INVISIBLE);
        else {
            startAnimation();
            circleView.setVisibility(View.VISIBLE);
            animatorSet.start();
            animatorSet.addListener(new ResetFlagAnimationListener(this));
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        updateAnimation();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The cancel clears the flag through ResetFlagAnimationListener; it is kept, so attaching
        // again plays the animation again.
        boolean animate = this.animate;
        if(animatorSet != null) animatorSet.cancel();
        this.animate = animate;
    }

    @Override
    public void setBackgroundColor(int color) {
        backgroundColor = color;
        // Recolours the existing oval in place and keeps its stroke; the cast relies on the oval's
        // background being the GradientDrawable set in init.
        if(circleView != null) ((GradientDrawable) circleView.getBackground()).setColor(color);
    }

    public void setAnimate(boolean animate) {
        this.animate = animate;
    }

    public void setText(CharSequence text) {
        this.text = text;
        textView.setText(text);
        invalidate();
    }
}
