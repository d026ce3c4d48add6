/*
 * Account-and-password login page with links to password recovery and third-party sign-in.
 * onCreate registers the page on ActivityStack, reads the redirect, back-button and tips extras,
 * and schedules the privacy dialog half a second later; onDestroy removes it from the stack. login
 * checks both fields and sends the request through UserController, and finishLogin either opens
 * MainActivity or returns RESULT_OK to the caller. Because FindPassword and Register look for a
 * Login on top of ActivityStack, the push here is what lets them close this page after they
 * succeed.
 */
package com.dralalio.app.android.ui.page.user.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.growingio.android.sdk.agent.VdsAgent;
import com.ichuanyi.icy.ui.page.login.PrivacyDialogFragment;
import com.dralalio.app.android.ActivityStack;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.controller.UserController;
import com.dralalio.app.android.ui.base.activity.BaseActivity;
import com.dralalio.app.android.ui.page.main.MainActivity;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.utils.LoginHelper;

public class Login extends BaseActivity {

    private EditText accountInput;
    private EditText passwordInput;
    private View backButton;
    private UserController loginRequest;
    /**
     * Defaults to true when the extra is absent; also passed on to FindPassword and to third-party
     * login.
     */
    boolean redirectToMain;//登录成功后，是否跳转到首页


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_layout);
        initViews();
        loginRequest = UserController.getInstance(this);
        ActivityStack.getInstance().pushActivity(this);
        Intent intent = getIntent();
        redirectToMain = intent.getBooleanExtra("login_redirect_main_extras", true);
        boolean showBack = intent.getBooleanExtra("has_back_btn", false);
        if (showBack) {
            backButton.setVisibility(View.VISIBLE);
        } else {
            backButton.setVisibility(View.GONE);
        }

        String tips = intent.getStringExtra("tips_txt");
        showTips(tips);
        // Runs PrivacyDialogRunnable 500 ms later through the back button's message queue.
        backButton.postDelayed(new PrivacyDialogRunnable(this), 500L);

    }

    final void showPrivacyDialog(){
        PrivacyDialogFragment fragment = PrivacyDialogFragment.Companion.newInstance();
        // LoginDialogCallback receives the dialog's responses; the dialog is tagged with the class
        // name Login.
        fragment.setListener(new LoginDialogCallback(this));
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        String simpleName = Login.class.getSimpleName();
        if (!(fragment instanceof DialogFragment)) {
            fragment.show(supportFragmentManager, simpleName);
        } else {
            VdsAgent.showDialogFragment((DialogFragment) fragment, supportFragmentManager, simpleName);
        }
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is handed to LoginHelper without checking requestCode or resultCode here.
        LoginHelper.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops this page from ActivityStack so it is no longer reported as the top.
        ActivityStack.getInstance().finishActivity(this);

    }


    private void initViews() {
        backButton = findViewById(R.id.bag_header_button);
        accountInput = (EditText) findViewById(R.id.account_input);
        passwordInput = (EditText) findViewById(R.id.new_password_input);
        findViewById(R.id.forget_password).setOnClickListener(new ForgetPasswordClickListener(this));
    }

    @Override
    public boolean onBackIntercepted() {
        return false;
    }



    /**
     * 界面操作的方法************************************** **********************************************************************************
     */
    public void goToFindPwd(View view) {
        Intent intent = new Intent(getApplicationContext(), FindPassword.class);
        intent.putExtra("login_redirect_main_extras", redirectToMain);
        startActivity(intent);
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
        // The mode passed is 0 when AppContext.userId is null or empty and 1 otherwise; the
        // redirect flag is passed on.
        LoginHelper.login(this, platformId, TextUtils.isEmpty(AppContext.userId) ? 0 : 1, -1, null, redirectToMain);
        // Loading is hidden as soon as LoginHelper.login returns.
        hideLoading();
    }

    @Override
    public void finish() {
        super.finish();
        // The keyboard is hidden for both fields on every close, whichever path calls finish.
        ImageLoadUtils.hideSoftInput(this, accountInput);
        ImageLoadUtils.hideSoftInput(this, passwordInput);
    }

    public void login(View view) {

        String account = accountInput.getText().toString();
        String password = passwordInput.getText().toString();
        // Either field empty gives the same illegal_account toast; no length check is made here.
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(password)) {
            ImageLoadUtils.showResToast(R.string.illegal_account);
            return;
        }
        showLoading();
        // LoginMessageHandler is wrapped by LoginResponseHandler, which receives the
        // UserController response.
        LoginMessageHandler loginCallback = new LoginMessageHandler(this);
        loginRequest.login(account, password, new LoginResponseHandler(this,loginCallback));
    }

    @Override
    public void goBack(View view) {
        finish();
    }

    final void finishLogin(){
        // With redirect, MainActivity is opened with CLEAR_TOP; without it, RESULT_OK goes back to
        // whoever started this page for a result, such as start with request code 35. The page
        // closes in both cases.
        if (redirectToMain) {
            //导航到首页
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else {
            setResult(RESULT_OK);
        }
        finish();
    }

    private void showTips(String tip) {
        if (!TextUtils.isEmpty(tip)) {
            ImageLoadUtils.showToast(tip);
        }
    }


    public static void start(BaseActivity baseActivity,boolean flag){

        Intent intent = new Intent(baseActivity,Login.class);
        intent.putExtra("login_redirect_main_extras",flag);
        intent.putExtra("has_back_btn",true);
        // Request code 35 and a visible back button; the caller's onActivityResult gets RESULT_OK
        // from finishLogin when flag is false.
        baseActivity.startActivityForResult(intent,35);

    }

    /**
     * Opens the login page, optionally returning to the main page afterwards and showing a tip.
     */
    public static void startWithTips(Context context, boolean redirectToMain, boolean hasBackButton, String tips) {
        Intent intent = new Intent(context, Login.class);
        intent.putExtra("login_redirect_main_extras", redirectToMain);
        intent.putExtra("has_back_btn", hasBackButton);
        intent.putExtra("tips_txt", tips);
        // Started without a result, so finishLogin's RESULT_OK reaches no caller.
        context.startActivity(intent);
    }

    @Override
    protected String getPageUrlPath() {
        return "login";
    }
}
