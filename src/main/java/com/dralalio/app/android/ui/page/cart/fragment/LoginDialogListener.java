/*
 * Submits the login dialog: reads the phone number and the verification code, toasts when either
 * is empty and otherwise calls submitLogin.
 */
package com.dralalio.app.android.ui.page.cart.fragment;

import android.text.TextUtils;
import android.widget.EditText;

import com.dralalio.app.android.EventStats;
import com.dralalio.app.android.R;
import com.dralalio.app.android.utils.CustomDialog;
import com.dralalio.app.android.utils.CustomDialogListener;
import com.dralalio.app.android.utils.ImageLoadUtils;

import java.util.HashMap;

/**
 * Listener for login dialog events.
 */
class LoginDialogListener implements CustomDialogListener {
    final CYZSCartFragment fragment;

    LoginDialogListener(CYZSCartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDialogAction(CustomDialog dialog) {
        // loginDialog must hold an input_code view, or code is null when it is read below.
        EditText code = (EditText) fragment.loginDialog.findViewById(R.id.input_code);

        String phoneNumber = fragment.phoneEdit.getText().toString();
        String verifyCode = code.getText().toString();
        if (TextUtils.isEmpty(phoneNumber) || TextUtils.isEmpty(verifyCode)) {
            ImageLoadUtils.showToast("请输入手机号");
        } else {
            fragment.submitLogin(phoneNumber, verifyCode);
        }

        // The order create event with islogin 0 is logged on every press, even when the fields are
        // empty; the cancel path logs islogin 1.
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("islogin", String.valueOf(0));
        EventStats.trackEventWithType("", "", "order", "create", map);
    }
}
