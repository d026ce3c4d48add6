/*
 * Login screen: the username and password go to dataController.login, and buttons start
 * third-party sign-in through ActivityResultHelper, with results coming back through
 * onActivityResult. The Intent decides whether a back button shows and whether an optional tip is
 * toasted. It also decides whether a successful login opens MainActivity or just returns RESULT_OK
 * to the caller. The page registers itself in ActivityStack for its whole lifetime, which lets
 * FindPassword find and close it.
 */
package com.dralalio.app.android.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.dralalio.app.android.ActivityStack;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.activity.BaseActivity;
import com.dralalio.app.android.ui.activity.MainActivity;
import com.dralalio.app.android.util.ActivityResultHelper;
import com.dralalio.app.android.utils.ImageLoadUtils;

/**
 * 登录页面
 */
public class Login extends BaseActivity {

    /**
     * edittext控件，该输入框用于输入时尚搭配用户名
     */
    private EditText usernameInput, passwordInput;

    /**
     * Defaults to true when the extra is absent. It is passed on to FindPassword and to
     * third-party sign-in.
     */
    boolean redirectToMain;

    /**
     * 返回按钮
     */
    private View backButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login);
        ensureDelegate();
        // Removed from the stack again in onDestroy.
        ActivityStack.getInstance().addActivity(this);

        Intent intent = getIntent();
        redirectToMain = intent.getBooleanExtra("login_redirect_main_extras", true);
        if (intent.getBooleanExtra("has_back_btn", false)) {
            backButton.setVisibility(View.VISIBLE);
        } else {
            backButton.setVisibility(View.GONE);
        }
        showTips(intent.getStringExtra("tips_txt"));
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
        // Every result is forwarded to ActivityResultHelper, which was used to start the
        // third-party sign-ins.
        ActivityResultHelper.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityStack.getInstance().removeActivity(this);
    }

    private void ensureDelegate() {
        backButton = findViewById(R.id.goback);
        usernameInput = (EditText) findViewById(R.id.usrName);
        passwordInput = (EditText) findViewById(R.id.usrPwd);
        findViewById(R.id.register).setOnClickListener(new RegisterClickListener(this));
    }

    /**
     * 处理返回时事件
     */
    @Override
    public boolean handleBackPress() {
        return false;
    }

    /**
     * 跳转忘记密码
     */
    public void goToFindPwd(View view) {
        Intent intent = new Intent(getApplicationContext(), FindPassword.class);
        // FindPassword reads the same extra, so it ends on the same target page that this login
        // would.
        intent.putExtra("login_redirect_main_extras", redirectToMain);
        startActivity(intent);
    }

    /**
     * 跳转QQ登陆
     */
    public void goToQQAuth(View view) {
        startThirdPartyAuth(2);
    }

    /**
     * 跳转新浪微博登陆
     */
    public void goToSinaAuth(View view) {
        startThirdPartyAuth(1);
    }

    /**
     * 跳转微信登陆
     */
    public void goToMMAuth(View view) {
        startThirdPartyAuth(6);
    }

    /**
     * Each button passes its own account type code. The activity type is 0 when AppContext already
     * holds a user id and 1 otherwise, so a user with no stored id gets 1. The loading indicator
     * is shown just before the call and hidden just after it.
     */
    private void startThirdPartyAuth(int accountType) {
        showLoading();
        boolean hasUserId = !TextUtils.isEmpty(AppContext.userId);
        int activityType = hasUserId ? 0 : 1;
        ActivityResultHelper.startAuth(Login.this, accountType, activityType, -1, null,
                redirectToMain);
        hideLoading();
    }


    @Override
    public void finish() {
        super.finish();
        // The soft keyboard is hidden for both fields on every close, including back and
        // successful login.
        ImageLoadUtils.hideSoftInput(this, usernameInput);
        ImageLoadUtils.hideSoftInput(this,passwordInput);
    }

    /**
     * 登陆动作
     */
    public void login(View v) {
        final String usrNameValue = usernameInput.getText().toString();
        final String usrPwdValue = passwordInput.getText().toString();

        // Both fields must be non-empty, or nothing is sent.
        if (TextUtils.isEmpty(usrNameValue) || TextUtils.isEmpty(usrPwdValue)) {
            ImageLoadUtils.showToast(R.string.empty_input_exist);
            return;
        }
        showLoading();
        // LoginResultCallback is wrapped in the LoginRequestCallback that is passed to the login
        // request.
        final LoginResultCallback postCallback = new LoginResultCallback(this);
        dataController.login(usrNameValue, usrPwdValue, new LoginRequestCallback(this, postCallback));

    }

    /**
     * 点击返回按钮动作
     */
    @Override
    public void goBack(View view) {
        finish();
    }

    /**
     * 根据跳转逻辑决定跳转的页面
     */
    final void reportPageDuration() {
        // Both branches close this page. With redirect, MainActivity comes up with
        // FLAG_ACTIVITY_CLEAR_TOP. Otherwise RESULT_OK is set first, for a caller that used
        // startForResult.
        if (redirectToMain) {
            Intent intent = new Intent(Login.this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }else{
            setResult(Activity.RESULT_OK);
        }
        finish();
    }

    private void showTips(String tip) {
        if (!TextUtils.isEmpty(tip)) {
            ImageLoadUtils.showToast(tip);
        }
    }

    /**
     * 在登陆页面带有提示登陆返回
     * @param redirectToMain  true是否返回首页
     * @param hasBackButton 是否有返回按钮
     */
    public static void start(Context context, boolean redirectToMain, boolean hasBackButton) {
        // Starts with no tip, so showTips shows no toast.
        startWithTips(context, redirectToMain, hasBackButton, null);
    }

    public static void startWithTips(Context context, boolean redirectToMain,
                                     boolean hasBackButton, String tips) {
        Intent intent = new Intent(context, Login.class);
        intent.putExtra("login_redirect_main_extras", redirectToMain);
        intent.putExtra("has_back_btn", hasBackButton);
        intent.putExtra("tips_txt", tips);
        context.startActivity(intent);
    }

    /**
     * 返回界面登陆
     */
    public static void startForResult(BaseActivity activity, boolean redirectToMain) {
        // Uses request code 35, and the back button is always shown because the caller is waiting
        // for a result.
        Intent intent = new Intent(activity, Login.class);
        intent.putExtra("login_redirect_main_extras", redirectToMain);
        intent.putExtra("has_back_btn", true);
        activity.startActivityForResult(intent, 35);
    }
}
