package com.dralalio.app.android.ui.page.main;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.GestureDetectorCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TabHost;
import android.widget.TabWidget;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.dralalio.app.android.ActivityStack;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.AppSettings;
import com.dralalio.app.android.EventStats;
import com.dralalio.app.android.FloatingAdvertisement;
import com.dralalio.app.android.R;
import com.dralalio.app.android.controller.PFeedController;
import com.dralalio.app.android.controller.api.MenuApi;
import com.dralalio.app.android.event.AppEvent;
import com.dralalio.app.android.event.EventType;
import com.dralalio.app.android.ui.base.activity.BaseActivity;
import com.dralalio.app.android.ui.base.activity.RefreshCallback;
import com.dralalio.app.android.ui.base.fragment.BaseFragment;
import com.dralalio.app.android.ui.dialog.self.CYZSAlertDialog;
import com.dralalio.app.android.ui.page.main.birthday.BirthdayGiftActivity;
import com.dralalio.app.android.ui.page.main.tab.fragment.discovery.DiscoveryFragment;
import com.dralalio.app.android.ui.page.main.tab.home.HomePageTabFragment;
import com.dralalio.app.android.ui.page.main.tab.market.MarketTabFragment;
import com.dralalio.app.android.ui.page.main.tabmanager.TabManager;
import com.dralalio.app.android.ui.page.main.tabmanager.TabsModel;
import com.dralalio.app.android.ui.page.user.home.MinePageFragment;
import com.dralalio.app.android.ui.page.user.home.model.HomePageCfgModel;
import com.dralalio.app.android.utils.BroadcastSender;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.utils.LogUtil;
import com.dralalio.app.android.widget.CYZSDraweeView;
import com.dralalio.common.util.LocationHelper;
import com.dralalio.common.util.ScreenUtils;
import com.yxp.permission.util.lib.PermissionUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 主界面: hosts the bottom tabs (home, market, discovery, mine) in a TabHost whose tab views
 * TabManager builds and the server can skin (menu.getTabs). Each tab's fragment is added once and
 * then shown or hidden (the tab fragments react to onHiddenChanged and keep their state). It also keeps the unread badge,
 * the floating ad and the new-user gift tip, queues the start popups through PopupDialogManager,
 * and listens for user, message and network broadcasts.
 */
public class MainActivity extends BaseActivity {

    /** Tab index extra; -1 or missing keeps the current tab. */
    public static final String EXTRA_INIT_TAB = "init_tab_extras";
    /** Child (channel) index inside the selected tab. */
    public static final String EXTRA_INIT_TAB_CHILD = "init_tab_child_extras";
    /** Child id inside the selected tab (cyzs://forumTab?tabId=). */
    public static final String EXTRA_INIT_TAB_CHILD_ID = "init_tab_child_id_extras";
    /** Older tab extra, read when EXTRA_INIT_TAB is missing. */
    public static final String EXTRA_TAB_ID = "tab_id";

    public static final int TAB_HOME = 0;
    public static final int TAB_MARKET = 1;
    public static final int TAB_DISCOVERY = 2;
    public static final int TAB_MINE = 3;
    /** The followed feed lives in the discovery tab. */
    public static final int TAB_ID_FRIENDS_FEED = TAB_DISCOVERY;

    /**
     * Tab tags, also the cyzs:// routes that open each tab (DeepLinkRouter firsttab...), so page
     * urls in the track log read like links.
     */
    private static final String[] TAB_TAGS = {"firsttab", "secondtab", "thirdtab", "fourthtab"};
    private static final Class<?>[] TAB_FRAGMENTS = {HomePageTabFragment.class, MarketTabFragment.class,
            DiscoveryFragment.class, MinePageFragment.class};

    /** Last network type seen by NetworkStateReceiver, 0 meaning none. */
    public static int sStartupFlag = 0;
    /**
     * Set by screens opened from a notification; lets PopupDialogManager ask for the notification
     * permission again. DialogQueueManager clears it when it shows that dialog.
     */
    public static boolean sLaunched = false;

    public TabHost tabHost;
    public TabManager tabManager;
    /** The start popup queue; GuideManager keeps its guide back while this is active. */
    public PopupDialogManager mainPresenter;
    /** Message 0 refreshes the unread counts and the badge. */
    public Handler unreadHandler = new UnreadHandler(this);
    /** Index of the tab shown last, read by the floating ad statistics. */
    public int initialTab = 0;
    /** Url of the previously shown tab, sent as "from" in the switch log. */
    public String emptyValue = "-";
    /** Last home config (menu.getHomePageCfg), reapplied when the mine tab is selected. */
    public HomePageCfgModel homeCfg;
    public View newGiftTipStub;
    public CYZSDraweeView newGiftTipView;
    /** True for two seconds after back opened the exit dialog, so it is not opened twice. */
    boolean readyFlag = false;

    private View unreadBadge;
    private CYZSDraweeView floatingAdView;
    private boolean homeTabSelected = true;
    private final List<RefreshCallback> lifecycleListeners = new ArrayList<RefreshCallback>();
    private MainActionReceiver actionReceiver;
    private NetworkStateReceiver networkReceiver;
    private LocationHelper locationHelper;

    /** 打开主界面, keeping the tab shown. */
    public static void start(Context context) {
        context.startActivity(buildIntent(context));
    }

    public static void start(Context context, int tab) {
        startWithTab(context, tab);
    }

    /** 从启动页或根页面打开主界面, with a fade. */
    public static void startWithFade(Context context) {
        start(context);
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }

    public static void launch(Context context) {
        start(context);
    }

    public static void startWithTab(Context context, int tab) {
        Intent intent = buildIntent(context);
        intent.putExtra(EXTRA_INIT_TAB, tab);
        context.startActivity(intent);
    }

    public static void startWithTabChild(Context context, int tab, int child) {
        Intent intent = buildIntent(context);
        intent.putExtra(EXTRA_INIT_TAB, tab);
        intent.putExtra(EXTRA_INIT_TAB_CHILD, child);
        context.startActivity(intent);
    }

    public static void startWithTabChildId(Context context, int tab, String childId) {
        Intent intent = buildIntent(context);
        intent.putExtra(EXTRA_INIT_TAB, tab);
        intent.putExtra(EXTRA_INIT_TAB_CHILD_ID, childId);
        context.startActivity(intent);
    }

    private static Intent buildIntent(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        // An existing main screen is brought back with the pages above it closed.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    /**
     * Runs the start popups again after the user changed or was initialised: new-user gift
     * (shown now only when showNow), the day's popup banner and the notification permission, the
     * birthday card while user.init's birthday flag stands and the card was not shown, then the
     * unread counts.
     */
    public static void refreshUserInfo(MainActivity activity, boolean showNow) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        activity.mainPresenter.setLoading(showNow);
        activity.mainPresenter.dismissAll();
        activity.mainPresenter.refreshTabs();
        activity.mainPresenter.hideGuide();
        if (AppSettings.getInstance().getBoolean("birthday_dialog")
                && !AppSettings.getInstance().getBoolean("birthday_dialog_showed")) {
            BirthdayGiftActivity.start(activity);
        }
        activity.unreadHandler.sendEmptyMessage(0);
    }

    /**
     * Looks the city up with the Baidu geocoder; LocationLookupHandler stores it in
     * AppContext.sCity. A null location (no fix) sends nothing.
     */
    public static void requestCityByLocation(MainActivity activity, Location location) {
        if (location == null) {
            return;
        }
        RequestParams params = new RequestParams();
        params.put("ak", "YOUR_BAIDU_AK");
        params.put("location", location.getLatitude() + "," + location.getLongitude());
        params.put("output", "json");
        params.put("pois", "0");
        new AsyncHttpClient().get("http://api.map.baidu.com/geocoder/v2/", params, new LocationLookupHandler(activity));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_main_lay);
        ActivityStack.getInstance().setMainActivity(this);
        EventBus.getDefault().register(this);

        mainPresenter = new PopupDialogManager(this);
        unreadBadge = findViewById(R.id.main_unread_badge);
        floatingAdView = (CYZSDraweeView) findViewById(R.id.main_floating_ad);
        floatingAdView.setOnClickListener(new FloatingAdClickListener(this));
        newGiftTipStub = findViewById(R.id.main_new_gift_tip_lay);
        newGiftTipView = (CYZSDraweeView) findViewById(R.id.main_new_gift_tip_image);
        newGiftTipView.setOnClickListener(new GiftClickListener(this));

        initTabs();
        sStartupFlag = AppContext.instance.getNetworkType();
        registerReceivers();
        if (!handleTabIntent(getIntent())) {
            tabHost.post(new DefaultTabRunnable(this));
        }
        setHomeTabSelected(tabHost.getCurrentTab() == TAB_HOME);

        requestTabs();
        refreshUserInfo(this, true);
        if (TextUtils.isEmpty(AppContext.sCity)) {
            locationHelper = new LocationHelper();
            locationHelper.setCallback(new CityLocationCallback(this));
            locationHelper.start(this);
        }
        unreadHandler.postDelayed(new RefreshRunnable(this), 3000L);
    }

    private void initTabs() {
        tabHost = (TabHost) findViewById(android.R.id.tabhost);
        tabHost.setup();
        TabWidget tabWidget = tabHost.getTabWidget();
        tabWidget.setDividerDrawable(null);
        tabManager = new TabManager(this, tabWidget);
        MainTouchListener touchListener = new MainTouchListener(this);
        for (int i = 0; i < TAB_TAGS.length; i++) {
            View tabView = tabManager.createTabView(getLayoutInflater(), tabWidget, i);
            tabHost.addTab(tabHost.newTabSpec(TAB_TAGS[i]).setIndicator(tabView).setContent(new EmptyTabContent()));
            tabView.setOnTouchListener(touchListener);
        }
        tabHost.setOnTabChangedListener(new TabChangeListener(this));
        showTabFragment(tabHost.getCurrentTab());
        updateTabIndicators();
    }

    /** Shows the fragment of the given tab, adding it the first time, and hides the others. */
    void showTabFragment(int index) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        for (int i = 0; i < TAB_TAGS.length; i++) {
            Fragment fragment = manager.findFragmentByTag(TAB_TAGS[i]);
            if (i == index && fragment == null) {
                transaction.add(R.id.realtabcontent, Fragment.instantiate(this, TAB_FRAGMENTS[i].getName()), TAB_TAGS[i]);
            } else if (i == index) {
                transaction.show(fragment);
            } else if (fragment != null) {
                transaction.hide(fragment);
            }
        }
        transaction.commitNowAllowingStateLoss();
    }

    /** The tab host's own content area stays empty; the fragments live in realtabcontent. */
    private class EmptyTabContent implements TabHost.TabContentFactory {
        @Override
        public View createTabContent(String tag) {
            return new View(MainActivity.this);
        }
    }

    private void registerReceivers() {
        actionReceiver = new MainActionReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("cyzs_update_user_data");
        filter.addAction("cyzs_user_init_complete");
        filter.addAction("cyzs_new_message");
        BroadcastSender.getLocalBroadcastManager().registerReceiver(actionReceiver, filter);

        networkReceiver = new NetworkStateReceiver(this);
        registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleTabIntent(intent);
    }

    /**
     * Selects the tab asked for by the intent. For the home tab a child index selects that
     * channel. Returns false when the intent names no tab.
     */
    private boolean handleTabIntent(Intent intent) {
        if (intent == null) {
            return false;
        }
        int tab = intent.getIntExtra(EXTRA_INIT_TAB, intent.getIntExtra(EXTRA_TAB_ID, -1));
        if (tab < 0) {
            return false;
        }
        // An index past the last tab (fifthtab with four tabs) is ignored by the tab host.
        tabHost.setCurrentTab(tab);
        int child = intent.getIntExtra(EXTRA_INIT_TAB_CHILD, -1);
        if (tab == TAB_HOME && child >= 0) {
            getSupportFragmentManager().executePendingTransactions();
            Bundle extras = new Bundle();
            extras.putInt("tabPosition", child);
            EventBus.getDefault().post(new AppEvent(EventType.HOME_PAGE_CHANNEL_SELECT, extras));
        }
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        unreadHandler.sendEmptyMessage(0);
        showFloatingAd();
    }

    @Override
    public boolean onBackIntercepted() {
        if (!readyFlag) {
            readyFlag = true;
            unreadHandler.postDelayed(new ResetFlagRunnable(this), 2000L);
            CYZSAlertDialog dialog = new CYZSAlertDialog(this)
                    .setMessageText("确定要退出吗？")
                    .setPositiveText("退出")
                    .setNegativeText("取消")
                    .setPositiveListener(new ExitDialogCallback(this));
            dialog.show();
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        BroadcastSender.getLocalBroadcastManager().unregisterReceiver(actionReceiver);
        unregisterReceiver(networkReceiver);
        unreadHandler.removeCallbacksAndMessages(null);
        ActivityStack.getInstance().clearMainActivity();
        super.onDestroy();
    }

    /** 服务端定制的Tab图片都已加载: redraw the tab views; user.init's new-user gift queues its dialog and shows its icon. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AppEvent event) {
        if (event.getType() == EventType.TAB_MANAGER_READY) {
            updateTabIndicators();
        } else if (event.getType() == EventType.NEW_USER_REWARD) {
            mainPresenter.setLoading(true);
        } else if (event.getType() == EventType.UPDATE_SCROLL_ICON) {
            showNewGiftTip(homeTabSelected);
        }
    }

    /** 请求服务端定制的Tab (menu.getTabs); TabsCallback hands them to TabManager. */
    void requestTabs() {
        MenuApi.getTabs(TabsModel.class).subscribe(new TabsCallback(this));
    }

    /** Redraws every tab view with its label, icons and colours for the current selection. */
    void updateTabIndicators() {
        TabWidget tabWidget = tabHost.getTabWidget();
        int current = tabHost.getCurrentTab();
        for (int i = 0; i < tabWidget.getTabCount(); i++) {
            tabManager.updateTabViews(tabWidget.getChildTabViewAt(i), i, i == current);
        }
    }

    void updateTabState(int index) {
        tabManager.updateSelectedTab(index);
        setHomeTabSelected(index == TAB_HOME);
    }

    /** Places the unread dot over the mine tab and shows it while anything is unread. */
    void layoutUnreadBadge() {
        int unread = AppContext.unReadChatCount + AppContext.unReadFeedbackCount
                + AppContext.unReadNotificationCount + AppContext.unreadNewsCount;
        View mineTab = tabHost.getTabWidget().getChildTabViewAt(TAB_MINE);
        if (unread <= 0 || mineTab == null) {
            unreadBadge.setVisibility(View.GONE);
            return;
        }
        unreadBadge.setTranslationX(mineTab.getLeft() + mineTab.getWidth() / 2 + ScreenUtils.dpToPx(8f));
        unreadBadge.setVisibility(View.VISIBLE);
    }

    /** Asks for the unread follow count (pfeed.getUnreadFollowCount) and redraws the badge. */
    void requestUnreadCount() {
        new PFeedController(this).fetchUnreadFollowCount(new UnreadCountCallback(this));
        layoutUnreadBadge();
    }

    public boolean isDiscoverTabSelected() {
        return tabHost != null && tabHost.getCurrentTab() == TAB_DISCOVERY;
    }

    /** The activity presents the tab-dependent views itself. */
    public MainActivity getPresenter() {
        return this;
    }

    /** The floating ad and the new-user gift tip belong to the home tab. */
    public void setHomeTabSelected(boolean selected) {
        homeTabSelected = selected;
        showFloatingAd();
        showNewGiftTip(selected);
    }

    private void showFloatingAd() {
        FloatingAdvertisement ad = FloatingAdvertisement.advertise;
        if (!homeTabSelected || ad == null || ad.image == null || TextUtils.isEmpty(ad.image.image)
                || !ad.containsHomePage()) {
            floatingAdView.setVisibility(View.GONE);
            return;
        }
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) floatingAdView.getLayoutParams();
        if (ad.location == FloatingAdvertisement.LOCATION_TOP) {
            params.gravity = android.view.Gravity.TOP | android.view.Gravity.END;
        } else if (ad.location == FloatingAdvertisement.LOCATION_CENTER) {
            params.gravity = android.view.Gravity.CENTER_VERTICAL | android.view.Gravity.END;
        } else {
            params.gravity = android.view.Gravity.BOTTOM | android.view.Gravity.END;
        }
        floatingAdView.setLayoutParams(params);
        floatingAdView.setVisibility(View.VISIBLE);
        ImageLoadUtils.loadImage(ad.image.image, floatingAdView);
    }

    /** Shows the beginner coupon icon on the home tab; leaving the tab fades it out. */
    private void showNewGiftTip(boolean show) {
        if (show && AppContext.newGiftModel.isShowBeginnerCouponIcon && AppContext.newGiftModel.beginnerCouponIcon != null
                && !TextUtils.isEmpty(AppContext.newGiftModel.beginnerCouponIcon.image)) {
            newGiftTipStub.setVisibility(View.VISIBLE);
            ImageLoadUtils.loadImage(AppContext.newGiftModel.beginnerCouponIcon.image, newGiftTipView);
        } else if (newGiftTipStub.getVisibility() == View.VISIBLE) {
            ObjectAnimator fade = ObjectAnimator.ofFloat(newGiftTipView, "alpha", 1f, 0f);
            fade.addListener(new HideTabAnimatorListener(this));
            fade.start();
        }
    }

    /**
     * Keeps the home config and, while the mine tab is shown, lets the popup queue offer the new
     * gift coupons of the current evening slot. May be called off the main thread.
     */
    public void onHomeConfigLoaded(final HomePageCfgModel cfg) {
        homeCfg = cfg;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (cfg != null && tabHost.getCurrentTab() == TAB_MINE) {
                    mainPresenter.showHomePageConfig(cfg);
                }
            }
        });
    }

    /** Called by the mine tab when the user data must be reloaded. */
    public void startPolling() {
        unreadHandler.sendEmptyMessage(0);
    }

    /** Lets the current tab fragment run the load it put off while hidden. */
    void refreshCurrentFragment() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(tabHost.getCurrentTabTag());
        if (fragment instanceof BaseFragment) {
            ((BaseFragment) fragment).performLazyLoad();
        }
    }

    void requestTabStatistics() {
        EventStats.trackEventWithType("mainTab", tabHost.getCurrentTabTag(), "main", "click", null);
    }

    /** Fragments that refresh when the network comes back (BaseFragment.onRefreshStart). */
    public void addLifecycleListener(RefreshCallback listener) {
        if (listener != null && !lifecycleListeners.contains(listener)) {
            lifecycleListeners.add(listener);
        }
    }

    public void removeLifecycleListener(RefreshCallback listener) {
        lifecycleListeners.remove(listener);
    }

    /** 网络已连接: reload the tabs and the unread counts and let the listeners refresh. */
    void onNetworkConnected() {
        requestTabs();
        unreadHandler.sendEmptyMessage(0);
        for (RefreshCallback listener : new ArrayList<RefreshCallback>(lifecycleListeners)) {
            listener.onRefreshStart();
        }
    }

    /** 网络已断开: the listeners end their refresh. */
    void dispatchResume() {
        for (RefreshCallback listener : new ArrayList<RefreshCallback>(lifecycleListeners)) {
            listener.onRefreshEnd();
        }
    }

    GestureDetectorCompat createGestureDetector() {
        return new GestureDetectorCompat(this, new DoubleTapListener(this));
    }

    /** 请求手机状态权限, then reads the device id (PermissionGrantedCallback). */
    void requestPhonePermission() {
        PermissionUtil.getInstance().request(this, new String[]{Manifest.permission.READ_PHONE_STATE},
                new PermissionGrantedCallback(this));
    }

    @Override
    protected String getPageUrlPath() {
        return tabHost != null ? tabHost.getCurrentTabTag() : "";
    }

    /** Url of the shown tab, e.g. cyzs://firsttab. */
    @Override
    public String buildPageUrl() {
        return super.buildPageUrl();
    }

    /** Keeps the page name in step with the selected tab. */
    void syncPageUrlField() {
        pageName = tabHost.getCurrentTabTag();
    }

    /** Message 0: refresh the unread counts and the badge. */
    private static class UnreadHandler extends Handler {
        private final MainActivity activity;

        UnreadHandler(MainActivity activity) {
            super(Looper.getMainLooper());
            this.activity = activity;
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0 && !activity.isFinishing()) {
                LogUtil.debug("MainActivity refresh unread count");
                activity.requestUnreadCount();
            }
        }
    }
}
