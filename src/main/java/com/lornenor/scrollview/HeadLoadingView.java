/*
 * Pull-to-refresh header that switches its status label and a rotating indicator to match the pull
 * state. While the user pulls upward, onPull raises the drawable level and shifts the header's top
 * margin, flooring it at the negative header height. Changes to the level and the margin stop once
 * 10000 is passed, until reset sets the level back to zero. showRefreshing spins the indicator
 * without end, and reset stops it.
 */
package com.lornenor.scrollview;

import android.content.Context;
import android.graphics.drawable.RotateDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralalio.app.android.R;

/**
 * 刷新时，头部视图
 * 
 *
 */
public class HeadLoadingView extends FrameLayout implements LoadingState {

	private ImageView indicatorView;
	private TextView statusText;
	private RotateAnimation rotateAnimation;
	private RotateDrawable indicatorDrawable;
	private int rotateLevel;
	/**
	 * The negative of the header height, so a top margin equal to it places the header just out of
	 * view.
	 */
	private int hiddenMargin;
	
	public HeadLoadingView(Context context) {
		this(context, null);
	}

	public HeadLoadingView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.head_layout, this);
		statusText = (TextView) findViewById(R.id.status_text);
		indicatorView = (ImageView) findViewById(R.id.indicator_view);
		indicatorDrawable = (RotateDrawable) indicatorView.getDrawable();
		hiddenMargin = -(int) getResources().getDimension(R.dimen.head_view_height);
		
		// One full turn about the view's centre every 1000 ms, repeated until reset cancels it.
		rotateAnimation = new RotateAnimation(0, 359, Animation.RELATIVE_TO_SELF,
				0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		rotateAnimation.setDuration(1000);
		rotateAnimation.setInterpolator(new LinearInterpolator());
		rotateAnimation.setRepeatCount(Animation.INFINITE);
		rotateAnimation.setRepeatMode(Animation.RESTART);

	}

	
	@Override
	public void reset() {
		statusText.setText(R.string.pull_to_refresh_pull_label);
		rotateLevel = 0;
		// RotateDrawable maps levels 0 to 10000 onto its angle range, so level 0 is the starting
		// angle.
		indicatorDrawable.setLevel(rotateLevel);
		rotateAnimation.cancel();
		indicatorView.clearAnimation();
	}
	
	
	@Override
	public void showPull() {
		statusText.setText(R.string.pull_to_refresh_pull_label);
	}

	@Override
	public void showRefreshing() {
		statusText.setText(R.string.pull_to_refresh_refreshing_label);
		indicatorView.startAnimation(rotateAnimation);
	}

	@Override
	public void showRelease() {
		statusText.setText(R.string.pull_to_refresh_release_label);
	}

	public void onPull(int margin) {
		// A zero delta, or any positive one, leaves the header unchanged; only negative deltas are
		// handled.
		if(margin == 0) {
			return;
		}
		
		MarginLayoutParams params = (MarginLayoutParams) getLayoutParams();
		
		if(margin < 0) {
			// Each call adds 50, so the 200th call reaches 10000. From the 201st call the level
			// passes 10000 and the method returns before touching the margin, so the header stops
			// moving until reset.
			rotateLevel += 50;
			if(rotateLevel > 10000) {
				return;
			}
			
			indicatorDrawable.setLevel(rotateLevel);
			
			//向上
			params.topMargin -= margin;
			
			if(params.topMargin <= hiddenMargin) {
				params.topMargin = hiddenMargin;
			}
			
			setLayoutParams(params);
		}
	}
}
