/*
 * Holds shared transition state and helpers: setSharedViews stores the views that
 * ThumbnailEnterListener reads by position, and animDuration times both that listener and
 * animateAlpha. registerEnterAnimation has effect only when called before the target view is
 * drawn.
 */
package com.dralalio.app.android.utils;

import android.animation.ObjectAnimator;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import java.util.ArrayList;

/**
 * 界面切换动画工具
 * 
 */
public class TransitionUtils {

	/**
	 * Must be set before the enter animation runs; otherwise the listener skips the animation.
	 */
	static ArrayList<View> sharedViews;

	static int animDuration = 250;

	/**
	 * 获取View在屏幕上的位置和大小。
	 */
	public static PointOffset getViewBounds(View v) {
		int[] location = new int[2];
		v.getLocationOnScreen(location);
		return new PointOffset(location[0], location[1], v.getWidth(), v.getHeight());
	}

	/**
	 * 在目标ImageView绘制前，将其从sharedViews中对应View的大小和位置移动、缩放回原位。
	 * 
	 * @param holder
	 */
	public static void registerEnterAnimation(AnimatedImageHolder holder) {
		holder.getImageView().getViewTreeObserver().addOnPreDrawListener(new ThumbnailEnterListener(holder));
	}

	public static void registerExitAnimation(AnimatedImageHolder holder) {
		holder.getImageView().getViewTreeObserver().addOnPreDrawListener(new ShareImagePreDrawListener(holder));
	}

	public static void animateAlpha(View view, ColorDrawable cd, int... values) {
		if (view != null) {
			// A null view does nothing. Without alpha values the drawable fades from 0 to 255, and
			// any given values are used as keyframes.
			ObjectAnimator oa = ObjectAnimator.ofInt(cd, "alpha",
					(values == null || values.length == 0) ? new int[] { 0, 255 } : values);
			oa.setDuration(animDuration);
			oa.addUpdateListener(new ViewBackgroundUpdater(view, cd));
			oa.start();
		}
	}

	public static void setSharedViews(ArrayList<View> views) {
		sharedViews = views;
	}
}
