/*
 * Lets the user change their password, or set one when the account has none. onCreate reads
 * is_non_password and platform, and ensureDelegate shows the nickname and adjusts the labels,
 * hiding the old-password row in no-password mode. For platform 0 it also shows loading and
 * fetches user info; those callbacks only hide loading and toast when the result is empty or the
 * request fails. modPwd validates the three fields, submits them through dataController, and on
 * success closes the screen with a toast.
 */
package com.dralalio.app.android.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.controller.ResponseCallback;
import com.dralalio.app.android.utils.ImageLoadUtils;

public class MySettingModPwdActivity extends BaseActivity {
    /**
     * When true, the account has no password, so the old-password row is hidden and not required.
     */
    boolean nonPassword;
    private EditText oldPwdInput;
    private EditText newPwdInput;
    private EditText repeatPwdInput;
    int platform;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_setting_modpwd);
        // This first call runs before nonPassword is read, so the labels are set as for false.
        // Both platform branches run it again after the extra is read.
        ensureDelegate();

        Intent intent = getIntent();
        nonPassword = intent.getBooleanExtra("is_non_password", false);

        // This defaults to 0 when the extra is missing, which takes the loading and fetch branch.
        platform = getIntent().getIntExtra("platform", 0);
        if (platform == 0) {
            showLoading();
            reportPageDuration();
            ensureDelegate();
        } else {
            ensureDelegate();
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

    final void ensureDelegate() {
        TextView txtNickName = (TextView) findViewById(R.id.user_name);
        LinearLayout txtOldPwdLay = (LinearLayout) findViewById(R.id.old_pwd_lay);
        oldPwdInput = (EditText) findViewById(R.id.old_pwd);
        TextView txtNewPwd = (TextView) findViewById(R.id.new_pwd_txt);
        newPwdInput = (EditText) findViewById(R.id.new_pwd);
        TextView txtRepeatPwd = (TextView) findViewById(R.id.repeat_pwd_txt);
        repeatPwdInput = (EditText) findViewById(R.id.repeat_pwd);
        TextView txtModifyTips = (TextView) findViewById(R.id.modify_tips);

        // This needs AppContext.userInfo to be set before the screen opens; otherwise the call
        // fails.
        txtNickName.setText(AppContext.userInfo.userNickName);

        if (nonPassword) {
            txtOldPwdLay.setVisibility(View.GONE);
            txtNewPwd.setText(R.string.password_info);
            txtRepeatPwd.setText(R.string.repeat_password);
            txtModifyTips.setVisibility(View.VISIBLE);
        } else {
            txtNewPwd.setText(R.string.new_password);
            txtRepeatPwd.setText(R.string.repeat_new_password);
            txtModifyTips.setVisibility(View.GONE);
        }
    }

    /**
     * All three inputs are trimmed, so input made only of spaces counts as empty.
     */
    public void modPwd(View v) {
        String oldPwd = oldPwdInput.getText().toString().trim();
        String newPwd = newPwdInput.getText().toString().trim();
        String repeatPwd = repeatPwdInput.getText().toString().trim();
        if (validateInput(oldPwd, newPwd, repeatPwd)) {
            showLoading();
            // In no-password mode the old field is hidden, so whatever it holds, normally empty,
            // is sent as oldPwd.
            dataController.modifyPassword(oldPwd, newPwd, new ResponseCallback<Object>() {
                @Override
                public void onSucceed(Object response) {
                    // Loading is hidden on both success and failure.
                    hideLoading();
                    finish();
                    ImageLoadUtils.showToast(getResources().getString(R.string.modpwd_succ));
                }

                @Override
                public void onFailed(Object response) {
                    ImageLoadUtils.showToast(getResources().getString(R.string.network_error));
                    hideLoading();
                }
            });
        }
    }

    /**
     * The checks run in order: new or repeat empty, then mismatch, then old empty only when the
     * account has a password. For example, "abc" and "abd" give the mismatch toast, while empty
     * old with nonPassword true and "abc" twice returns true.
     */
    private boolean validateInput(String oldPwd, String newPwd, String repeatPwd) {
        boolean flag = false;
        if (newPwd.equals("") || repeatPwd.equals("")) {
            ImageLoadUtils.showToast(getResources().getString(R.string.password_not_empty));
        } else if (!newPwd.equals(repeatPwd)) {
            ImageLoadUtils.showToast(getResources().getString(R.string.password_diff));
        } else if (!nonPassword && oldPwd.equals("")) {
            ImageLoadUtils.showToast(getResources().getString(R.string.password_not_empty));
        } else {
            flag = true;
        }
        return flag;
    }

    /**
     * Fetches user info only to end the loading state started in onCreate. The returned model is
     * not stored here.
     */
    private void reportPageDuration() {
        dataController.getUserInfo(new ResponseCallback<Object>() {
            @Override
            public void onSucceed(Object model) {
                hideLoading();
                if (model == null) {
                    ImageLoadUtils.showToast(getResources().getString(R.string.no_data));
                }
            }

            @Override
            public void onFailed(Object model) {
                ImageLoadUtils.showToast(getResources().getString(R.string.network_error));
                hideLoading();
            }
        });
    }

    /**
     * Passing platform 0 makes onCreate show loading and fetch user info.
     */
    public static void start(Context context, boolean isNonPassword, int platform) {
        Intent intent = new Intent(context, MySettingModPwdActivity.class);
        intent.putExtra("is_non_password", isNonPassword);
        intent.putExtra("platform", platform);
        context.startActivity(intent);
    }
}
