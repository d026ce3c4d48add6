/*
 * Handles the confirm action of the phone login dialog. It reads the phone number and the code
 * typed into the dialog, and logs in with them when both are filled. It then logs an order-create
 * event with islogin 0.
 */
package com.dralalio.app.android.ui.page.goods.detail;

import android.text.TextUtils;
import android.widget.EditText;

import com.dralalio.app.android.EventStats;
import com.dralalio.app.android.R;
import com.dralalio.app.android.utils.CustomDialog;
import com.dralalio.app.android.utils.CustomDialogListener;
import com.dralalio.app.android.utils.ImageLoadUtils;

import java.util.HashMap;

class PhoneCodeConfirmListener implements CustomDialogListener {
    final GoodsDetailActivity activity;

    PhoneCodeConfirmListener(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDialogAction(CustomDialog customDialog) {
        // The code field lives inside loginDialog, while the phone field is held on the activity.
        EditText codeEdit = (EditText) activity.loginDialog.findViewById(R.id.goods_pay_code_edit);
        String phoneNumber = activity.phoneEdit.getText().toString();
        String codeNumber = codeEdit.getText().toString();

        // If either field is empty no login is tried, and the same phone prompt shows even when
        // only the code is missing.
        if (!TextUtils.isEmpty(phoneNumber) && !TextUtils.isEmpty(codeNumber)) {
            activity.loginWithPhone(phoneNumber, codeNumber);
        } else {
            ImageLoadUtils.showToast("请输入手机号");
        }
        // The event is sent whether or not a login was tried.
        HashMap<String,String> flagMap = new HashMap<>();
        flagMap.put("islogin",String.valueOf(0));
        EventStats.trackEventWithType("","","order", "create", flagMap);
    }
}
