/*
 * Draws a filled white circle sized from a set radius and pulses it with a combined fade and scale
 * animation. setRadiusAndDuration should come first, since onMeasure and onDraw use the radius and
 * startPulse reads the duration when it builds the animations.
 */
package com.dralalio.app.android.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;

public class CircleAnimView extends View {

	private Paint paint;
	private int radius;
	private int duration;

	public CircleAnimView(Context context) {
		super(context);
		initPaint();
	}

	public CircleAnimView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPaint();
	}

	public CircleAnimView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initPaint();
	}

	private void initPaint() {
		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setColor(Color.WHITE);
	}

	public void setRadiusAndDuration(int radius, int duration) {
		this.radius = radius;
		this.duration = duration;
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Layout specs are ignored, and the view is a square of twice the radius: radius 30 gives
		// 60 by 60, and it is 0 by 0 before any radius is set.
		setMeasuredDimension(radius * 2, radius * 2);
	}

	public void startPulse(float start, float end, float toXScale, float toYScale, long startOffset) {
		AlphaAnimation alphaAnimation = new AlphaAnimation(start, end);
		alphaAnimation.setDuration(duration);
		// Scaling pivots at half the view's own width and height, so the circle grows evenly from
		// its middle.
		ScaleAnimation scaleAnimation = new ScaleAnimation(1, toXScale, 1, toYScale, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		scaleAnimation.setDuration(duration);
		// 组合
		AnimationSet animationSet = new AnimationSet(false);
		// REVERSE with INFINITE repeats runs each cycle forward then back forever, e.g. alpha goes
		// start, end, start. Both animations share duration and offset so they stay in step.
		// AnimationSet(false) lets each keep its own interpolator.
		alphaAnimation.setRepeatMode(Animation.REVERSE);
		alphaAnimation.setRepeatCount(Animation.INFINITE);
		alphaAnimation.setStartOffset(startOffset);
		scaleAnimation.setRepeatMode(Animation.REVERSE);
		scaleAnimation.setRepeatCount(Animation.INFINITE);
		scaleAnimation.setStartOffset(startOffset);
		animationSet.addAnimation(alphaAnimation);
		animationSet.addAnimation(scaleAnimation);
		startAnimation(animationSet);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawCircle(radius, radius, radius, paint);
	}

}
