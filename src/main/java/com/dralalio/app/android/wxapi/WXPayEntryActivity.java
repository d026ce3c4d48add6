package com.dralalio.app.android.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dralalio.app.android.ui.base.activity.BaseActivity;
import com.dralalio.app.android.ActivityStack;

/**
 * Where WeChat Pay hands back its result. The WeChat SDK is a stand-in (see
 * utils/WeixinShareManager) that never pays, so an intent without a result counts as cancelled
 * (error code -2); only an intent carrying error code 0 reports a paid order. The result goes to
 * the paying screen beneath this one through {@link BaseActivity#onPayWxSucceed}.
 */
public class WXPayEntryActivity extends BaseActivity {

    /** Extra holding the pay response's error code: 0 paid, -1 failed, -2 cancelled. */
    public static final String EXTRA_ERR_CODE = "_wxapi_baseresp_errcode";
    /** Extra holding the pay response's error text. */
    public static final String EXTRA_ERR_STR = "_wxapi_baseresp_errstr";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleResult(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleResult(intent);
    }

    private void handleResult(Intent intent) {
        int errCode = intent == null ? -2 : intent.getIntExtra(EXTRA_ERR_CODE, -2);
        String errStr = intent == null ? null : intent.getStringExtra(EXTRA_ERR_STR);
        Activity payer = ActivityStack.getInstance().getPreviousActivity();
        if (payer instanceof BaseActivity) {
            ((BaseActivity) payer).onPayWxSucceed(errCode == 0, errStr);
        }
        finish();
    }
}
