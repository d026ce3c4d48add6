/*
 * Shows a user's profile as a collapsible header above a tabbed ViewPager held in a
 * StickyNavLayout. onCreate registers a local receiver for avatar, background and name changes,
 * which onDestroy removes again. It then reads the intent extras, sets selfFlag for the signed-in
 * user's own profile, looks up the views and loads the user through UserInfoDataAccessor. bindTabs
 * builds the pager from the user's tab list, or from one untitled page when there is none, and
 * chooses the starting tab. Page selection and showEmptyView both read or change whether the
 * sticky layout can scroll its header away.
 */
package com.dralalio.app.android.ui.page.user.person;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSPagerTab;
import com.dralalio.app.android.bean.CYZSUser;
import com.dralalio.app.android.data.ResultCallback;
import com.dralalio.app.android.ui.base.activity.BaseActivity;
import com.dralalio.app.android.ui.base.fragment.BaseFragment;
import com.dralalio.app.android.ui.page.user.person.data.UserInfoDataAccessor;
import com.dralalio.app.android.ui.page.user.person.view.PersonalHeadView;
import com.dralalio.app.android.utils.BroadcastSender;
import com.dralalio.app.android.utils.LoginHelper;
import com.dralalio.app.android.utils.ShareUtils;
import com.dralalio.app.android.widget.CYZSTitleView;
import com.dralalio.app.android.widget.ShareActionListener;
import com.dralalio.app.android.widget.StickyNavLayout;
import com.dralalio.common.util.ScreenUtils;
import com.dralalio.common.util.StatusBarUtils;
import com.dralalio.common.widget.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class PersonalPageActivity extends BaseActivity implements ViewPager.OnPageChangeListener, ShareActionListener {

    // Views
    LinearLayout contentView;
    /** Shown when the user cannot be loaded; a click retries. */
    View errorView;
    PersonalHeadView headView;
    StickyNavLayout stickyNav;
    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    private CYZSTitleView titleBar;
    // Params
    private String userId;
    private int userType;
    private int defaultTabId;
    // Data
    private UserInfoDataAccessor dataAccessor;
    /**
     * 1 when the page shows the signed-in user's own profile, 0 otherwise; it is sent with the
     * load request.
     */
    private int selfFlag;
    /**
     * Index of the page most recently selected in the pager.
     */
    private int currentPosition;
    View headerContainer;

    // sparseArray of fragments
    public SparseArray<BaseFragment> fragments = new SparseArray<>();

    /**
     * 用户信息修改相关的通知
     */
    private BroadcastReceiver changeReceiver = new UserInfoChangeReceiver(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setStatusBarEnabled(true);
        setDarkStatusBar(false);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_page);
        // Registered before the extras are read, and removed again in onDestroy.
        registerChangeReceiver();
        // 解析参数
        Intent intent = getIntent();
        userId = intent.getStringExtra("cyzs_userid");
        userType = intent.getIntExtra("cyzs_userType", 1);
        defaultTabId = intent.getIntExtra("defaultTabId", 0);
        dataAccessor = new UserInfoDataAccessor(this);
        // Stored globally on AppContext, defaulting to 0 when the extra is missing.
        AppContext.fromPageId = intent.getIntExtra("fromPageId" , 0);
        // UI初始化
        if (AppContext.userId.equals(userId)) {
            // For anyone else's profile selfFlag keeps its default 0.
            selfFlag = 1;
        }
        // Views are looked up before loading starts, because showLoading and the later bindTabs
        // and showEmptyView calls use them.
        initViews();
        // 加载数据
        loadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterChangeReceiver();
    }

    /**
     * 注册LocalBroadcastReceiver
     */
    private void registerChangeReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("cyzs_change_avatar_bg");
        intentFilter.addAction("cyzs_change_avatar");
        intentFilter.addAction("cyzs_change_user_nane");
        BroadcastSender.getLocalBroadcastManager().registerReceiver(changeReceiver, intentFilter);
    }

    /**
     * 注销掉LocalBroadcastReceiver
     */
    private void unregisterChangeReceiver() {
        if (changeReceiver != null) {
            BroadcastSender.getLocalBroadcastManager().unregisterReceiver(changeReceiver);
        }
    }

    private void initViews() {
        headView = (PersonalHeadView) findViewById(R.id.head_view);
        contentView = (LinearLayout) findViewById(R.id.root_layout);
        errorView = findViewById(R.id.network_error_view);
        errorView.setOnClickListener(new EmptyRetryClickListener(this));
        stickyNav = (StickyNavLayout) findViewById(R.id.sticky_nav_layout);
        tabLayout = (SlidingTabLayout) findViewById(R.id.tab_layout);
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        headerContainer = findViewById(R.id.head_view_container);
        titleBar = (CYZSTitleView) findViewById(R.id.title_view);
        titleBar.setDividerEnabled(true);
        titleBar.setTitleVisibleOnScroll(true);
        titleBar.setTitle(getString(R.string.personal_page_title));

        View headerView = headerContainer.findViewById(R.id.red_dot_view);
        // The red_dot_view inside the header container acts as the back button.
        headerView.setOnClickListener(new BackClickListener(this));
        viewPager.addOnPageChangeListener(this);
        titleBar.bindScrollView(stickyNav);
        titleBar.setStatusBarTintEnabled(true);
        titleBar.setScrollCallback(this);
        // 增加一个offset使之与HeadView适配
        if (Build.VERSION.SDK_INT >= 19) {
            stickyNav.setStickyOffset(-ScreenUtils.dpToPx(45.0F) - StatusBarUtils.getStatusBarHeight((Context) this));
        } else {
            stickyNav.setStickyOffset(-ScreenUtils.dpToPx(45.0F));
        }

        // 隐藏左上角图标
        titleBar.getLeftImage().setVisibility(View.GONE);
    }

    /**
     * Shows or hides the title bar; the suits page shows it once its list is shown.
     */
    public void setTitleVisible(boolean visible) {
        titleBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * 加载数据
     */
    final void loadData() {
        // 加载数据
        showLoading();
        // Passes selfFlag so the request knows whether the user is viewing their own profile.
        dataAccessor.load(userId, selfFlag, 0, createDataCallback());
    }

    private ResultCallback createDataCallback() {
        return new UserLoadCallback(this);
    }

    /**
     * 用户获取了数据之后，绑定Tab数据
     */
    final void bindTabs(CYZSUser cyzsUser) {
        // There are three cases: tabs from the server, a user without tabs who gets a single
        // untitled page, or no user at all. Only the last case leaves the sticky layout
        // scrollable.
        if (cyzsUser != null && cyzsUser.tabList != null && cyzsUser.tabList.size() > 0) {
            // 需要根据返回的数据设置列表的个数
            PersonalPagerAdapter adapter = new PersonalPagerAdapter(this, getSupportFragmentManager(), cyzsUser.tabList, cyzsUser.userId, false);
            viewPager.setAdapter(adapter);
            List<String> tabs = new ArrayList<>();
            int tabSelect = 0;
            int selectTab = 0;
            // 判断需要从哪个页面开始展示
            if (defaultTabId == 0) {
                for (CYZSPagerTab pagerTab : cyzsUser.tabList) {
                    tabs.add(pagerTab.tabName);
                    if (String.valueOf(cyzsUser.defaultTabId).equals(pagerTab.tabId)) {
                        tabSelect = selectTab;
                    }
                    selectTab++;
                }
            } else {
                for (CYZSPagerTab pagerTab : cyzsUser.tabList) {
                    tabs.add(pagerTab.tabName);
                    if (String.valueOf(defaultTabId).equals(pagerTab.tabId)) {
                        tabSelect = selectTab;
                    }
                    selectTab++;
                }
            }
            tabLayout.setViewPager(viewPager, tabs.toArray(new String[tabs.size()]));
            // Index 0 is already the pager's default, so the tab is set only for later positions.
            if (tabSelect > 0) {
                tabLayout.setCurrentTab(tabSelect);
            }
            stickyNav.setScrollEnabled(false);
            tabLayout.setOnTabSelectListener(new TabSelectListener(this , cyzsUser));
            tabLayout.setVisibility(View.VISIBLE);
        } else if (cyzsUser != null) {

            tabLayout.setVisibility(View.GONE);
            // The last argument is true only on this path, which has no tab list; the hidden tab
            // layout is still bound with one empty title.
            PersonalPagerAdapter adapter = new PersonalPagerAdapter(this, getSupportFragmentManager(), null, cyzsUser.userId, true);
            String[] tabs = new String[]{""};
            viewPager.setAdapter(adapter);
            tabLayout.setViewPager(viewPager, tabs);
            stickyNav.setScrollEnabled(false);
        } else {
            stickyNav.setScrollEnabled(true);
        }
    }

    /**
     * 显示或隐藏空数据视图，并设置StickyNavLayout是否可滚动
     */
    public void showEmptyView(boolean scroll) {
        stickyNav.setScrollEnabled(scroll);
        View emptyViewContainer = findViewById(R.id.empty_view_container);
        emptyViewContainer.setEnabled(false);

        // On another user's profile the empty text is replaced with a fixed message; on the user's
        // own profile the layout's text is kept.
        if (!userId.equals(AppContext.getUser().userId)) {
            TextView unDoLeftTime = (TextView) emptyViewContainer.findViewById(R.id.tv_left_time);
            unDoLeftTime.setText("她还没有留下什么足迹");
        }

        if (scroll) {
            emptyViewContainer.setVisibility(View.VISIBLE);
        } else {
            emptyViewContainer.setVisibility(View.GONE);
        }

        // Once the header is measured, the empty view fills the screen below it. For example, a
        // 1920 px screen with a 30 px default margin and a 600 px header gives 1350 px, placed at
        // the header's bottom. Before measurement, a pre-draw listener is added instead.
        if (headView.getHeight() > 0) {
            RelativeLayout.LayoutParams emptyLayoutParams = (RelativeLayout.LayoutParams) emptyViewContainer.getLayoutParams();
            emptyLayoutParams.height = AppContext.getScreenHeight() + ScreenUtils.getDefaultMargin() - headView.getHeight();
            emptyLayoutParams.topMargin = headView.getBottom();
            emptyViewContainer.setLayoutParams(emptyLayoutParams);
        } else {
            headView.getViewTreeObserver().addOnPreDrawListener(new HeaderPreDrawListener(this, emptyViewContainer));
        }
    }

    @Override
    public void shareClick(View view) {

    }

    @Override
    public void backClick(View view) {
        goBack(view);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {

        currentPosition = position;
        // get returns null when no fragment has been stored for this position, which the check
        // below allows for.
        BaseFragment baseFragment = fragments.get(position);
        // With the header shown, the newly selected list is scrolled to its top. With it hidden,
        // the header is shown again instead.
        if (!stickyNav.isTopHidden()) {
            if (baseFragment != null && baseFragment instanceof PersonalPageListFragment) {
                ((PersonalPageListFragment) baseFragment).scrollToTop();
            }
        } else {
            stickyNav.setTopHidden(false);
        }

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    public static void start(Context context,
                             String userId,
                             int formPageId,
                             boolean backToNewsList,
                             int defaultTabId,
                             int userType
    ) {
        // Writes the same extra keys that onCreate reads. formPageId is stored under "fromPageId".
        Intent intent = new Intent(context, PersonalPageActivity.class);
        intent.putExtra("defaultTabId", defaultTabId);
        intent.putExtra("cyzs_userid", userId);
        intent.putExtra("cyzs_back_news_list", backToNewsList);
        intent.putExtra("fromPageId", formPageId);
        intent.putExtra("cyzs_userType" , userType);
        context.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is passed on to LoginHelper except an OK result for request code 17.
        if (requestCode != 17 || resultCode != Activity.RESULT_OK) {
            LoginHelper.onActivityResult(requestCode, resultCode, data);
        }
    }


    @Override
    public void onShareWxSucceed() {
        super.onShareWxSucceed();
        // Reports the share through ShareUtils.shareClick, with 102 when lastShareType is 0 and
        // 104 otherwise; 31 and source are passed either way.
        if (ShareUtils.lastShareType == 0) {
            ShareUtils.shareClick(102, 31, source);
        } else {
            ShareUtils.shareClick(104, 31, source);
        }
    }
}
