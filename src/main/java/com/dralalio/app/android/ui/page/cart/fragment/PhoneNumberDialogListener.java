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
     * Only a non-empty number leads to sending the code.
     */
    @Override
    public void onDialogAction(CustomDialog dialog) {
        int[] result = fragment.getCaptchaValues();

        String phoneNumber = fragment.phoneEdit.getText().toString();
        if (TextUtils.isEmpty(phoneNumber)) {
            ImageLoadUtils.showToast("请输入手机号");
        } else {
            // Send verification code to mobile phone
            fragment.sendValidateCode(phoneNumber, result);
        }
    }
}
