/*
 * Binds a phone number to the user with an SMS verification code. On creation it starts a code
 * request, using one request type when the user already has a mobile number and another when not.
 * It also watches the system SMS store so that an arriving code can be written into the input
 * through fillVerificationCode. One handler drives the countdown messages; setCodeButtonState
 * clears them and switches the button between its enabled look and its counting look. onDestroy
 * undoes the observer registration and the handler's pending work.
 */
package com.dralalio.app.android.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.controller.ApiController;
import com.dralalio.app.android.controller.ResponseCallback;
import com.dralalio.app.android.util.SmsCodeReceiver;
import com.dralalio.app.android.util.SmsObserver;

/**
 * 绑定手机号码
 */
public class BindPhoneActivity extends BaseActivity implements SmsCodeReceiver {
    //电话和验证码输入框
    EditText phoneEdit;
    EditText verificationEdit;
    //获取验证码按钮
    TextView getCodeButton;
    //绑定按钮
    View bindButton;

    /**
     * Created before the views and the SMS observer, because the observer is built with it and
     * setCodeButtonState uses it.
     */
    Handler handler;
    //倒计时剩余秒数
    int countdown;

    /**
     * Registered in onCreate and unregistered in onDestroy. Each registration must be undone, or
     * the activity stays referenced by the content resolver.
     */
    SmsObserver smsObserver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bind_phone_lay);

        handler = new CountdownHandler(this);

        initViews();
        smsObserver = new SmsObserver(this, handler, this);

        //监听系统短信数据库变化
        getContentResolver().registerContentObserver(Uri.parse("content://sms"),
                true, smsObserver);

        // The callback gets the chosen request type, 141 when a mobile number is stored and 140
        // otherwise, with 0 and an empty string as the other arguments.
        boolean isExists = !TextUtils.isEmpty(AppContext.user.userMobile);
        //访问后台
        ApiController.getInstance(this).request(isExists ? 141 : 140,
                0, "", new SendCodeCallback(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //取消短信数据库监听器
        getContentResolver().unregisterContentObserver(smsObserver);
        if (handler != null) {
            // A null token removes every pending message and callback, so no countdown tick
            // reaches the destroyed activity.
            handler.removeCallbacksAndMessages(null);
        }
    }

    private void initViews() {
        phoneEdit = (EditText) findViewById(R.id.edit_phone);
        verificationEdit = (EditText) findViewById(R.id.edit_verification);
        getCodeButton = (TextView) findViewById(R.id.get_verification);
        bindButton = findViewById(R.id.bind_txt);
        ((TextView) findViewById(R.id.title_txt)).setText("绑定手机");

        getCodeButton.setOnClickListener(new GetCodeClickListener(this));
        bindButton.setOnClickListener(new BindClickListener(this));
    }

    /**
     * 按钮状态
     *
     * @param counting 是否正在倒计时
     */
    private void setCodeButtonState(boolean counting) {
        //移除旧的倒计时
        handler.removeMessages(1);
        handler.removeMessages(2);
        //倒计时中，不可点击
        if (counting) {
            getCodeButton.setEnabled(false);
            getCodeButton.setBackgroundColor(resources.getColor(R.color.gray41));
            getCodeButton.setTextColor(resources.getColor(R.color.media_theme_month_txt_color));
            // The countdown field is formatted into the "get again" string, so it must be updated
            // before this call to show the right number of seconds.
            getCodeButton.setText(resources.getString(R.string.get_verification_again, countdown));
        } else {
            getCodeButton.setEnabled(true);
            getCodeButton.setBackgroundColor(resources.getColor(R.color.cyzs_purple_C79AF2));
            getCodeButton.setTextColor(Color.WHITE);
            getCodeButton.setText(resources.getString(R.string.get_verification_code));
        }
    }

    //监听绑定结果
    final ResponseCallback createBindCallback() {
        return new BindResultCallback(this);
    }

    //监听发送验证码结果
    final ResponseCallback createSmsCallback() {
        return new SmsCodeCallback(this);
    }

    /**
     * The activity passes itself to SmsObserver as the SmsCodeReceiver, so this method is where a
     * code arrives to fill the input.
     */
    @Override
    public void fillVerificationCode(String code) {
        verificationEdit.setText(code);
    }

    /**
     * 显示绑定手机
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, BindPhoneActivity.class);
        context.startActivity(intent);
    }
}
