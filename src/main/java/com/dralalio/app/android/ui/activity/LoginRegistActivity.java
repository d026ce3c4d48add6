/*
 * Runs the sign-in screen, which offers phone-plus-SMS-code login, account-plus-password login,
 * password reset by phone and third-party platform login. onCreate reads the intent, builds a
 * three-page non-swipeable pager, restores the last saved login way and preselects a page or marks
 * a platform, and gates platform login behind stored privacy consent. Network work goes through
 * MobileController and UserController with callback objects that call back into this activity, for
 * example handleLoginSuccess. Every exit runs through finishLogin, which sets RESULT_OK and routes
 * by registerWay. An EventBus subscription lets other screens close this one, and onDestroy
 * releases the bus, the banner animation and the countdown.
 */
package com.dralalio.app.android.ui.activity;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.ichuanyi.icy.ui.page.login.PrivacyDialogFragment;
import com.dralalio.app.android.ActivityStack;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.AppSettings;
import com.dralalio.app.android.EventStats;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSUser;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.controller.MobileController;
import com.dralalio.app.android.controller.UserController;
import com.dralalio.app.android.event.AppEvent;
import com.dralalio.app.android.event.EventType;
import com.dralalio.app.android.service.CartService;
import com.dralalio.app.android.ui.base.activity.BaseActivity;
import com.dralalio.app.android.ui.dialog.PrivacyPolicyDialog;
import com.dralalio.app.android.ui.page.captcha.CaptchaLay;
import com.dralalio.app.android.ui.page.main.MainActivity;
import com.dralalio.app.android.ui.page.user.login.Login;
import com.dralalio.app.android.utils.BroadcastSender;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.utils.LoginHelper;
import com.dralalio.app.android.utils.RandomUtil;
import com.dralalio.app.android.utils.ThirdPartyLoginManager;
import com.dralalio.app.android.utils.UmengAnalytics;
import com.dralalio.app.android.utils.DeepLinkRouter;
import com.dralalio.app.android.utils.ViewPagerUtil;
import com.dralalio.app.android.widget.CYZSDraweeView;
import com.dralalio.common.util.IntentUtils;
import com.dralalio.common.util.ScreenUtils;
import com.dralalio.app.android.widget.ShapeTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class LoginRegistActivity extends BaseActivity {
    EditText registerPasswordEdit;
    LinearLayout thirdPartyTitleLayout;
    /**
     * verifyPhone and verifyCode are not read or written by the methods of this class.
     */
    String verifyPhone;
    String verifyCode;
    ViewPagerUtil viewPager;
    private List<View> pageViews;
    private MobileController mobileController;
    private UserController loginController;
    Handler handler;
    CountDownTimer countDownTimer;
    private ValueAnimator bannerAnimator;
    private CaptchaLay loginCaptcha;
    private CaptchaLay registerCaptcha;
    InputMethodManager inputMethodManager;
    private ImageView sinaLastLoginTag;
    private ImageView qqLastLoginTag;
    private ImageView wechatLastLoginTag;
    EditText phoneEdit;
    private ScrollView scrollView;
    CYZSDraweeView bannerView;
    /**
     * Persisted under loginWayKey as "Phone:<number>", "Account:<id>", or one of the loginWayQq,
     * loginWayWechat or loginWaySina strings, and read back by loadSavedLoginWay.
     */
    private String lastLoginWay;
    ImageView backImage;
    private View helpView;
    EditText phoneCodeEdit;
    EditText accountPasswordEdit;
    EditText accountEdit;
    ShapeTextView loginSendButton;
    ShapeTextView registerSendButton;
    private ImageView closeButton;
    EditText registerPhoneEdit;
    EditText registerCodeEdit;
    /**
     * Package-visible request flags and last-input fields that this class never touches; the
     * listener and callback classes given "this" can reach them.
     */
    boolean isLoginRequesting = false;
    boolean isRegisterRequesting = false;
    boolean isCodeRequesting = false;
    String lastPhone = null;
    String lastAccount = null;
    // 1: phone code login captcha, 2: forget password captcha
    int captchaType = -1;
    String loginWayKey = "LOGIN_WAY";
    // 1: QQ, 2: WeChat, 3: Sina
    private int loginPlatform = 0;
    private String loginWayQq = "QQ";
    private String loginWayWechat = "WECHAT";
    private String loginWaySina = "SINA";
    /**
     * The fromX strings are compared against registerWay to pick the nForm value in parseIntent,
     * the exit route in finishLogin and the last argument of the platform login call.
     */
    private String fromGuideVideo = "GuidVideoActivity";
    private String fromMinePage = "MinePageFragment";
    private String fromBaseActivity = "BaseActivity";
    private String fromHomePageFocus = "HomePageFocus";
    private String registerWay = null;
    /**
     * Defaults to empty so finishLogin's equals check stays safe when the intent has no extras.
     */
    String fromPage = "";
    /**
     * Holds the "USREXIT" extra; only the value "SYSEXIT" restores the saved login way and sets
     * AppContext.needRequestUserInit.
     */
    private String exitType = null;
    private String lastLoginAccount = null;
    private final int requestCodeLogin = 23;
    private final int requestCodeQq = 21;
    private final int requestCodeSina = 22;
    private final int requestCodeWechat = 24;
    boolean needsRefresh = false;
    /**
     * True only when the "phoneOnly" extra is exactly "1"; it hides the switch-to-account link and
     * the third-party title row.
     */
    boolean phoneOnly = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Status bar settings are applied before super.onCreate so the base activity sees them
        // while it sets up the window.
        setStatusBarEnabled(true);
        setDarkStatusBar(false);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_regist);
        // The intent must be parsed first because phoneOnly and registerWay are read by the view
        // setup below.
        parseIntent();
        // The handler must exist before the delayed privacy runnable is posted at the end of this
        // method.
        this.handler = new LoginHandler(this);
        this.mobileController = MobileController.getInstance(this);
        this.loginController = UserController.getInstance(this);
        initBanner();
        // initLoginIcons has to run before loadSavedLoginWay, which toggles the last-login tag
        // views it looks up.
        initLoginIcons();
        loadSavedLoginWay();
        // initScrollView passes viewPager to the layout listener, so it depends on
        // loadSavedLoginWay having already built the pager.
        initScrollView();
        EventStats.trackEventWithType("", "", "loginForm", "click", null);
        // Registration here is paired with the unregister in onDestroy; without it
        // onEventMainThread never receives FINISH_LOGIN_REGISTE_ACTIVITY.
        EventBus.getDefault().register(this);
        initUserSession();
        // exitType is filled in by loadSavedLoginWay, so this line must stay after that call.
        AppContext.needRequestUserInit = "SYSEXIT".equals(exitType);
        // Without stored consent the policy dialog is shown at once; with consent the
        // LoginPrivacyRunnable runs 500 ms later on the handler.
        if (!AppSettings.getInstance().getBooleanWithDefault("key_privacy_policy_agreed", false)) {
            PrivacyPolicyDialog privacyDialog = PrivacyPolicyDialog.getInstance();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            if (!(privacyDialog instanceof DialogFragment)) {
                privacyDialog.show(transaction, "PrivacyPolicyDialog");
            } else {
                VdsAgent.showDialogFragment((DialogFragment) privacyDialog, transaction, "PrivacyPolicyDialog");
            }
        } else {
            this.handler.postDelayed(new LoginPrivacyRunnable(this), 500L);
        }
    }

    public void goPrivacy(View view) {
        DeepLinkRouter.openUri("http://privacy.example/notifyPage/1362045911", view.getContext(), true);
    }

    /**
     * Shows the PrivacyDialogFragment tagged with the Login class's simple name; agreeing is
     * handled by PrivacyAgreeListener.
     */
    final void showPrivacyDialog() {
        PrivacyDialogFragment fragment = PrivacyDialogFragment.Companion.newInstance();
        fragment.setOnAgreeListener(new PrivacyAgreeListener(this));
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        String simpleName = Login.class.getSimpleName();
        if (!(fragment instanceof DialogFragment)) {
            fragment.show(supportFragmentManager, simpleName);
        } else {
            VdsAgent.showDialogFragment((DialogFragment) fragment, supportFragmentManager, simpleName);
        }
    }

    @Override
    public int getPageType() {
        return 0;
    }

    /**
     * With no user id, a persisted "config_need_login" flag (true by default) marks the app as
     * needing registration once, then flips to false so later launches skip that step. An
     * anonymous user is then created either way.
     */
    private void initUserSession() {
        if (TextUtils.isEmpty(AppContext.userId)) {
            if (AppSettings.getInstance().getBooleanWithDefault("config_need_login", true)) {
                AppSettings.getInstance().putBoolean("config_need_login", false);
                AppContext.instance.isShouldRegister.set(true);
            }
            AppContext.instance.initUser();
            AppContext.isAnonymousUser = 1;
        }
    }

    private void initBanner() {
        bannerView = (CYZSDraweeView) findViewById(2131755344);
        // The banner is made 50 dp wider than the screen because the animation below slides it by
        // up to 50 dp; without the extra width an edge would show.
        bannerView.setLayoutParams(new FrameLayout.LayoutParams(AppContext.getScreenWidth()
                + ScreenUtils.dpToPx(50.0F), ScreenUtils.dpToPx(151.0F)));
        int index = RandomUtil.nextInt(AppSettings.BANNER_IMAGES.length);
        bannerView.setImageResource(AppSettings.BANNER_IMAGES[index]);
        // Slides the banner from -50 dp to 0 over 4 s, then back, forever; the animator is kept so
        // onDestroy can cancel it.
        ValueAnimator animator = ObjectAnimator.ofFloat(bannerView, "translationX",
                new float[]{ScreenUtils.dpToPx(-50.0F), ScreenUtils.dpToPx(0.0F)});
        animator.setDuration(4000L);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.start();
        bannerAnimator = animator;
        backImage = (ImageView) findViewById(2131755345);
        // The back arrow starts hidden; onBackPressed treats its visibility as the sign that a
        // sub-page with its own back action is open.
        backImage.setVisibility(View.INVISIBLE);
    }

    private void initScrollView() {
        scrollView = (ScrollView) findViewById(R.id.scrollView);
        addLayoutListener(scrollView, viewPager);
        ((LinearLayout) findViewById(2131755343)).setOnClickListener(new LoginClickListener(this));
    }

    /**
     * Builds the pager whose pages are, by index, 0 phone-code login, 1 account-password login and
     * 2 password reset. Swiping is disabled, so pages change only through setCurrentItem calls;
     * position comes from loadSavedLoginWay.
     */
    private void initViewPager(int position) {
        viewPager = (ViewPagerUtil) findViewById(R.id.view_loginway);
        viewPager.setScrollable(false);
        pageViews = new ArrayList<>();
        LayoutInflater layoutInflater = getLayoutInflater();
        pageViews.add(layoutInflater.inflate(R.layout.phone_login, null));
        pageViews.add(layoutInflater.inflate(R.layout.account_pwd_login, null));
        pageViews.add(layoutInflater.inflate(R.layout.layout_findpwd, null));
        viewPager.setAdapter(new LoginPagerAdapter(this, pageViews));
        viewPager.setCurrentItem(position);
        viewPager.setOnPageChangeListener(new LoginPageChangeListener(this));
        inputMethodManager = (InputMethodManager) getSystemService("input_method");
        closeButton = (ImageView) findViewById(2131755346);
        closeButton.setOnClickListener(new LoginClickListener(this));
        helpView = findViewById(2131755351);
        helpView.setOnClickListener(new LoginNotifyClickListener(this));
    }

    /**
     * Counts down 60 s in 1 s ticks on the given send button. Each call replaces the
     * countDownTimer field, so after both the phone page and the reset page are set up, onDestroy
     * cancels only the last timer created.
     */
    private void initCountDownTimer(ShapeTextView view) {
        countDownTimer = new VerifyCodeTimer(this, 60000L, 1000L, view);
    }

    /**
     * Shows enabled and disabled states by colour, painting both stroke and text in one of the two
     * colours, so a running countdown can grey out the send button.
     */
    void setSendButtonEnabled(ShapeTextView view, boolean enabled) {
        view.setEnabled(enabled);
        if (enabled) {
            view.setStrokeColor(ContextCompat.getColor(this, R.color.cyzs_B1_1));
            view.setTextColor(ContextCompat.getColor(this, R.color.cyzs_B1_1));
        } else {
            view.setStrokeColor(ContextCompat.getColor(this, R.color.cyzs_bbbbbb));
            view.setTextColor(ContextCompat.getColor(this, R.color.cyzs_bbbbbb));
        }
    }

    /**
     * Looks views up through viewPager, so the phone page must already be inside the pager's view
     * tree when this runs.
     */
    final void initPhoneLoginPage() {
        loginSendButton = (ShapeTextView) viewPager.findViewById(2131758055);
        initCountDownTimer(loginSendButton);
        TextView view = (TextView) viewPager.findViewById(2131758056);
        LoginClickListener listener = new LoginClickListener(this);
        loginSendButton.setOnClickListener(listener);
        view.setOnClickListener(listener);
        phoneEdit = (EditText) viewPager.findViewById(2131758053);
        phoneCodeEdit = (EditText) viewPager.findViewById(2131758054);
        // Prefills the phone field only when the saved way has the "Phone:" prefix, using the part
        // after the colon that loadSavedLoginWay extracted.
        if (!TextUtils.isEmpty(lastLoginWay) && lastLoginWay.startsWith("Phone:")) {
            phoneEdit.setText(lastLoginAccount);
        }
        TextView switchView = (TextView) viewPager.findViewById(2131758058);
        switchView.setOnClickListener(listener);
        switchView.setVisibility(phoneOnly ? View.INVISIBLE : View.VISIBLE);
        loginCaptcha = (CaptchaLay) viewPager.findViewById(2131755554);
        // The captcha image spans the screen width minus 40 dp, leaving side margins.
        loginCaptcha.setImageSize(AppContext.mScreenWidth - ScreenUtils.dpToPx(40.0F));
    }

    final void initAccountLoginPage() {
        accountEdit = (EditText) viewPager.findViewById(2131755300);
        accountPasswordEdit = (EditText) viewPager.findViewById(2131755301);
        // Same prefill rule as the phone page, but for the "Account:" prefix.
        if (!TextUtils.isEmpty(lastLoginWay) && lastLoginWay.startsWith("Account:")) {
            accountEdit.setText(lastLoginAccount);
        }
        ((TextView) viewPager.findViewById(2131755306)).setOnClickListener(new LoginClickListener(this));
        ((TextView) viewPager.findViewById(2131755305)).setOnClickListener(new LoginClickListener(this));
        viewPager.findViewById(2131755302).setOnClickListener(new LoginClickListener(this));
    }

    /**
     * Sets up the password-reset page; it has its own captcha, its own send button and timer, and
     * hooks the back arrow to the shared click listener.
     */
    final void initForgetPasswordPage() {
        registerPhoneEdit = (EditText) viewPager.findViewById(2131757402);
        registerCodeEdit = (EditText) viewPager.findViewById(2131757404);
        registerPasswordEdit = (EditText) viewPager.findViewById(2131757406);
        registerCaptcha = (CaptchaLay) viewPager.findViewById(2131757403);
        registerCaptcha.setImageSize(AppContext.mScreenWidth - ScreenUtils.dpToPx(40.0F));
        LoginClickListener listener = new LoginClickListener(this);
        registerSendButton = (ShapeTextView) viewPager.findViewById(2131757405);
        initCountDownTimer(registerSendButton);
        registerSendButton.setOnClickListener(listener);
        ((TextView) viewPager.findViewById(2131756382)).setOnClickListener(listener);
        backImage.setOnClickListener(listener);
    }

    private void initLoginIcons() {
        LinearLayout thirdPartyLayout = (LinearLayout) findViewById(2131757437);
        // The whole third-party row is removed (GONE) when ThirdPartyLoginManager reports no
        // support on this device.
        if (!ThirdPartyLoginManager.getInstance().isSupported(this)) {
            thirdPartyLayout.setVisibility(View.GONE);
        }
        sinaLastLoginTag = (ImageView) findViewById(2131757441);
        qqLastLoginTag = (ImageView) findViewById(2131757444);
        wechatLastLoginTag = (ImageView) findViewById(2131757438);
        thirdPartyTitleLayout = (LinearLayout) findViewById(2131755350);
        thirdPartyTitleLayout.setVisibility(phoneOnly ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Only a "SYSEXIT" exit with a saved way restores state. For example "Phone:123" gives
     * lastLoginAccount "123" and page 0, and "Account:abc" gives "abc" and page 1. A platform
     * string shows only that platform's tag on page 0. Every other case opens page 0 with no
     * prefill.
     */
    private void loadSavedLoginWay() {
        exitType = getIntent().getStringExtra("USREXIT");
        lastLoginWay = AppSettings.getInstance().getStringWithDefault(loginWayKey, null);
        if ("SYSEXIT".equals(exitType) && lastLoginWay != null) {
            if (lastLoginWay.startsWith("Phone:")) {
                // Takes everything after the first colon, so an account id that itself contains
                // colons is kept whole.
                lastLoginAccount = lastLoginWay.substring(lastLoginWay.indexOf(":") + 1, lastLoginWay.length());
                initViewPager(0);
            } else if (lastLoginWay.startsWith("Account:")) {
                lastLoginAccount = lastLoginWay.substring(lastLoginWay.indexOf(":") + 1, lastLoginWay.length());
                initViewPager(1);
            } else if (lastLoginWay.equals(loginWayQq)) {
                qqLastLoginTag.setVisibility(View.VISIBLE);
                sinaLastLoginTag.setVisibility(View.INVISIBLE);
                wechatLastLoginTag.setVisibility(View.INVISIBLE);
                initViewPager(0);
            } else if (lastLoginWay.equals(loginWayWechat)) {
                wechatLastLoginTag.setVisibility(View.VISIBLE);
                sinaLastLoginTag.setVisibility(View.INVISIBLE);
                qqLastLoginTag.setVisibility(View.INVISIBLE);
                initViewPager(0);
            } else if (lastLoginWay.equals(loginWaySina)) {
                sinaLastLoginTag.setVisibility(View.VISIBLE);
                wechatLastLoginTag.setVisibility(View.INVISIBLE);
                qqLastLoginTag.setVisibility(View.INVISIBLE);
                initViewPager(0);
            } else {
                sinaLastLoginTag.setVisibility(View.INVISIBLE);
                qqLastLoginTag.setVisibility(View.INVISIBLE);
                wechatLastLoginTag.setVisibility(View.INVISIBLE);
                initViewPager(0);
            }
        } else {
            initViewPager(0);
        }
    }

    private void parseIntent() {
        Intent intent = getIntent();
        // Without extras, registerWay stays null, fromPage stays "" and phoneOnly stays false.
        if (intent.getExtras() != null) {
            registerWay = intent.getExtras().getString("Register_Way", null);
            fromPage = intent.getExtras().getString("from_page", "");
            phoneOnly = intent.getExtras().getString("phoneOnly", "").equals("1");
        }
        // AppContext.nForm becomes 1 for the guide-video entry and 2 for the mine-page entry;
        // other registerWay values leave it unchanged.
        if (!TextUtils.isEmpty(registerWay)) {
            if (registerWay.equals(fromGuideVideo)) {
                AppContext.nForm = 1;
            } else if (registerWay.equals(fromMinePage)) {
                AppContext.nForm = 2;
            }
        }
    }

    /**
     * Checks run in order: phone empty, password under 6 characters, code empty, each with its own
     * toast and no request. If all pass, it shows loading and calls resetPassword, whose result
     * goes to ResetPasswordCallback.
     */
    public void registerByPhone(String password, String phone, String code) {
        if (TextUtils.isEmpty(phone)) {
            ImageLoadUtils.showResToast(R.string.toast_lack_mobile);
        } else if (password.length() < 6) {
            ImageLoadUtils.showResToast(R.string.toast_password_too_short);
        } else if (TextUtils.isEmpty(code)) {
            ImageLoadUtils.showResToast(R.string.toast_lack_verify_code);
        } else {
            showLoading();
            loginController.resetPassword(phone, password, code, new ResetPasswordCallback(this));
        }
    }

    /**
     * Accepts exactly 11 digits: a three-digit prefix from the listed groups followed by eight
     * digits. For example "13812345678" matches as "138" plus "12345678", while an empty or null
     * string returns false without running the pattern.
     */
    public boolean isPhoneNumber(String phone) {
        if (!TextUtils.isEmpty(phone)) {
            return Pattern.compile("^((13[0-9])|(15[0-35-9])|(18[0-9])|(17[0-8])|(147))\\d{8}$").matcher(phone).matches();
        }
        return false;
    }

    /**
     * codeType tells the server which flow the SMS code is for, and captchaCoords carries the
     * captcha answer; SendCodeCallback handles the reply.
     */
    void sendSmsCode(String phone, int[] captchaCoords, int codeType) {
        this.mobileController.sendValidateCode(phone, codeType, captchaCoords, new SendCodeCallback(this));
    }

    final int[] getAccountCaptchaCoords() {
        // Returns the captcha rotations only while the captcha is visible (0 is View.VISIBLE), and
        // null otherwise, so a hidden captcha sends no answer.
        if (this.loginCaptcha.getVisibility() == 0) {
            return this.loginCaptcha.getRotations();
        }
        return null;
    }

    final int[] getRegisterCaptchaCoords() {
        if (this.registerCaptcha.getVisibility() == 0) {
            return this.registerCaptcha.getRotations();
        }
        return null;
    }

    /**
     * captchaType picks the page: 1 is the phone-login captcha and 2 is the reset captcha, while
     * any other value, including the initial -1, does nothing. Showing a captcha keys it by the
     * trimmed phone number, reloads its image and hides the keyboard.
     */
    void toggleCaptcha(boolean show) {
        String phone;
        if (this.captchaType == 1) {
            this.loginCaptcha.setVisibility(!show ? View.GONE : View.VISIBLE);
            if (show) {
                phone = this.phoneEdit.getText().toString().trim();
                this.loginCaptcha.setSessionId(phone);
                this.loginCaptcha.refresh();
                ImageLoadUtils.hideSoftInput(this, this.phoneEdit);
            }
        } else if (this.captchaType == 2) {
            this.registerCaptcha.setVisibility(!show ? View.GONE : View.VISIBLE);
            if (show) {
                phone = this.registerPhoneEdit.getText().toString().trim();
                this.registerCaptcha.setSessionId(phone);
                this.registerCaptcha.refresh();
                ImageLoadUtils.hideSoftInput(this, this.registerPhoneEdit);
            }
        }
    }

    /**
     * Reuses AppContext.user or creates one, fills in a generated anonymous email and nickname
     * plus the phone and code, then registers with a callback whose auto-login flag is false.
     */
    void registerUser(String phone, String code) {
        showLoading();
        if (AppContext.user == null) {
            AppContext.user = new CYZSUser();
        }
        AppContext.user.userEmail = AppContext.instance.generateAnoyUserEmail();
        AppContext.user.userNickName = AppContext.instance.generateMobileAnoyUserNickname();
        AppContext.user.phoneNumber = phone;
        AppContext.user.validateCode = code;
        loginController.register(AppContext.user, newRegisterCallback(false));
    }

    private JsonResponseHandler newRegisterCallback(boolean isAutoLogin) {
        return new AutoLoginCallback(this, isAutoLogin);
    }

    /**
     * Clears the anonymous flag before doAfterLogin and then refreshes the cart, so the cart is
     * fetched for the signed-in user. A "toast" field in the response's "data" object replaces the
     * default success message.
     */
    void handleLoginSuccess(JSONObject response, boolean modifyAnonymous) {
        hideLoading();
        UmengAnalytics.trackRegisterUser(this);
        AppContext.isAnonymousUser = 0;
        AppContext.instance.doAfterLogin(response, modifyAnonymous);
        CartService.getInstance(AppContext.instance).refresh(false);
        AppContext.needRequestUserInit = false;
        AppContext.newGiftHadShow = false;
        setLoginResult(true);
        JSONObject data = response.optJSONObject("data");
        if (data != null && data.has("toast")) {
            ImageLoadUtils.showToast(data.optString("toast"));
        } else {
            ImageLoadUtils.showToast("登录成功");
        }
        EventStats.trackEventWithType("view", "", "loginForm", "login", null);
        finishLogin();
    }

    /**
     * Account-password login; LoginFormCallback receives the result.
     */
    void loginWidthAccount(String loginId, String password) {
        showLoading();
        loginController.login(loginId, password, new LoginFormCallback(this));
    }

    final void finishSelf() {
        finishLogin();
    }

    /**
     * Sets RESULT_OK on every path, including the back-press path. The mine-page entry just
     * closes. Otherwise a broadcast is sent for forum-detail or home-focus entries, the settings
     * entry reopens MainActivity on tab 0, and other entries start MainActivity only when none is
     * on the stack. The screen then closes.
     */
    public void finishLogin() {
        setResult(RESULT_OK);
        if (this.fromMinePage.equals(this.registerWay)) {
            finish();
        } else {
            if (!TextUtils.isEmpty(this.registerWay) && this.registerWay.equals(this.fromBaseActivity)) {
                if (this.fromPage != null && this.fromPage.equals("ForumPostDetailActivity")) {
                    BroadcastSender.sendRefreshForumPageBroadcast();
                }
            } else if (!TextUtils.isEmpty(this.registerWay) && this.registerWay.equals(this.fromHomePageFocus)) {
                BroadcastSender.sendFollowLoginBroadcast();
            } else if ("MyCommonSettingsActivity".equals(this.registerWay)) {
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("init_tab_extras", 0);
                startActivity(intent);
            } else if (ActivityStack.getInstance().isMainActivityNull()) {
                IntentUtils.startActivity(this, MainActivity.class);
            }
            finish();
        }
    }

    /**
     * Reports the login outcome to the screen that opened this one.
     */
    void setLoginResult(boolean loggedIn) {
        setResult(loggedIn ? RESULT_OK : RESULT_CANCELED);
    }

    /**
     * Delivered on the main thread, so finishLogin can touch views and the activity result
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AppEvent event) {
        if (event.getType() == EventType.FINISH_LOGIN_REGISTE_ACTIVITY) {
            finishLogin();
        }
    }

    /**
     * The three platform entry points share one rule: without stored privacy consent they only
     * show the policy dialog and start no login. With consent each sets loginPlatform for the
     * saved-way record and passes its own platform code to loginWithPlatform.
     */
    public void goToQQAuth(View view) {
        if (!AppSettings.getInstance().getBooleanWithDefault("key_privacy_policy_agreed", false)) {
            PrivacyPolicyDialog privacyDialog = PrivacyPolicyDialog.getInstance();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            if (!(privacyDialog instanceof DialogFragment)) {
                privacyDialog.show(transaction, "PrivacyPolicyDialog");
            } else {
                VdsAgent.showDialogFragment((DialogFragment) privacyDialog, transaction, "PrivacyPolicyDialog");
            }
        } else {
            this.loginPlatform = 1;
            loginWithPlatform(2);
        }
    }

    public void goToSinaAuth(View view) {
        if (!AppSettings.getInstance().getBooleanWithDefault("key_privacy_policy_agreed", false)) {
            PrivacyPolicyDialog privacyDialog = PrivacyPolicyDialog.getInstance();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            if (!(privacyDialog instanceof DialogFragment)) {
                privacyDialog.show(transaction, "PrivacyPolicyDialog");
            } else {
                VdsAgent.showDialogFragment((DialogFragment) privacyDialog, transaction, "PrivacyPolicyDialog");
            }
        } else {
            this.loginPlatform = 3;
            loginWithPlatform(1);
        }
    }

    public void goToMMAuth(View view) {
        if (!AppSettings.getInstance().getBooleanWithDefault("key_privacy_policy_agreed", false)) {
            PrivacyPolicyDialog privacyDialog = PrivacyPolicyDialog.getInstance();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            if (!(privacyDialog instanceof DialogFragment)) {
                privacyDialog.show(transaction, "PrivacyPolicyDialog");
            } else {
                VdsAgent.showDialogFragment((DialogFragment) privacyDialog, transaction, "PrivacyPolicyDialog");
            }
        } else {
            this.loginPlatform = 2;
            loginWithPlatform(6);
        }
    }

    /**
     * The third argument is 0 for a user with no id and 1 otherwise. The last flag is true unless
     * registerWay is the base-activity, mine-page or home-focus entry. The saved login way is
     * written right after the login call starts, before any result arrives.
     */
    private void loginWithPlatform(int platform) {
        showLoading();
        LoginHelper.login(this, platform, TextUtils.isEmpty(AppContext.userId) ? 0 : 1, -1, new PlatformLoginFinishListener(this), TextUtils.isEmpty(this.registerWay) || !(this.registerWay.equals(this.fromBaseActivity) || this.registerWay.equals(this.fromMinePage) || this.registerWay.equals(this.fromHomePageFocus)));
        if (this.loginPlatform == 1) {
            AppSettings.getInstance().putString(this.loginWayKey, this.loginWayQq);
        }
        if (this.loginPlatform == 2) {
            AppSettings.getInstance().putString(this.loginWayKey, this.loginWayWechat);
        }
        if (this.loginPlatform == 3) {
            AppSettings.getInstance().putString(this.loginWayKey, this.loginWaySina);
        }
        // Loading is hidden as soon as the call returns; the outcome is reported later through
        // PlatformLoginFinishListener.
        hideLoading();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Platform authorization results come back as activity results, so they must be forwarded
        // to LoginHelper or the platform login never completes.
        LoginHelper.onActivityResult(requestCode, resultCode, intent);
    }

    /**
     * The layout listener gets both the scroll view and the pager.
     */
    private void addLayoutListener(View scrollView, View inputView) {
        scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new LoginLayoutListener(this, scrollView, inputView));
    }

    @Override
    public void onBackPressed() {
        // A visible back arrow (0 is View.VISIBLE) means a sub-page is open, so its click action
        // runs instead of closing the screen.
        if (this.backImage != null && this.backImage.getVisibility() == 0) {
            this.backImage.performClick();
        } else {
            finishLogin();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The banner animator repeats forever and the timer keeps ticking, so both are stopped
        // here along with the bus registration.
        EventBus.getDefault().unregister(this);
        if (bannerAnimator != null) {
            bannerAnimator.cancel();
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
