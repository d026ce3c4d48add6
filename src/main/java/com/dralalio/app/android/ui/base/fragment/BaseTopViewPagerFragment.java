/*
 * Builds a tabbed screen in which a pull-to-refresh wrapper holds a sticky layout of header,
 * suspended bar and a looping ViewPager, plus four optional slot containers, a loading/retry view,
 * an overlay, a tip area and a back-to-top button. onActivityCreated finds the views, runs
 * subclass hooks, assembles the sticky layout and then attaches the pager adapter; the first
 * onStart switches to the loading state and calls loadData once. Loaders report through callbacks
 * from createDataCallback into onDataResult, which picks the content or retry state and ends or
 * restarts the pull-to-refresh. Page fragments are created lazily through the adapter and kept in
 * fragmentCache by position.
 */
package com.dralalio.app.android.ui.base.fragment;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.handmark.pulltorefresh.library.PullToRefreshStickyNavLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.data.BaseDataLoader;
import com.dralalio.app.android.data.DataMessage;
import com.dralalio.app.android.data.ResultCallback;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.utils.LogUtil;
import com.dralalio.app.android.widget.LoopViewPager;
import com.dralalio.app.android.widget.StickyNavLayout;
import com.dralalio.app.android.widget.UnSpecifiedLinearLayout;
import com.dralalio.common.util.ScreenUtils;

/**
 * 使用PullToRefreshStickyNavLayout承载ViewPager的基础Fragment
 */
public abstract class BaseTopViewPagerFragment extends BaseFragment implements ViewPager.OnPageChangeListener {
    /**
     * Display state written by setState: 0 shows content, 1 shows the retry page, 2 shows loading;
     * it starts at 0 so the first setState(2) from onStart is not skipped.
     */
    protected int state = 0;

    /**
     * currentPage and lastPage are changed only by updatePage; -1 means no page has been recorded
     * yet.
     */
    protected int currentPage = -1;
    protected int lastPage = -1;

    protected PagerAdapter pagerAdapter;

    /**
     * Position-keyed cache that getFragment fills on a miss, so each position is instantiated
     * through the adapter at most once while its entry stays.
     */
    protected SparseArray<BaseFragment> fragmentCache = new SparseArray<BaseFragment>();

    //ViewPager
    protected PullToRefreshStickyNavLayout refreshLayout;
    /**
     * The refreshable view inside refreshLayout; initHeader and setSuspendView hand it the header,
     * suspend view and pager.
     */
    public StickyNavLayout stickyNavLayout;
    protected View suspendView;
    protected ViewPager viewPager;
    private RelativeLayout topContainer;
    private RelativeLayout midContainer;
    private RelativeLayout bottomContainer;
    private RelativeLayout extraContainer;
    private View loadingView;
    private RelativeLayout overlayContainer;
    private RelativeLayout tipContainer;
    private View headerView;
    private View backToTopView;

    protected abstract int getPageCount();

    protected abstract View createHeaderView();

    protected abstract View createSuspendView();

    protected abstract BaseFragment createFragment(int position);

    protected abstract boolean shouldShowTipView();

    /**
     * Static, so a change made by one subclass is seen by every other subclass.
     */
    protected static int tabCount = 5;
    protected static int pageSize = 10 + 1;

    /**
     * Set after the first load in onStart so later starts, such as returning from the background,
     * do not reload.
     */
    private boolean initialized = false;

    /**
     * The four createXView hooks return null by default, which leaves the matching container
     * empty.
     */
    protected View createFourthView() {
        return null;
    }

    protected View createFirstView() {
        return null;
    }

    protected View createSecondView() {
        return null;
    }

    protected View createThirdView() {
        return null;
    }


    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.top_viewpager_frag_base, container, false);
    }

    /**
     * findViews must run first because every later step reads the views it assigns; initViewPager
     * runs last because viewPager is only created inside initHeader, and its null check would
     * otherwise skip attaching the adapter.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        findViews();

        onInitViews();

        initHeader();

        onOverlayReady(overlayContainer);
        onTipReady(tipContainer);

        fillFirstContainer();
        fillSecondContainer();
        fillThirdContainer();
        fillFourthContainer();
        initViewPager();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!initialized) {
            // Loading is shown before loadData starts so the content is hidden until a result
            // arrives.
            setState(2);
            loadData();
            initialized = true;
        }
    }

    /**
     * Replaces a null header with an empty UnSpecifiedLinearLayout and a null suspend view with a
     * plain View, so setViews always receives three non-null views with their fixed ids.
     */
    private void initHeader() {
        //  设置可上拉下拉
        refreshLayout.setMode(getRefreshMode());
        //设置下拉刷新的文本
        refreshLayout.getLoadingLayoutProxy().setPullLabel("下拉刷新");
        refreshLayout.getLoadingLayoutProxy().setReleaseLabel("松开即可更新");
        refreshLayout.getLoadingLayoutProxy().setRefreshingLabel("正在奋力加载，请稍等~");
        //设置下拉刷新的图片
        refreshLayout.getLoadingLayoutProxy().setHeaderImage(AppContext.pullToRefreshImg);

        refreshLayout.setOnRefreshListener(new TopRefreshListener(this));
        headerView = createHeaderView();
        if (headerView == null) {
            LogUtil.debug("BaseTopViewPagerFragment createHeaderView == null");
            headerView = new UnSpecifiedLinearLayout(activity);
        }
        headerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        headerView.setId(R.id.ssns_header);
        viewPager = new LoopViewPager(activity);
        viewPager.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        viewPager.setId(R.id.ssns_viewpager);

        suspendView = createSuspendView();
        if (suspendView == null) {
            LogUtil.debug("BaseTopViewPagerFragment createTopSuspendLay == null");
            suspendView = new View(activity);
        }
        suspendView.setId(R.id.ssns_suspend);
        stickyNavLayout.setViews(headerView, suspendView, viewPager);

        // 设置重试的监听器
        loadingView.findViewById(R.id.retry).setOnClickListener(new TopRetryClickListener(this));
        // backToTopView is non-null whenever createBackToTopView returns a view, even if findViews
        // could not attach it to the root.
        if (backToTopView != null) {
            backToTopView.setOnClickListener(new TopRefreshClickListener(this));
        }
        stickyNavLayout.setOnOffsetChangedListener(new TopSizeChangeListener(this));
    }

    /**
     * 重设悬停头视图
     *
     * @param view
     */
    protected void setSuspendView(View view) {
        // Uses headerView, viewPager and stickyNavLayout, so it must be called only after
        // initHeader has run; a null view falls back to an empty View as in initHeader.
        this.suspendView = view;

        if (suspendView == null) {
            LogUtil.debug("BaseTopViewPagerFragment createTopSuspendLay == null");
            suspendView = new View(activity);
        }
        suspendView.setId(R.id.ssns_suspend);
        stickyNavLayout.setViews(headerView, suspendView, viewPager);
    }

    protected void hideTipContainer() {
        // Visibility is only written when it would change.
        if (tipContainer.getVisibility() != View.GONE) {
            tipContainer.setVisibility(View.GONE);
        }
    }

    private void initViewPager() {
        if (viewPager != null) {
            // Runs after the pager exists; this fragment is registered as page listener, and
            // onSetupViewPager is called last so subclasses see the adapter already set.
            pagerAdapter = createPagerAdapter();
            viewPager.setAdapter(pagerAdapter);
            viewPager.addOnPageChangeListener(this);
            onSetupViewPager();
        }
    }

    private void findViews() {
        refreshLayout = (PullToRefreshStickyNavLayout) contentView.findViewById(R.id.ptr_sticky_nav);
        stickyNavLayout = (StickyNavLayout) refreshLayout.getRefreshableView();
        topContainer = (RelativeLayout) contentView.findViewById(R.id.top_container);
        midContainer = (RelativeLayout) contentView.findViewById(R.id.middle_container);
        bottomContainer = (RelativeLayout) contentView.findViewById(R.id.bottom_container);
        extraContainer = (RelativeLayout) contentView.findViewById(R.id.extra_container);
        loadingView = contentView.findViewById(R.id.base_loading_layout);
        overlayContainer = (RelativeLayout) contentView.findViewById(R.id.overlay_container);
        tipContainer = (RelativeLayout) contentView.findViewById(R.id.top_tip_container);
        //初始化回到顶部按钮
        backToTopView = createBackToTopView();
        if (backToTopView != null && contentView instanceof RelativeLayout) {
            RelativeLayout rootLayout = (RelativeLayout) contentView;
            rootLayout.addView(backToTopView);
            setBackToTopVisible(false);
        }
    }

    /**
     * 当覆盖层可用时的回调
     */
    protected void onOverlayReady(RelativeLayout overlayView) {
    }

    /**
     * 当提示语容器可用时的回调
     */
    protected void onTipReady(RelativeLayout tipView) {
    }


    protected final void fillFirstContainer() {
        // Each fill method adds a view only to an empty container, so calling it again does not
        // stack a second view.
        if (topContainer.getChildCount() == 0) {
            View view = createFirstView();
            if (view != null) {
                topContainer.addView(view);
            }
        }
    }

    protected final void fillSecondContainer() {
        if (midContainer.getChildCount() == 0) {
            View view = createSecondView();
            if (view != null) {
                midContainer.addView(view);
            }
        }
    }


    protected final void fillThirdContainer() {
        if (bottomContainer.getChildCount() == 0) {
            View view = createThirdView();
            if (view != null) {
                bottomContainer.addView(view);
            }
        }
    }

    protected final void fillFourthContainer() {
        if (extraContainer.getChildCount() == 0) {
            View view = createFourthView();
            if (view != null) {
                extraContainer.addView(view);
            }
        }
    }

    /**
     * 初始化各视图
     */
    protected void onInitViews() {
    }

    /**
     * ViewPager设置完成后的回调
     */
    protected void onSetupViewPager() {
    }


    /**
     * 下拉刷新的模式
     */
    protected PullToRefreshBase.Mode getRefreshMode() {
        // Default mode lets the list be pulled down from its start only.
        return PullToRefreshBase.Mode.PULL_FROM_START;
    }

    /**
     * 重新加载当前数据
     */
    public void reloadData() {
        loadData();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    protected PagerAdapter createPagerAdapter() {
        // The adapter receives this fragment and the child fragment manager, so page fragments
        // belong to this fragment.
        return new TopViewPagerAdapter(this, getChildFragmentManager());
    }


    /**
     * 更新位置
     *
     * @param page
     */
    protected final void updatePage(int page) {
        // lastPage moves only when the page actually changes: with current 2, updatePage(3) gives
        // last 2, current 3, and a second updatePage(3) leaves both unchanged.
        if (page != currentPage) {
            lastPage = currentPage;
            currentPage = page;
        }
    }

    /**
     * 当展示的页面有变化时触发
     */
    protected void onPageChanged(int position) {

    }

    protected void onItemRemoved(ViewGroup container, int position, Object object) {

    }

    protected boolean isHeaderEnabled() {
        return true;
    }

    /**
     * The new state is stored at the end for every value except a repeated 2, which returns early;
     * values other than 0, 1 and 2 change no view but are still stored.
     */
    public void setState(int state) {
        switch (state) {
            // 正常显示内容
            case 0:
                activity.hideLoading();
                loadingView.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);
                // The overlay follows shouldShowTipView only in the content state; loading always
                // hides it.
                setOverlayVisible(shouldShowTipView());
                break;
            // 显示重新加载页面
            case 1:
                activity.hideLoading();
                // When shouldShowTipView is false, state 1 only hides the activity's loading
                // indicator and leaves the current views in place.
                if (shouldShowTipView()) {
                    loadingView.setVisibility(View.VISIBLE);
                    refreshLayout.setVisibility(View.GONE);
                    setOverlayVisible(false);
                }
                break;
            // 加载中
            case 2:
                // Guards against showing the activity's loading indicator twice for one load.
                if (this.state == 2) {
                    return;
                }
                activity.showLoading();
                loadingView.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.GONE);
                setOverlayVisible(false);
                break;
        }
        this.state = state;
    }

    private void setOverlayVisible(boolean visible) {
        // The overlay may be absent from the layout; the hook fires only when the container
        // exists.
        if (overlayContainer != null) {
            overlayContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
            onOverlayVisibilityChanged(visible);
        }
    }

    protected void onOverlayVisibilityChanged(boolean visible) {

    }

    protected ResultCallback createDataCallback(BaseDataLoader dataLoader) {
        // The shorter overloads default append to false and the callback to null.
        return createDataCallback(dataLoader, false);
    }

    protected ResultCallback createDataCallback(BaseDataLoader dataLoader, boolean append) {
        return createDataCallback(dataLoader, append, null);
    }

    protected ResultCallback createDataCallback(BaseDataLoader dataLoader, boolean append, BooleanCallback callback) {
        return new TopViewPagerDataCallback(this, dataLoader, append, callback);
    }

    protected void onDataResult(DataMessage msg, BaseDataLoader loader, boolean append, BooleanCallback callback) {
        LogUtil.debug("ONDATAGETLISTENER dataMsg = " + msg);
        // Removes pending messages with what 1 from the app handler before the result is applied.
        AppContext.getAppHandler().removeMessages(1);
        // An error shows the retry page only when the loader holds no items; with items already
        // loaded an error still shows content, plus a toast.
        if (msg.isError() && loader.dataList.isEmpty()) {
            String errMsg = msg.msg;
            if (TextUtils.isEmpty(errMsg)) {
                // A blank error text falls back to a string resource toast; otherwise the loader's
                // own message is shown.
                ImageLoadUtils.showResToast(2131231365);
            } else {
                ImageLoadUtils.showToast(errMsg);
            }
            //显示重新加载按钮
            setState(1);
        } else {
            setState(0);
        }

        // A normal result of this flagged load, while the loader shows stored data that the
        // network can replace, reloads through finishRefreshWithDelay. Every other result ends the
        // refresh at once.
        if (append && msg.isNormal() && loader.needRefresh()) {
            finishRefreshWithDelay();
        } else {
            finishRefresh();
        }
        if (callback != null) {
            // The optional callback learns whether the result carried no data.
            callback.onResult(msg.isEmpty());
        }
    }


    /**
     * 结束刷新
     */
    public void finishRefresh() {
        // Null-checked because a result can arrive before findViews has run.
        if (refreshLayout != null)
            refreshLayout.onRefreshComplete();
    }

    /**
     * 延迟结束加载
     */
    public void finishRefreshWithDelay() {
        if (refreshLayout != null) {
            // The refreshing indicator is shown before reloadData starts the load, and
            // TopLoadRunnable is posted to run 3000 ms later on the layout.
            refreshLayout.setRefreshing();
            reloadData();
            refreshLayout.postDelayed(new TopLoadRunnable(this), 3000);
        }
    }

    /**
     * 加载数据
     */
    protected abstract void loadData();

    /**
     * @param position
     * @return
     */
    public BaseFragment getFragment(int position) {
        // A cache miss instantiates the page through the adapter and caches it; a thrown exception
        // is printed and null is returned, as it is when there is no pager.
        BaseFragment result = fragmentCache.get(position);
        if (result == null && viewPager != null) {
            try {
                result = (BaseFragment) pagerAdapter.instantiateItem(viewPager, position);
                fragmentCache.put(position, result);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * @return
     */
    public BaseFragment getCurrentFragment() {
        // Resolves the pager's current item through getFragment, so it may create and cache that
        // page.
        return fragmentCache != null && viewPager != null ? getFragment(viewPager.getCurrentItem()) : null;
    }

    /**
     * 设置当前显示的页面
     *
     * @param index
     */
    public void setCurrentItem(int index) {
        // An index at or past the adapter count is ignored; a non-null adapter implies
        // initViewPager already ran with a non-null pager.
        if (pagerAdapter != null && index < pagerAdapter.getCount()) {
            viewPager.setCurrentItem(index);
        }
    }

    /**
     * 创建回到顶部界面元素
     *
     * @return
     */
    protected View createBackToTopView() {
        // Anchored bottom-right with 5 dp right and 35 dp bottom margins; these rules apply only
        // once findViews adds it to a RelativeLayout root.
        ImageView imageView = new ImageView(activity);
        imageView.setImageResource(2130838638);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        layoutParams.setMargins(0, 0, ScreenUtils.dpToPx(5.0F), ScreenUtils.dpToPx(35.0F));
        imageView.setLayoutParams(layoutParams);
        return imageView;
    }

    /**
     * 设置回到顶部界面元素的可见性
     */
    public void setBackToTopVisible(boolean visible) {
        if (backToTopView != null) {
            // GONE rather than INVISIBLE, so the hidden button takes no layout space.
            backToTopView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
