/*
 * Resets a password using a phone number, an SMS code and a new password. Tapping the code button
 * (FindPasswordClickListener) sends a type-2 code request, with captcha rotations when the captcha
 * is shown; FindPasswordCountdown, posted on a main-looper handler, disables the button with a
 * falling count and restores it at zero. overridePwd checks the inputs and sends resetPassword
 * with FindPasswordCallback, and navigateAfterReset chooses between the main page and returning
 * past Login. The helper classes read and write this activity's package-private fields directly.
 */
package com.dralalio.app.android.ui.page.user.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.dralalio.app.android.ActivityStack;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.controller.MobileController;
import com.dralalio.app.android.controller.UserController;
import com.dralalio.app.android.ui.base.activity.BaseActivity;
import com.dralalio.app.android.ui.page.captcha.CaptchaLay;
import com.dralalio.app.android.ui.page.main.MainActivity;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.utils.VerifyCodeListener;
import com.dralalio.common.util.ScreenUtils;
import com.dralalio.app.android.widget.ShapeTextView;

/**
 * 找回密码
 */
public class FindPassword extends BaseActivity implements VerifyCodeListener {

    EditText phoneInput;
    private EditText codeInput;
    private EditText newPasswordInput;
    ShapeTextView getCodeButton;
    private CaptchaLay captchaView;
    MobileController codeSender;
    private UserController resetController;
    Handler handler;
    Runnable countdownTask;
    /**
     * Overwritten in onCreate from the Intent, defaulting to true when the extra is absent.
     */
    private boolean redirectToMain = true;
    /**
     * Seconds left before a new code may be requested; FindPasswordCountdownTick shows then
     * decrements it, and FindPasswordCountdown puts it back to 60 once it reaches 0.
     */
    int countdownSeconds = 60;

    /**
     * 生命周期*********************************************************************************
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.find_password_layout);
        findViews();
        initListeners();
        codeSender = MobileController.getInstance(this);
        resetController = UserController.getInstance(this);
        // Main looper, so countdown steps that touch the button run on the UI thread.
        handler = new Handler(getMainLooper());
        countdownTask = new FindPasswordCountdown(this);
        redirectToMain = getIntent().getBooleanExtra("login_redirect_main_extras", true);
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
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Clears every pending countdown step so none runs against a destroyed page.
            handler.removeCallbacksAndMessages(null);
        }

    }

    private void findViews() {
        phoneInput = (EditText) findViewById(R.id.phone_input);
        codeInput = (EditText) findViewById(R.id.code_input);
        newPasswordInput = (EditText) findViewById(R.id.new_password_input);
        getCodeButton = (ShapeTextView) findViewById(R.id.get_code_button);
        captchaView = (CaptchaLay) findViewById(R.id.captcha_view);
        captchaView.setImageSize(AppContext.mScreenWidth - ScreenUtils.dpToPx(40.0f));
    }

    private void initListeners() {

        getCodeButton.setOnClickListener(new FindPasswordClickListener(this));
        phoneInput.addTextChangedListener(new FindPasswordPhoneWatcher(this));
    }

    void setCaptchaVisible(boolean visible) {
        captchaView.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (visible) {
            String phone = phoneInput.getText().toString().trim();
            // The trimmed phone number serves as the captcha session id before a new image is
            // requested.
            captchaView.setSessionId(phone);
            captchaView.refresh();
            ImageLoadUtils.hideSoftInput(this, phoneInput);
        }
    }

    final int[] getCaptchaPosition() {
        // Rotations are sent only while the captcha is visible; null means no captcha answer goes
        // with the code request.
        return captchaView.getVisibility() == View.VISIBLE ? captchaView.getRotations() : null;
    }
    final void setCodeButtonState(boolean enabled){
        if (enabled) {
            getCodeButton.setEnabled(true);
            getCodeButton.setStrokeColor(ContextCompat.getColor(FindPassword.this, R.color.cyzs_B1_1));
            getCodeButton.setTextColor(ContextCompat.getColor(FindPassword.this, R.color.cyzs_B1_1));
            getCodeButton.setText(resources.getString(R.string.get_validate_code));
        } else {
            getCodeButton.setEnabled(false);
            getCodeButton.setStrokeColor(ContextCompat.getColor(FindPassword.this, R.color.cyzs_bbbbbb));
            getCodeButton.setTextColor(ContextCompat.getColor(FindPassword.this, R.color.cyzs_bbbbbb));
            // Called by the tick before it decrements, so the label shows the value before the
            // step, e.g. 60 on the first tick.
            getCodeButton.setText(resources.getString(R.string.validate_code_countdown, countdownSeconds));
        }
    }


    /**
     * 界面操作的方法********************************************************************************************
     */
    @Override
    public void goBack(View view) {
        finish();
    }

    public void overridePwd(View view) {
        String newPassword = newPasswordInput.getText().toString();
        String phone = phoneInput.getText().toString();
        String code = codeInput.getText().toString();

        // Checks run in order and stop at the first failure: empty phone, password under 6
        // characters ("abc12" fails), then empty code.
        if (TextUtils.isEmpty(phone)) {
            ImageLoadUtils.showResToast(R.string.phone_not_empty);
            return;
        }
        if (newPassword.length() < 6) {
            ImageLoadUtils.showResToast(R.string.illegal_new_password);
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ImageLoadUtils.showResToast(R.string.illegal_validate_code_empty);
            return;
        }
        showLoading();
        resetController.resetPassword(phone, newPassword, code, new FindPasswordCallback(this));
    }

    final void  navigateAfterReset(){
        if (redirectToMain) {
            //导航到首页
            Intent intent = new Intent(this, MainActivity.class);
            // CLEAR_TOP finishes any activities above an existing MainActivity in the task,
            // including this one.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else {//导航到前面的页面
            // Without redirect this page closes, and if the top of ActivityStack is a Login page
            // it is closed too, returning to whatever opened login.
            finish();
            Activity activity = ActivityStack.getInstance().peekTopActivity();
            if (activity != null && activity instanceof Login) {
                ActivityStack.getInstance().finishTopActivity();
            }
        }
    }

    void showMessageById(int messageId) {
        String message = ImageLoadUtils.getString(messageId);
        showMessage(message);
    }

    void showMessage(String message) {
        ImageLoadUtils.showToast(message);
        // Showing a message also ends the loading indicator, so callers need not hide loading
        // separately.
        hideLoading();
    }

    @Override
    public void onCodeReceived(String code) {
        // Fills the code field when a code arrives through VerifyCodeListener.
        codeInput.setText(code);
    }

}
