/*
 * Provides the bottom button bar of the measurement flow by inflating its own layout into itself.
 * It only works inside a CollocationActivity, because initViews casts the Context to that type and
 * keeps it for showing the judge dialog. The skip, next and back buttons each get a listener
 * object built with this layout. The activity calls updateForStep to set the label and which
 * buttons are visible, and animateFinish, animateTip and showJudgeDialog are package-level helpers
 * that give short visual feedback or open the body-judge dialog.
 */
package com.dralalio.app.android.ui.page.collocation;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.page.collocation.dialog.BodyJudgeDialog;

public class CollocationButtomLay extends FrameLayout {

	private View backView;
	private View finishView;
	private TextView nextText;
	private View tipView;
	private View skipView;

	CollocationActivity activity;

	private BodyJudgeDialog judgeDialog;

	public CollocationButtomLay(Context context) {
		super(context);
		initViews();
	}

	public CollocationButtomLay(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	public CollocationButtomLay(Context context, AttributeSet attrs,
			int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initViews();
	}

	private void initViews() {
		// Any other host Context makes this cast throw ClassCastException while the view is being
		// inflated.
		activity = (CollocationActivity) getContext();
		View rootView = LayoutInflater.from(getContext()).inflate(
				R.layout.view_collocation_buttom, this);
		nextText = (TextView) rootView.findViewById(R.id.next_button);
		backView = rootView.findViewById(R.id.back_button);
		tipView = rootView.findViewById(R.id.tip_button);
		finishView = rootView.findViewById(R.id.finish_button);
		skipView = rootView.findViewById(R.id.skip_button);

		// Only the skip, next and back views get click listeners here; finish and tip get none in
		// this class.
		skipView.setOnClickListener(new StartClickListener(this));
		nextText.setOnClickListener(new ResetClickListener(this));
		backView.setOnClickListener(new ConfirmClickListener(this));
	}

	final void animateFinish() {
		AnimatorSet set = new AnimatorSet();
		ObjectAnimator alpha1 = ObjectAnimator.ofFloat(finishView, "alpha",
				1.0f, 0.5f);
		ObjectAnimator scaleX1 = ObjectAnimator.ofFloat(finishView, "scaleX",
				1.0f, 1.1f);
		ObjectAnimator scaleY1 = ObjectAnimator.ofFloat(finishView, "scaleY",
				1.0f, 1.1f);

		ObjectAnimator alpha2 = ObjectAnimator.ofFloat(finishView, "alpha",
				0.5f, 1.0f);
		ObjectAnimator scaleX2 = ObjectAnimator.ofFloat(finishView, "scaleX",
				1.1f, 1.0f);
		ObjectAnimator scaleY2 = ObjectAnimator.ofFloat(finishView, "scaleY",
				1.1f, 1.0f);
		// The first phase fades to half alpha and grows by 10%, and the second starts when alpha1
		// ends and restores both. setDuration applies 100 ms to each child animation, so the pulse
		// lasts about 200 ms.
		set.play(alpha1).with(scaleX1).with(scaleY1);
		set.play(alpha2).with(scaleX2).with(scaleY2).after(alpha1);
		set.setDuration(100);
		set.start();
	}

	final void animateTip() {
		AnimatorSet set = new AnimatorSet();
		ObjectAnimator x1 = ObjectAnimator.ofFloat(tipView, "scaleX", 1.0f,
				1.2f);
		ObjectAnimator y1 = ObjectAnimator.ofFloat(tipView, "scaleY", 1.0f,
				1.2f);

		ObjectAnimator x2 = ObjectAnimator.ofFloat(tipView, "scaleX", 1.2f,
				1.0f);
		ObjectAnimator y2 = ObjectAnimator.ofFloat(tipView, "scaleY", 1.2f,
				1.0f);
		// Same two-phase pulse as animateFinish but on the tip view, scaling up to 1.2 with no
		// change in alpha.
		set.play(x1).with(y1);
		set.play(x2).with(y2).after(x1);
		set.setDuration(100);
		set.start();
	}

	final void showJudgeDialog() {
		// One dialog instance is reused, and it is shown only when it is not already added,
		// visible or being removed, so repeated taps cannot stack copies.
		if (judgeDialog == null) {
			judgeDialog = new BodyJudgeDialog();
		}
		if (!judgeDialog.isAdded() && !judgeDialog.isVisible()
				&& !judgeDialog.isRemoving()) {
			FragmentTransaction trans = activity.getSupportFragmentManager()
					.beginTransaction();
			trans.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
			judgeDialog.show(trans, "bodyJudgeClick");
		}
	}

	public void updateForStep(int step) {
		// Defaults are reset first so nothing from the previous step carries over: skip hidden,
		// finish and tip shown, label "下一步". Step 1 then changes the label to "完成", matching the
		// step where goNext submits. Step 3 swaps tip for skip, and step 0 and unknown steps keep
		// the defaults.
		setSkipVisible(false);
		setFinishVisible(true);
		setTipVisible(true);
		nextText.setText("下一步");
		switch (step) {
		case 1:
			nextText.setText("完成");
			setFinishVisible(true);
			setTipVisible(true);
			setSkipVisible(false);
			break;
		case 2:
		case 4:
		case 5:
		case 6:
			setFinishVisible(true);
			setTipVisible(true);
			setSkipVisible(false);
			break;
		case 3:
			setTipVisible(false);
			setSkipVisible(true);
			break;
		case 0:
		default:
			break;
		}
	}

	public void setFinishVisible(boolean visible) {
		finishView.setVisibility(visible ? VISIBLE : GONE);
	}

	public void setTipVisible(boolean visible) {
		tipView.setVisibility(visible ? VISIBLE : GONE);
	}

	public void setSkipVisible(boolean visible) {
		skipView.setVisibility(visible ? VISIBLE : GONE);
	}

}
