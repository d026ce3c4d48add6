/*
 * Collects email, nickname, password and birthday for the second registration step and submits
 * them through a chain of checks. register() disables the button, shows loading, saves the fields
 * and checks the email format before asking userController about the email with an
 * EmailCheckCallback. The static helpers checkNickname, submitRegistration and finishRegister take
 * the activity as an argument, so code outside an instance method can continue the chain. Every
 * failure message passes through showToast, which re-enables the button and hides loading, so each
 * stop in the chain restores the form. Email, nickname and birthday are kept in AppConfig under
 * tmp_ keys so the form refills when the step is reopened.
 */
package com.dralalio.app.android.ui;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.dralalio.app.android.AppConfig;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.util.DateUtils;
import com.dralalio.app.android.util.StringUtils;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.ui.activity.BaseActivity;
import com.dralalio.app.android.ui.activity.MainActivity;

import java.util.Calendar;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

/**
 * 注册第二步界面， 填写注册用户信息
 */
@ContentView(R.layout.register_second)
public class RegisterSecond extends BaseActivity {

    String email;

    String nickname;

    String password;

    private String birthday;

    @InjectView(R.id.reg_usermail)
    EditText emailInput;

    @InjectView(R.id.reg_nickname)
    EditText nicknameInput;

    @InjectView(R.id.reg_pwd)
    EditText passwordInput;

    @InjectView(R.id.reg_birth)
    EditText birthdayInput;

    @InjectView(R.id.register_btn)
    View registerButton;

    /**
     * Same redirect flag as in the first step: read from the intent, true by default, and
     * consulted by finishRegister.
     */
    boolean redirectToMain = true;

    /** 检查昵称长度, 通过后再向服务器检查昵称 */
    static void checkNickname(RegisterSecond second) {
        // Nicknames shorter than two characters stop the chain here. For example, "a" shows
        // nickname_too_short, while "ab" goes on to the server check with a NicknameCheckCallback.
        if (second.nickname.length() < 2) {
            second.showMessageById(R.string.nickname_too_short);
        } else {
            second.userController.checkNickname(second.nickname, new NicknameCheckCallback(second));
        }
    }

    static void alertById(RegisterSecond second, int messageId) {
        second.showMessageById(messageId);
    }

    static void alert(RegisterSecond second, String message) {
        second.showToast(message);
    }

    /** 检查密码长度后提交注册, 匿名用户则修改用户资料 */
    static void submitRegistration(RegisterSecond second) {
        // A password under six characters, such as "12345", stops submission with
        // password_too_short and restores the form.
        if (second.password.length() < 6) {
            second.showMessageById(R.string.password_too_short);
        } else {
            boolean anonymous = AppContext.isAnonymousUser();
            // Copies the saved form values onto the shared user object before either request is
            // sent.
            AppContext.user.userEmail = second.email;
            AppContext.user.userNickName = second.nickname;
            AppContext.user.userPassword = second.password;
            // The birthday is parsed only when the input is non-empty. Otherwise the user's
            // existing birthday value is left as it was.
            if (!StringUtils.isEmpty(second.birthdayInput.getText().toString())) {
                AppContext.user.userBirthday = DateUtils.parseDate(second.birthdayInput.getText().toString());
            }
            new StringBuilder("匿名用户 ANOY MODIFY IS ANOY = ").append(anonymous).append(", session = ")
                    .append(AppContext.session).append(", modify_user = ").append(AppContext.user);
            // For anonymous users, the existing account is modified along with the password, using
            // a callback created with true. Everyone else goes through plain registration with a
            // callback created with false.
            if (anonymous) {
                second.userController.modifyAnonymousUser(AppContext.user, second.password, second.createCallback(true));
            } else {
                new StringBuilder("用户注册 in RegisterSecond, user = ").append(AppContext.user);
                second.userController.register(AppContext.user, second.createCallback(false));
            }
        }
    }

    /** 注册成功后的处理 */
    static void finishRegister(RegisterSecond second) {
        // MainActivity is started only when the redirect flag is set; otherwise no screen is
        // started here.
        if (second.redirectToMain) {
            MainActivity.start(second);
        }
        net.oschina.app.a_2.a();
        net.oschina.app.a_2.g();
        net.oschina.app.a_2.a();
        net.oschina.app.a_2.g();
        net.oschina.app.a_2.a();
        net.oschina.app.a_2.g();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        redirectToMain = intent.getBooleanExtra("login_redirect_main_extras", true);

        ImageLoadUtils.initActivity(this);
        AppConfig tempConfig = AppConfig.getInstance(this);

        // Restores the values saved by saveTempData, with null when nothing was stored. The
        // password is not restored, because it is never written to AppConfig.
        this.email = tempConfig.getString("tmp_user_email", null);
        this.nickname = tempConfig.getString("tmp_user_nickname", null);
        this.birthday = tempConfig.getString("tmp_user_birthday", null);

        this.emailInput.setText(this.email);
        this.nicknameInput.setText(this.nickname);
        this.birthdayInput.setText(this.birthday);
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
    public void goBack(View view) {
        // Saves the fields before finishing, so returning to this step later shows them again.
        saveTempData();
        finish();
    }

    /** 注册方法 */
    public void register(View v) {

        // The button stays disabled until showToast runs for a failure message. The successful
        // path is left to the callbacks.
        this.registerButton.setEnabled(false);

        showLoading();

        // 保存数据到缓存中
        this.saveTempData();

        // 检测邮箱地址是否规范
        if (!StringUtils.isEmail(this.email)) {
            this.showMessageById(R.string.mail_not_correct);
        } else {
            // Runs after saveTempData, because this check and the later helpers read email,
            // nickname and password from the fields it just filled.
            userController.checkEmail(this.email, new EmailCheckCallback(this));
        }
    }

    /** 保存数据到当前配置文件中 */
    private void saveTempData() {
        // Copies all four inputs into fields but writes only email, nickname and birthday to
        // AppConfig. The password stays in memory only.
        this.email = this.emailInput.getText().toString();
        this.nickname = this.nicknameInput.getText().toString();
        this.password = this.passwordInput.getText().toString();
        this.birthday = this.birthdayInput.getText().toString();
        AppConfig tempConfig = AppConfig.getInstance(this);
        tempConfig.putString("tmp_user_email", this.email);
        tempConfig.putString("tmp_user_nickname", this.nickname);
        tempConfig.putString("tmp_user_birthday", this.birthday);
    }

    /** 创建通用注册回调 */
    private JsonResponseHandler createCallback(boolean anonymousModify) {
        return new RegisterCallback(this, anonymousModify);
    }

    /** 通用显示信息 */
    private void showMessageById(int messageId) {
        // Resolves the string resource and goes through showToast, so it also re-enables the
        // button and hides loading.
        this.showToast(ImageLoadUtils.getString(messageId));
    }

    /** 显示提示信息, 并恢复注册按钮 */
    private void showToast(String message) {
        ImageLoadUtils.showToast(message);
        registerButton.setEnabled(true);
        hideLoading();
    }

    /** Dialog for setup birthday */
    public void showDateDialog(View v) {
        final Calendar c = Calendar.getInstance();
        DatePickerDialog.OnDateSetListener dateListener = new BirthdayDateSetListener(this);
        // Without a birthday the picker opens at year 1990, month 0, day 1. DatePickerDialog
        // counts months from zero, which is also why one is subtracted from the parsed month.
        int y = 1990;
        int m = 0;
        int d = 1;
        if (!this.birthdayInput.getText().toString().equals("")) {
            // Expects year, month and day separated by hyphens. For example, "1995-07-20" opens
            // the picker at year 1995, month index 6, day 20.
            String[] s = this.birthdayInput.getText().toString().split("-");
            y = Integer.parseInt(s[0]);
            m = Integer.parseInt(s[1]) - 1;
            d = Integer.parseInt(s[2]);
        }
        DatePickerDialog dialog = new DatePickerDialog(this, dateListener, y, m, d);
        dialog.show();
    }

	@Override
	protected final String getPageTitle() {
		return "注册添加信息页面";
	}

}
