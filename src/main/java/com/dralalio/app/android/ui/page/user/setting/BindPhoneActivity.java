/*
 * Phone-binding screen for the logged-in user. It takes a phone number and an SMS code, can show a
 * rotation captcha, and reacts to the server's check result. When the result code is 2,
 * parseCheckResult keeps another account's name, avatar, id and session, and showUserDialog shows
 * them; showSmsDialog runs an open-ended progress dialog. saveUser writes the returned session and
 * ids into AppContext and persisted settings, and finishBinding stops the progress UI and picks
 * the next screen from an intent extra. The handler, SMS observer and view fields are shared with
 * the listener and callback objects, each of which receives this activity.
 */
package com.dralalio.app.android.ui.page.user.setting;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.AppSettings;
import com.dralalio.app.android.R;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.event.EventType;
import com.dralalio.app.android.event.AppEvent;
import com.dralalio.app.android.ui.base.activity.BaseActivity;
import com.dralalio.app.android.ui.page.captcha.CaptchaLay;
import com.dralalio.app.android.ui.page.main.MainActivity;
import com.dralalio.app.android.utils.AppUtils;
import com.dralalio.app.android.utils.CustomDialog;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.utils.SmsCodeObserver;
import com.dralalio.app.android.utils.VerifyCodeListener;
import com.dralalio.app.android.widget.CYZSDraweeView;
import com.dralalio.app.android.utils.RandomUtil;
import com.dralalio.common.util.IntentUtils;
import com.dralalio.common.util.ScreenUtils;
import com.dralalio.app.android.widget.ShapeTextView;

import java.text.NumberFormat;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class BindPhoneActivity extends BaseActivity implements VerifyCodeListener {
    private CYZSDraweeView avatarView;
    private TextView nameView;
    CountdownListener countdownUi;
    Handler handler;
    EditText codeInput;
    ShapeTextView submitButton;
    CountDownTimer countDownTimer;
    private ObjectAnimator imgAnim;
    CustomDialog userDialog;
    CustomDialog loadingDialog;
    private CaptchaLay captchaView;
    ProgressBar progressBar;
    View sendCodeView;
    EditText phoneInput;
    String msg = null;
    /**
     * Last result code set by parseCheckResult; 2 means the number already has an owner account.
     */
    int code = 0;
    /**
     * Number written into the disabled send button's countdown text by setSendCodeEnabled.
     */
    int countdown;
    int fromUserId = 0;
    SmsCodeObserver smsObserver;
    String[] extraInfo = new String[4];
    /**
     * Navigation target read from the intent; finishBinding branches on it.
     */
    private String goMainActivity = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setStatusBarEnabled(true);
        setDarkStatusBar(false);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bindphone);
        // The handler must exist before the SmsCodeObserver below, which is given it.
        handler = new BindPhoneHandler(this);
        initViews();
        setListeners();
        smsObserver = new SmsCodeObserver(this, handler, this);
        // Watches the SMS provider and its descendants, with this activity as the observer's
        // VerifyCodeListener. It is unregistered in onDestroy.
        getContentResolver().registerContentObserver(Uri.parse("content://sms"), true, smsObserver);
        sendPageStatistics();
        readIntentExtras();
        initDialog();
        startBackgroundAnimation();
        initSkipButton();
        initScrollView();
    }

    @Override
    public int getStatusBarColor() {
        return 0;
    }

    private void sendPageStatistics() {
        // Needs a non-null AppContext.user. Type 140 is sent when the user has no mobile yet, 141
        // otherwise.
        int statType = TextUtils.isEmpty(AppContext.user.userMobile) ? 140 : 141;
        StatisticsController.getInstance(this).statClickSubType(statType, 0, "", new BindPhoneCallback(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate.
        getContentResolver().unregisterContentObserver(smsObserver);
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (imgAnim != null) {
            imgAnim.cancel();
        }
        if (countDownTimer != null) {
            // The timer is started with Long.MAX_VALUE, so it never ends on its own and has to be
            // cancelled here.
            countDownTimer.cancel();
        }
    }

    private void startBackgroundAnimation() {
        ImageView bgView = (ImageView) findViewById(R.id.bg_img);
        // A random index in [0, length) picks one banner image.
        bgView.setImageResource(AppSettings.BANNER_IMAGES[RandomUtil.nextInt(AppSettings.BANNER_IMAGES.length)]);

        // The image is 50dp wider than the screen, and the animation slides it between -50dp and
        // 0, so it always spans the screen width. Example: on a 1080px screen at 3x density it is
        // 1230px wide and moves between -150px and 0 for 4 s each way, repeating forever.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(AppContext.getScreenWidth() + ScreenUtils.dpToPx(50), ScreenUtils.dpToPx(151));
        bgView.setLayoutParams(lp);
        imgAnim = ObjectAnimator.ofFloat(bgView, "translationX", ScreenUtils.dpToPx(-50), ScreenUtils.dpToPx(0));
        imgAnim.setDuration(4000);
        imgAnim.setRepeatMode(ObjectAnimator.REVERSE);
        imgAnim.setRepeatCount(ObjectAnimator.INFINITE);
        imgAnim.start();
    }

    private void initDialog() {
        userDialog = new CustomDialog(this, R.style.transparentNoTitle, R.layout.loginregiste_user_info, R.id.change_login_way, R.id.confirm_register);
    }

    void showUserDialog(String userName, String userIcon) {
        // A Dialog is shown through the analytics agent; otherwise plain show is used.
        if (userDialog instanceof Dialog) {
            VdsAgent.showDialog(userDialog);
        } else {
            userDialog.show();
        }
        // The views are looked up inside the dialog after it is shown.
        avatarView = (CYZSDraweeView) userDialog.findViewById(R.id.alert_dialog_head_icon);
        nameView = (TextView) userDialog.findViewById(R.id.alert_dialog_nick_name);

        userDialog.setLeftClickListener(new BindConfirmListener(this));

        ImageLoadUtils.loadImage(userIcon, avatarView);
        nameView.setText(userName);
    }

    final JsonResponseHandler getLoginCallback() {
        return new AccountMergeCallback(this);
    }

    void saveUser(JSONObject response) {
        JSONObject mDataObject = response.optJSONObject("data");
        int userId = mDataObject.optInt("userId");
        // A missing or zero userId skips everything, so no state is written and no event is
        // posted.
        if (userId != 0) {
            String strUserId = String.valueOf(userId);
            String session = mDataObject.optString("session");
            String nickName = mDataObject.optString("username");
            String userEmail = mDataObject.optString("email");
            String userPhone = mDataObject.optString("phoneNumber");
            boolean hadPhoneNumber = mDataObject.optBoolean("hadPhoneNumber");
            AppContext.user.userEmail = userEmail;
            AppContext.user.userNickName = nickName;
            AppContext.user.hadPhoneNumber = hadPhoneNumber;
            AppContext.user.phoneNumber = userPhone;
            AppContext.user.session = session;
            AppContext.user.userId = strUserId;
            // The id and session go into the user object, into AppContext's own fields, and into
            // persisted settings.
            AppContext.userId = strUserId;
            AppContext.session = session;
            AppSettings.getInstance().putString("current_user_id", AppContext.userId);
            AppSettings.getInstance().putString("current_session", AppContext.session);
            AppSettings.getInstance().putBoolean("config_need_login", false);
            AppContext.getUserInfoManager().refresh();
            EventBus.getDefault().post(new AppEvent(EventType.BIND_PHONE_SUCCESS, null));
        }
    }

    final void showSmsDialog() {
        // A new dialog is built on each call, and finishBinding dismisses the latest one.
        loadingDialog = new CustomDialog(this, R.style.transparentNoTitle, R.layout.dialog_loading_progress, 2131756043, R.id.dialog_loading_tips);
        if (loadingDialog instanceof Dialog) {
            VdsAgent.showDialog(loadingDialog);
        } else {
            loadingDialog.show();
        }
        progressBar = (ProgressBar) loadingDialog.findViewById(R.id.dialog_loading_pb_percentage);
        // The increment leaves the bar at 1 rather than 0 when it first appears.
        progressBar.setProgress(0);
        progressBar.incrementProgressBy(1);
        TextView percentTv = (TextView) loadingDialog.findViewById(R.id.dialog_loading_tv_percentage);
        TextView loadingTv = (TextView) loadingDialog.findViewById(R.id.dialog_loading_tips);
        LinearLayout userLL = (LinearLayout) loadingDialog.findViewById(R.id.dialog_loading_ll_userholder);
        NumberFormat numberFormat = NumberFormat.getPercentInstance();
        countdownUi = new AccountMergeProgressListener(this, loadingTv, percentTv, userLL);
        // With a Long.MAX_VALUE total and a 300 ms tick, the timer ticks until finishBinding or
        // onDestroy cancels it. The percent label and a percent formatter are handed to it for its
        // text.
        countDownTimer = new CodeCountDownTimer(this, Long.MAX_VALUE, 300L, percentTv, numberFormat);
        countDownTimer.start();
    }

    private void initViews() {
        phoneInput = (EditText) findViewById(R.id.bind_phone);
        codeInput = (EditText) findViewById(R.id.sms_input);
        submitButton = (ShapeTextView) findViewById(R.id.bind_submit);
        sendCodeView = findViewById(R.id.send_verify_code);
        captchaView = (CaptchaLay) findViewById(R.id.captcha);
        // The captcha width is the screen width less 40dp, e.g. 1080 - 120 = 960px at 3x density.
        int width = AppContext.mScreenWidth - ScreenUtils.dpToPx(40);
        captchaView.setImageSize(width);
    }

    private void initScrollView() {
        LinearLayout contactLL = (LinearLayout) findViewById(R.id.bindphone_ll_contact);
        ScrollView mScrollView = (ScrollView) findViewById(R.id.sv);
        AppUtils.addLayoutListener(mScrollView, sendCodeView);
        contactLL.setOnClickListener(new ContactServiceClickListener(this));
    }

    private void setListeners() {
        // submitButton is the view whose enabled state and text setSendCodeEnabled controls.
        submitButton.setOnClickListener(new SendCodeClickListener(this));
        sendCodeView.setOnClickListener(new VerifyBindClickListener(this));
        phoneInput.addTextChangedListener(new PhoneTextWatcher(this));
        ((TextView) findViewById(R.id.toggle_sms_input)).setOnClickListener(new ModifyPhoneClickListener(this));
    }

    private void initSkipButton() {
        ImageView mSkipButton = (ImageView) findViewById(R.id.bindphone_imgbtn_go_main);
        mSkipButton.setOnClickListener(new BindPhoneClickListener(this));
    }

    private void readIntentExtras() {
        Intent mIntent = getIntent();
        // This is null when the extra is absent, and finishBinding then stays on this screen.
        goMainActivity = mIntent.getStringExtra("goMianActivty");
    }

    /**
     * Example: "yes" starts MainActivity without finishing this one. "SysSettingPage",
     * "BindedPhone" or "goBack" post FINISH_LOGIN_REGISTE_ACTIVITY and finish. Any other value, or
     * none, only stops the progress UI.
     */
    final void finishBinding() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (!TextUtils.isEmpty(goMainActivity)) {
            if (goMainActivity.equals("yes")) {
                IntentUtils.startActivity(this, MainActivity.class);
            } else if (goMainActivity.equals("SysSettingPage") || goMainActivity.equals("BindedPhone") || goMainActivity.equals("goBack")) {
                EventBus.getDefault().post(new AppEvent(EventType.FINISH_LOGIN_REGISTE_ACTIVITY, null));
                finish();
            }
        }
    }

    void toggleCaptcha(boolean on) {
        captchaView.setVisibility(on ? View.VISIBLE : View.GONE);
        // Turning the captcha on ties it to the trimmed phone number as session id, refreshes it
        // and hides the keyboard; turning it off only hides the view.
        if (on) {
            String phone = phoneInput.getText().toString().trim();
            captchaView.setSessionId(phone);
            captchaView.refresh();
            ImageLoadUtils.hideSoftInput(this, phoneInput);
        }
    }

    final int[] getCaptchaPoints() {
        // Null tells callers the captcha is hidden, so there are no rotations to send.
        return captchaView.getVisibility() == View.VISIBLE ? captchaView.getRotations() : null;
    }

    final void setSendCodeEnabled(boolean isActive) {
        // Queued handler messages 1 and 2 are cleared before the new state is set.
        handler.removeMessages(1);
        handler.removeMessages(2);
        // Active means disabled, with grey fill and text and the countdown number. Inactive
        // restores the enabled button with livePrimary colours and the default label.
        if (isActive) {
            submitButton.setEnabled(false);
            submitButton.setFillColor(ContextCompat.getColor(this, R.color.send_code_disable));
            submitButton.setTextColor(ContextCompat.getColor(this, R.color.send_code_disable));
            submitButton.setText(resources.getString(R.string.verify_code_countdown_format, countdown));
        } else {
            submitButton.setEnabled(true);
            submitButton.setFillColor(ContextCompat.getColor(this, R.color.livePrimary));
            submitButton.setTextColor(ContextCompat.getColor(this, R.color.livePrimary));
            submitButton.setText(resources.getString(R.string.send_verify_code));
        }
    }

    final JsonResponseHandler getSendCodeCallback() {
        return new BindPhoneVerifyCallback(this);
    }

    final JsonResponseHandler getVerifyCallback() {
        return new BindPhoneSubmitCallback(this);
    }

    String[] parseCheckResult(JSONObject response) {
        // This local array shadows the field and is new on every call; its slots stay null unless
        // code is 2. The code and msg fields are overwritten as a side effect.
        String[] extraInfo = new String[4];
        JSONObject mJSONObject = response.optJSONObject("data");
        code = mJSONObject.optInt("code");
        msg = mJSONObject.optString("msg");
        // Code 2 carries the info of the user that already owns the number
        if (code == 2) {
            // Slots 0 to 2 get the name, avatar and session, while the numeric id goes into the
            // fromUserId field instead.
            JSONObject userInfo = mJSONObject.optJSONObject("originalUser");
            extraInfo[0] = userInfo.optString("username");
            extraInfo[1] = userInfo.optString("avatar");
            fromUserId = userInfo.optInt("fromUserId");
            extraInfo[2] = userInfo.optString("fromUserSession");
        }
        return extraInfo;
    }

    @Override
    public void onCodeReceived(String code) {
        // VerifyCodeListener callback; this activity was passed as the listener to SmsCodeObserver
        // in onCreate.
        codeInput.setText(code);
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, BindPhoneActivity.class));
    }

    @Override
    protected String getPageUrlPath() {
        return "bindphone";
    }
}
