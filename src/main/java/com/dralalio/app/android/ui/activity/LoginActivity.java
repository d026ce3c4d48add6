/*
 * Asks for an account and password and passes both to the base loginController, with listeners
 * that handle the outcome. onCreate reads whether to go to the main screen afterwards, wires the
 * find-password link, and shows the keyboard on the account field after a short delay. The static
 * helpers show the reset-password dialog and choose where to go after login. finish is overridden
 * so that both soft keyboards are closed whenever the screen ends.
 */
package com.dralalio.app.android.ui.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.utils.ImageLoadUtils;

import net.oschina.app.ActivityStack;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

/**
 * 登录界面
 */
@ContentView(R.layout.login_lay)
public class LoginActivity extends BaseActivity {

	@InjectView(R.id.usrName)
	EditText userNameInput;

	@InjectView(R.id.usrPwd)
	EditText passwordInput;

	AppContext appContext;

	/**
	 * Taken from the "login_redirect_main_extras" extra and true when it is absent. When true, the
	 * post-login helper clears the activity stack and opens MainActivity.
	 */
	boolean redirectToMain = true;

	// 弹出找回密码对话框
	static void access$1000(LoginActivity activity) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		View dialogView = activity.inflater.inflate(R.layout.find_pwd_dialog_lay, null);
		builder.setView(dialogView);
		AlertDialog dialog = builder.create();
		dialog.show();
		View cancelBtn = dialogView.findViewById(R.id.cancel_btn);
		View resetBtn = dialogView.findViewById(R.id.reset_btn);
		EditText input = (EditText) dialogView.findViewById(R.id.edit);
		cancelBtn.setOnClickListener(new CancelDialogClickListener(activity, dialog));
		resetBtn.setOnClickListener(new ResetPwdClickListener(activity, input, dialog));
	}

	// 根据 redirectToMain 决定关闭页面后是否进入首页
	static void access$1100(LoginActivity activity) {
		// True finishes every activity and starts the main screen; false calls
		// finishCurrentActivity twice and opens nothing new.
		if (activity.redirectToMain) {
			ActivityStack.getInstance();
			ActivityStack.finishAllActivities();
			MainActivity.start(activity);
		} else {
			ActivityStack.getInstance();
			ActivityStack.finishCurrentActivity();
			ActivityStack.getInstance();
			ActivityStack.finishCurrentActivity();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		appContext = (AppContext) getApplicationContext();

		redirectToMain = getIntent().getBooleanExtra("login_redirect_main_extras", true);

		findViewById(R.id.login_btn).setOnTouchListener(ImageLoadUtils.getPressEffectListener(R.color.btn_selected_color_blue, this, false));
		findViewById(R.id.find_pwd).setOnClickListener(new FindPwdClickListener(this));

		userNameInput.requestFocus();
		// The 200ms delay lets the focus request take effect before ShowKeyboardRunnable runs.
		new Handler().postDelayed(new ShowKeyboardRunnable(this), 200);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	public void finish() {
		super.finish();
		// Runs after super.finish, so the keyboard closes on both fields whichever way the screen
		// ends, including goBack.
		ImageLoadUtils.hideSoftInput(this, userNameInput);
		ImageLoadUtils.hideSoftInput(this, passwordInput);
	}

	public void login(View v) {

		// The loading indicator is shown before validation; in the empty-input branch it is hidden
		// again right after the toast.
		showLoading();
		final String account = userNameInput.getText().toString();
		final String passwd = passwordInput.getText().toString();
		// Only exact empty strings are rejected, so input made only of spaces still goes to
		// loginController.
		if (!account.equals("") && !passwd.equals("")) {// 登录操作

			final LoginListener loginListener = new LoginListener(this);
			loginController.login(account, passwd, new LoginResultHandler(this, loginListener));
		} else {
			ImageLoadUtils.showResToast(R.string.empty_input_exist);
			hideLoading();
		}

	}

	@Override
	public void goBack(View v) {
		finish();
	}

	@Override
	protected final String getPageTitle() {
		return "登录已有帐号页面";
	}

}
