/*
 * Holds the app's global state and drives startup, running inside Tinker's DefaultApplicationLike
 * wrapper rather than as an Application itself. Attaching the base context installs MultiDex and
 * the hot-patch flags. onCreate runs the full setup only in the main process; other processes just
 * get a push logger. Setup order matters because initField sets baseContext and the thread pool,
 * and nearly every later method and static helper reads them. Login state lives in static fields
 * (user, userId, session, anonymous id and session) mirrored in AppSettings: initUser restores it,
 * registers an anonymous account when no session exists, and broadcasts where the start screen
 * should go. doUserInit spreads the server's init response across statics, preferences and caches,
 * and the rest are lazily cached lookups for network, device, screen, channel, database helper and
 * user agent.
 */
package com.dralalio.app.android;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.multidex.MultiDex;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.channel.reader.util.ChannelReader;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.tencent.tinker.loader.app.DefaultApplicationLike;
import com.xiaomi.mipush.sdk.Logger;
import com.dralalio.app.android.bean.AuthImage;
import com.dralalio.app.android.bean.CYZSIcon;
import com.dralalio.app.android.bean.CYZSUser;
import com.dralalio.app.android.bean.CollocationTestModel;
import com.dralalio.app.android.bean.FollowSwitch;
import com.dralalio.app.android.bean.LaunchActiveInfo;
import com.dralalio.app.android.bean.NewGiftModel;
import com.dralalio.app.android.bean.PlatformServiceInfo;
import com.dralalio.app.android.bean.PopupBannerModel;
import com.dralalio.app.android.bean.StartupImage;
import com.dralalio.app.android.bean.TagListModel;
import com.dralalio.app.android.bean.TagRecommendModel;
import com.dralalio.app.android.bean.URLObserver;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.controller.UserController;
import com.dralalio.app.android.db.CYZSDataBaseHelper;
import com.dralalio.app.android.db.AdvertStore;
import com.dralalio.app.android.db.ChatDb;
import com.dralalio.app.android.db.ChatGroupDb;
import com.dralalio.app.android.db.FollowDb;
import com.dralalio.app.android.db.LaunchActiveInfoDb;
import com.dralalio.app.android.db.StartupImageStore;
import com.dralalio.app.android.db.SuitDb;
import com.dralalio.app.android.db.UserDb;
import com.dralalio.app.android.event.ScrollIconUpdateEvent;
import com.dralalio.app.android.event.EventType;
import com.dralalio.app.android.im.go.GoIMPushService;
import com.dralalio.app.android.service.CartService;
import com.dralalio.app.android.service.CrashHandler;
import com.dralalio.app.android.service.PushUtils;
import com.dralalio.app.android.ui.page.chat.detail.MessageBoardActivity;
import com.dralalio.app.android.ui.page.forum.PostProgressManager;
import com.dralalio.app.android.ui.page.main.FollowAdapter;
import com.dralalio.app.android.ui.page.trade.TradeManager;
import com.dralalio.app.android.user.UserInfoLoader;
import com.dralalio.app.android.utils.BroadcastSender;
import com.dralalio.app.android.utils.BusinessNameTagsUtils;
import com.dralalio.app.android.utils.CategoryCache;
import com.dralalio.app.android.utils.CategoryTagsUtils;
import com.dralalio.app.android.utils.DateUtils;
import com.dralalio.app.android.utils.FileUtils;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.utils.LocationUtils;
import com.dralalio.app.android.utils.LogUtil;
import com.dralalio.app.android.utils.MediaCategoryCache;
import com.dralalio.app.android.utils.PostDragPaths;
import com.dralalio.app.android.utils.PrefsUtils;
import com.dralalio.app.android.utils.SearchTipsManager;
import com.dralalio.app.android.utils.SslMethodsCache;
import com.dralalio.app.android.utils.SuitTagUtils;
import com.dralalio.app.android.utils.TalentUtils;
import com.dralalio.app.android.utils.WeixinShareManager;
import com.dralalio.app.android.utils.analytics.Analytics;
import com.dralalio.app.android.utils.lifecycle.LifecycleDispatcher;
import com.dralalio.app.android.utils.tinker.TinkerFlags;
import com.dralalio.app.android.widget.smiley.SmileyParser;
import com.dralalio.common.util.Md5Utils;
import com.dralalio.common.util.ScreenUtils;
import com.dralalio.common.util.StringUtils;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.List;
import java.util.Random;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Because this is not itself an Application, framework calls arrive through the Tinker wrapper and
 * getApplication() supplies the real Application, which methods such as
 * registerActivityLifecycleCallbacks forward to.
 */
public class AppContext extends DefaultApplicationLike {

    /**
     * Current user: set by parseUserJsonResponse and createAnonymouseUser, nulled by
     * logoutAndClear, and reloaded from UserDb by getUser when null.
     */
    public static CYZSUser user = null;

    public static String userId = "";

    /**
     * Server anonymous flag, 1 by default for anonymous and 0 for a real account; isAnoymouseUser
     * treats 0 here as final, overriding the user's own flag, and parseUserJsonResponse sets 0
     * after an anonymous profile is upgraded.
     */
    public static int isAnonymousUser = 1;

    public static boolean isInitUnistallSuccess = false;

    /**
     * 用户的上一次登陆id
     */
    public static String lastUserId = "";

    /**
     * 当前登录用户的session
     */
    public static String session = "";
    /**
     * 当前程序匿名用户的userId
     */
    public static String anoyUserId = "";
    /**
     * 当前程序匿名用户的session
     */
    public static String anoySession = "";

    /**
     * Nickname of the anonymous account most recently generated by createAnonymouseUser.
     */
    public static String anoyNickname = "";

    /**
     * Every generated anonymous account gets this same password, so accounts differ only by their
     * generated nickname and email.
     */
    public static String PASSWORD_ANOY_USER = "ANONYMOUS_USER_PASSWORD";

    /**
     * 程序的版本号
     */
    public static String version = "";

    public static String sCity = "";

    /**
     * APP的MEMORY限制　大小，单位为MB
     */
    public static int appMemoryLimit = 0;

    /**
     * Set by doInit after its setup steps, just before that thread enters its message loop.
     */
    public static boolean isOnCreated = false;

    public static boolean hasNewVersion = false;

    public static boolean hasNewFeedback = false;

    public static boolean hasNewBroadcast = false;

    //网络状态
    public static final int NETTYPE_WIFI = 0x01;
    /**
     * NETTYPE_* are the values getNetworkType returns; getNetTypeForCDNMonitor reuses 0 and 1 but
     * gives 2 and 3 the meaning 2G and 3G instead.
     */
    public static final int NETTYPE_CMWAP = 0x02;
    public static final int NETTYPE_CMNET = 0x03;
    public static final int NETTYPE_NONE = 0x00;
    /**
     * Message codes for the main-thread AppHandler; several share numeric values with the
     * NETTYPE_* constants, so the two sets must not be mixed. doUserInit posts SHOW_NEW_GIFT.
     */
    public static final int LOAD_DATA_MESSAGE = 0x01;
    public static final int CUSTOM_TOAST_MESSAGE = 0x02;//　显示吐司消息
    public static final int SET_DEVICE = 0x03;
    public static final int GET_UNREAD = 0x04;
    public static final int START_CLEAR_CACHE = 0x05;
    public static final int REMOVE_APP_MESSAGE = 0x06;
    public static final int TOP_TOAST_MESSAGE = 0x07;
    public static final int SHOW_NEW_GIFT = 0x08;

    /**
     * Pixel screen size filled by getScreenWidthAndHeight; getScreenWidth and getScreenHeight
     * treat 0 or less as not yet measured and read it on demand.
     */
    public static int mScreenWidth;
    public static int mScreenHeight;
    public static String newGiftCouponTip;
    public static boolean isShowBeginnerCouponIcon;
    public static boolean newGiftHadShow;
    public static boolean isVisiableHomeMenu;
    public static int location;

    /**
     * 手机的IMEI串号
     */
    public static String imei;
    /**
     * 手机的wifi模块的MAC地址
     */
    public static String macAddress;
    public static String channel;

    /**
     * Shared OrmLite helper, created under the AppContext.class monitor by initDb or getDBHelper
     * and released in onTerminate.
     */
    public static CYZSDataBaseHelper mDBHelper = null;

    public static int fromPageId;

    /**
     * Keeps anonymous registration to one request at a time: createAnonymouseUser sets it false
     * before registering and back to true only when there is no network.
     */
    public AtomicBoolean isShouldRegister = new AtomicBoolean(true);
    /**
     * createAnonymouseUser resets this to false just before each anonymous register request.
     */
    public AtomicBoolean isRegisterAnonyCallbacked = new AtomicBoolean(false);
    public static boolean isNeedUpdateUserData = true;
    /**
     * doUserInit replaces the whole array from the iconList object rather than updating entries in
     * place.
     */
    public static SparseArray<CYZSIcon> icons = new SparseArray<CYZSIcon>();

    /**
     * supportPhone and supportTime come from login data in parseUserJsonResponse; optString leaves
     * them empty when absent, and goToDialActivity then does nothing.
     */
    public static String supportPhone, supportTime;
    public static AuthImage brandAuth, jdAuth;
    /**
     * Reassigned on every doUserInit with optString, so a missing key yields an empty string.
     */
    public static String indexSearchLink = "", goodsSearchLink = "";
    public static boolean logTrackSwitch = true;
    public static int advSearchKeywordPosition = 0;
    /**
     * Set in onBaseContextAttached, before onCreate, so static code such as doUserInit can call
     * instance methods through it.
     */
    public static AppContext instance;
    public static PlatformServiceInfo platformServiceInfo;
    public static LaunchActiveInfo launchActiveInfo;
    public static String unReadChatAvatar;
    /**
     * doAfterLogin zeroes unReadFollowCount on each login; the other counters are not touched
     * here.
     */
    public static int unReadChatCount, unReadFeedbackCount, unReadFollowCount, unReadNotificationCount;
    public static int unreadMediaCount, unreadNewsCount;
    /**
     * Reset to 0 by doUserInit whenever the keys are absent, because optInt defaults to 0.
     */
    public static int rushTipStartTime, rushTipEndTime;
    /**
     * Starts as an empty model so doUserInit can read isShowBeginnerCouponIcon for a
     * floatingAdvertisement even when no newGift key has arrived.
     */
    public static NewGiftModel newGiftModel = new NewGiftModel();

    public static int userCartCount;

    /**
     * The real Application, set first in initField; most methods and static helpers here read it,
     * so they depend on onCreate having reached initField in the main process.
     */
    public static Application baseContext;
    public static boolean isGoImClientCanUse = false;
    public static int goodsBuyLimit;
    public static String uninstallURL;
    public static int antusoSwitcher;
    public static int nForm = 0;
    public static int bloggerSpecialUser;

    public static CollocationTestModel collocationTest;

    /**
     * Created in initField; doUserInit sets its URL from refreshBackgroundImage.
     */
    public static URLObserver pullToRefreshImg;
    public static boolean hasBindPhone;

    public static PopupBannerModel popupBannerModel;

    /**
     * All arguments go unchanged to Tinker's DefaultApplicationLike.
     */
    public AppContext(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag, long applicationStartElapsedTime, long applicationStartMillisTime, Intent tinkerResultIntent) {
        super(application, tinkerFlags, tinkerLoadVerifyFlag, applicationStartElapsedTime, applicationStartMillisTime, tinkerResultIntent);
    }

    /**
     * Runs before onCreate. MultiDex.install comes straight after attaching so classes in
     * secondary dex files can load; instance is set next so TinkerFlags.install and later static
     * code can reach it.
     */
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    @Override
    public void onBaseContextAttached(Context base) {
        super.onBaseContextAttached(base);
        MultiDex.install(base);
        instance = this;
        TinkerFlags.install(instance);
    }

    /**
     * Forwarded to the wrapped Application, which is where lifecycle callbacks are registered.
     */
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public void registerActivityLifecycleCallbacks(Application.ActivityLifecycleCallbacks callback) {
        getApplication().registerActivityLifecycleCallbacks(callback);
    }

    /**
     * shouldInit picks the branch: the main process gets full setup, and any other process of the
     * app only installs a PushLogger into the push SDK's Logger.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        if (shouldInit()) {
            // Must come first: it sets baseContext and the thread pool that every call below
            // relies on, including getAppChannel.
            initField();
            // Shutting the pipeline down first means initialize starts from no existing pipeline
            // in this process.
            Fresco.shutDown();
            ScreenUtils.setApplication(baseContext);
            Fresco.initialize(baseContext);
            LifecycleDispatcher.registerCallbacks(baseContext);
            ImageLoadUtils.initImageLoader(baseContext);
            // 注册App异常崩溃处理器
            initCrashHandler();
            // getAppChannel reads and caches channel here, so the later call in doInit returns the
            // cached value.
            Analytics.startTracking(baseContext, getAppChannel());
            LogUtil.debug("启动页: onCreate in AppContext start!");
            init();
            LogUtil.debug("启动页: brand-" + Build.BRAND + ", product-" + Build.PRODUCT + ", manufacturer-" + Build.MANUFACTURER + ", model-" + Build.MODEL);
            LogUtil.debug("启动页: onCreate in AppContext end!");
        } else {
            //小米推送
            Log.d("AppContext", "onCreate in AppContext start for XiaoMi Service");
            PushLogger pushLogger = new PushLogger(this);
            Logger.setLogger(getApplication(), pushLogger);
        }
    }

    private void initField() {
        baseContext = getApplication();
        // Pool of 3 core and 5 max threads, 15 s idle timeout, and a queue of 3. With 9 quick
        // tasks that all keep running, tasks 1-3 start core threads, 4-6 wait in the queue, 7-8
        // start threads 4 and 5, and task 9 makes DiscardOldestPolicy drop the oldest queued task
        // to make room.
        threadPoolExecutor = new ThreadPoolExecutor(3, 5, 15, TimeUnit.SECONDS, new ArrayBlockingQueue<Runnable>(3), new NamedThreadFactory("cyzs-"), new ThreadPoolExecutor.DiscardOldestPolicy());
        pullToRefreshImg = new URLObserver();
    }

    /*
     * 多进程时判断当前是否为主进程
     * @return true 主进程、否则false
     */

    private boolean shouldInit() {
        // Scans running processes for this pid and returns true only when that entry's name equals
        // the package name, which is the main process's default name.
        if (getApplication() != null) {
            ActivityManager activityManager = (ActivityManager) getApplication().getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager.getRunningAppProcesses();
            String mainProcessName = getApplication().getPackageName();
            int myPid = android.os.Process.myPid();
            for (ActivityManager.RunningAppProcessInfo info : runningAppProcesses) {
                if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                    return true;
                }
            }
            // This pid was not found under the package name, so this is a secondary process and
            // onCreate skips full setup.
            return false;
        }
        // Without an application, the process is treated as the main one and full setup runs.
        return true;
    }

    /**
     * Releases the helper obtained by initDb or getDBHelper and nulls the field, so a later
     * getDBHelper call would obtain a fresh one.
     */
    @Override
    public void onTerminate() {
        super.onTerminate();
        Fresco.shutDown();
        if (mDBHelper != null) {
            OpenHelperManager.releaseHelper();
            LogUtil.debug("APPCONTEXT onTerminate!");
            mDBHelper = null;
        }
    }

    /**
     * CrashHandler is given baseContext, so this must run after initField.
     */
    private void initCrashHandler() {
        CrashHandler crashHandler = CrashHandler.getInstance();
        crashHandler.init(baseContext);
    }

    @SuppressLint("StaticFieldLeak")
    private void init() {
        new InitTask(this).execute();
    }

    /**
     * Looper.prepare gives the calling thread its own Looper so Handlers created during setup have
     * one; it throws on a thread that already has a Looper, so this cannot run on the main thread.
     * Looper.loop at the end keeps processing this thread's queue and does not return while the
     * looper runs.
     */
    final void doInit() {
        Looper.prepare();

        // userController must exist before initUser or createAnonymouseUser try to register.
        initUserController();
        // 初始化版本、渠道、内存限制等全局参数
        getVersion();    // 获取版本号信息
        getAppChannel();
        // Fills appMemoryLimit, which isMemoryLimit reads; it stays 0 until this runs.
        getMemoryLimit();
        LogUtil.debug("启动页 init, APPCONTEXT VERSION = " + version + ", CHANNEL = " + channel);
        // 初始化数据库
        initDb();

        getScreenWidthAndHeight();
        SmileyParser.load(baseContext);
        WeixinShareManager.getInstance().register(baseContext);
        //已有登录id时注册推送
        if (!TextUtils.isEmpty(userId)) {
            // Push is registered here only for an id stored from an earlier session; doAfterLogin
            // registers again after each login.
            PushUtils.registerPush();
        }

        TradeManager.init(baseContext);
        // Set after every setup step because Looper.loop below does not return while the loop
        // runs.
        isOnCreated = true;

        Looper.loop();
    }

    /**
     * Locks AppContext.class, the same monitor that static synchronized getDBHelper uses, so the
     * two cannot both call getHelper and only one helper is kept.
     */
    private void initDb() {
        synchronized (AppContext.class) {
            if (mDBHelper == null) {
                mDBHelper = OpenHelperManager.getHelper(baseContext, CYZSDataBaseHelper.class);
            }
        }
    }

    /**
     * Covers callers that arrive before initDb has run: they obtain the helper synchronously on
     * their own thread.
     */
    public static synchronized CYZSDataBaseHelper getDBHelper() {
        if (mDBHelper == null) {
            // 同步方式获取DB
            LogUtil.debug(" ---------- 同步获取数据库");
            mDBHelper = OpenHelperManager.getHelper(baseContext, CYZSDataBaseHelper.class);
        }
        return mDBHelper;
    }

    /**
     * 系统初始化获取本地用户资料
     */
    public void initUser() {
        // The branches below choose the start screen: main (1), login (2), or error (3), which
        // createAnonymouseUser sends when offline.
        userId = AppSettings.getInstance().getString("current_user_id");
        initUserController();
        // needLogin only matters when no id is stored, and isNeedLogin itself requires the stored
        // id to be empty.
        boolean needLogin = AppContext.isNeedLogin();
        LogUtil.debug("启动页 initUser, CURRENT USER_ID initUser get: userId = " + userId + ", needLogin = " + needLogin);
        if (!TextUtils.isEmpty(userId)) {
            // 当前有登陆用户记录
            session = AppSettings.getInstance().getString("current_session");
            LogUtil.debug("initUser, userId = " + userId + ", session = " + (TextUtils.isEmpty(session) ? "" : "***"));

            // A stored id without a session cannot be used, so a fresh anonymous account is
            // registered instead.
            if (TextUtils.isEmpty(session)) {
                // 取不到session，则自动生成一个匿名用户，然后获取session
                createAnonymouseUser();
            } else {
                // 数据库取得user
                LogUtil.debug("initUser get user info from db ");
                user = UserDb.getUser(userId);
                LogUtil.debug("getUser (in AppContext initUser) from db, user = " + user);
                if (user != null) {
                    // Cached user found: apply it as a login without any network call.
                    doAfterLogin(user);
                } else if (isNetworkConnected()) {
                    // 本地没有缓存过用户数据，则从网络获取
                    LogUtil.debug("get user info from server ");
                    // No cached user and online: refresh through UserInfoLoader. Offline, user
                    // stays null, yet the main page is still chosen below.
                    getUserInfoManager().refresh();
                }
                LogUtil.debug("启动页 sendRedirectBroadcast 已注册过 to main!");
                // Sent whenever both id and session exist, whether or not user could be loaded.
                sendAppStartRedirectBroadcast(1);
            }
        } else {
            // No stored id: register anonymously unless the user logged out, in which case
            // logoutAndClear set the need-login flag and the start screen goes to login.
            if (!needLogin) {
                // 当前无登陆用户记录，则生成一个匿名用户，然后获取session
                LogUtil.debug("启动页 createAnonymouseUser!");
                createAnonymouseUser();
            } else {
                LogUtil.debug("启动页 sendRedirectBroadcast 已登录过退出了 to login!");
                sendAppStartRedirectBroadcast(2);
            }
        }
    }

    /**
     * Created lazily by getAppHandler; doUserInit posts to this field directly, so it relies on
     * getAppHandler having created it first.
     */
    public static Handler mAppHandler;

    /**
     * 返回　APP 主线程的 HANDLER
     */

    public static Handler getAppHandler() {
        if (mAppHandler == null) {
            // Bound to the main Looper, so messages run on the UI thread whichever thread sends
            // them.
            mAppHandler = new AppHandler(Looper.getMainLooper());
        }
        return mAppHandler;
    }

    private UserController userController;

    private void initUserController() {
        // Repeated calls keep the first controller obtained.
        if (userController == null) {
            userController = UserController.getInstance(baseContext);

        }
    }

    /**
     * 按照约定，生成一个匿名用户
     */
    public void createAnonymouseUser() {
        LogUtil.debug("创建一个匿名用户！ " + isShouldRegister.get());
        // The flag is cleared before the request so a second call made while one is pending does
        // nothing.
        if (isShouldRegister.get()) {
            isShouldRegister.set(false);
            CYZSUser user = new CYZSUser();
            user.userNickName = generateAnoyUserNickname();
            anoyNickname = user.userNickName;
            user.userEmail = generateAnoyUserEmail();
            user.userPassword = PASSWORD_ANOY_USER;
            // Assigns the static user field; the register call below sends AppContext.user, which
            // is this new object.
            this.user = user;

            if (isNetworkConnected()) {
                LogUtil.debug("启动页 用户注册(匿名)，network is connected, user = " + this.user);
                isRegisterAnonyCallbacked.set(false);
                // The result is handled by AnonymousRegisterCallback built from this instance.
                userController.register(AppContext.user, true, buildAnonyRegisterResponseHandler());
            } else {
                // Offline: the guard reopens so a later call can retry, and the start screen is
                // sent to error (3).
                isShouldRegister.set(true);
                LogUtil.debug("启动页 匿名用户 regiester fail cause netNotConnected, sendRedirectBroadcast to error!");
                sendAppStartRedirectBroadcast(3);
            }
        }
    }

    private String generateAnoyUserNickname() {
        // Nickname is seconds since a fixed reference day, a literal tag, and a zero-padded
        // 4-digit random number. For example, 378000000 seconds and random 42 give
        // 378000000_ana0042.
        String timeDiff = Integer.toString(DateUtils.secondsSince("2013-01-01"));
        String randomNum = String.format("%04d", new Random().nextInt(10000));
        String userNickname = timeDiff + "_ana" + randomNum;
        LogUtil.debug("匿名用户 ANOY USER NAME = " + userNickname);
        return userNickname;
    }

    public String generateMobileAnoyUserNickname() {
        String timeDiff = Integer.toString(DateUtils.secondsSince("2013-01-01"));
        // Same layout as generateAnoyUserNickname, with _mobile in place of _ana.
        String randomNum = String.format("%04d", new Random().nextInt(10000));
        String userNickname = timeDiff + "_mobile" + randomNum;
        LogUtil.debug("匿名用户 ANOY USER NAME = " + userNickname);
        return userNickname;
    }

    public String generateAnoyUserEmail() {
        String strTS = "" + System.currentTimeMillis();
        // If getDeviceId returns null, string concatenation puts the text null in front of the
        // timestamp.
        String deviceId = getDeviceId() + "" + strTS;
        // A 15-digit device id plus a 13-digit millisecond timestamp makes 28 characters, which
        // are kept whole. Anything of 30 or more is cut to its first 30, so part of the timestamp
        // can be lost.
        if (deviceId.length() >= 30) {
            deviceId = deviceId.substring(0, 30);
        }
        // A fixed prefix and mail domain wrap the id so the server receives an email-shaped login.
        String email = "adAnony" + deviceId + "@mail.example";
        LogUtil.debug("匿名用户邮箱 ANOY USER EMAIL = " + email);
        return email;
    }

    public JsonResponseHandler buildAnonyRegisterResponseHandler() {
        // Each call builds a new callback bound to this instance.
        return new AnonymousRegisterCallback(this);
    }

    public JsonResponseHandler buildGetUserInfoResponseHandler(ResultListener db) {
        // The given ResultListener is passed on to UserInfoCallback together with this instance.
        return new UserInfoCallback(this, db);
    }

    public void doAfterGetUserInfo(JSONObject data) {
        // Parsed as a non-anonymous update (modifyAnonymous false), so user is replaced outright
        // before it is saved.
        parseUserJsonResponse(data, false);
        UserDb.saveUser(user);
    }

    /**
     * 登录成功后更新当前APPContext 的登录信息
     *
     * @param response 服务器 返回的 JSON Object
     */
    public void doAfterLogin(JSONObject response, boolean modifyAnonymous) {

        // Must come first: it replaces the static user and session that the private doAfterLogin
        // and saveUser below read.
        parseUserJsonResponse(response, modifyAnonymous);

        // Calls the private overload with the freshly parsed static user.
        doAfterLogin(user);
        // 把更新后的user 再次保存到本地
        UserDb.saveUser(user);

        //重置广告弹窗的index
        AppSettings.getInstance().putLong("key_popup_banner_period", 0);

        //重置美衣券的index
        AppSettings.getInstance().putInt("key_new_gift_coupon_day_period", 0);
    }

    private void parseUserJsonResponse(JSONObject response, boolean modifyAnonymous) {
        try {
            JSONObject userJson = response.getJSONObject("data");
            // When data has no session, the session from before stays in place.
            if (userJson.has("session")) {
                //登录的会话session
                session = userJson.getString("session");
            } else {
                LogUtil.debug("匿名用户 modifyInfo login has no session json data, origin session = " + (TextUtils.isEmpty(session) ? "" : "***"));
            }
            supportPhone = userJson.optString("supportPhone");
            supportTime = userJson.optString("supportTime");

            // 1. 匿名用户修改资料: 把返回的登录信息合并到当前的匿名user上
            if (modifyAnonymous) {
                // Merges the login fields onto the current anonymous user object instead of
                // replacing it.
                user = CYZSUser.getUserForModifyAnoy(user, CYZSUser.parseLoginToObject(userJson));
                // 当前用户不再是匿名用户
                AppContext.isAnonymousUser = 0;
            } else {
                // 2. 如果非匿名用户
                user = CYZSUser.parseToObject(userJson);
            }
        } catch (JSONException e) {
            // A missing or non-object data key throws before user changes, so session and user
            // keep their earlier values.
            LogUtil.error("parseUserJsonResponse：json exception", e);
        }
    }

    /**
     * 登录成功后  进行后续操作
     *
     * @param user 当前登录成功用户
     */
    private void doAfterLogin(CYZSUser user) {
        // Does nothing for a null user, such as when UserDb has no row for the id.
        if (user != null) {
            isNeedUpdateUserData = true;
            unReadFollowCount = 0;
            LogUtil.debug("CURRENT USER_ID login: user is " + user);
            // lastUserId changes only when a different user replaces a non-empty id. With userId A
            // in memory and user B logging in, lastUserId becomes A and userId becomes B.
            if (!TextUtils.isEmpty(userId) && !user.userId.equals(userId)) {
                //当前用户存在，上次用户记录下来
                lastUserId = userId;
            }
            userId = user.userId;
            LogUtil.debug("CURRENT USER_ID login: user Id = " + user.userId + ", user name = " + user.userNickName + ", lastUserId = " + lastUserId);
            //只存 userId 和 session
            saveLoginConfig();
            //配置推送
            PushUtils.setPushEnabled(true);
            // Push is enabled before registering, so registration always follows a login here.
            PushUtils.registerPush();

            // The anonymous id and session are kept so transferAnoyDataToUser can merge them into
            // a later real account.
            if (AppContext.isAnoymouseUser()) {
                //是匿名用户  记录匿名用户的 userId 和 session
                anoyUserId = user.userId;
                anoySession = AppContext.session;
            }

            // Fires for a real change of user: after A then B, lastUserId is A and userId is B, so
            // the broadcast goes out. It stays silent while lastUserId is still empty, as on a
            // first login.
            if (!TextUtils.isEmpty(AppContext.userId) && !this.userId.equals(this.lastUserId) && !TextUtils.isEmpty(this.lastUserId)) {
                //用户更换  调用界面更新
                LogUtil.debug("用户改变 lastUserId = " + lastUserId + ", userId = " + userId + ", sendBroadcast!");
                sendLoginChangedBroadcast(baseContext);
                // Cart syncing, switched off by logoutAndClear, comes back on when the user
                // changes.
                CartService.getInstance(this).setEnabled(true);
            }
            Analytics.getInstance().setUserInfo(userId, user.userNickName);
        }
    }

    /**
     * Reached only from doAfterLogin with a non-null user; writing false to the flag makes
     * isNeedLogin return false on the next start.
     */
    private void saveLoginConfig() {
        // 如果存在userId, 不需要登录
        AppSettings.getInstance().putBoolean("config_need_login", false);
        AppSettings.getInstance().putString("current_user_id", user.userId);
        AppSettings.getInstance().putString("current_session", session);
        LogUtil.debug("AppContext saveConfig put CURRENT_SESSION is " + (TextUtils.isEmpty(session) ? "" : "***"));
    }

    private void transferAnoyDataToUser() {
        // Offline does nothing at all. Online, suit rows are renamed to the current user before
        // the merge check, so the rename happens even when no merge follows.
        if (isNetworkConnected()) {
            LogUtil.debug("dataMergeIn 更新数据库中匿名用户套装的用户信息！");
            // 更新数据库中的匿名用户套装的用户信息
            SuitDb.renameUser(anoyUserId, userId, user.userNickName);
            LogUtil.debug("dataMergeIn userId = " + anoyUserId + ", userIdTo = " + user.userId);
            // 进入非匿名用户了, 如果以前是匿名用户,需要把信息迁移过来
            if (!TextUtils.isEmpty(anoyUserId)
                    && !TextUtils.isEmpty(anoySession)
                    && !anoyUserId.equals(userId)) {
                // A merge needs a complete anonymous identity (id and session) that differs from
                // the current account.
                userController.dataMergeIn(anoyUserId, anoySession, new DataMergeCallback(this));
            }
        }
    }

    /**
     * 退出登录, 清空登录用户在本地保留的信息
     */
    public void logoutAndClear() {
        // Cart is disabled first; doAfterLogin re-enables it on the next user change.
        CartService.getInstance(this).setEnabled(false);
        // 恢复用户身份
        LogUtil.debug("CURRENT USER_ID logoutAndClear set: userId = 空");
        // With the id empty and the flag set, isNeedLogin returns true, so the next start goes to
        // the login screen instead of registering anonymously.
        AppSettings.getInstance().putString("current_user_id", "");

        // 需要登录
        AppSettings.getInstance().putBoolean("config_need_login", true);

        // Clearing the in-memory id as well makes isLogin, which falls back to the now-empty
        // setting, and canRedirectToMain return false.
        AppContext.userId = "";
        user = null;

        // 清除cookie
        AppSettings.getInstance().putString("taobao_cookie", null);
        AppSettings.getInstance().putString("mtaobao_cookie", null);
        // 清除cookieManager 中保存的所有cookie
        CookieSyncManager.createInstance(baseContext);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookie();
        CookieSyncManager.getInstance().sync();
        // 清除数据库中的套装等信息
        clearDBData();

        MessageBoardActivity.isChatVisible = true;

        clearPostDrag();
        ChatDb.clearChats();
        ChatGroupDb.deleteAll();
        Analytics.getInstance().setUserInfo(null, null);
    }

    private void clearDBData() {
        //清除关注数据库
        FollowDb.deleteAll();

        //清除广告页数据
        AdvertStore.clear();

        //清除用户下载到本地的套装
        SuitDb.deleteSuitsByCategory(0, "最新");

        AppSettings.getInstance().putBoolean("set_favorite", false);

    }


    /**
     * 如果已经登录过则返回true，否则返回false
     */
    public boolean isLogin() {
        // Fills id and session from AppSettings when they are empty. The result depends on userId
        // alone, so a stored id without a session still counts as logged in.
        if (TextUtils.isEmpty(userId)) {
            userId = AppSettings.getInstance().getString("current_user_id");
        }
        if (TextUtils.isEmpty(session)) {
            session = AppSettings.getInstance().getString("current_session");
        }
        LogUtil.debug("AppContext isLogin userId = " + userId + ", get CURRENT_SESSION = " + (TextUtils.isEmpty(session) ? "" : "***"));
        return !TextUtils.isEmpty(userId);
    }

    public static boolean isAnoymouseUser() {
        boolean result = true;
        // Order of checks: a static flag of 0 wins, then the user's own flag, then the static
        // flag. For example, a static 1 with user.isAnonymousUser 0 gives false.
        if (AppContext.isAnonymousUser == 0) {
            result = false;
        } else if (user != null) {
            result = 1 == user.isAnonymousUser;
        } else {
            result = 1 == AppContext.isAnonymousUser;
        }
        return result;
    }

    public static boolean isNeedLogin() {
        // logoutAndClear writes exactly this state, an empty id with the flag true;
        // saveLoginConfig writes the flag back to false.
        String current_user_id = AppSettings.getInstance().getString("current_user_id");
        boolean configNeedLogin = AppSettings.getInstance().getBoolean("config_need_login");
        return TextUtils.isEmpty(current_user_id) && configNeedLogin;
    }

    public static boolean canRedirectToMain() {
        // Reads the in-memory statics only; unlike isLogin, it does not fall back to AppSettings.
        return !TextUtils.isEmpty(userId) && !TextUtils.isEmpty(AppContext.session);
    }

    private void getVersion() {
        // getPackageInfo returns an empty PackageInfo on failure, so in that case version becomes
        // null and versionCode 0.
        PackageInfo packageInfo = getPackageInfo();
        if (packageInfo != null) {
            version = packageInfo.versionName;
            versionCode = packageInfo.versionCode;
        }
    }

    public static int versionCode;

    /**
     * 删除 PostDrag 目录
     */
    public void clearPostDrag() {
        // Deletes the draft directory named by PostDragPaths.postDragPath; logoutAndClear calls it
        // so drafts do not outlive the account.
        FileUtils.deleteDirectory(new File(PostDragPaths.postDragPath).getAbsolutePath());
    }

    /**
     * 获取屏幕宽高
     */
    public void getScreenWidthAndHeight() {
        // Overwrites both cached sizes, which doUserInit relies on when it re-measures.
        mScreenWidth = ScreenUtils.getScreenWidth(baseContext);
        mScreenHeight = ScreenUtils.getScreenHeight(baseContext);
        LogUtil.debug("---> 手机屏幕宽 mScreenWidth = " + mScreenWidth + " 高 mScreenHeight =" + mScreenHeight);
    }

    public static int getScreenWidth() {
        // Measures on first use when nothing has been cached yet.
        if (mScreenWidth <= 0) {
            mScreenWidth = ScreenUtils.getScreenWidth(baseContext);
        }
        return mScreenWidth;
    }

    public static int getScreenHeight() {
        if (mScreenHeight <= 0) {
            mScreenHeight = ScreenUtils.getScreenHeight(baseContext);
        }
        return mScreenHeight;
    }

    /**
     * 获得App安装包信息
     */
    public PackageInfo getPackageInfo() {
        // Never returns null. A lookup failure is logged and yields an empty PackageInfo whose
        // fields keep their defaults.
        PackageInfo pi = null;
        try {
            PackageManager pm = baseContext.getPackageManager();
            pi = pm.getPackageInfo(baseContext.getPackageName(), 0);

        } catch (PackageManager.NameNotFoundException e) {
            LogUtil.error("package error", e);
        }
        return pi == null ? new PackageInfo() : pi;
    }

    //获取渠道
    public static String getAppChannel() {

        // Cached after the first read, so the channel is resolved once per process.
        if (!TextUtils.isEmpty(AppContext.channel)) {
            return AppContext.channel;
        } else {
            AppContext.channel = ChannelReader.getChannel(baseContext);
            if (TextUtils.isEmpty(AppContext.channel)) {

                // Builds with no channel marker fall back to DEBUG, and the store checks below
                // then return false.
                AppContext.channel = "DEBUG";
            }

            return AppContext.channel;
        }

    }

    /**
     * 是否是小米商店
     *
     * @return boolean
     */
    public static boolean isXiaomiChannel() {
        // Reads the cached channel field directly, so it is false until getAppChannel has filled
        // it.
        return "Xiaomi".equals(channel);
    }

    /**
     * 是否是豌豆荚商店
     *
     * @return boolean
     */
    public static boolean isWanDouChannel() {
        return "Wandou".equals(channel);
    }

    /**
     * 是否是应用宝商店
     *
     * @return boolean
     */
    public static boolean isTencentChannel() {
        return "Tencent".equals(channel);
    }

    public static String getTaobaoJSUrl() {
        //脚本地址带上日期参数避免缓存
        return "javascript:(function cyzsMyFunction(){" + "var s = document.createElement('script');" + "s.type = " + "'text/javascript';" + "s.async = true;" + "s.src = 'https://static.example/media/javascript/converttaobao.js?" + DateUtils.getCurrentDay() + "';" + "var x = document.getElementsByTagName('script')[0];" + "x.parentNode.insertBefore(s, x);" + "})()";
    }

    public static String getDeviceId() {
        String deviceId = "";
        try {
            TelephonyManager tm = (TelephonyManager) baseContext.getSystemService(Context.TELEPHONY_SERVICE);
            // Any exception, such as a SecurityException when the phone permission is missing, is
            // swallowed and leaves the empty string; the system call itself may also return null.
            deviceId = tm.getDeviceId();
        } catch (Exception e) {
        }
        return deviceId;
    }

    /**
     * 设备唯一id,这里用IMEI+WIFI MAC MD5
     */
    public static String getDeviceUdId() {
        // Overwrites the static imei and macAddress on every call; if the WiFi lookup throws, the
        // hash covers the IMEI alone.
        imei = "";
        imei = getDeviceId();
        macAddress = "";
        try {
            WifiManager wifi = (WifiManager) baseContext.getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = null;
            if (wifi != null) {
                info = wifi.getConnectionInfo();
            }
            if (info != null) {
                macAddress = info.getMacAddress();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogUtil.debug("---> 手机 imei = " + imei + " wifi mac =" + macAddress);
        return Md5Utils.md5Hex(imei + macAddress);
    }

    public static String getDeviceModel() {
        // Joins SDK level, release, model and manufacturer with underscores, for example
        // 23_6.0_<model>_<manufacturer>.
        return Build.VERSION.SDK_INT + "_" + Build.VERSION.RELEASE + "_" + Build.MODEL + "_" + Build.MANUFACTURER;
    }

    private void getMemoryLimit() {
        ActivityManager am = (ActivityManager) baseContext.getSystemService(Context.ACTIVITY_SERVICE);
        // getMemoryClass gives the per-app heap limit in MB; isMemoryLimit compares it against 60.
        appMemoryLimit = am.getMemoryClass(); // 注意，这里获取的单位是MB
        LogUtil.debugFormat("app memoery limit is %d", appMemoryLimit);
    }

    private static FollowSwitch followSwitch;

    public static synchronized FollowSwitch getFollowSwitch() {
        // Returns a default FollowSwitch until doUserInit has parsed one from the server.
        if (followSwitch == null) {
            followSwitch = new FollowSwitch();
            return followSwitch;
        }

        return followSwitch;
    }

    public static void doUserInit(JSONObject response) {
        String url;
        // 初始化时候返回
        if (response.has("imageBaseURL")) {
            String imageBaseURL = response.optString("imageBaseURL");
            LogUtil.debug("图片地址头部(AppContext after register)：" + imageBaseURL);
            // An empty value is ignored, so a blank field never clears the backup base URL.
            if (!TextUtils.isEmpty(imageBaseURL)) {
                AppSettings.backupApiBaseUrl = imageBaseURL;
            }
        }

        //日志追踪开关
        logTrackSwitch = response.optInt("logTrackSwitch") == 1;

        if (response.has("followSwitch")) {
            followSwitch = FollowSwitch.parseJsonToObj(response.optJSONObject("followSwitch"));
        }

        //页面访问时长统计开关
        if (response.has("durationSwitch")) {
            int durationSwitch = response.optInt("durationSwitch");
            boolean open = durationSwitch == 1;
            AppSettings.getInstance().putBoolean("page_duration_open", open);
        }

        if (response.has("mediaTabUpdateVersion")) {
            MediaCategoryCache.updateMediaCategoryTime(response.optInt("mediaTabUpdateVersion"));
        }

        if (response.has("searchTipUpdateTime")) {
            int searchTipUpdateTime = response.optInt("searchTipUpdateTime");
            SearchTipsManager.setUpdateTime(searchTipUpdateTime);
        }

        if (response.has("forumTalentMarkUpdateTime")) {
            int talentUUpdateTime = response.optInt("forumTalentMarkUpdateTime");
            TalentUtils.setTalentUpdateTime(talentUUpdateTime);
        }

        if (response.has("SSLMethodUpdateTime")) {
            int sslUpdateTime = response.optInt("SSLMethodUpdateTime");
            SslMethodsCache.saveUpdateTime(sslUpdateTime);
        }

        if (response.has("tagsUpdated")) {
            int newTagsUpdateTime = response.optInt("tagsUpdated");
            CategoryTagsUtils.setConfigTagsUpdateTime(newTagsUpdateTime);
            // One server value drives both tag caches.
            SuitTagUtils.setServerUpdateTime(baseContext, newTagsUpdateTime);
        }

        if (response.has("businessNameUpdateVersion")) {
            int businessNameUpdateVersion = response.optInt("businessNameUpdateVersion");
            BusinessNameTagsUtils.setServerUpdateTime(businessNameUpdateVersion);
        }

        //更新商品分类分级版本号
        if (response.has("goodsCategoryUpdateTime")) {
            int businessNameUpdateVersion = response.optInt("goodsCategoryUpdateTime");
            CategoryCache.updateCategoryTime(businessNameUpdateVersion);
        }

        if (response.has("taobaoClickLinkIP")) {
            String taobaoClickLinkIP = response.optString("taobaoClickLinkIP");
            AppSettings.getInstance().putString("config_taobao_click_host_ip", taobaoClickLinkIP);
        }

        //七牛上传配置
        if (response.has("QBoxUploadUrl")) {
            String qboxUploadUrl = response.optString("QBoxUploadUrl");
            AppSettings.getInstance().putString("config_qiniu_base_url", qboxUploadUrl);
        }
        if (response.has("QBoxUploadToken")) {
            String qboxUploadToken = response.optString("QBoxUploadToken");
            AppSettings.getInstance().putString("config_qiniu_upload_token", qboxUploadToken);
        }

        if (response.has("helpUrl")) {
            url = response.optString("helpUrl");
            if (!TextUtils.isEmpty(url)) {
                AppSettings.getInstance().putString("config_help_url", url);
            }
        }

        if (response.has("findInterestingUrl")) {
            url = response.optString("findInterestingUrl");
            if (!TextUtils.isEmpty(url)) {
                //保存url
                FollowAdapter.interestingLink = url;
                AppSettings.getInstance().putString("find_interesting_link", url);
            }
        }

        if (response.has("isAnonymousUser")) {
            // Copies the flag onto the current user so isAnoymouseUser agrees whichever source it
            // reads.
            AppContext.isAnonymousUser = response.optInt("isAnonymousUser");
            if (user != null) {
                user.isAnonymousUser = AppContext.isAnonymousUser;
            }
        }

        if(response.has("refreshBackgroundImage")){

            String backgroundUrl=response.optString("refreshBackgroundImage");
            pullToRefreshImg.setUrl(backgroundUrl);

        }
        if(response.has("uninstallURL")){
            uninstallURL=response.optString("uninstallURL");
        }
        // Reset to 0 when the key is missing.
        mGoodsOpenSwitch = response.optInt("goodsOpenSwitch");

        JSONObject startUpJson = response.optJSONObject("startupImage");
        if (startUpJson != null) {
            //保存并处理启动页数据
            StartupImageStore.replaceAll(StartupImage.parseListFromJSON(startUpJson));
        }

        JSONObject tagListObject = response.optJSONObject("tagList");
        if (tagListObject != null) {
            TagListImagePreloader preloader = new TagListImagePreloader();
            preloader.onLoaded(TagListModel.parseListFromJson(tagListObject));
        }

        if (response.has("launchActiveInfo")) {
            //保存主页运营活动配置
            LaunchActiveInfo activeInfo = LaunchActiveInfo.parseObjectFromJSON(response.optJSONObject("launchActiveInfo"));
            LaunchActiveInfoDb.replaceInfo(activeInfo);
        }
        // addressVersion is 0 when absent; LocationUtils decides whether that value calls for an
        // update.
        LocationUtils.updateLocationIfNeeded(baseContext, response.optInt("addressVersion"));

        rushTipStartTime = response.optInt("rushTipStartTime");
        rushTipEndTime = response.optInt("rushTipEndTime");
        platformServiceInfo = PlatformServiceInfo.parseObjectFromJSON(response.optJSONObject("platformServiceInfo"));
        brandAuth = AuthImage.parseJsonToObj(response.optJSONObject("brandAuthImage"));
        jdAuth = AuthImage.parseJsonToObj(response.optJSONObject("JDAuthImage"));
        icons = CYZSIcon.parseListFromJSON(response.optJSONObject("iconList"));
        userCartCount = response.optInt("cartCount");
        goodsBuyLimit = response.optInt("goodsBuyLimit");
        // A missing or zero limit falls back to 5.
        if (goodsBuyLimit == 0) {
            goodsBuyLimit = 5;
        }

        LogUtil.debug(" ----- thread " + Thread.currentThread().getName());
        // A width not smaller than the height, such as 1920 by 1080 measured in landscape,
        // triggers a fresh measurement through instance, which onBaseContextAttached set.
        if (mScreenWidth >= mScreenHeight) {
            // 修正为小的为宽，大的为高
            instance.getScreenWidthAndHeight();
        }

        //记录打开时间
        PrefsUtils.putLong("open_app_sp", System.currentTimeMillis());
        // Without remindTime, both bounds are written as 0 instead of keeping the old ones.
        JSONObject remindTimeJson = response.optJSONObject("remindTime");
        if (remindTimeJson != null) {
            PrefsUtils.putInt("push_remind_start_sp", remindTimeJson.optInt("startTime"));
            PrefsUtils.putInt("push_remind_end_sp", remindTimeJson.optInt("endTime"));

        } else {
            PrefsUtils.putInt("push_remind_start_sp", 0);
            PrefsUtils.putInt("push_remind_end_sp", 0);

        }
        PushUtils.sendPushData(response);

        //消息提醒开关和频率
        if (response.has("MessageRemind")) {
            JSONObject messageRemind = response.optJSONObject("MessageRemind");
            int isOpen = messageRemind.optInt("isOpen");
            int frequency = messageRemind.optInt("frequency");
            PrefsUtils.putBoolean("app_message_open", isOpen == 1);
            PrefsUtils.putInt("app_message_frequency", frequency);
        }

        indexSearchLink = response.optString("homepageSearchLink");
        goodsSearchLink = response.optString("goodsSearchLink");

        if (response.has("isShowBirthdayPop")) {
            boolean isShow = response.optInt("isShowBirthdayPop") == 1;
            AppSettings.getInstance().putBoolean("birthday_dialog", isShow);
        }

        //标签推荐模型参数
        if (response.has("tagRecommendModel")) {
            JSONObject modelJson = response.optJSONObject("tagRecommendModel");
            // The model is also stored as raw JSON so getTagRecommendModel can rebuild the same
            // values after a restart.
            tagRecommendModel = new TagRecommendModel();
            tagRecommendModel.clickSuit = modelJson.optDouble("clickSuit");
            tagRecommendModel.collectSuit = modelJson.optDouble("collectSuit");
            tagRecommendModel.shareSuit = modelJson.optDouble("shareSuit");
            tagRecommendModel.clickRecommendTag = modelJson.optDouble("clickRecommendTag");
            tagRecommendModel.clickInTag = modelJson.optInt("clickInTag");
            tagRecommendModel.modelId = modelJson.optString("modelId");

            tagRecommendModel.timeFactor = modelJson.optDouble("timeFactor");

            PrefsUtils.putString("tag_recommend_model", modelJson.toString());
        }
        //消息推送的host
        if (response.has("goimKeepAliveHost")) {
            String goimKeepAliveHost = response.optString("goimKeepAliveHost");
            // The host is saved even when empty, but the push service starts only for a non-empty
            // one.
            PrefsUtils.putString("goim_keep_alive_host", goimKeepAliveHost);
            if (!TextUtils.isEmpty(goimKeepAliveHost)) {
                Intent intent = new Intent(baseContext, GoIMPushService.class);
                baseContext.startService(intent);
            }
        }

        if (response.has("growingIOSwitch")) {
            boolean enable = response.optInt("growingIOSwitch") == 1;
            Analytics.setTrackingEnabled(enable);
        }

        if (response.has("antusoSwitcher")) {
            antusoSwitcher = response.optInt("antusoSwitcher");
        }

        if (response.has("bloggerSpecialUser")) {
            bloggerSpecialUser = response.optInt("bloggerSpecialUser");
        }

        if (response.has("hotfix")) {
            JSONObject hotfix = response.optJSONObject("hotfix");
            if (hotfix != null) {
                // The hotfix object is handed to TinkerFlags as a JSON string.
                TinkerFlags.applyHotfix(baseContext, hotfix.toString());
            }
        }

        popupBannerModel = PopupBannerModel.parseObjectFromJson(response.optJSONObject("popupBanner"));

        if (response.has("hasBindPhone")) {
            hasBindPhone = response.optBoolean("hasBindPhone");
        }

        if (response.has("newGift")) {
            newGiftModel = NewGiftModel.parseObjectFromJson(response.optJSONObject("newGift"));
            // The popup is queued 800 ms later on the main handler only for status 1 or 2, and
            // only while the key_new_gift setting is false.
            if ((newGiftModel.status == 1 || newGiftModel.status == 2) && !AppSettings.getInstance().getBoolean("key_new_gift")) {
                mAppHandler.sendEmptyMessageDelayed(SHOW_NEW_GIFT, 800);
            }
            if (newGiftModel.isShowBeginnerCouponIcon) {
                EventBus.getDefault().post(new ScrollIconUpdateEvent(EventType.UPDATE_SCROLL_ICON, null));
            }
        }

        if (response.has("floatingAdvertisement")) {
            FloatingAdvertisement.parseFromJSON(response.optJSONObject("floatingAdvertisement"));
            // Uses newGiftModel from this response if it carried newGift, otherwise the model left
            // from earlier.
            if (newGiftModel.isShowBeginnerCouponIcon) {
                FloatingAdvertisement.advertise.location = 1;
            }
        }
        // Defaults to an empty string when absent.
        newGiftCouponTip = response.optString("newGiftCouponTip", "");
    }



    /**
     * 网络是否可用
     */
    public static boolean isNetworkConnected() {
        // Checks the active network, then mobile and WiFi by type, then every network for
        // CONNECTED or CONNECTING. Any exception, such as baseContext not being set yet, counts as
        // connected, so callers go ahead with their request.
        try {
            ConnectivityManager cm = (ConnectivityManager) baseContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {
                return true;
            } else {
                // check mobile
                NetworkInfo mobNetworkInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                // check wifi
                NetworkInfo wifiNetworkInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                if (mobNetworkInfo != null && mobNetworkInfo.isConnectedOrConnecting()) {
                    return true;
                } else if (wifiNetworkInfo != null && wifiNetworkInfo.isConnectedOrConnecting()) {
                    return true;
                } else {
                    // check all
                    NetworkInfo[] authenticatedOkNetworks = cm.getAllNetworkInfo();
                    if (authenticatedOkNetworks != null) {
                        for (NetworkInfo networkInfo : authenticatedOkNetworks) {
                            if (networkInfo != null
                                    && (networkInfo.getState() == NetworkInfo.State.CONNECTED || networkInfo
                                    .getState() == NetworkInfo.State.CONNECTING)) {
                                return true;
                            }
                        }
                    }
                    return false;
                }
            }
        } catch (Exception ee) {
            // 出错时按有网络处理
            return true;
        }
    }

    public static String userAgent;

    /**
     * 设置http header中的User-Agent字段
     */
    public String getUserAgent() {
        // Built once and cached in the static field; getPackageInfo is called twice while building
        // it.
        if (TextUtils.isEmpty(userAgent)) {
            StringBuilder ua = new StringBuilder("CYZS");

            ua.append('/').append(getPackageInfo().versionName).append('_').append(getPackageInfo().versionCode);
            ua.append("/Android");
            ua.append("/").append(android.os.Build.VERSION.RELEASE);
            ua.append("/").append(android.os.Build.MODEL); // 如CYZS/1.0.1_1/Android/2.2/Milestone
            this.userAgent = ua.toString();
        }
        return userAgent;
    }

    /**
     * wifi是否可用
     */

    public static boolean isNetworkWifiConnected(Context context) {
        // Takes a Context instead of using baseContext, so it also works before initField. A WiFi
        // link that is still connecting counts as connected.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting()
                && activeNetwork.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * 获取当前网络类型
     *
     * @return 0：没有网络   1：WIFI网络   2：WAP网络   3：NET网络
     */
    public int getNetworkType() {
        // Mobile with extra info cmnet, in any case, gives 3; other non-blank extra info gives 2;
        // blank extra info leaves 0 even though a mobile network is active. WiFi gives 1, and any
        // exception is reported as WiFi.
        int netType = NETTYPE_NONE;
        try {
            ConnectivityManager cm = (ConnectivityManager) baseContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo ni = cm.getActiveNetworkInfo();
            if (ni != null) {
                if (ni.getType() == ConnectivityManager.TYPE_MOBILE) {
                    final String extraInfo = ni.getExtraInfo();
                    if (!StringUtils.isBlank(extraInfo)) {
                        if (extraInfo.toLowerCase().equals("cmnet")) {
                            netType = NETTYPE_CMNET;
                        } else {
                            netType = NETTYPE_CMWAP;
                        }
                    }
                } else if (ni.getType() == ConnectivityManager.TYPE_WIFI) {
                    netType = NETTYPE_WIFI;
                }
            }
        } catch (Exception e) {
            netType = NETTYPE_WIFI;
        }

        return netType;
    }

    /**
     * @return 0：没有网络   1：WIFI网络   2：2G 3:3G
     */
    public int getNetTypeForCDNMonitor() {
        // Mobile subtypes 1xRTT, CDMA, EDGE and GPRS give 2, while EVDO_0, EVDO_A and UMTS give 3.
        // Any other subtype, such as LTE, falls to the default and gives 2. WiFi gives 1, and
        // other network types give 0.
        int netType = NETTYPE_NONE;
        ConnectivityManager cm = (ConnectivityManager) baseContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getActiveNetworkInfo();
        if (ni != null) {
            int type = ni.getType();
            int subType = ni.getSubtype();
            if (type == ConnectivityManager.TYPE_MOBILE) {
                switch (subType) {
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                        netType = 2;
                        break; // ~ 50-100 kbps
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                        netType = 2;
                        break; // ~ 14-64 kbps
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                        netType = 2;
                        break; // ~ 50-100 kbps
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                        // ~ 400-1000 kbps
                        netType = 3;
                        break;
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                        // ~ 600-1400 kbps
                        netType = 3;
                        break;
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                        netType = 2;
                        break; // ~ 100 kbps
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                        // ~ 400-7000 kbps
                        netType = 3;
                        break;
                    default:
                        netType = 2;
                        break;
                }
            } else if (type == ConnectivityManager.TYPE_WIFI) {
                netType = NETTYPE_WIFI;
            }
        }

        return netType;
    }

    public static boolean isMemoryLimit() {
        // Counts as limited for a memory class from 1 to 60 MB: 48 gives true, 64 gives false, and
        // 0 (not yet read) gives false.
        return AppContext.appMemoryLimit > 0 && AppContext.appMemoryLimit <= 60;
    }


    /**
     * 用户变化的广播
     */
    public static void sendLoginChangedBroadcast(Context context) {
        // Stores a refresh flag in AppSettings, then sends the user-changed broadcast in-process
        // through BroadcastSender's LocalBroadcastManager.
        AppSettings.getInstance().putBoolean("REFRESH_SLIDING_MENU_FOR_CHANGEED_USER", true);
        Intent intent = new Intent("cyzs_login_user_changed");
        BroadcastSender.getLocalBroadcastManager().sendBroadcast(intent);
    }

    /**
     * 启动页跳转广播, 1: 主页  2: 登录  3: 错误
     */
    final void sendAppStartRedirectBroadcast(int redirectDirection) {
        // The direction is both stored and broadcast, so a start screen that registers after the
        // broadcast can still read it from AppSettings.
        AppSettings.getInstance().putInt("config_redirect_direction", redirectDirection);
        Intent intent = new Intent("app_start_redirect");
        intent.putExtra("redirect_direction", redirectDirection);
        BroadcastSender.getLocalBroadcastManager().sendBroadcast(intent);
        LogUtil.debug("启动页 sendRedirectBroadcast direction = " + redirectDirection);
    }

    public PostProgressManager getPostProgressController() {
        return PostProgressManager.getInstance(baseContext);
    }

    public static boolean needRequestUserInit = false;
    public static int mGoodsOpenSwitch;
    /**
     * Set by doUserInit, or rebuilt lazily by getTagRecommendModel from the stored JSON.
     */
    private static TagRecommendModel tagRecommendModel;


    public static synchronized CYZSUser getUser() {
        // Locks the same monitor as checkUserVariable; the lock is reentrant, so the nested call
        // cannot deadlock.
        checkUserVariable();

        return user;
    }

    public static synchronized void checkUserVariable() {
        // Reloads from UserDb by the stored id; the result can still be null when no id is stored
        // or the database has no matching row.
        if (user == null) {
            // user不存在
            String userId = AppSettings.getInstance().getString("current_user_id");
            if (!TextUtils.isEmpty(userId)) {
                user = UserDb.getUser(userId);
            }
        }
    }


    /**
     * With no stored model, or invalid JSON, the field is already set to a default model when the
     * exception hits, and that default model is returned.
     */
    public static synchronized TagRecommendModel getTagRecommendModel() {
        TagRecommendModel model = null;
        // Once the field is set, later calls return it without reading preferences again, until
        // doUserInit replaces it.
        if (tagRecommendModel == null) {
            try {
                tagRecommendModel = new TagRecommendModel();
                String modelJson = PrefsUtils.getStringOrDefault("tag_recommend_model", "");
                final JSONObject modelObject = new JSONObject(modelJson);
                tagRecommendModel.clickSuit = modelObject.optDouble("clickSuit");
                tagRecommendModel.collectSuit = modelObject.optDouble("collectSuit");
                tagRecommendModel.shareSuit = modelObject.optDouble("shareSuit");
                tagRecommendModel.clickRecommendTag = modelObject.optDouble("clickRecommendTag");
                tagRecommendModel.clickInTag = modelObject.optInt("clickInTag");
                tagRecommendModel.modelId = modelObject.optString("modelId");

                tagRecommendModel.timeFactor = modelObject.optDouble("timeFactor");
                model = tagRecommendModel;
            } catch (JSONException e) {
                model = tagRecommendModel;
            }
        } else {
            model = tagRecommendModel;
        }
        return model;
    }

    public static void goToDialActivity(Context context) {
        if (!TextUtils.isEmpty(supportPhone)) {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", AppContext.supportPhone, null));
            // FLAG_ACTIVITY_NEW_TASK lets callers pass a non-Activity context such as the
            // Application.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }


    private static UserInfoLoader userInfoManager;

    public static UserInfoLoader getUserInfoManager() {
        // Created on first use and reused afterwards.
        if (userInfoManager == null) {
            userInfoManager = new UserInfoLoader();
        }
        return userInfoManager;
    }

    /**
     * Created in initField, so it stays null before onCreate and in any non-main process.
     */
    public static ThreadPoolExecutor threadPoolExecutor;
}
