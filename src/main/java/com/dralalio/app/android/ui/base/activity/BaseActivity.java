/*
 * Base for the app's activities: each instance is registered on ActivityStack, and the class sets
 * up a translucent, coloured status bar, login redirects, a delayed loading indicator, a photo
 * chooser gated by setInitialized, and page-duration reporting. Its central job is page-flow
 * tracking. Static fields shared by all instances hold the current and previous page URL, the kind
 * of move (push or pop) and timings. The arriving page's onResume sets the move kind and duration,
 * the leaving page's onStop sends an operation log, and onShow marks home or background exits so
 * the next resume only restarts the clock.
 */
package com.dralalio.app.android.ui.base.activity;

import android.app.Application;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.support.annotation.ColorInt;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.dralalio.app.android.ActivityStack;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.AppSettings;
import com.dralalio.app.android.controller.AppController;
import com.dralalio.app.android.controller.UserController;
import com.dralalio.app.android.im.go.GoIMPushService;
import com.dralalio.app.android.service.xiaomiPush.MiPushMessageReceiver;
import com.dralalio.app.android.ui.LoadingDialog;
import com.dralalio.app.android.ui.activity.LoginRegistActivity;
import com.dralalio.app.android.ui.page.main.MainActivity;
import com.dralalio.app.android.ui.page.user.login.Login;
import com.dralalio.app.android.utils.AppForegroundUtils;
import com.dralalio.app.android.utils.AppUtils;
import com.dralalio.app.android.utils.DeepLinkRouter;
import com.dralalio.app.android.utils.HomeWatcher;
import com.dralalio.app.android.utils.LogUtil;
import com.dralalio.app.android.utils.OpLogUtils;
import com.dralalio.app.android.utils.PhotoChooserHelper;
import com.dralalio.app.android.utils.PrefsUtils;
import com.dralalio.app.android.utils.UmengAnalytics;
import com.dralalio.app.android.utils.ViewStateListener;
import com.dralalio.common.util.IntentUtils;
import com.dralalio.common.util.StatusBarUtils;

/**
 * 以下内容是BaseActivity封装了一些常用的方法(修改不要破坏规范)
 * 以下内容是BaseActivity封装了页面监测功能，子类需覆盖关于页面监测的方法
 *
 */
public class BaseActivity extends AppCompatActivity implements ViewStateListener {

    /**
     * These static fields are shared by every activity instance, so each page reads values left by
     * the previous one; "-" marks an unknown value.
     */
    public static String lastPageUrl = "-"; //上一个页面的URL
    public static String pageUrl = "-";      //当前页面的URL
    public static String lastTrackType = "-"; //上一个运行轨道的类型
    public static String trackType = "-";     //当前运行轨道的类型
    /**
     * trackDuration and lastTrackTime are in milliseconds from System.currentTimeMillis.
     */
    public static long trackDuration;         //当前运行轨道内页面的停留时间
    public static long lastTrackTime;         //上一个运行轨道开始时的时间戳
    /**
     * Set by onShow; while it is true, onStop sends nothing and the next onResume only restarts
     * the clock.
     */
    private boolean trackPaused;               //当前运行轨道是否被中断（比如返回home键）

    private PhotoChooserHelper imageChooser;

    public UserController pushController;
    public LayoutInflater layoutInflater;
    public Resources resources;
    /**
     * Gates every use of the photo chooser and stays false unless a subclass calls
     * setInitialized(true).
     */
    private boolean initialized = false;

    public int statusCode = 0;
    public String statusMessage = "";

    protected LoadingDialog loadingDialog;
    protected String pageName = "";
    /**
     * Lets only the first onStart of an instance consume the pending deep-link source.
     */
    protected boolean needsConfigCheck = true;

    private boolean statusBarEnabled = true;
    private boolean darkStatusBar = true;
    private boolean immersiveEnabled = true;

    /**
     * Seconds since the epoch, set in onCreate and onDestroy and used by reportPageDuration.
     */
    private int startTime;
    private int endTime;

    public Handler handler = new BaseActivityHandler(this);

    protected String pageParam;

    public String source;
    public String queryParams; //URL中的query参数

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        // This runs before super.onCreate, so setImmersiveEnabled must be called before that to
        // take effect here.
        if (immersiveEnabled) {
            StatusBarUtils.setTranslucentStatusBar(this);
        }
        super.onCreate( savedInstanceState );
        // The controller is fetched with the application context rather than this activity.
        pushController = UserController.getInstance(AppContext.baseContext);
        layoutInflater = LayoutInflater.from(this);
        resources = getResources();
        LogUtil.debug("BaseActivity 周期 onCreate -> this = " + this);
        ActivityStack.getInstance().pushActivity(this);
        // This can only be true here if the subclass called setInitialized(true) before
        // super.onCreate.
        if (initialized) {
            ensureImageChooser();
            imageChooser.restoreState(savedInstanceState);
        }
        AppContext.fromPageId = 0;
        // 获取当前系统以秒为单位的时间戳
        startTime = ( int ) ( System.currentTimeMillis() / 1000 );

    }
    @Override
    public void onContentChanged() {
        super.onContentChanged();
        // onContentChanged follows setContentView, so these flags must be set before the layout is
        // set; both steps also need immersiveEnabled.
        if (immersiveEnabled) {
            if (darkStatusBar) {
                StatusBarUtils.setContentFitsSystemWindows(this);
            }
            if (statusBarEnabled) {
                StatusBarUtils.setStatusBarColor(this, getStatusBarColor());
            }
        }
    }

    /**
     * 状态栏颜色, 可以重写, 默认Android M以下为黑色, 否则为白色
     * @return {@link android.support.annotation.ColorInt} int类型的颜色数值
     */
    @ColorInt
    public int getStatusBarColor() {
        // Example: API 21 gets black and API 23 gets white.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M ? Color.BLACK : Color.WHITE;
    }

    /**
     * 是否允许修改状态栏颜色
     */
    public void setStatusBarEnabled(boolean enabled) {
        statusBarEnabled = enabled;
    }

    /**
     * 是否设置全屏, 透明状态栏
     */
    public void setImmersiveEnabled(boolean enabled) {
        immersiveEnabled = enabled;
    }

    /**
     * 设置状态栏的文字颜色为黑色
     */
    public void setDarkStatusBar(boolean enabled) {
        darkStatusBar = enabled;
    }

    @Override
    protected void onStart() {
        super.onStart();
        LogUtil.debug("BaseActivity 周期 onStart -> this = " + this);

        // Reads config_init from preferences, which saveInit writes; when it is set, the config is
        // fetched again on every start without a loading view.
        boolean inited = isInited();
        LogUtil.debug("CYZS needInit onStart get --> " + inited + ", this = " + this);
        if (inited) {
            initConfig(false);
        }
        if (needsConfigCheck) {
            needsConfigCheck = false;
            // The source type is static and reset to -1 after use, so only the first activity
            // started after it was set records it.
            if (DeepLinkRouter.shoppingSourceType != -1) {
                setPageInfo(DeepLinkRouter.shoppingSourceType, DeepLinkRouter.shoppingSourceSubType);
                DeepLinkRouter.shoppingSourceType = -1;
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (initialized) {
            ensureImageChooser();
            imageChooser.saveState(outState);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (initialized) {
            ensureImageChooser();
            imageChooser.onActivityResult(requestCode, resultCode, data, new BaseActivityListener(this));
        }
    }

    /**
     * 当前为空方法，需要在子类中重载！
     */
    protected void onMediaChosen(String data, int mediaType, String tag, String relatedId) {

    }

    @Override
    protected void onStop() {
        super.onStop();
        LogUtil.debug("BaseActivity 周期 onStop -> this = " + this);
        // The stop work runs on the shared thread pool, off the main thread.
        AppContext.threadPoolExecutor.execute(new BaseActivityStopRunnable(this));
        //home键调到后台之后不打点
        if (AppContext.logTrackSwitch && !trackPaused) {
            // Android runs the leaving page's onStop after the next page's onResume, so the logs
            // below carry the trackType and trackDuration that page just set.
            KeyguardManager keyguardManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
            PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
            // A locked or dark screen, or an app no longer running, counts as going to background:
            // onShow sets trackPaused and sends a background log instead.
            if (keyguardManager.inKeyguardRestrictedInputMode() || !powerManager.isScreenOn()) {//关屏
                onShow();
            } else if (!AppUtils.isAppRunning(this)) {//在后台
                onShow();
            } else if ("appExit".equals(trackType)) {
                // appExit reports the time since lastTrackTime and then clears all tracking state.
                OpLogUtils.sendOpLog(trackType, lastTrackType, pageUrl, buildPageUrl(), getClass().getSimpleName(),
                        lastPageUrl, String.valueOf(System.currentTimeMillis() - lastTrackTime), getPageParam());
                resetTrackState();
            } else {
                OpLogUtils.sendOpLog(trackType, lastTrackType, pageUrl, buildPageUrl(), getClass().getSimpleName(),
                        lastPageUrl, String.valueOf(trackDuration), getPageParam());
                // The leaving page becomes the previous page for the next log.
                lastPageUrl = buildPageUrl();
                lastTrackType = trackType;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtil.debug("BaseActivity 周期 onDestroy -> this = " + this);
        // onPreDestroy runs after super.onDestroy and before the activity leaves the stack.
        onPreDestroy();
        ActivityStack.getInstance().finishActivity(this);
        // 获取当前系统以秒为单位的时间戳
        endTime = ( int ) ( System.currentTimeMillis() / 1000 );
        // Relies on endTime having just been set; startTime comes from onCreate.
        reportPageDuration();
        // homeWatcher exists only if tracking was on at some resume, hence the null check.
        if (homeWatcher != null) {
            homeWatcher.unregister();
        }
    }

    private HomeWatcher homeWatcher;
    /**
     * False until the first onResume finishes, so the first resume counts as a push and later ones
     * as returns.
     */
    private boolean hasResumed;

    @Override
    protected void onResume() {
        super.onResume();

        AppContext.checkUserVariable();
        try {
            UmengAnalytics.recordResume(this); //时长统计页面打点
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppContext.fromPageId = 0;
        LogUtil.debug("BaseActivity 周期 onResume -> this = " + this);
        LogUtil.debug( "hide onResume:" + this );

        // Attach here and detach in onPause form a pair, each switched by its own shouldReport
        // method.
        if (shouldReportOnResume()) {
            AppContext.instance.getPostProgressController().attachToActivity( this, null );
        }
        /**打点处理*/
        if (AppContext.logTrackSwitch) {
            // pageUrl is static and filled only while unknown, so the first page to resume after a
            // reset sets it.
            if (TextUtils.isEmpty(pageUrl) || "-".equals(pageUrl)) {
                pageUrl = buildPageUrl();
            }
            //打开监听
            if (null == homeWatcher) {
                // Created and registered once per instance with this as the listener, and
                // unregistered in onDestroy.
                homeWatcher = new HomeWatcher(this);
                //设置监听
                homeWatcher.setOnHomePressedListener(this);
                //开始监听
                homeWatcher.register();
            }
            //push页面
            if (hasResumed) {//返回
                if (!trackPaused) {//返回(非home返回)
                    trackType = "pop";
                    // Example: lastTrackTime 10,000 ms and a resume at 13,500 ms give
                    // trackDuration 3,500, the time since the previous track began.
                    trackDuration = System.currentTimeMillis() - lastTrackTime;
                    lastTrackTime = System.currentTimeMillis();
                } else {//home返回等,重新设置起始时间
                    // After a home exit the time away is not counted: only the start time moves,
                    // and the pause flag clears.
                    lastTrackTime = System.currentTimeMillis();
                    trackPaused = false;
                }
            } else {//启动
                trackType = "push";
                trackDuration = System.currentTimeMillis() - lastTrackTime;
                lastTrackTime = System.currentTimeMillis();
            }
        }/**打点处理结束*/
        hasResumed = true;
    }

    @Override
    protected void onPause() {
        super.onPause();

        try {
            UmengAnalytics.recordPause(this); //时长统计页面打点
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogUtil.debug("BaseActivity 周期 onPause -> this = " + this);
        LogUtil.debug( "hide onPause:" + this );

        if (shouldReportOnPause()) {
            AppContext.instance.getPostProgressController().detachFromActivity( this, null );
        }
    }

    /**
     * @return 是否需要在onPause中通知PostProgressController
     * 不需要的页面可以覆盖这个方法
     */
    public boolean shouldReportOnPause() {
        return true;
    }

    /**
     * @return 是否需要在onResume中通知PostProgressController
     * 不需要的页面可以覆盖这个方法
     */
    public boolean shouldReportOnResume(){
        return true;
    }

    public void chooseNewImg(View v) {
        if (initialized) {
            ensureImageChooser();
            imageChooser.chooseImage(this, v, null, null);
        }
    }

    protected void setInitialized(boolean isInit) {
        this.initialized = isInit;
    }

    private void ensureImageChooser() {
        if (imageChooser == null) {
            imageChooser = new PhotoChooserHelper();
        }
    }

    public Application getAppContext(){
        return AppContext.baseContext;
    }

    public void userExit(View view) {
        // Logout work runs on the pool, the server logout is sent only when a push registration id
        // exists, and the IM push service is stopped either way.
        AppContext.threadPoolExecutor.execute(new BaseActivityLogoutRunnable(this));

        /**请求logout*/
        if (!TextUtils.isEmpty( MiPushMessageReceiver.mRegId )) {
            UserController.getInstance(AppContext.baseContext).logout( MiPushMessageReceiver.mRegId
                    , new BaseActivityApiCallback(this));
        }
        /**关闭IM推送服务*/
        stopService( new Intent( this, GoIMPushService.class ) );
    }

    /**
     * 检查用户是否已经登录, 未登录则跳转
     */
    public boolean redirectIfNeedLogin() {
        boolean redirect = false;
        // Returns true only when it started the login screen.
        if (AppContext.isNeedLogin()) {
            IntentUtils.startActivity(BaseActivity.this, LoginRegistActivity.class);
            redirect = true;
        }
        return redirect;
    }

    public boolean checkLogin() {
        return checkLogin(null);
    }

    /**
     * 检验用户是否有权限
     *
     * @return
     */
    public boolean checkLogin(String fromPage) {
        // Anonymous users are sent to login and get false; other users get true with no side
        // effect.
        if (!AppContext.isAnoymouseUser()) {
            return true;
        } else {
            launchLoginRegist(false, fromPage);
        }
        return false;
    }

    /**
     * 游客登录启动页
     * @param autoFinish
     */
    public void launchLogin(boolean autoFinish) {
        launchLoginRegist(autoFinish, null);
    }

    /**
     * 启动手机号登录
     * @param register
     */
    public void launchLoginWithPhone( int register) {
        // Extras are passed as parallel key and value arrays, and register goes as its decimal
        // string, so 1 becomes "1".
        IntentUtils.startActivity(BaseActivity.this, LoginRegistActivity.class
                , new String[]{"Register_Way", "from_page", "phoneOnly"}
                , new String[]{"BaseActivity", null, register + ""});
    }

    /**
     * 登录和注册以及第三方登录启动页
     * @param autoFinish
     */
    public void launchLoginRegist(boolean autoFinish, String fromPage) {
        // Nothing is launched when the current activity is itself a Login.
        if( !(BaseActivity.this instanceof Login) ) {
            IntentUtils.startActivity(BaseActivity.this, LoginRegistActivity.class
                    , new String[]{"Register_Way", "from_page"}
                    , new String[]{"BaseActivity", fromPage});
        }
    }

    /**
     * 启动跳转到主页的逻辑
     */
    public void openMain() {
        MainActivity.startWithFade(this);
    }

    /**
     * 请求服务器获取配置
     */
    public void initConfig(boolean showLoading) {
        // The callback receives this activity and the showLoading flag.
        pushController.init(new BaseActivityInitCallback(this, showLoading));
    }

    /**
     * back button on toolbar,interceptor
     *
     * @param view
     */
    public void goBack(View view) {
        // Uses the same interception as the system back key but ends with finish() instead of
        // super.onBackPressed.
        boolean isIntercepted = onBackIntercepted();
        if (!isIntercepted) {
            finish();
        }
    }

    public int getBackgroundRes() {
        return -1;
    }

    public void setLoadingBackground(View l) {
        l.setVisibility(View.VISIBLE);
        l.setBackgroundResource(getBackgroundRes());
    }

    public void addLoadingView(RelativeLayout l, int index) {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // Adds loadingDialog at the given child index, filling the parent; loadingDialog must
        // already exist.
        l.addView(loadingDialog, index, layoutParams);
    }

    public RelativeLayout getCustomLayout() {
        return null;
    }

    public int getLoadingResId() {
        return 0;
    }

    public boolean isLoadingShown() {
        return loadingDialog != null && loadingDialog.getVisibility() == View.VISIBLE;
    }

    public void showLoading() {
        sendLoadingMessage(false, true);
    }

    public void showLoadingDelayed(boolean delay) {
        sendLoadingMessage(delay, true);
    }

    public void sendLoadingMessage(boolean instant, boolean value) {
        // Message what 1 carries the show flag in obj. It reaches the handler after 0 ms when the
        // first argument is true and after 500 ms otherwise; showLoading passes false, so it waits
        // 500 ms.
        final Message message = handler.obtainMessage();
        message.obj = value;
        message.what = 1;
        handler.sendMessageDelayed(message, instant ? 0 : 500);
    }

    public void hideLoading() {
        // Removing pending what-1 messages cancels a delayed show that has not fired yet.
        handler.removeMessages( 1 );
        if (loadingDialog != null && !isFinishing()) {
            loadingDialog.hide();
            loadingDialog.setVisibility(View.GONE);
        }
    }

    /**
     * 保存用户配置信息初始化状态
     * @param isInit true-初始化; false-未初始化
     */
    protected void saveInit(boolean isInit) {
        PrefsUtils.putBoolean("config_init", isInit);
    }

    /**
     * isNeedInit
     * @return true-需要初始化; false-不需要初始化
     */
    protected boolean isInited() {
        return PrefsUtils.getBoolean("config_init");
    }

    public boolean isNetworkConnected() {
        return AppForegroundUtils.isAppInForeground();
    }

    public void setPageInfo(int statusCode, String statusMessage) {
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
    }

    /**
     * 拦截返回按键
     *
     * @return true 完全拦截返回按键，并需子类代为完成UI的操作和字段的更新 false 不拦截，继续执行之前的逻辑
     */
    public boolean onBackIntercepted() {
        // The photo chooser first finishes its picture, then main opens when this is the stack's
        // root page; false is returned, so the back press still goes on and closes this page.
        if (initialized) {
            ensureImageChooser();
            imageChooser.processFinalPic();
        }
        if (ActivityStack.getInstance().isAtRootPage()) {//回到根页面时回到主界面
            openMain();
        }
        return false;
    }

    public void finish() {
        super.finish();
        // Removes this from ActivityStack at finish time; onDestroy later also calls
        // finishActivity for it.
        ActivityStack.getInstance().removeActivity(this);
    }

    @Override
    public void onBackPressed() {
        // Any exception from interception or the default back handling is printed and dropped.
        try {

            boolean isIntercepted = onBackIntercepted();
            if (!isIntercepted) {//未被拦截，则继续执行父类的逻辑
                super.onBackPressed();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void onShareWxSucceed() {
        LogUtil.debug("---> shared wx succeed");
    }

    public void onShareWxFailed() {
        LogUtil.debug("---> shared wx failed");
    }

    public void onPayWxNotify(boolean success) {
    }

    /*子类处理支付后事件的回调*/
    public void onPayWxSucceed(boolean success, String msg) {
        LogUtil.debug("---> pay wx succeed");
    }

    /*子类处理支付后事件的回调*/
    public void onPayRelated(int code) {
    }

    public void onPreDestroy() {};

    protected int getPageType(){
        return 0;
    };
    protected String getPageTypeId(){
        return "";
    };

    /**
     * 统计页面时长
     */
    private void reportPageDuration(){
        //统计页面时长
        if(getPageType() != 0 && !TextUtils.isEmpty(getPageTypeId()) && AppSettings.getInstance().getBooleanWithDefault("page_duration_open",false)){
            LogUtil.debug("统计页面销毁了type:"+getPageType()+",typeId:"+getPageTypeId());
            // Runs only for pages that override getPageType to non-zero and getPageTypeId to
            // non-empty, with page_duration_open on (off by default). Example: startTime 1,000 and
            // endTime 1,045 report 45 seconds.
            AppController.getInstance( AppContext.baseContext ).reportDuration(startTime,endTime,endTime - startTime,getPageType(),getPageTypeId(),new PageDurationCallback(this));
        }
    }
    @Override
    public void onShow() {
        // The pause flag is set even when tracking is off, so a later onStop skips its log and the
        // next onResume only restarts the clock.
        trackPaused = true;
        if (AppContext.logTrackSwitch) {
            OpLogUtils.sendOpLog("background", lastTrackType, pageUrl, buildPageUrl(), getClass().getSimpleName(),
                    lastPageUrl, String.valueOf(System.currentTimeMillis() - lastTrackTime), getPageParam());
        }
    }

    @Override
    public void onHide() {}

    protected String getPageUrlPath() {
        return "";
    }

    protected String buildPageUrl(){
        String pageUrlPath = getPageUrlPath();
        String url;
        if (TextUtils.isEmpty(pageUrlPath)) {
            url = "-";
        } else {
            StringBuilder sb = new StringBuilder("cyzs://");
            sb.append(pageUrlPath);
            if (!TextUtils.isEmpty(queryParams)) {
                sb.append("?").append(queryParams);
            }
            url = sb.toString();
        }
        return url;
    }

    public String getPageParam() {
        // A null or empty param is reported as "-".
        return !TextUtils.isEmpty(pageParam) ? pageParam : "-";
    }

    /**
     * 该函数在跳转轨道的离开页面前设置
     * push跳转：跳转前，每个页面都设置该值
     * pop跳转：点击返回键，系统回调onResume时设置
     *
     * @param param
     */
    public void setPageParam(String param) {
        pageParam = param;
    }

    /**
     * Clears every static tracking field and restarts the clock at the current time; onStop calls
     * this after an appExit log.
     */
    public static void resetTrackState() {
        trackDuration = 0;
        lastTrackTime = System.currentTimeMillis();
        lastPageUrl = "-";
        pageUrl = "-";
        trackType = "-";
        lastTrackType = "-";
    }

}
