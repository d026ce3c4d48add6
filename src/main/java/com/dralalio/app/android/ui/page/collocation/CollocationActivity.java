/*
 * Hosts the body-measurement flow, which shows either a multi-step form or a suit fragment in the
 * same page. An entry type of 1 opens the form directly; any other type shows loading and asks
 * CustomSuitController.isTest, passing a callback that holds this activity. In the form, goNext
 * validates the current step and either advances or submits, and the progress bar and bottom
 * buttons are refreshed from the step layout's current step. Back presses during the form ask for
 * confirmation before leaving.
 */
package com.dralalio.app.android.ui.page.collocation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dralalio.app.android.AppSettings;
import com.dralalio.app.android.R;
import com.dralalio.app.android.controller.CustomSuitController;
import com.dralalio.app.android.ui.base.activity.BaseActivity;
import com.dralalio.app.android.ui.page.collocation.fragment.CollocationSuitGuideLay;
import com.dralalio.app.android.ui.page.collocation.fragment.CollocationSuitStub;
import com.dralalio.app.android.ui.page.collocation.step.CollocationStepLay;
import com.dralalio.app.android.ui.page.collocation.step.StepBodyLay;
import com.dralalio.app.android.utils.ImageLoadUtils;

/**
 * 量体穿搭流程
 *
 */
public class CollocationActivity extends BaseActivity {
	private CollocationProgressLay progressLay;
	private CollocationButtomLay buttomLay;
	CollocationStepLay stepLay;
	private View stepView;
	private FrameLayout suitContainer;
	Fragment suitFragment;
	View suitDivider;
	// 0 default
	private int entureType;
	private CollocationSuitGuideLay guideLay;
	private boolean scrollSuit;
	private ViewGroup rootLayout;
	
	@Override
	protected String getPageUrlPath() {
		return "customsuit";
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The extras are read before super.onCreate, so entureType and scrollSuit are already set
		// during the base class's own setup.
		readIntentExtras();
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_collocation);
		bindViews();
		dispatchEntry();
	}
	
	private void dispatchEntry() {
		if (entureType == 1) {
			showStepForm();
		} else {
			loadSuitData();
		}
	}
	
	private void readIntentExtras() {
		Intent intent = getIntent();
		entureType = intent.getIntExtra("extra_enture_type", 0);
		scrollSuit = intent.getBooleanExtra("extra_scrll_suit", false);
	}
	

	@Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A relaunch delivered to this instance re-reads both extras and dispatches again, which
        // switches between form and suit without building the views a second time.
        entureType = intent.getIntExtra("extra_enture_type", 0);
        scrollSuit = intent.getBooleanExtra("extra_scrll_suit", false);
        dispatchEntry();
    }

	private void bindViews() {
		rootLayout = (ViewGroup) findViewById(R.id.body_container);
		((TextView)findViewById(R.id.titleTextView)).setText(R.string.collocation_title_txt);
		suitDivider = findViewById(R.id.suit_divider);
		suitDivider.setVisibility(View.GONE);
		progressLay = (CollocationProgressLay) findViewById(R.id.progress);
		buttomLay = (CollocationButtomLay) findViewById(R.id.buttom);
		stepLay = (CollocationStepLay) findViewById(R.id.step_lay);
		stepView = findViewById(R.id.step_view);
		suitContainer = (FrameLayout) findViewById(R.id.suit_container);
	}

	private boolean enabled = true;

	private void loadSuitData() {
		showLoading();
		// Loading stays on screen while the controller call runs; the callback receives this
		// activity so it can carry on the flow.
		CustomSuitController.getInstance(this).isTest(new CollocationTestCallback(this));
	}

	public void showStepForm() {
		// Showing the form always clears the "need_collocation_update_tips" setting.
		AppSettings.getInstance().putBoolean("need_collocation_update_tips", false);
		stepView.setVisibility(View.VISIBLE);
		suitContainer.setVisibility(View.GONE);
		suitDivider.setVisibility(View.GONE);
		// Only the reference is cleared; the container is hidden rather than the fragment being
		// removed.
		suitFragment = null;
		stepLay.showBodyStep();
		buttomLay.updateForStep(stepLay.getCurrentStep());
		progressLay.setStep(toServerType(stepLay.getCurrentStep()));
	}

	public void showSuitFragment() {
		stepView.setVisibility(View.GONE);
		suitContainer.setVisibility(View.VISIBLE);
		suitDivider.setVisibility(View.VISIBLE);
		// The transaction is skipped while finishing, and commitAllowingStateLoss lets a late call
		// commit even after the state has been saved.
		if (!isFinishing()) {
			suitFragment = new CollocationSuitStub();
			((CollocationSuitStub) suitFragment).setNeedScroll(scrollSuit);
			FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
			transaction.replace(R.id.suit_container, suitFragment);
			transaction.commitAllowingStateLoss();
		}
	}

	/**
	 * 身型 ==> pos
	 */
	public int toServerType(int step) {
		// Maps the layout's step to the progress position: steps 1 to 6 become 6, 2, 1, 3, 4, 5,
		// and anything else becomes 0. For example, step 3 maps to position 1 and step 1 maps to
		// the last position, 6.
		int result;
		switch (step) {
			case 1:
				result = 6;
				break;
			case 2:
				result = 2;
				break;
			case 3:
				result = 1;
				break;
			case 4:
				result = 3;
				break;
			case 5:
				result = 4;
				break;
			case 6:
				result = 5;
				break;
			default:
				result = 0;
				break;
		}
		return result;
	}

	/**
	 * 按下一布
	 */
	public void goNext() {
		if (stepLay.collectAndValidate(true)) {
			// Submitting happens only on the step that maps to 6 (layout step 1); every other step
			// that passes validation just moves on.
			if (toServerType(stepLay.getCurrentStep()) == 6) {
				submitSuit();
			} else {
				stepLay.nextStep();
			}
		}
	}

	/**
	 * 提交穿搭
	 */
	private void submitSuit() {
		showLoading();
		CustomSuitController.getInstance(this).submitBodyTest(stepLay.getParams(),
				new SuitTestCallback(this));
	}

	/**
	 * 点击重填
	 */
	public void resetStep() {
		// Input is collected with false before stepping back; goNext passes true and acts only on
		// a true result, whereas this return value is ignored.
		stepLay.collectAndValidate(false);
		stepLay.previousStep();
	}

	public void refreshButtons() {
		buttomLay.updateForStep(stepLay.getCurrentStep());
	}

	public void refreshProgress() {
		int step = toServerType(stepLay.getCurrentStep());
		progressLay.setStep(step);
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setStepInput(String des) {
		if (stepLay != null) {
			StepBodyLay bodyLay = stepLay.getBodyLay();
			if (bodyLay != null)
				bodyLay.selectItem(des);
		}
	}

	public void showGuide(int marginTop) {
		// The guide overlay is added only once, and a later call's marginTop is ignored.
		if (guideLay == null) {
			guideLay = new CollocationSuitGuideLay(this);
			rootLayout.addView(guideLay);
			guideLay.setTopMargin(marginTop);
		}
	}
	
	public void onBackPressed() {
		// The quit dialog appears only while the current step is not -1 and the suit container is
		// not visible; otherwise back behaves normally.
		if (stepLay.getCurrentStep() != -1 && suitContainer.getVisibility() != View.VISIBLE) {
			ImageLoadUtils.createDialogResIds(this, R.drawable.icon_puzzled_you, R.string.alert_tip_title, R.string.alert_quit_msg,
					R.string.alert_quit_ok_txt, R.string.alert_confrim, new ResetConfirmListener(this), null);
		} else {
			super.onBackPressed();
		}
	}

	public void goBack(View v){
		onBackPressed();
	};

	public static void start(Context context) {
		start(context, 0);
	}

	public static void start(Context context, int type) {
		start(context, type, false);
	}

	/**
	 * Every start overload ends here, and the shorter ones default to type 0 and no scrolling.
	 */
	public static void start(Context context, int type, boolean scroll) {
		Intent intent = new Intent(context, CollocationActivity.class);
		intent.putExtra("extra_enture_type", type);
		intent.putExtra("extra_scrll_suit", scroll);
		context.startActivity(intent);
	}
}
