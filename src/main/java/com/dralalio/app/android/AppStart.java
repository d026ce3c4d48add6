/*
 * Runs the launch screen: it registers a receiver for the "app_start_redirect" broadcast, fades in
 * the start view, and then sends the user to the main screen, the login screen or a no-network
 * view. The choice waits for two flags, hasReceiveRedirect and hasEndAnimation, and is made by
 * redirectByDirection from redirectDirection. Once a choice is applied, resetRedirect clears it.
 * Other members set up crash reporting, page statistics, a launcher shortcut, a start image and a
 * request for app info, and each of them reads or writes flags in AppConfig.
 */
package com.dralalio.app.android;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.bugly.crashreport.CrashReport.UserStrategy;
import com.umeng.onlineconfig.OnlineConfigAgent;
import com.dralalio.app.android.bean.StartupImage;
import com.dralalio.app.android.util.AppContextHolder;
import com.dralalio.app.android.util.BitmapDecoder;
import com.dralalio.app.android.utils.LogUtil;
import com.dralalio.app.android.util.BundleUtils;
import com.dralalio.app.android.util.PackageUtils;
import com.dralalio.app.android.util.ConfigKeys;
import com.dralalio.app.android.util.PageStats;
import com.dralalio.app.android.controller.AppController;
import com.dralalio.app.android.controller.ResponseCallback;
import com.dralalio.app.android.controller.TipsController;
import com.dralalio.app.android.db.StartupImageStore;
import com.dralalio.app.android.ui.Login;
import com.dralalio.app.android.ui.activity.AppBundleActivity;
import com.dralalio.app.android.ui.activity.MainActivity;

public class AppStart extends Activity {

    View startView;

    ImageView startImage;

    View newDefaultIcon;

    /**
     * Not read anywhere in this class; the fade in onResume uses its own literal 2000 ms.
     */
    int splashDuration = 2000;

    /**
     * Routing data for openMainActivity; when it is null, the main screen always opens.
     */
    public Bundle extras;

    boolean hasEndAnimation = false;

    /**
     * 是否已经收到启动跳转的广播.
     */
    boolean hasReceiveRedirect = false;

    boolean isLaunching = false;

    /**
     * 0 means no pending target. In redirectByDirection, 1 opens the main screen, 2 opens login
     * and 3 shows the no-network view.
     */
    int redirectDirection = 0;

    /**
     * 启动页收到跳转Action广播接收器.
     */
    private BroadcastReceiver startRedirectReceiver = new StartRedirectReceiver(
            AppStart.this);

    /**
     * 无网络布局.
     */
    private View noNetworkView;

    private View newLayout;

    private View retryButton;

    StartupImage startupImage;

    /*
     * 启动Activity
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.debug("BLACK SCREEN appstart onCreate!");
        setContentView(R.layout.app_start);
        // The receiver is registered before the new-install check, so it is also registered when
        // the activity finishes at once; onDestroy always unregisters it, which keeps the two
        // calls paired.
        AppContextHolder.getInstance().registerReceiver(startRedirectReceiver,
                new IntentFilter("app_start_redirect"));
        LogUtil.debug("启动页: onCreate in AppStart!");
        boolean newInstall = ActivityStack.getInstance().isNewInstall();
        // When ActivityStack reports false, the activity closes without building views, so the
        // view fields stay null. onResume must not run on that path, or startView.startAnimation
        // would fail.
        if (!newInstall) {
            finish();
            return;
        }
        OnlineConfigAgent.getInstance().updateOnlineConfig(this);
        initViews();
        showCollocationTips();
    }

    private void showCollocationTips() {
        // Tips are requested only while the flag is false; nothing here sets it to true, so they
        // are requested on every start until other code records them.
        boolean hasShowTips = AppConfig.getInstance().getBoolean("config_collocation_test_has_tips", false);
        if (!hasShowTips) {
            TipsController tipsController = TipsController.getInstance(this);
            tipsController.requestTips(new PostTipsListener(this));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtil.debug("BLACK SCREEN appstart onResume!");
        // The fade restarts from 30% opacity on every resume, not only on the first one, and each
        // run attaches a new end listener.
        AlphaAnimation animation = new AlphaAnimation(0.3f, 1.0f);
        animation.setDuration(2000L);
        animation.setAnimationListener(new AnimationEndListener(this));
        startView.startAnimation(animation);
        PageStats.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        PageStats.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppContext.isInStartPage = false;
        AppContextHolder.getInstance().unregisterReceiver(startRedirectReceiver);
    }

    /**
     * 检查启动图片状态和获得图片数据.
     */
    final StartupImage getStartupImage() {
        StartupImage startupImage;
        String onlineConfigParams = OnlineConfigAgent.getInstance().getConfigParams(AppContext.instance,
                ConfigKeys.KEY_CHANNELS);
        // The match is a substring test, so channel "ab" also matches a list such as "abc,def".
        // When the branch yields null, the stored image is used instead.
        if (!TextUtils.isEmpty(onlineConfigParams) && !TextUtils.isEmpty(AppContext.channel)
                && onlineConfigParams.contains(AppContext.channel)) {
            startupImage = buildStartupImage();
            if (startupImage != null){
                return startupImage;
            }
        }
        startupImage = StartupImageStore.getStartupImage();
        return startupImage;
    }

    private StartupImage buildStartupImage() {
        StartupImage startupImage = new StartupImage();
        startupImage.image = "launch_activity";
        startupImage.imageResId = 0;
        startupImage.duration = 3000;
        startupImage.link = "http://campaign.example";
        return null;
    }

    /**
     * 重置跳转状态.
     */
    private void resetRedirect(){
        hasReceiveRedirect = false;
        redirectDirection = 0;
        // Also clears the saved direction, so a value persisted earlier is not applied again on a
        // later start.
        AppConfig.getInstance().putInt("config_redirect_direction", 0);
    }

    final void reportLaunch() {
        PageStats.setDebugMode(LogUtil.debugEnabled);
        PageStats.start(this);
    }

    final void initCrashReport() {
        Context context = getApplicationContext();
        UserStrategy strategy = new UserStrategy(getApplicationContext());
        strategy.b(AppContext.channel);
        strategy.a(AppContext.versionName);
        // Bugly应用每次冷启动都会上报数据 参数默认为0，非冷启动上报间隔
        strategy.setAppReportDelay(5000L);
        CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID", false, strategy);
        // A user id is attached only when one is known; an empty id leaves the reports anonymous.
        if (!TextUtils.isEmpty(AppContext.userId)) {
            // 用户信息
            CrashReport.setUserId(AppContext.userId);
        }
    }

    private void initViews() {
        findStartViews();
        findNoNetworkViews();
    }

    private void findStartViews() {
        startView = findViewById(R.id.start_view);
        startImage = (ImageView) findViewById(R.id.start_img);
        newLayout = findViewById(R.id.new_lay);
        newDefaultIcon = findViewById(R.id.new_default_icon);
        // Starts hidden; passing true also hides the default icon, but passing false does not show
        // it again.
        setNewLayoutVisible(false);
    }

    private void setNewLayoutVisible(boolean show) {
        if (show) {
            newLayout.setVisibility(View.VISIBLE);
            newDefaultIcon.setVisibility(View.GONE);
        } else {
            newLayout.setVisibility(View.GONE);
        }
    }

    private void findNoNetworkViews() {
        noNetworkView = findViewById(R.id.first_enter_no_network);
        retryButton = findViewById(R.id.retry_btn);
        noNetworkView.setVisibility(View.GONE);
    }

    private void showNoNetwork(boolean show) {
        // The view appears only when show is true and the network is unavailable. In every other
        // case it is hidden and its background is dropped, which releases the drawable while it is
        // not visible.
        if (!show || AppContext.isNetworkAvailable()) {
            noNetworkView.setVisibility(View.GONE);
            noNetworkView.setBackgroundDrawable(null);
        } else {
            noNetworkView.setVisibility(View.VISIBLE);
            noNetworkView.setBackgroundResource(R.drawable.first_enter_no_network_bg);
            // A fresh retry listener is set each time the view is shown.
            retryButton.setOnClickListener(new RetryClickListener(this));
        }
    }

    /**
     * 跳转页.
     */
    final void redirectByDirection() {
        LogUtil.debug("启动页 redirectByDirection, hasReceiveRedirect = " + hasReceiveRedirect
                + ", hasEndAnimation = " + hasEndAnimation + ", direction = " + redirectDirection);
        // Both the redirect flag and the animation flag must be set, so whichever arrives second
        // triggers navigation. After that, resetRedirect clears only the redirect flag, so a
        // second call does nothing until a new redirect is recorded.
        if (!hasReceiveRedirect || !hasEndAnimation) {
            return;
        }
        switch (redirectDirection) {
            case 1:
                AppContext.isInStartPage = false;
                showNoNetwork(false);
                openMainActivity();
                break;
            case 2:
                AppContext.isInStartPage = false;
                showNoNetwork(false);
                openLogin();
                break;
            // Direction 3 leaves isInStartPage unchanged and does not finish, so the start page
            // stays open behind the no-network view.
            case 3:
                showNoNetwork(true);
                break;
            default:
                break;
        }
        // Runs for unknown directions too, so a bad value is dropped rather than retried.
        resetRedirect();
    }

    private void openMainActivity(){
        // Guards against starting a second screen while the activity is already closing.
        if (!isFinishing()) {
            boolean shouldOpenBundleActivity = !AppConfig.getInstance().getBoolean(AppBundleActivity.IS_USER_BACK_PRESSED);
            if (!shouldOpenBundleActivity || extras == null) {//正常启动
                MainActivity.start(this);
            } else {//路由转发
                // Worked example: the back-pressed flag is false and extras has packageName "p".
                // If plugins are supported and "p" is not installed, the bundle activity opens; if
                // "p" is installed, the main screen opens.
                boolean routeToPlugin = AppContext.supportsPlugin(AppContext.instance)
                        && !PackageUtils.isInstalled(this, BundleUtils.getString(extras, "packageName", ""));
                if (routeToPlugin) {//插件模式
                    AppBundleActivity.start(this, extras);
                } else {//正常启动
                    MainActivity.start(this);
                }
            }
            finish();
        }
    }

    private void openLogin() {
        Login.start(this, true, true);
        finish();
    }

    final void createShortcut() {
        boolean hasInstallShortcut = hasInstalledShortcut();
        LogUtil.debug("快捷方式 hasInstallShortcut = " + hasInstallShortcut);
        if (!hasInstallShortcut) {
            // The flag is saved before the broadcast, so the shortcut is requested at most once,
            // even if no launcher handles it.
            setShortcutInstalled(true);
            Intent shortcut = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
            // 快捷方式名称
            shortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME, getString(R.string.app_name));
            // 允许快捷图标被复制
            shortcut.putExtra("duplicate", false);
            // 快捷方式的动作
            final Intent intent = new Intent(this, getClass());
            // 动作为随便一个动作，都能生成快捷方式
            intent.setAction(Intent.ACTION_MAIN);
            shortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT, intent);
            Intent.ShortcutIconResource icon = Intent.ShortcutIconResource.fromContext(this,
                    R.drawable.icon);
            shortcut.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, icon);
            sendBroadcast(shortcut);
        }
    }

    private void setShortcutInstalled(boolean hasInstallShortcut) {
        AppConfig.getInstance().putBoolean("HAS_INSTALLED_SHORTCUT", hasInstallShortcut);
    }

    private boolean hasInstalledShortcut() {
        return AppConfig.getInstance().getBoolean("HAS_INSTALLED_SHORTCUT");
    }

    /**
     * 得到启动图，解码失败时显示默认图片
     */
    private Drawable decodeStartDrawable(byte[] data) {
        Drawable startDrawable = null;
        LogUtil.debug("---> AppStart getStartImg");

        try {
            Bitmap originBitmap = BitmapDecoder.decode(data);
            // A null bitmap gets the default icon and a white background. Any thrown error also
            // gets the default icon but leaves the background unchanged.
            if (originBitmap != null) {
                startDrawable = new BitmapDrawable(getResources(), originBitmap);
            } else {
                LogUtil.debug("---> AppStart display default drawable");
                startDrawable = getResources().getDrawable(R.drawable.app_start_icon);
                startView.setBackgroundColor(getResources().getColor(R.color.white));
            }
        } catch (Throwable e) {
            startDrawable = getResources().getDrawable(R.drawable.app_start_icon);
        }
        return startDrawable;
    }

    final void startAppController() {
        AppController controller = new AppController(this);
        // The reply is handled by AppControllerCallback, which holds this activity.
        controller.requestAppInfo(2, AppContext.versionName, 1,
                AppContext.channel, createCallback());
    }

    private ResponseCallback createCallback(){
        AppControllerCallback responseCallback = new AppControllerCallback(this);
        return responseCallback;
    }
}
