/*
 * Shows the phone number bound to the current user, refreshing the title and number text from
 * AppContext.user on every onResume; reportPageDuration opens BindPhoneActivity for a result with
 * request code 1.
 */
package com.dralalio.app.android.ui.activity;

import android.content.Intent;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;

public class PhoneBindedActivity extends BaseActivity {
    TextView titleTxt;
    TextView phoneTxt;

    void ensureDelegate() {
        titleTxt.setText("已绑定手机号");
        phoneTxt.setText("已绑定手机号：" + AppContext.user.userMobile);
    }

    void reportPageDuration() {
        Intent intent = new Intent(this, BindPhoneActivity.class);
        startActivityForResult(intent, 1);
    }

    @Override
    public void onResume() {
        super.onResume();
        ensureDelegate();
    }
}
