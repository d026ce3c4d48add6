/*
 * Blogger profile screen. onCreate reads the blogger id from the intent, wires the sticky header,
 * tab pager, retry button and navigation bar, then requests the profile. The request runs on an io
 * thread and reports to BloggerProfileCallback on the main thread. That callback reaches back
 * through the static access helpers and posts tab updates to the main-thread handler. Views are
 * found through findCachedView, the navigation bar and the activity itself come from lazies, and
 * the pending request is cancelled in onDestroy.
 */
package com.dralalio.app.android.ui.page.blogger;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;
import android.view.View;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.ShareInfo;
import com.dralalio.app.android.kotlin.PreferenceDelegates;
import com.dralalio.app.android.kotlin.banner.BloggerActivityHost;
import com.dralalio.app.android.kotlin.banner.BloggerBackHandler;
import com.dralalio.app.android.kotlin.banner.BloggerContainer;
import com.dralalio.app.android.kotlin.banner.BloggerHelper;
import com.dralalio.app.android.kotlin.banner.BloggerScrollable;
import com.dralalio.app.android.kotlin.custom.BloggerNavibarView;
import com.dralalio.app.android.ui.base.activity.BaseActivity;
import com.dralalio.app.android.ui.page.blogger.adapter.BloggerTabPagerAdapter;
import com.dralalio.app.android.ui.page.blogger.api.BloggerApiHolder;
import com.dralalio.app.android.ui.page.blogger.model.BloggerProfileModel;
import com.dralalio.app.android.ui.page.blogger.model.BloggerTabModel;
import com.dralalio.app.android.ui.page.chooser.ShareActivity;
import com.dralalio.app.android.utils.RequestUtils;
import com.dralalio.app.android.widget.LoopViewPager;
import com.dralalio.app.android.widget.StickyNavLayout;
import com.dralalio.common.util.ScreenUtils;
import com.dralalio.common.util.StatusBarUtils;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import rx.Subscription;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 达人页
 */
public final class BloggerActivity extends BaseActivity implements BloggerContainer, BloggerActivityHost {

    /**
     * Holds the launch helper and the extra key used to pass the blogger id.
     */
    public static final BloggerActivityCompanion Companion;
    private static String bloggerIdExtraKey;
    /**
     * Property handles in the order navibarView, activity, bloggerId; index 2 is the one used with
     * bloggerIdDelegate.
     */
    static final kotlin.reflect.KProperty[] delegatedProperties;
    /**
     * Set after the first successful profile load, so the view event is tracked only once per
     * activity instance, even across retries.
     */
    private boolean profileLoaded;
    /**
     * Id-to-view cache created on the first lookup. A null result is stored too, but it is looked
     * up again on the next call.
     */
    private HashMap viewCache;
    private boolean refreshing;
    /**
     * The latest profile request, cancelled in onDestroy.
     */
    private Subscription subscription;
    /**
     * Set from outside through setShareInfo or its static helper; while it is null,
     * onBlogPageHidden starts no share.
     */
    private ShareInfo shareInfo;
    /**
     * Resolved on first access through findCachedView, so it must not be read before
     * setContentView.
     */
    private final kotlin.Lazy navibarViewLazy = kotlin.LazyKt.lazy((kotlin.jvm.functions.Function0) new NavibarViewProvider(this));
    private final kotlin.Lazy activityLazy = kotlin.LazyKt.lazy((kotlin.jvm.functions.Function0) new BloggerActivityProvider(this));
    /**
     * Holds the blogger id. readExtras must write it before anything reads it, which is why
     * onCreate calls readExtras before the init steps.
     */
    private final kotlin.properties.ReadWriteProperty bloggerIdDelegate = PreferenceDelegates.INSTANCE.notNullDelegate();
    /**
     * Handed by reference to the pager adapter, so refilling it in place changes what the pager
     * shows.
     */
    private final List<BloggerTabModel> tabModels = new ArrayList<>();
    /**
     * Main-looper handler that BloggerProfileCallback uses to post tab updates.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    static {
        bloggerIdExtraKey = "extra_blogger_id";
        Companion = new BloggerActivityCompanion(null);
        bloggerIdExtraKey = "extra_blogger_id";
        delegatedProperties = new kotlin.reflect.KProperty[]{(kotlin.reflect.KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(BloggerActivity.class), "navibarView",
                "getNavibarView()Lcom/dralalio/app/android/kotlin/custom/BloggerNavibarView;")),
                (kotlin.reflect.KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(BloggerActivity.class), "activity",
                "getActivity()Lcom/dralalio/app/android/ui/page/blogger/BloggerActivity;")),
                (kotlin.reflect.KProperty) Reflection.mutableProperty1(new kotlin.jvm.internal.MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(BloggerActivity.class), "bloggerId", "getBloggerId()I"))};
    }

    /**
     * These static helpers let the callback and companion classes read and write the activity's
     * private state.
     */
    public static final void access$setShareInfo$p(BloggerActivity receiver, ShareInfo shareInfo) {
        receiver.shareInfo = shareInfo;
    }

    public static final void access$setProfileLoaded$p(BloggerActivity receiver, boolean loaded) {
        receiver.profileLoaded = loaded;
    }

    public static final boolean access$isProfileLoaded$p(BloggerActivity receiver) {
        return receiver.profileLoaded;
    }

    public static final int access$readBloggerId(BloggerActivity receiver) {
        return receiver.getBloggerId();
    }

    public static final Handler access$getHandler$p(BloggerActivity receiver) {
        return receiver.handler;
    }

    public static final List access$getTabModels$p(BloggerActivity receiver) {
        return receiver.tabModels;
    }

    public static final String access$getBloggerIdExtraKey$cp() {
        return bloggerIdExtraKey;
    }

    /**
     * Lets BloggerHelper bind a scrollable view, here the sticky layout, to this container.
     */
    public void attachView(BloggerScrollable view) {
        BloggerHelper.bindView(this, view);
    }

    public BaseActivity getHostActivity() {
        return (BaseActivity) getActivity();
    }

    @Override
    public void onBlogPageShown() {
        BloggerBackHandler.handleBackPressed(this);
    }

    /**
     * Stops the refresh state through BloggerHelper; the profile callback calls it on both success
     * and failure.
     */
    public void unbindNavibar() {
        BloggerHelper.stopRefresh(this);
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }

    @Override
    public boolean isRefreshing() {
        return this.refreshing;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // On API 23 and later, the base class's status bar handling is switched off and the window
        // uses the plain visible UI flag before super.onCreate runs. The navigation bar is made
        // immersive under the same condition in initNavibar.
        if (Build.VERSION.SDK_INT >= 23) {
            setStatusBarEnabled(false);
            setDarkStatusBar(false);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }
        super.onCreate(savedInstanceState);
        // The layout must be set first, because every later step finds views and the navibar lazy
        // would otherwise keep a null view.
        setContentView(R.layout.activity_blogger);
        // The id must be read before initViewPager and initNavibar, which both pass it on.
        // loadBlogger runs last because it needs the navibar.
        readExtras();
        initViewPager();
        initRetryButton();
        initNavibar();
        loadBlogger();
    }

    private final void readExtras() {
        // Bundle.getInt returns 0 when the key is absent, so a launch without the extra loads
        // blogger 0.
        setBloggerId(getIntent().getExtras().getInt(Companion.getBloggerIdExtraKey()));
    }

    private final void initViewPager() {
        ((LoopViewPager) findCachedView(R.id.sticky_layout_viewpager)).setScrollEnabled(true);
        LoopViewPager cYZSViewPager2 = (LoopViewPager) findCachedView(R.id.sticky_layout_viewpager);
        int bloggerId = getBloggerId();
        List<BloggerTabModel> list = this.tabModels;
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        // The adapter shares tabModels, which is still empty at this point, and also gets an empty
        // StringBuffer.
        cYZSViewPager2.setAdapter((PagerAdapter) new BloggerTabPagerAdapter(bloggerId, list, supportFragmentManager, new StringBuffer("")));
    }

    private final void initRetryButton() {
        findCachedView(R.id.requestBad).setOnClickListener(new RetryClickListener(this));
    }

    private final void initNavibar() {
        // The navibar reports back to this activity as its BloggerActivityHost.
        getNavibarView().setCallback((BloggerActivityHost) this);
        getNavibarView().setImmersive(Build.VERSION.SDK_INT >= 23);
        BloggerNavibarView navibarView2 = getNavibarView();
        StickyNavLayout stickyNavLayout = (StickyNavLayout) findCachedView(R.id.sticky_nav_layout);
        navibarView2.attachScrollListener((View) stickyNavLayout);
        getNavibarView().setTopLayout((BloggerTopLayout) findCachedView(R.id.sticky_layout_top_view));
        getNavibarView().setBloggerId(getBloggerId());
        // The fade offset is 160dp in pixels. The sticky offset set next is the negative of the
        // 44dp bar plus the status bar height; for example, 132px and 72px give -204.
        getNavibarView().setFadeStartOffset(ScreenUtils.dpToPx(160.0f));
        ((StickyNavLayout) findCachedView(R.id.sticky_nav_layout)).setStickyOffset(-ScreenUtils.dpToPx(44.0f) - StatusBarUtils.getStatusBarHeight((Context) this));
        StickyNavLayout stickyNavLayout2 = (StickyNavLayout) findCachedView(R.id.sticky_nav_layout);
        // Binds the sticky layout as the scroll source through BloggerHelper.bindView.
        attachView((BloggerScrollable) stickyNavLayout2);
    }

    /**
     * Also reached from RetryClickListener. Each call shows loading, disables the cart and
     * replaces the stored subscription with a new request.
     */
    public final void loadBlogger() {
        showLoading();
        getNavibarView().setCartEnabled(false);
        // The network call runs on the io scheduler, and the callback runs on the main thread
        // because it touches views.
        this.subscription = BloggerApiHolder.api.getProfile(getBloggerId(), BloggerProfileModel.class).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe((rx.Observer) new BloggerProfileCallback(this));
    }

    @Override
    public void onBlogPageHidden() {
        // Without share info nothing happens. Otherwise 41 is passed as the second argument to
        // startShare, followed by the link, content, title and image.
        if (this.shareInfo != null) {
            ShareActivity.startShare((Context) this, 41, this.shareInfo != null ? this.shareInfo.getLink() : null, this.shareInfo != null ? this.shareInfo.getContent() : null, this.shareInfo != null ? this.shareInfo.getTitle() : null, this.shareInfo != null ? this.shareInfo.getImage() : null);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops BloggerProfileCallback from updating the views of a destroyed activity.
        RequestUtils.cancelRequest(this.subscription);
    }

    private final void setBloggerId(int bloggerId) {
        this.bloggerIdDelegate.setValue(this, delegatedProperties[2], Integer.valueOf(bloggerId));
    }

    public final int getBloggerId() {
        // Reads through the delegate using the bloggerId handle at index 2.
        return ((Number) this.bloggerIdDelegate.getValue(this, delegatedProperties[2])).intValue();
    }

    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    @Override
    public BloggerNavibarView getNavibarView() {
        return (BloggerNavibarView) this.navibarViewLazy.getValue();
    }

    /**
     * Returns this activity through activityLazy; getHostActivity casts the result to
     * BaseActivity.
     */
    public BloggerActivity getActivity() {
        return (BloggerActivity) this.activityLazy.getValue();
    }

    /**
     * The tab list the pager adapter reads; BloggerProfileUpdater refills it in place.
     */
    public List<BloggerTabModel> getTabModels() {
        return this.tabModels;
    }

    public void setShareInfo(ShareInfo shareInfo) {
        this.shareInfo = shareInfo;
    }
}
