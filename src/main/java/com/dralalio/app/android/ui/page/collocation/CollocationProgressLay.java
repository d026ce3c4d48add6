/*
 * Shows progress through the six measurement positions as an indicator bar whose horizontal scale
 * grows with the position, next to a per-position icon. The view starts hidden and becomes visible
 * only when a position from 1 to 6 is set, and position 0 hides it again. Moving from 0 to 1 jumps
 * straight there; other changes animate the scale with an overshoot and a listener built with this
 * layout.
 */
package com.dralalio.app.android.ui.page.collocation;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.common.util.ScreenUtils;

import java.util.ArrayList;

public class CollocationProgressLay extends FrameLayout {

	private View indicator;
	private ImageView iconView;
	private int indicatorWidth;
	/**
	 * Indexed by position minus one, so the six drawables cover positions 1 to 6.
	 */
	private ArrayList<Integer> iconResIds = new ArrayList<>();
	private int currentStep;
	private CollocationActivity activity;

	public CollocationProgressLay(Context context) {
		super(context);
		initViews();
	}

	public CollocationProgressLay(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	public CollocationProgressLay(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initViews();
	}

	private void initViews() {
		activity = (CollocationActivity) getContext();
		View rootView = LayoutInflater.from(getContext()).inflate(R.layout.view_collocation_progress, this);
		indicator = rootView.findViewById(R.id.indicator);
		iconView = (ImageView) rootView.findViewById(R.id.icon);
		indicatorWidth = ScreenUtils.dpToPx(6.0f);
		loadIconResIds();
		setVisibility(GONE);
	}
	
	private void loadIconResIds() {
		iconResIds.add(R.drawable.icon_tape_measure);
		iconResIds.add(R.drawable.icon_female);
		iconResIds.add(R.drawable.icon_bust_shape);
		iconResIds.add(R.drawable.icon_hip_shape);
		iconResIds.add(R.drawable.icon_touchscreen);
		iconResIds.add(R.drawable.icon_body_scan);
	}

	public void setStep(int step) {
		// Values outside 0 to 6 are ignored and leave the state unchanged; 0 hides the bar and
		// resets currentStep, so the next 1 jumps without animation.
		if (step >= 0 && step <= 6) {
			if (step == 0) {
				setVisibility(View.GONE);
				currentStep = step;
			} else {
				setVisibility(View.VISIBLE);
				if (currentStep == 0 && step == 1) {
					currentStep = step;
					moveIndicatorToStep();
					updateIcon();
				} else {
					currentStep = step;
					animateToStep();
				}
			}
		}
	}

	private void moveIndicatorToStep() {
		// The target left edge is screenWidth/6 times the step, turned into a scale relative to
		// half the bar width. For example, with a 1080 px screen and an 18 px bar, step 2 gives
		// (360 - 9) / 9 = 39. Both divisions are integer divisions before the float multiply.
		int left = (AppContext.mScreenWidth / 6) * currentStep;
		indicator.setScaleX((left - (indicatorWidth / 2)) * 1f / (indicatorWidth / 2));
	}

	private void animateToStep() {
		animateIndicator();
	}

	private void animateIndicator() {
		
		float x = ((AppContext.mScreenWidth / 6) * currentStep - (indicatorWidth / 2)) * 1f  / (indicatorWidth / 2); 
		AnimatorSet set = new AnimatorSet();
		ObjectAnimator left1 = ObjectAnimator.ofFloat(indicator,
					"scaleX", indicator.getScaleX(), x);
		set.play(left1);
		set.setDuration(200);
		set.addListener(new ProgressAnimatorListener(this));
		// The overshoot lets the scale pass its target briefly before it settles; the icon is not
		// changed in this method.
		set.setInterpolator(new OvershootInterpolator());
		set.start();
	}

	final void updateIcon() {
		// currentStep must be between 1 and 6 here, because 0 would index -1 in the list.
		iconView.setImageResource(iconResIds.get(currentStep - 1));
	}

}
