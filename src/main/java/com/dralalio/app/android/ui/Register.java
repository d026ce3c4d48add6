/*
 * Registers a new account by phone number, password and SMS code, or hands off to third-party
 * sign-in. Requesting a code starts a 60-second countdown that disables the code button. An
 * observer on the SMS content provider passes received codes back through setAuthCode. register
 * checks the input, fills the static AppContext.user, and calls either the OAuth or the plain
 * registration endpoint. Success saves the user and either opens MainActivity or closes this page
 * and the Login page below it. onDestroy removes the observer and any pending countdown posts.
 */
package com.dralalio.app.android.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dralalio.app.android.ActivityStack;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSUser;
import com.dralalio.app.android.controller.AccountController;
import com.dralalio.app.android.controller.ResponseCallback;
import com.dralalio.app.android.ui.activity.BaseActivity;
import com.dralalio.app.android.ui.activity.MainActivity;
import com.dralalio.app.android.util.ActivityResultHelper;
import com.dralalio.app.android.util.SmsCodeReceiver;
import com.dralalio.app.android.util.SmsObserver;
import com.dralalio.app.android.utils.ImageLoadUtils;

public class Register extends BaseActivity implements SmsCodeReceiver {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.register);
        initViews();
        accountController = AccountController.getInstance(this);
        handler = new Handler(getMainLooper());
        // Each run lowers the count by one second. From 60, the first run shows 59 and reposts
        // itself after one second. When the count reaches 0 it is reset to 60 and the button is
        // enabled again. A finishing activity stops the chain.
        countdownRunnable = new Runnable() {
            @Override
            public void run() {
                countdownSeconds--;
                if (countdownSeconds <= 0) {
                    countdownSeconds = 60;
                    setAuthButtonState(true);
                } else {
                    if (isFinishing()) {
                        return;
                    }
                    setAuthButtonState(false);
                    handler.postDelayed(this, 1000L);
                }
            }
        };

        // Defaults to true, so registration opens MainActivity unless the caller asks to return to
        // Login.
        redirectToMain = getIntent().getBooleanExtra("login_redirect_main_extras", true);

        smsObserver = new SmsObserver(this, handler, this);
        // Watches the SMS provider and its child URIs; this activity is passed as the code
        // receiver, so the observer can fill in the code.
        getContentResolver().registerContentObserver(Uri.parse("content://sms"), true, smsObserver);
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
        getContentResolver().unregisterContentObserver(smsObserver);
        if (handler != null) {
            // Removes pending countdown posts so the runnable does not touch views after the page
            // is gone.
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * 通过控件ID找到相应的控件
     */
    private void initViews() {
        phoneEdit = (EditText) findViewById(R.id.phone);
        passwordEdit = (EditText) findViewById(R.id.usrPwd);
        authCodeEdit = (EditText)findViewById(R.id.usrAuthCode);
        authCodeButton = (TextView) findViewById(R.id.reg_auth_code);
        View tips = findViewById(R.id.privacy_policy);
        tips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebViewActivity.start(Register.this,AppContext.PRIVACY_POLICY);
            }
        });

        authCodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phoneNumber = phoneEdit.getText().toString();
                // An empty number stops the request with a toast and no network call.
                if (TextUtils.isEmpty(phoneNumber)) {
                    ImageLoadUtils.showToast("请输入手机号码");
                    return;
                }
                accountController.requestAuthCode(phoneNumber, new ResponseCallback() {
                    @Override
                    public void onSuccess(Object result) {
                        // Removing before posting keeps only one countdown chain running, even
                        // when a second code request succeeds.
                        handler.removeCallbacks(countdownRunnable);
                        handler.post(countdownRunnable);
                    }

                    @Override
                    public void onFail(Object error) {

                    }
                });
            }
        });
    }

    /**
     * The disabled state shows the seconds left through a format string; the enabled state offers
     * to request the code again.
     */
    private void setAuthButtonState(boolean enabled) {
        if (enabled) {
            authCodeButton.setClickable(true);
            authCodeButton.setTextColor(resources.getColor(R.color.white));
            authCodeButton.setBackgroundResource(R.color.cyzs_purple_D075EA);
            authCodeButton.setText(R.string.again_get_auth_code);
        } else {
            authCodeButton.setClickable(false);
            authCodeButton.setTextColor(resources.getColor(R.color.again_get_auth_code_color));
            authCodeButton.setBackgroundResource(R.color.again_get_auth_code_bg);
            authCodeButton.setText(resources.getString(R.string.get_verification_again, Integer.valueOf(countdownSeconds)));
        }
    }

    @Override
    public void goBack(View v) {
        finish();
    }

    public void register(View view) {
        final String password = passwordEdit.getText().toString();
        final String phone = phoneEdit.getText().toString();
        final String authCode = authCodeEdit.getText().toString();

        // The checks run in order, and the first failure toasts and returns. For example, the
        // password "abc12" is 5 characters long and is rejected as too short.
        if (TextUtils.isEmpty(phone)) {
            ImageLoadUtils.showResToast(R.string.empty_phone_number_tips);
            return;
        } else if (password.length() < 6) {
            ImageLoadUtils.showResToast(R.string.password_too_short);
            return;
        } else if (TextUtils.isEmpty(authCode)) {
            ImageLoadUtils.showResToast(R.string.empty_auth_code_tips);
            return;
        }

        showLoading();
        // The shared user is created on demand with the stored email; nickname, phone, password
        // and code are overwritten on every attempt.
        if (AppContext.user == null) {
            AppContext.user = new CYZSUser();
            AppContext.user.userEmail = AppContext.instance.getEmail();
        }
        AppContext.user.userNickName = AppContext.instance.getNickName();
        AppContext.user.phoneNumber = phone;
        AppContext.user.userPassword = password;
        AppContext.user.validateCode = authCode;
        // OAuth users register with the individual fields; other users send the whole user object.
        if (AppContext.isOauthUser()) {
            dataController.registerOauthUser(AppContext.user.userNickName, phone, password, authCode, createRegisterCallback(true));
        } else {
            dataController.register(AppContext.user, createRegisterCallback(false));
        }

    }

    private ResponseCallback createRegisterCallback(final boolean isFromOauth) {
        return new ResponseCallback() {
            @Override
            public void onSuccess(Object result) {
                hideLoading();
                // Saves the registered user, with a flag marking whether it came from OAuth
                // sign-in.
                AccountController.getInstance(AppContext.instance).saveUser(AppContext.user, isFromOauth);
                redirectAfterRegister();
            }

            @Override
            public void onFail(Object error) {
                if (null != error && error instanceof ServiceError) {
                    ServiceError e = (ServiceError) error;
                    switch (e.getCode()) {
                        // An already-registered number shows a notice and then takes the same
                        // redirect as success.
                        case NetworkConstants.ErrorCode.USER_WAS_REGISTERED_ERROR:
                            showToastRes(R.string.register_user_was_registerd_tips);
                            redirectAfterRegister();
                            break;
                        // A code mismatch shows the server's own message. Every failure path goes
                        // through showToast, which also hides the loading view.
                        case NetworkConstants.ErrorCode.VALIDATE_CODE_UNMATCH:
                            showToast(e.getMessage());
                            break;
                        default:
                            showToastRes(R.string.register_failed_tips);
                    }
                } else {
                    showToastRes(R.string.register_failed_tips);
                }
            }
        };
    }

    public void goToQQAuth(View view) {
        startThirdPartyAuth(2);
    }

    public void goToSinaAuth(View view) {
        startThirdPartyAuth(1);
    }

    public void goToMMAuth(View view) {
        startThirdPartyAuth(6);
    }

    private void startThirdPartyAuth(int authType) {
        showLoading();
        // The second argument is 0 when no user is signed in and 1 otherwise. The outcome comes
        // back through onActivityResult.
        ActivityResultHelper.startAuth(this, authType, TextUtils.isEmpty(AppContext.currentUserId) ? 0 :1 ,-1,null,redirectToMain);
        hideLoading();
    }

    private SmsObserver smsObserver;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent imageReturnIntent) {
        super.onActivityResult(requestCode, resultCode, imageReturnIntent);
        ActivityResultHelper.handleResult(requestCode, resultCode, imageReturnIntent);
    }

    final void redirectAfterRegister() {
        if (redirectToMain) {
            Intent intent = new Intent(this, MainActivity.class);
            // The MainActivity intent asks for initial tab 4 only when the activity stack says a
            // tab needs to be set. CLEAR_TOP clears the activities above MainActivity if it is
            // already in the stack.
            if (ActivityStack.getInstance().needsInitTab()) {
                intent.putExtra("init_tab_extras", 4);
            }
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else {
            // Otherwise this page closes, and if the top activity is the Login page, that page is
            // given RESULT_OK and finished too.
            finish();
            Activity login = ActivityStack.getInstance().getTopActivity();
            if (login != null && login instanceof Login) {
                login.setResult(Activity.RESULT_OK);
                ActivityStack.getInstance().finishTopActivity();
            }
        }
    }

    private boolean redirectToMain = true;

    EditText phoneEdit;
    private EditText passwordEdit,authCodeEdit;
    TextView authCodeButton;
    AccountController accountController;
    Handler handler;
    Runnable countdownRunnable;
    /**
     * Seconds left in the code countdown; it starts at 60 and is reset to 60 when the countdown
     * ends.
     */
    int countdownSeconds = 60;

    private void showToastRes(int resId) {
        showToast(ImageLoadUtils.getString(resId));
    }

    private void showToast(String message) {
        ImageLoadUtils.showToast(message);
        hideLoading();
    }

    public static void start(Context context, boolean redirectPage) {
        Intent intent = new Intent(context, Register.class);
        intent.putExtra("login_redirect_main_extras", redirectPage);
        context.startActivity(intent);
    }

    @Override
    public void setAuthCode(String code) {
        authCodeEdit.setText(code);
    }
}
