/*
 * Password reset screen: the user enters a phone number, a new password and an SMS code, and
 * overridePwd checks them before asking DataController.resetPassword to apply them. onCreate
 * registers a ContentObserver on the SMS provider and onDestroy removes it. That observer reports
 * a received code through onSmsCodeReceived, which fills the code field. The code button stays
 * locked while a 60-second countdown runs on mainHandler, one step a second, and unlocks when the
 * count reaches zero. reportPageDuration either opens MainActivity or closes this page along with
 * a Login below it.
 */
package com.dralalio.app.android.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dralalio.app.android.ActivityStack;
import com.dralalio.app.android.R;
import com.dralalio.app.android.controller.AccountController;
import com.dralalio.app.android.controller.DataController;
import com.dralalio.app.android.ui.activity.BaseActivity;
import com.dralalio.app.android.ui.activity.MainActivity;
import com.dralalio.app.android.util.SmsCodeReceiver;
import com.dralalio.app.android.util.SmsObserver;
import com.dralalio.app.android.utils.ImageLoadUtils;

/**
 *         时尚搭配里面的找回密码
 */
public class FindPassword extends BaseActivity implements SmsCodeReceiver {

    private EditText passwordInput;
    private EditText authCodeInput;


    EditText phoneInput;
    TextView authCodeButton;
    AccountController accountController;

    /**
     * Read from the same extra that Login passes on, and defaults to true.
     */
    private boolean redirectToMain = true;

    private DataController passwordController;
    Handler mainHandler;
    Runnable countdownTask;
    /**
     * Seconds left before a code can be requested again; reset to 60 when the countdown ends.
     */
    int countdownSeconds = 60;
    private SmsObserver smsObserver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.findpassword);
        ensureDelegate();
        accountController = AccountController.getInstance(this);
        passwordController = DataController.getInstance(this);
        mainHandler = new Handler(getMainLooper());
        countdownTask = new Runnable() {
            @Override
            public void run() {
                // Each tick lowers the count and redraws the button. Starting from 60, the 60th
                // tick reaches 0, unlocks the button, resets the count to 60 and stops posting.
                countdownSeconds--;

                setAuthButtonState(countdownSeconds <= 0);

                if (countdownSeconds <= 0) {
                    countdownSeconds = 60;
                    return;
                }

                mainHandler.postDelayed(countdownTask, 1000);
            }
        };
        redirectToMain = getIntent().getBooleanExtra("login_redirect_main_extras", true);

        smsObserver = new SmsObserver(FindPassword.this, mainHandler, FindPassword.this);
        getContentResolver().registerContentObserver(Uri.parse("content://sms"), true,
                smsObserver);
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
        // Stops SMS callbacks. Clearing the handler also drops any pending countdown tick, so the
        // button is not touched after destroy.
        getContentResolver().unregisterContentObserver(smsObserver);
        if (mainHandler != null) {
            mainHandler.removeCallbacksAndMessages(null);
        }
    }

    private void ensureDelegate() {
        phoneInput = (EditText) findViewById(R.id.phone);
        authCodeInput = (EditText) findViewById(R.id.usrAuthCode);
        passwordInput = (EditText) findViewById(R.id.usrPwd);
        authCodeButton = (TextView) findViewById(R.id.get_auth_code);
        authCodeButton.setOnClickListener(new AuthCodeClickListener(this));
    }

    private void setAuthButtonState(boolean state) {
        if (state) {
            authCodeButton.setClickable(true);
            authCodeButton.setTextColor(resources.getColor(R.color.white));
            authCodeButton.setBackgroundResource(R.color.cyzs_purple_D075EA);
            authCodeButton.setText(R.string.again_get_auth_code);
        } else {
            authCodeButton.setClickable(false);
            authCodeButton.setTextColor(resources.getColor(R.color.again_get_auth_code_color));
            authCodeButton.setBackgroundResource(R.color.again_get_auth_code_bg);
            // The locked label puts the remaining seconds into the string resource.
            authCodeButton.setText(resources.getString(R.string.get_verification_again, countdownSeconds));
        }
    }

    @Override
    public void goBack(View view) {
        finish();
    }

    public void overridePwd(View view) {
        String passwordValue = passwordInput.getText().toString();
        String phoneValue = phoneInput.getText().toString();
        String authCode = authCodeInput.getText().toString();

        // Checks run in this order and stop at the first failure: empty phone, then a password
        // shorter than six characters (so "12345" fails), then an empty code.
        if (TextUtils.isEmpty(phoneValue)) {
            ImageLoadUtils.showToast(R.string.empty_phone_number_tips);
            return;
        }

        if (passwordValue.length() < 6) {
            ImageLoadUtils.showToast(R.string.password_too_short);
            return;
        }

        if (TextUtils.isEmpty(authCode)) {
            ImageLoadUtils.showToast(R.string.empty_auth_code_tips);
            return;
        }

        // The loading indicator stays up until it is hidden, as showMessageAndDismiss does.
        showLoading();
        passwordController.resetPassword(phoneValue, passwordValue, authCode, new ResetPasswordCallback(this));
    }

    final void reportPageDuration() {
        // With redirect, MainActivity is brought up with FLAG_ACTIVITY_CLEAR_TOP. Otherwise this
        // page closes, and if the current activity in ActivityStack is a Login, it is finished too
        // so the user goes back past the login page.
        if (redirectToMain) {
            Intent intent = new Intent(FindPassword.this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else {
            finish();
            Activity activity = ActivityStack.getInstance().currentActivity();
            if (activity != null && activity instanceof Login) {
                ActivityStack.getInstance().finishCurrentActivity();
            }
        }
    }

    private void showResourceMessage(int resId) {
        showMessageAndDismiss(ImageLoadUtils.getString(resId));
    }

    private void showMessageAndDismiss(String msg) {
        ImageLoadUtils.showToast(msg);
        hideLoading();
    }

    @Override
    public void onSmsCodeReceived(String authCodeValue) {
        // A code read from an incoming SMS replaces whatever was typed.
        authCodeInput.setText(authCodeValue);
    }
}
