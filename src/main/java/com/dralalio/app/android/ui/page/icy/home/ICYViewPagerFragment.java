/*
 * Builds the store page body: a header with a banner, a follow control and a search image, a
 * sticky two-tab strip, and a pager holding a select page and an all-goods page. loadData fetches
 * the header model, and ICYTopModelCallback hands it to bindTopModel and selectPendingTab, then to
 * the host activity. onActivityCreated reads the arguments set by newInstance before the base
 * setup runs. The request subscription is held until onDestroy.
 */
package com.dralalio.app.android.ui.page.icy.home;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.bean.URLObserver;
import com.dralalio.app.android.controller.api.CollectionStoreApi;
import com.dralalio.app.android.ui.base.fragment.BaseFragment;
import com.dralalio.app.android.ui.base.fragment.BaseTopViewPagerFragment;
import com.dralalio.app.android.ui.page.icy.home.bean.ICYHomeTopModel;
import com.dralalio.app.android.ui.page.icy.home.goods.ICYAllGoodsFragment;
import com.dralalio.app.android.ui.page.icy.home.select.ICYSelectFragment;
import com.dralalio.app.android.ui.page.icy.home.widget.ICYSearchImage;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.FitImageView;
import com.dralalio.app.android.widget.follow.CYZSFollowLay;
import com.dralalio.common.util.AndroidUtils;
import com.dralalio.common.util.ScreenUtils;
import com.dralalio.common.util.StatusBarUtils;
import com.dralalio.common.widget.tablayout.SlidingTabLayout;

import rx.Subscription;

public class ICYViewPagerFragment extends BaseTopViewPagerFragment {

    private String userId;
    /**
     * Starting tab taken from the arguments; selectPendingTab sets it to -1 once it has been used.
     */
    private int tabTypeId;
    private ICYHomeTopModel topModel;
    private Subscription subscription;

    private FitImageView bannerImage;
    private CYZSFollowLay followLayout;
    private ICYSearchImage searchImage;
    private SlidingTabLayout tabLayout;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Must come before super so that userId is set before createHeaderView and createFragment
        // read it.
        initArguments();
        super.onActivityCreated(savedInstanceState);
        adjustTitleOffset();
        // tabLayout is assigned only in createSuspendView, so that method must have run by this
        // point. The two titles match getPageCount.
        tabLayout.setViewPager(viewPager, new String[] {"精选", "全部商品"});
        if (activity instanceof ICYActivity) {
            ((ICYActivity)activity).setScrollView(stickyNavLayout);
        }
    }

    private void initArguments() {
        userId = AndroidUtils.getStringOrDefault(getArguments(), "collectionStoreUserId", "");
        tabTypeId = AndroidUtils.getIntOrDefault(getArguments(), "tabTypeId", 0);
    }

    private void adjustTitleOffset() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int statusBar = StatusBarUtils.getStatusBarHeight(activity);
            // The offset matches the title height used in ICYActivity.bindTopModel: the status bar
            // plus 50dp on API 19 and above, and 50dp alone below that.
            stickyNavLayout.setStickyOffset(-statusBar - ScreenUtils.dpToPx(50.0F));
            stickyNavLayout.setStickyOffset(-statusBar - ScreenUtils.dpToPx(50.0F));
        } else {
            stickyNavLayout.setStickyOffset(-ScreenUtils.dpToPx(50.0F));
            stickyNavLayout.setStickyOffset(-ScreenUtils.dpToPx(50.0F));
        }
    }

    @Override
    protected View createHeaderView() {
        View headerView = layoutInflater.inflate(R.layout.icy_home_top_lay, null);
        bannerImage = (FitImageView)headerView.findViewById(R.id.icy_home_banner);
        followLayout = (CYZSFollowLay)headerView.findViewById(R.id.header_follow_lay);
        searchImage = (ICYSearchImage)headerView.findViewById(R.id.icy_search_image);
        searchImage.setKeyword(userId);
        adjustSearchImageMargin();
        return headerView;
    }

    private void adjustSearchImageMargin() {
        int topMargin;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Example at density 3 with a 72px status bar: 72 + 150 + 18 gives a 240px top margin,
            // placing the search image 6dp below the title bar.
            topMargin = StatusBarUtils.getStatusBarHeight(activity) + ScreenUtils.dpToPx(50.0F) + ScreenUtils.dpToPx(6.0F);
        } else {
            topMargin = ScreenUtils.dpToPx(50.0F) + ScreenUtils.dpToPx(6.0F);
        }
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams)searchImage.getLayoutParams();
        // Changes the existing params object in place and does not call setLayoutParams.
        lp.setMargins(0, topMargin, 0, 0);
    }

    @Override
    protected View createSuspendView() {
        View tabView = layoutInflater.inflate(R.layout.collection_detail_tab_layout, null);
        tabLayout = (SlidingTabLayout)tabView.findViewById(R.id.tabs);
        tabView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dpToPx(55.0F)));
        return tabView;
    }

    @Override
    protected void loadData() {
        activity.showLoading();
        // Kept so that onDestroy can unsubscribe and keep the callback from reaching a destroyed
        // fragment.
        subscription = CollectionStoreApi.getInfo(userId, ICYHomeTopModel.class)
                .subscribe(new ICYTopModelCallback(this));
    }

    public void refreshSelectFragment() {
        // createFragment always makes page 0 an ICYSelectFragment; the instanceof check also skips
        // a null result.
        BaseFragment fragment = getFragment(0);
        if (fragment instanceof ICYSelectFragment) {
            ((ICYSelectFragment)fragment).showCouponDialog();
        }
    }

    // 只在首次加载后跳转到传入的tab
    final void selectPendingTab() {
        // Example: tabTypeId 1 with two pages selects page 1 and sets the field to -1, so later
        // refreshes leave the user's chosen tab alone.
        if (tabTypeId != -1 && tabTypeId <= viewPager.getAdapter().getCount()) {
            viewPager.setCurrentItem(tabTypeId);
            tabTypeId = -1;
        }
    }

    void bindTopModel(ICYHomeTopModel topModel) {
        this.topModel = topModel;
        // Nothing in the header, the follow control or the refresh image is bound unless the
        // banner exists and reports a usable width and height.
        if (topModel.banner != null && topModel.banner.isWHImageCanUse()) {
            bannerImage.setWidthFromRatio(AppContext.mScreenWidth, topModel.banner.getWidth(), topModel.banner.getHeight());
            ImageLoadUtils.loadImageSized(topModel.banner.getImage(), bannerImage, 400);
            bannerImage.setOnClickListener(new ICYBannerClickListener(this, topModel));
            // The store user id becomes the model's Followable id before followLayout reads it.
            topModel.setId(userId);
            followLayout.bind(topModel);
            reportBackgroundImage(topModel.refreshBackgroundImage);
        }
    }

    private void reportBackgroundImage(CYZSImage image) {
        // Only a non-empty image URL replaces the pull-to-refresh header image.
        if (image != null && !TextUtils.isEmpty(image.getImage())) {
            URLObserver urlObserver = new URLObserver();
            urlObserver.setUrl(image.getImage());
            refreshLayout.getLoadingLayoutProxy().setHeaderImage(urlObserver);
        }
    }

    @Override
    protected BaseFragment createFragment(int position) {
        // Position 0 is the select page; any other position, which is only 1 with two pages, is
        // the all-goods page.
        return position == 0 ? ICYSelectFragment.newInstance(userId) : ICYAllGoodsFragment.newInstance(userId);
    }

    @Override
    public void onPageSelected(int position) {
        if (pagerAdapter != null) {
            BaseFragment fragment = getFragment(position);
            if (fragment instanceof ICYSelectFragment) {
                // While the header is showing, reselecting the page scrolls its list to the top;
                // if the header is hidden, it is revealed instead.
                if (!stickyNavLayout.isTopHidden()) {
                    ((ICYSelectFragment)fragment).scrollListToTop();
                } else {
                    stickyNavLayout.setTopHidden(false);
                }
            } else if (fragment instanceof ICYAllGoodsFragment) {
                // The same rule applies here, except that the all-goods page refreshes instead of
                // scrolling.
                if (!stickyNavLayout.isTopHidden()) {
                    ((ICYAllGoodsFragment)fragment).refresh();
                } else {
                    stickyNavLayout.setTopHidden(false);
                }
            }
        }
    }

    @Override
    protected int getPageCount() {
        return 2;
    }

    @Override
    protected boolean shouldShowTipView() {
        // The tip view shows until a model arrives that dataCanUse accepts.
        return topModel == null || !topModel.dataCanUse();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    public void refreshCurrentPage() {
        // The layout is null before the base class has built it, so an early call does nothing.
        if (stickyNavLayout != null)
            stickyNavLayout.scrollToTop();
    }

    /**
     * The argument keys here must match the keys read in initArguments.
     */
    public static ICYViewPagerFragment newInstance(String userId, int tabTypeId) {
        ICYViewPagerFragment fragment = new ICYViewPagerFragment();
        Bundle arguments = new Bundle();
        arguments.putString("collectionStoreUserId", userId);
        arguments.putInt("tabTypeId", tabTypeId);
        fragment.setArguments(arguments);
        return fragment;
    }
}
