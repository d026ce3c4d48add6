/*
 * Screen for setting a first password or changing the current one. onCreate reads is_non_password
 * and platform from the intent, which start builds. Platform 0 shows loading and asks
 * UserController whether the account has a password, and NonPasswordApiCallback gets the answer.
 * initViews switches the form between the first-password and change-password layouts. modPwd
 * validates the three inputs and then calls changePassword with ModPwdApiCallback.
 */
package com.dralalio.app.android.ui.page.user.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralalio.app.android.controller.UserController;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.base.activity.BaseActivity;
import com.dralalio.app.android.utils.ImageLoadUtils;

public class MySettingModPwdActivity extends BaseActivity {
    private EditText oldPwdInput;
    private EditText newPwdInput;
    private EditText confirmPwdInput;
    /**
     * True when the account has no password yet. The old-password row is hidden and an empty old
     * password is accepted.
     */
    boolean isNonPassword;
    /**
     * Platform 0 makes onCreate call checkNonPassword. Any other value uses is_non_password from
     * the intent as given.
     */
    int platform;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.myinfo_change_pwd_lay);
        // This first pass runs before the extras are read, so isNonPassword is still false.
        initViews();

        isNonPassword = getIntent().getBooleanExtra("is_non_password", false);
        platform = getIntent().getIntExtra("platform", 0);

        // A missing platform extra also counts as 0.
        if (platform == 0) {
            showLoading();
            queryNonPassword();
        } else {
            // Second pass, now using isNonPassword from the intent. For platform 0 this method
            // does not run initViews again.
            initViews();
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


    /**
     * Looks up the views on every call and sets texts and visibility from isNonPassword. It reads
     * AppContext.user.userNickName, so AppContext.user must be set.
     */
    final void initViews() {
        TextView loginNameTextView = (TextView) findViewById(R.id.loginNametext);
        LinearLayout oldPwdLay = (LinearLayout) findViewById(R.id.lay_old_pwd);
        oldPwdInput = (EditText) findViewById(R.id.oldPwd);
        TextView newTextTip = (TextView) findViewById(R.id.newText_tip);
        newPwdInput = (EditText) findViewById(R.id.newPwd);
        TextView confirmTextTip = (TextView) findViewById(R.id.confirmPwdText);
        confirmPwdInput = (EditText) findViewById(R.id.confirmPwd);
        TextView nonePwdTip = (TextView) findViewById(R.id.non_password_tip);

        loginNameTextView.setText(AppContext.user.userNickName);

        if (isNonPassword) {
            oldPwdLay.setVisibility(View.GONE);
            newTextTip.setText(R.string.setting_password);
            confirmTextTip.setText(R.string.hint_input_setting_password);
            nonePwdTip.setVisibility(View.VISIBLE);
        } else {
            newTextTip.setText(R.string.modify_password);
            confirmTextTip.setText(R.string.hint_input_modify_password);
            nonePwdTip.setVisibility(View.GONE);
        }
    }

    /**
     * Inputs are trimmed before checking, so a password of only spaces counts as empty.
     */
    public void modPwd(View view) {
        String oldPwd = oldPwdInput.getText().toString().trim();
        String newPwd = newPwdInput.getText().toString().trim();
        String confirmPwd = confirmPwdInput.getText().toString().trim();
        if(!checkInput(oldPwd, newPwd, confirmPwd)){
        	return;
        }

        showLoading();

        // The old password is sent even when isNonPassword is true, in which case it may be empty.
        UserController.getInstance(this).changePassword(oldPwd, newPwd, new ModPwdApiCallback(this));
    }


    /**
     * Checks run in order and stop at the first failure with a toast: an empty new or confirm
     * value, then a mismatch, then an empty old password when one is required. For example, new
     * "abc" with confirm "abd" fails the second check even if the old password is empty.
     */
    private boolean checkInput(String oldPwd, String newPwd, String confirmPwd){
    	if (newPwd.equals("") || confirmPwd.equals("")) {
    		ImageLoadUtils.showToast(getResources().getString(R.string.show_new_password));
            return false;
        }

        if (!newPwd.equals(confirmPwd)) {
            ImageLoadUtils.showToast(getResources().getString(R.string.show_confirm_pwd));
            return false;
        }

        if (!isNonPassword && oldPwd.equals("")) {
            ImageLoadUtils.showToast(getResources().getString(R.string.show_new_password));
            return false;
        }
        
        return true;
    }
    
    private void queryNonPassword() {
        UserController.getInstance(this).checkNonPassword(new NonPasswordApiCallback(this));
    }

    /**
     * Builds the intent with the two extras that onCreate reads. Pass platform 0 to have the
     * activity call checkNonPassword itself.
     */
    public static void start(Context context, boolean isNonPassword, int platform) {
        Intent intent = new Intent(context, MySettingModPwdActivity.class);
        intent.putExtra("is_non_password", isNonPassword);
        intent.putExtra("platform", platform);
        context.startActivity(intent);
    }
}
