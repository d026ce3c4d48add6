/*
 * Confirm action that asks for an SMS code: it sends the entered phone number with the captcha
 * rotations from the activity, or toasts a prompt when the number is empty.
 */
package com.dralalio.app.android.ui.page.goods.detail;

import android.text.TextUtils;

import com.dralalio.app.android.utils.CustomDialog;
import com.dralalio.app.android.utils.CustomDialogListener;
import com.dralalio.app.android.utils.ImageLoadUtils;

class PhoneVerifyConfirmListener implements CustomDialogListener {
    final GoodsDetailActivity activity;

    PhoneVerifyConfirmListener(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDialogAction(CustomDialog customDialog) {
        // Rotations are read before the phone check and passed along unchanged.
        final int[] location = activity.getCaptchaRotations();
        String phoneNumber = activity.phoneEdit.getText().toString();
        if (TextUtils.isEmpty(phoneNumber)) {
            ImageLoadUtils.showToast("请输入手机号");
        } else {
            activity.sendSmsCode(phoneNumber, location);
        }
    }
}
