package com.dralalio.app.android.ui.page.cart.fragment;

import android.text.TextUtils;

import com.dralalio.app.android.utils.CustomDialog;
import com.dralalio.app.android.utils.CustomDialogListener;
import com.dralalio.app.android.utils.ImageLoadUtils;

/**
 * Listener for phone dialog events.
 */
class PhoneNumberDialogListener implements CustomDialogListener {
    final CYZSCartFragment fragment;

    PhoneNumberDialogListener(CYZSCartFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The typed number is stored on the fragment even when it is empty. Only a non-empty number
     * leads to sending the code.
     */
    @Override
    public void onDialogAction(CustomDialog dialog) {
        int[] result = fragment.getVerifyCodeArgs();

        fragment.phoneNumber = fragment.phoneInput.getText().toString();
        if (TextUtils.isEmpty(fragment.phoneNumber)) {
            ImageLoadUtils.showToast("请输入手机号");
        } else {
            // Send verification code to mobile phone
            fragment.sendVerifyCode(fragment.phoneNumber, result);
        }
    }
}
