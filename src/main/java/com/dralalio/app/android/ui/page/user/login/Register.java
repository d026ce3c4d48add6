/*
 * Phone sign-up page, built like FindPassword: a code button with captcha and countdown, a phone
 * watcher, and a form that checks phone, password and code. register writes the input into the
 * shared AppContext.user and sends either registerByPhone or register depending on whether the
 * current user is anonymous, with RegisterCallback handling the answer. An observer on the SMS
 * content provider is registered in onCreate and removed in onDestroy; it is given this page as
 * VerifyCodeListener, and onCodeReceived puts a received code into the code field.
 * navigateAfterRegister then opens MainActivity or returns through a Login page.
 */
package com.dralalio.app.android.ui.page.user.login;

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
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.controller.MobileController;
import com.dralalio.app.android.controller.UserController;
import com.dralalio.app.android.ui.base.activity.BaseActivity;
import com.dralalio.app.android.ui.page.captcha.CaptchaLay;
import com.dralalio.app.android.ui.page.main.MainActivity;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.utils.LoginHelper;
import com.dralalio.app.android.utils.SmsCodeObserver;
import com.dralalio.app.android.utils.VerifyCodeListener;
import com.dralalio.common.util.ScreenUtils;

public class Register extends BaseActivity implements VerifyCodeListener {

    EditText phoneInput;
    private EditText passwordInput;
    private EditText codeInput;
    TextView getCodeButton;
    private CaptchaLay captchaView;
    MobileController codeSender;
    private UserController loginRequest;
    Handler handler;
    Runnable countdownTask;
    /**
     * Overwritten in onCreate from the Intent, defaulting to true.
     */
    private boolean redirectToMain = true;
    /**
     * Countdown value shown on the disabled code button by setCodeButtonState.
     */
    int countdownSeconds = 60;


    private SmsCodeObserver smsObserver;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sign_up_layout);
        findViews();
        initListeners();
        codeSender = MobileController.getInstance(this);
        loginRequest = UserController.getInstance(this);
        // Main-looper handler, also given to SmsCodeObserver; onDestroy clears everything pending
        // on it.
        handler = new Handler(getMainLooper());
        countdownTask = new CountdownTask(this);
        redirectToMain = getIntent().getBooleanExtra("login_redirect_main_extras", true);


        smsObserver = new SmsCodeObserver(Register.this, handler, this);
        getContentResolver().registerContentObserver
                (Uri.parse("content://sms"), true, smsObserver);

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
            handler.removeCallbacksAndMessages(null);
        }
    }

    private void findViews() {
        phoneInput = (EditText) findViewById(R.id.phone_input);
        passwordInput = (EditText) findViewById(R.id.new_password_input);
        codeInput = (EditText) findViewById(R.id.code_input);
        getCodeButton = (TextView) findViewById(2131758173);
        captchaView = (CaptchaLay) findViewById(R.id.captcha_view);
        captchaView.setImageSize(AppContext.mScreenWidth - ScreenUtils.dpToPx(40.0f));
    }

    private void initListeners() {
        findViewById(R.id.withdraw_details_actionbar_back).setOnClickListener(new RegisterAgreementClickListener(this));
        getCodeButton.setOnClickListener(new SendCodeClickListener(this));
        phoneInput.addTextChangedListener(new RegisterPhoneWatcher(this));
    }

    /**
     * Null while the captcha is hidden, so code requests then carry no captcha answer.
     */
    final int[] getCaptchaPosition() {
        return captchaView.getVisibility() == View.VISIBLE ? captchaView.getRotations() : null;
    }

    /**
     * 界面操作的方法****************************************************************************************************************
     */

    void setCaptchaVisible(boolean visible) {
        captchaView.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (visible) {
            String phone = phoneInput.getText().toString().trim();
            // The trimmed phone number is used as the captcha session id before a new image is
            // fetched.
            captchaView.setSessionId(phone);
            captchaView.refresh();
            ImageLoadUtils.hideSoftInput(this, phoneInput);
        }
    }
    final void setCodeButtonState(boolean enabled){
        if (enabled) {
            // Uses setClickable rather than setEnabled; the colors and background alone show the
            // disabled state.
            getCodeButton.setClickable(true);
            getCodeButton.setTextColor(resources.getColor(R.color.white));
            getCodeButton.setBackgroundResource(R.color.cyzs_purple_D075EA);
            getCodeButton.setText(R.string.get_validate_code);
        } else {
            getCodeButton.setClickable(false);
            getCodeButton.setTextColor(resources.getColor(R.color.again_get_auth_code_color));
            getCodeButton.setBackgroundResource(R.color.again_get_auth_code_bg);
            // The countdown text is formatted from countdownSeconds at the moment of the call.
            getCodeButton.setText(resources.getString(R.string.validate_code_countdown, countdownSeconds));
        }
    }

    @Override
    public void goBack(View view) {
        finish();
    }

    public void register(View view) {

        String password = passwordInput.getText().toString();
        String phone = phoneInput.getText().toString();
        String code = codeInput.getText().toString();

        // Same order as FindPassword: empty phone, then password shorter than 6 (five characters
        // fail), then empty code; only the first failure is shown.
        if (TextUtils.isEmpty(phone)) {
            ImageLoadUtils.showResToast(R.string.phone_not_empty);
            return;
        }
        if (password.length() < 6) {
            ImageLoadUtils.showResToast(R.string.illegal_new_password);
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ImageLoadUtils.showResToast(R.string.illegal_validate_code_empty);
            return;
        }
        showLoading();

        // A missing user is created with a generated anonymous email; an existing user keeps its
        // email.
        if (AppContext.user == null) {
            AppContext.user = new CYZSUser();
            AppContext.user.userEmail = AppContext.instance.generateAnoyUserEmail();
        }
        // A new generated nickname is written on every attempt, along with phone, password and
        // code, and these stay on AppContext.user even if the request fails.
        AppContext.user.userNickName = AppContext.instance.generateMobileAnoyUserNickname();
        AppContext.user.phoneNumber = phone;
        AppContext.user.userPassword = password;
        AppContext.user.validateCode = code;
        // Anonymous users register with the separate phone fields and RegisterCallback flag true;
        // others send the whole user object with flag false.
        if (AppContext.isAnoymouseUser()) {
            loginRequest.registerByPhone(AppContext.user.userNickName, phone, password, code, createRegisterCallback(true));

        } else {
            loginRequest.register(AppContext.user, createRegisterCallback(false));
        }


    }
    private JsonResponseHandler createRegisterCallback(boolean flag){
      return  new RegisterCallback(this,flag);

    }

    public void goToQQAuth(View view) {
        loginWithThirdParty(2);
    }

    public void goToSinaAuth(View view) {
        loginWithThirdParty(1);
    }

    public void goToMMAuth(View view) {
        loginWithThirdParty(6);
    }

    private void loginWithThirdParty(int platformId) {
        showLoading();
        // Mode 0 when AppContext.userId is null or empty, 1 otherwise; loading ends as soon as the
        // call returns.
        LoginHelper.login(this, platformId, TextUtils.isEmpty(AppContext.userId) ? 0 : 1, -1, null, redirectToMain);
        hideLoading();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All results go to LoginHelper, unchecked here.
        LoginHelper.onActivityResult(requestCode, resultCode, data);
    }



    final void  navigateAfterRegister(){
        if (redirectToMain) {
            //导航到首页
            Intent intent = new Intent(this, MainActivity.class);//主页
            // Only when ActivityStack holds no MainActivity is init_tab_extras set to 3 for the
            // new one.
            if (ActivityStack.getInstance().isMainActivityNull()) {
                intent.putExtra("init_tab_extras", 3);
            }
            // CLEAR_TOP finishes activities above an existing MainActivity in the task.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else {//导航到前面的页面
            // Without redirect this page closes; a Login on top of ActivityStack is given
            // RESULT_OK and closed, so a caller that opened Login with Login.start sees success.
            finish();
            Activity activity = ActivityStack.getInstance().peekTopActivity();
            if (activity != null && activity instanceof Login) {
                activity.setResult(RESULT_OK);
                ActivityStack.getInstance().finishTopActivity();
            }

        }
    }

    void showMessageById(int messageId) {
        String message = ImageLoadUtils.getString(messageId);
        showMessage(message);
    }

    void showMessage(String message) {
        // Showing a message also hides the loading indicator.
        ImageLoadUtils.showToast(message);
        hideLoading();
    }

    /**
     * Started without a result; flag becomes redirectToMain.
     */
    public static void start(Context context, boolean flag) {
        Intent intent = new Intent(context, Register.class);
        intent.putExtra("login_redirect_main_extras", flag);
        context.startActivity(intent);
    }

    @Override
    public void onCodeReceived(String code) {
        // Receives a code through VerifyCodeListener; this page is the listener given to
        // SmsCodeObserver.
        codeInput.setText(code);
    }

    @Override
    protected String getPageUrlPath() {
        return "register";
    }
}
