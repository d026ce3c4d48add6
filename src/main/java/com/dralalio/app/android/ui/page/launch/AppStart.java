/*
 * Launch splash screen that picks the page the app opens on. onCreate prepares the user, the
 * views, a web view and a fade-in; onResume starts the fade, whose start hands SplashInitTask to a
 * thread pool and whose end calls decideNextPage. Leaving needs two fields shared with this
 * package's helper classes: receivedRedirect, set by the init task or RedirectReceiver, and
 * animationEnded, set at fade end, by skip or by the countdown. redirectByDirection acts only when
 * both are true, so whichever comes second triggers the move: 1 opens main, 2 login, 3 a retry
 * panel that keeps the page open.
 */
package com.dralalio.app.android.ui.page.launch;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.webkit.WebView;
import android.widget.ImageView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.bugly.crashreport.CrashReport$UserStrategy;
import com.umeng.onlineconfig.OnlineConfigAgent;
import com.dralalio.app.android.ActivityStack;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.AppSettings;
import com.dralalio.app.android.EventStats;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.StartupImage;
import com.dralalio.app.android.controller.AppController;
import com.dralalio.app.android.controller.CustomSuitController;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.controller.RequestManager;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.db.LaunchActiveInfoDb;
import com.dralalio.app.android.db.StartupImageStore;
import com.dralalio.app.android.ui.activity.AppBundleActivity;
import com.dralalio.app.android.ui.activity.LoginRegistActivity;
import com.dralalio.app.android.ui.page.launch.pager.GuideActivity;
import com.dralalio.app.android.ui.page.launch.pager.RecommendActivity;
import com.dralalio.app.android.ui.page.main.MainActivity;
import com.dralalio.app.android.utils.BroadcastSender;
import com.dralalio.app.android.utils.DeepLinkRouter;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.utils.LogUtil;
import com.dralalio.app.android.utils.OpenMarketKeys;
import com.dralalio.app.android.utils.PackageUtils;
import com.dralalio.app.android.utils.UmengAnalytics;
import com.dralalio.app.android.widget.CYZSDraweeView;
import com.dralalio.common.util.AndroidUtils;
import com.dralalio.common.util.IntentUtils;
import com.dralalio.common.util.ScreenUtils;
import com.dralalio.app.android.widget.ShapeTextView;

import java.util.HashMap;
import java.util.Map;

public class AppStart extends Activity {
    private View adLayout;
    private View bottomView;
    /**
     * BundleInfoCallback fills this when the server names a bound app with a download URL and a
     * package name; while it is null, openMainPage goes straight to the launch link or the main
     * page.
     */
    public Bundle appBundle;
    private View redirectButton;
    private View redirectView;
    private View splashView;
    private CYZSDraweeView splashImage;
    /**
     * SplashInitTask sets this from loadStartupImage, and it may be null; showStartupImage and the
     * click listeners it attaches run only after hasStartupImage was true.
     */
    StartupImage startupImage;
    ShapeTextView skipButton;
    private AlphaAnimation fadeAnimation;
    private WebView webView;
    /**
     * Fade-in length in milliseconds; decideNextPage runs when it elapses.
     */
    private int splashDuration = 2000;
    //是否动画结束
    boolean animationEnded = false;
    //是否接收到重定向请求
    boolean receivedRedirect = false;
    //是否有启动页
    boolean hasStartupImage = false;
    /**
     * startSkipCountdown creates this at most once per activity; onDestroy cancels and clears it.
     */
    CountDownTimer skipTimer;
    //启动页重定向的方向，0：无，1：主页，2：登录，3：网络异常
    int redirectDirection = 0;
    /**
     * Holds the argument of the last setRedirectVisible call, which is true only for direction 3;
     * decideNextPage then leaves the page open so the retry panel stays on screen.
     */
    private boolean keepOpen = false;

    /**
     * Registered for app_start_redirect on the local broadcast manager in onCreate and
     * unregistered in onDestroy.
     */
    private BroadcastReceiver redirectReceiver = new RedirectReceiver(this);


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.debug("BLACK SCREEN appstart onCreate!");
        setContentView(R.layout.activity_app_start);
        // Registration comes before the stack check, so the unregister in onDestroy always has a
        // matching registration, even when the page finishes at once.
        BroadcastSender.getLocalBroadcastManager().registerReceiver(redirectReceiver, new IntentFilter("app_start_redirect"));
        LogUtil.debug("启动页: onCreate in AppStart!");

        // If other activities are already on the stack, the splash closes without running any
        // launch step.
        if (!ActivityStack.getInstance().isStackEmpty()) {
            finish();
            return;
        }

        // The flag defaults to true, so only a launch with no stored value sets isShouldRegister;
        // it then stores false for every later launch.
        if (AppSettings.getInstance().getBooleanWithDefault("config_need_login", true)) {
            AppSettings.getInstance().putBoolean("config_need_login", false);
            AppContext.instance.isShouldRegister.set(true);
        }

        //初始化用户信息
        AppContext.instance.initUser();
        // Refreshes the online config that loadStartupImage reads later. initViews must run before
        // setupWebView, which uses the webView field it assigns, and the fade must exist before
        // onResume starts it.
        OnlineConfigAgent.getInstance().updateOnlineConfig(this);
        //初始化Views
        initViews();
        //获取搭配测试
        fetchCollocationTest();
        //初始化ⅤebView
        setupWebView();
        //初始化淡入动画
        initFadeAnimation();
    }

    /**
     * 初始化WebView
     */
    private void setupWebView() {
        // The host page sees the default user agent followed by the app marker and
        // AppContext.version.
        String userAgent = webView.getSettings().getUserAgentString();
        //设置默认UA
        webView.getSettings().setUserAgentString(userAgent + " App/CYZS platform/Android AppVersion/" + AppContext.version);
        //允许JS
        webView.getSettings().setJavaScriptEnabled(true);
        // WebView is a View subclass, so for a non-null webView only the VdsAgent.loadUrl branch
        // runs.
        if (!(webView instanceof View)) {
            webView.loadUrl(AppSettings.hostUrl);
        } else {
            VdsAgent.loadUrl((View) webView, AppSettings.hostUrl);
        }
        webView.setWebViewClient(new StartWebViewClient(this));

    }


    /**
     * 获取搭配测试
     */
    private void fetchCollocationTest() {
        // The server is asked only while config_collocation_test_has_tips is false or unset;
        // CollocationTestCallback stores the answer in AppContext.collocationTest.
        if (!AppSettings.getInstance().getBooleanWithDefault("config_collocation_test_has_tips", false)) {
            CustomSuitController.getInstance(this).isTest(new CollocationTestCallback(this));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtil.debug("BLACK SCREEN appstart onResume!");
        // Each resume restarts the fade, which fires the start and end callbacks again and so
        // re-runs the init task and decideNextPage.
        splashView.startAnimation(fadeAnimation);
        UmengAnalytics.recordResume(this);
    }


    /**
     * 初始化动画
     */
    private void initFadeAnimation() {
        // Fades from 30% to full opacity over splashDuration, which is 2000 ms by default.
        fadeAnimation = new AlphaAnimation(0.3f, 1.0f);
        fadeAnimation.setDuration(splashDuration);
        fadeAnimation.setAnimationListener(new SplashAnimationListener(this));

    }


    private void decideNextPage() {
        // A stored guide version that differs from the current one, or is missing and read as
        // empty, removes isShowGuide, so that flag reads false below; the recommend flag is left
        // as it is.
        if (!AppSettings.getInstance().getStringWithDefault("guide_app_Version", "").equalsIgnoreCase(AppContext.version)) {
            AppSettings.getInstance().remove("isShowGuide");
        }
        boolean networkConnected = AppContext.isNetworkConnected();
        boolean isShowRecommend = AppSettings.getInstance().getBooleanWithDefault("isShowRecommend", false);
        boolean isShowGuide = AppSettings.getInstance().getBooleanWithDefault("isShowGuide", false);
        // Pages are chosen in this order: the recommend page, then the guide (both only with
        // network), then the startup image, then the plain redirect. Both page branches store the
        // current version, so the check above keeps a later isShowGuide on the next launch of the
        // same version.
        if (isShowRecommend && networkConnected) {
            animationEnded = true;
            RecommendActivity.launcher.start(this);
            finish();
            AppSettings.getInstance().putBoolean("isShowRecommend", false);
            AppSettings.getInstance().putString("guide_app_Version", AppContext.version);
        } else if (isShowGuide && networkConnected) {
            animationEnded = true;
            GuideActivity.launcher.start(this);
            finish();
            AppSettings.getInstance().putBoolean("isShowGuide", false);
            AppSettings.getInstance().putString("guide_app_Version", AppContext.version);

        } else if (hasStartupImage) {
            // With a startup image, leaving is up to the skip button, the countdown or a tap on
            // the image.
            showStartupImage();
        } else {
            animationEnded = true;
            // Without a direction yet the page stays open: the receiver or the init task redirects
            // when it arrives.
            boolean redirected = receivedRedirect;
            //根据重定向指令进行页面跳转
            redirectByDirection();
            // redirected holds receivedRedirect as it was before redirectByDirection, which resets
            // it to false; keepOpen is true after direction 3, so the retry panel is not closed.
            if (redirected && !keepOpen) {
                finish();
            }
        }
    }

    /**
     * 动画开始执行的回调,异步执行一些任务
     */
    final void onSplashAnimationStart() {
        LogUtil.debug("启动页 in animation start!");
        // The init task runs on AppContext.threadPoolExecutor, so its settings reads, shortcut
        // broadcast and SDK setup happen off the UI thread during the fade.
        AppContext.threadPoolExecutor.execute(new SplashInitTask(this));
        boolean anInt = AppSettings.getInstance().getBoolean(AppBundleActivity.SHOW_FLAG_KEY);
        LogUtil.debug("bundle app flag = " + anInt);
        // The bundle config is requested only while SHOW_FLAG_KEY is false; the answer fills
        // appBundle for openMainPage.
        if (!anInt) {
            fetchBundleConfig();
        }
    }

    /**
     * 淡入动画结束的回调
     */
    final void onSplashAnimationEnd() {
        decideNextPage();
    }

    /**
     * 显示启动图片
     */
    private void showStartupImage() {
        // Reports the show with the image id, then starts the skip countdown from the image's own
        // duration.
        StatisticsController.getInstance(this).statClickDefault(252, startupImage.imageId, "");
        startSkipCountdown(startupImage.duration);
        // When third-party stat links exist, a bootstrap banner show event is tracked and the show
        // link's connection is warmed up. The event's type is outer when isThird > 0 and inner
        // otherwise, and it carries the id only when the id is non-empty.
        if (startupImage.getThirdStatLinks() != null) {
            Map<String, String> paramsMap = new HashMap<>();
            if (startupImage.getThirdStatLinks().isThird > 0) {
                paramsMap.put("type", "outer");
            } else {
                paramsMap.put("type", "inner");
            }
            if (!TextUtils.isEmpty(startupImage.imageId)) {
                paramsMap.put("id", startupImage.imageId);
            }
            EventStats.trackEventWithType("bootstrap", "1", "banner", "show", paramsMap);
            RequestManager.warmUpConnection(startupImage.getThirdStatLinks().show);
        }
        if (!TextUtils.isEmpty(startupImage.color)) {
            // An unparsable color string is logged and the background stays as it was; when no
            // color is given, common_text_dark is used.
            try {
                splashView.setBackgroundColor(Color.parseColor(startupImage.color));
            } catch (IllegalArgumentException e) {
                LogUtil.debug("AppStart setBackgroundColor error" + e);
            }
        } else {
            splashView.setBackgroundColor(getResources().getColor(R.color.common_text_dark));
        }
        // The bottom bar is hidden separately because setAdVisible(false) leaves bottomView alone.
        setAdVisible(false);
        bottomView.setVisibility(View.GONE);
        splashImage.setScaleType(ImageView.ScaleType.FIT_XY);
        // A non-zero imageResId shows a packaged resource; otherwise the image URL goes through
        // loadCachedImage at screen width.
        if (startupImage.imageResId != 0) {
            ImageLoadUtils.setPlaceholder(splashImage, Integer.valueOf(startupImage.imageResId));
        } else {
            ImageLoadUtils.loadCachedImage(splashImage, startupImage.image, ScreenUtils.getScreenWidth(this), true);
        }
        // Only an image that has a link becomes clickable.
        if (!TextUtils.isEmpty(startupImage.link)) {
            splashImage.setOnClickListener(new StartupImageClickListener(this));
        }
    }

    private void startSkipCountdown(int duration) {
        // A duration of 0 or less, or one above 10000 ms, falls back to 2000. The timer runs one
        // second longer with 1-second ticks, so a 3000 ms image gives a 4000 ms countdown; its
        // onFinish ends the display.
        if (duration <= 0 || duration > 10000) {
            duration = 2000;
        }
        skipButton.setVisibility(View.VISIBLE);
        // The null check keeps a single timer per activity even if the image is shown again on a
        // later resume; the click listener is attached again each time.
        if (skipTimer == null) {
            skipTimer = new SkipCountDownTimer(this, duration + 1000, 1000);
            skipTimer.start();
        }
        skipButton.setOnClickListener(new SkipClickListener(this));
    }


    @Override
    protected void onPause() {
        super.onPause();
        UmengAnalytics.recordPause(this);
    }


    @Override
    protected void onDestroy() {
        // The web view is destroyed before super. Cancelling the timer below keeps onFinish from
        // calling redirectByDirection on a destroyed page.
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
        if (skipTimer != null) {
            skipTimer.cancel();
            skipTimer = null;
        }
        AppContext.isOnCreated = false;
        BroadcastSender.getLocalBroadcastManager().unregisterReceiver(redirectReceiver);
    }

    final StartupImage loadStartupImage() {
        // When the online config value for openMarketActivityKey contains this channel, a locally
        // built image is tried first; a null result falls back to StartupImageStore.getCurrent.
        String openMarketViewDataString = OnlineConfigAgent.getInstance().getConfigParams(AppContext.baseContext, OpenMarketKeys.openMarketActivityKey);
        if (!TextUtils.isEmpty(openMarketViewDataString) && !TextUtils.isEmpty(AppContext.channel) && openMarketViewDataString.contains(AppContext.channel)) {
            StartupImage startupImage = createLocalStartupImage();
            if (startupImage != null) {
                return startupImage;
            }
        }
        return StartupImageStore.getCurrent();
    }

    private StartupImage createLocalStartupImage() {
        StartupImage startupImage = new StartupImage();
        startupImage.image = "launch_activity";
        startupImage.imageResId = 0;
        startupImage.duration = 3000;
        startupImage.link = "http://launch-campaign.example";
        return null;
    }

    private void resetRedirectState() {
        // The stored config_redirect_direction is cleared too, so the next launch's init task
        // works out the direction again instead of reusing this one.
        receivedRedirect = false;
        redirectDirection = 0;
        AppSettings.getInstance().putInt("config_redirect_direction", 0);
    }

    final void initStatistics() {
        // Called from SplashInitTask on the pool thread, as initCrashReport is.
        UmengAnalytics.initAnalytics(AppContext.baseContext, AppContext.getAppChannel());
    }

    final void initCrashReport() {
        Context appContext = getApplicationContext();
        // The strategy gets the channel, the version and 5000L before CrashReport.a; the user id
        // is passed on only when it is non-empty.
        CrashReport$UserStrategy catcher = new CrashReport$UserStrategy(getApplicationContext());
        catcher.b(AppContext.channel);
        catcher.a(AppContext.version);
        catcher.a(5000L);
        CrashReport.a(appContext, "YOUR_BUGLY_APP_ID", false, catcher);
        if (!TextUtils.isEmpty(AppContext.userId))
            CrashReport.a(AppContext.userId);
    }

    //------------------------分割线,以下都是关于View的操作----------------------------//

    private void initViews() {
        findSplashViews();
        findRedirectViews();
        webView = (WebView) findViewById(R.id.web_view);
    }

    /**
     * 查找Splash相关的Views
     */
    private void findSplashViews() {
        splashView = findViewById(R.id.splash_layout);
        splashImage = (CYZSDraweeView) findViewById(R.id.splash_image);
        adLayout = findViewById(R.id.ad_layout);
        bottomView = findViewById(R.id.bottom_view);
        skipButton = (ShapeTextView) findViewById(R.id.btn_skip);
        // The starting ad visibility comes from the ad_visible boolean resource; showing ads also
        // hides bottomView.
        setAdVisible(getResources().getBoolean(R.bool.ad_visible));
    }


    private void setAdVisible(boolean adVisible) {
        if (adVisible) {
            adLayout.setVisibility(View.VISIBLE);
            bottomView.setVisibility(View.GONE);
        } else {
            adLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 查找重定向确认相关的View
     */
    private void findRedirectViews() {
        redirectView = findViewById(R.id.redirect_layout);
        redirectButton = findViewById(R.id.redirect_btn);
        // The retry panel starts hidden, and only setRedirectVisible shows it.
        redirectView.setVisibility(View.GONE);
    }

    /**
     * 设置重定向确认页面显示
     */
    private void setRedirectVisible(boolean visible) {
        // keepOpen follows the request even when the panel stays hidden because canRedirectToMain
        // already returns true.
        keepOpen = visible;
        // The panel shows the connect-failed background, and its button runs initUser again.
        if (visible && !AppContext.canRedirectToMain()) {
            redirectView.setVisibility(View.VISIBLE);
            redirectView.setBackgroundResource(R.mipmap.splash_connect_failed);
            redirectButton.setOnClickListener(new RedirectButtonListener(this));
        } else {
            redirectView.setVisibility(View.GONE);
            redirectView.setBackgroundDrawable(null);
        }
    }

    /**
     * 根据重定向指令进行页面跳转
     */
    final void redirectByDirection() {
        LogUtil.debug("启动页 redirectByDirection, hasReceiveRedirect = " + receivedRedirect + ", hasEndAnimation = " + animationEnded + ", direction = " + redirectDirection);
        // Both flags must be set, so the later of the redirect and the end of display performs the
        // move. For example, direction 2 arriving by broadcast during the fade is only stored; if
        // there is no startup image, decideNextPage sets animationEnded at fade end and this call
        // opens login.
        if (!receivedRedirect || !animationEnded) {
            return;
        }
        switch (redirectDirection) {
            case 1:
                AppContext.isOnCreated = false;
                setRedirectVisible(false);
                openMainPage();
                break;
            case 2:
                AppContext.isOnCreated = false;
                setRedirectVisible(false);
                openLoginPage();
                break;
            case 3:
                setRedirectVisible(true);
                break;
            default:
                break;
        }
        // The reset runs for every direction, including 0 and 3, so one instruction is never acted
        // on twice; a retry needs a new direction.
        resetRedirectState();
    }

    private void openMainPage() {
        // Skipped when the page is already finishing, so a second redirect cannot start another
        // page.
        if (!isFinishing()) {
            boolean show = AppSettings.getInstance().getBoolean(AppBundleActivity.SHOW_FLAG_KEY);
            AppContext.launchActiveInfo = LaunchActiveInfoDb.queryActiveInfo();
            // If the bundle flag is set or no bundle info arrived, the stored launch link opens
            // when present, otherwise the main page. If not, then on Wi-Fi the bundle page appears
            // only when its package is not installed; off Wi-Fi it is the link or the main page
            // again.
            if (show || appBundle == null) {
                if (AppContext.launchActiveInfo != null && !TextUtils.isEmpty(AppContext.launchActiveInfo.link)) {
                    DeepLinkRouter.openUri(AppContext.launchActiveInfo.link, AppStart.this, true);
                } else {
                    MainActivity.startWithFade(this);
                }
            } else {
                if (AppContext.isNetworkWifiConnected(AppContext.baseContext)) {
                    String packageName = AndroidUtils.getStringOrDefault(appBundle, "packageName", "");
                    boolean appInstalled = PackageUtils.isAppInstalled(AppStart.this, packageName);
                    if (appInstalled) {
                        if (AppContext.launchActiveInfo != null && !TextUtils.isEmpty(AppContext.launchActiveInfo.link)) {
                            DeepLinkRouter.openUri(AppContext.launchActiveInfo.link, AppStart.this, true);
                        } else {
                            MainActivity.startWithFade(this);
                        }
                    } else {
                        AppBundleActivity.start(AppStart.this, appBundle);
                    }
                } else {
                    if (AppContext.launchActiveInfo != null && !TextUtils.isEmpty(AppContext.launchActiveInfo.link)) {
                        DeepLinkRouter.openUri(AppContext.launchActiveInfo.link, AppStart.this, true);
                    } else {
                        MainActivity.startWithFade(this);
                    }
                }
            }
            // Every branch ends by finishing the splash.
            finish();
        }
    }

    private void openLoginPage() {
        IntentUtils.startActivity(this, LoginRegistActivity.class);
        finish();
    }

    final void createShortcut() {
        boolean hasShortcutInstalled = hasShortcutInstalled();
        LogUtil.debug("快捷方式 hasInstallShortcut = " + hasShortcutInstalled);
        // The flag is stored before the broadcast, so the request is sent only once while
        // HAS_INSTALLED_SHORTCUT stays true.
        if (!hasShortcutInstalled) {
            setShortcutInstalled(true);
            Intent shortcut = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
            String title = getString(R.string.app_name);//快捷名称
            shortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME, title);
            shortcut.putExtra("duplicate", false);//不允许重复创建
            // The shortcut launches this activity again with the MAIN action.
            Intent intent = new Intent(this, getClass());
            intent.setAction("android.intent.action.MAIN");
            shortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT, intent);
            Intent.ShortcutIconResource iconRes = Intent.ShortcutIconResource.fromContext(this, R.mipmap.launcher_icon);
            shortcut.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, iconRes);
            sendBroadcast(shortcut);
        }
    }

    private void setShortcutInstalled(boolean installed) {
        AppSettings.getInstance().putBoolean("HAS_INSTALLED_SHORTCUT", installed);
    }

    private boolean hasShortcutInstalled() {
        return AppSettings.getInstance().getBoolean("HAS_INSTALLED_SHORTCUT");
    }

    private void fetchBundleConfig() {
        AppController appController = new AppController(this);
        // The result arrives in BundleInfoCallback, which sets appBundle.
        appController.startApp(2, AppContext.version, 1, AppContext.channel, createBundleCallback());
    }

    private JsonResponseHandler createBundleCallback() {
        return new BundleInfoCallback(this);
    }
}
