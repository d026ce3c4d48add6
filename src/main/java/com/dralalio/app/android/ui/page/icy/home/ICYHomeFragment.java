/*
 * Builds a two-tab store home page for one collection user, with a header holding a banner and
 * search box, a sticky tab strip, a selection page and an all-goods page. Arguments supply the
 * user id and the tab to open. loadData requests the top model through CollectionStoreApi, and
 * TopModelCallback hands it back to bindTopModel and selectPendingTab. The create* overrides
 * supply the header, the tab strip and the pages to ViewPagerBaseFragment. The load subscription
 * is kept so onDestroy can cancel it.
 */
package com.dralalio.app.android.ui.page.icy.home;

import android.content.Context;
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
import com.dralalio.app.android.ui.base.fragment.ViewPagerBaseFragment;
import com.dralalio.app.android.ui.page.icy.home.goods.AllGoodsFragment;
import com.dralalio.app.android.ui.page.icy.home.bean.ICYHomeTopModel;
import com.dralalio.app.android.ui.page.icy.home.select.CouponSelectFragment;
import com.dralalio.app.android.ui.page.icy.home.widget.ICYSearchImage;
import com.dralalio.common.util.AndroidUtils;
import com.dralalio.common.util.ScreenUtils;
import com.dralalio.app.android.utils.StatusBarUtils;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.FitImageView;
import com.dralalio.common.widget.tablayout.SlidingTabLayout;

import rx.Subscription;

public class ICYHomeFragment extends ViewPagerBaseFragment {

    /**
     * Store owner id taken from the arguments. It is passed to the API, the search box and both
     * child pages.
     */
    private String collectionUserId;

    /**
     * Kept so onDestroy can unsubscribe from a load that is still pending.
     */
    private Subscription loadCall;

    private FitImageView topBanner;

    private SlidingTabLayout tabLayout;

    /**
     * Null until a load succeeds; isEmptyLayoutEnabled reads it.
     */
    private ICYHomeTopModel topModel;

    private ICYSearchImage searchImage;

    /**
     * Index of the tab to select once data arrives; set to -1 after it has been applied.
     */
    private int pendingTab;

    @Override
    protected void loadData() {
        activity.showLoading();
        // The callback holds this fragment and hides the loading shown here, on both success and
        // error.
        loadCall = CollectionStoreApi.getInfo(collectionUserId, ICYHomeTopModel.class).subscribe(new TopModelCallback(this));
    }

    /**
     * Acts only when page 0 is a CouponSelectFragment; otherwise nothing happens.
     */
    public void onTick() {
        BaseFragment fragment = getFragment(0);
        if (fragment instanceof CouponSelectFragment) {
            ((CouponSelectFragment) fragment).showCouponDialog();
        }
    }

    final void selectPendingTab() {
        if (pendingTab != -1 && pendingTab <= viewPager.getAdapter().getCount()) {
            // After a successful select, pendingTab is reset to -1, so later loads or refreshes do
            // not move the pager again.
            viewPager.setCurrentItem(pendingTab);
            pendingTab = -1;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Reads the arguments first, so collectionUserId and pendingTab are set before the base
        // setup runs.
        findViews();
        super.onActivityCreated(savedInstanceState);
        applyTopOffset();
        // The titles array has two entries, which matches getPageCount and createFragment.
        tabLayout.setViewPager(viewPager, new String[] {"精选", "全部商品"});
        if (activity instanceof ICYActivity) {
            ((ICYActivity) activity).setScrollView(stickyNavLayout);
        }
    }

    private void findViews() {
        // Uses the same keys that newInstance writes.
        collectionUserId = AndroidUtils.getStringOrDefault(getArguments(), "collectionStoreUserId", "");
        pendingTab = AndroidUtils.getIntOrDefault(getArguments(), "tabTypeId", 0);
    }

    private void applyTopOffset() {
        // On KitKat and later, the status bar height is also subtracted. For example, with a 72px
        // status bar and 50dp converting to 150px, both offsets become -222.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int topOffset = -StatusBarUtils.getStatusBarHeight((Context) activity);
            stickyNavLayout.setTopViewOffset(topOffset - ScreenUtils.dpToPx(50.0F));
            stickyNavLayout.setStickyOffset(topOffset - ScreenUtils.dpToPx(50.0F));
        } else {
            stickyNavLayout.setTopViewOffset(-ScreenUtils.dpToPx(50.0F));
            stickyNavLayout.setStickyOffset(-ScreenUtils.dpToPx(50.0F));
        }
    }

    @Override
    protected View createHeaderView() {
        View contentView = layoutInflater.inflate(R.layout.icy_home_top_lay, null);
        topBanner = (FitImageView) contentView.findViewById(R.id.img_top_banner);
        searchImage = (ICYSearchImage) contentView.findViewById(R.id.search_lay);
        searchImage.setKeyword(collectionUserId);
        // Must run after searchImage is found, because it edits that view's layout params.
        applyBannerMargin();
        return contentView;
    }

    private void applyBannerMargin() {
        int topMargin;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // For example, with a 60px status bar, and 50dp and 6dp converting to 150px and 18px,
            // topMargin is 228px.
            topMargin = StatusBarUtils.getStatusBarHeight((Context) activity) + ScreenUtils.dpToPx(50.0F) + ScreenUtils.dpToPx(6.0F);
        } else {
            topMargin = ScreenUtils.dpToPx(50.0F) + ScreenUtils.dpToPx(6.0F);
        }
        // The cast requires the search view's parent in icy_home_top_lay to be a FrameLayout;
        // otherwise a ClassCastException is thrown.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) searchImage.getLayoutParams();
        params.setMargins(0, topMargin, 0, 0);
    }

    @Override
    protected View createTopSuspendView() {
        View contentView = layoutInflater.inflate(R.layout.icy_home_tab_lay, null);
        tabLayout = (SlidingTabLayout) contentView.findViewById(R.id.slid_tab_lay);
        // -1 is MATCH_PARENT, so the strip fills the width, and its height is fixed at 55dp.
        contentView.setLayoutParams(new ViewGroup.LayoutParams(-1, ScreenUtils.dpToPx(55.0F)));
        return contentView;
    }

    @Override
    protected boolean isEmptyLayoutEnabled() {
        // The empty layout applies until a model arrives whose dataCanUse returns true.
        return topModel == null || !topModel.dataCanUse();
    }

    @Override
    protected int getPageCount() {
        // Must agree with createFragment and with the two tab titles.
        return 2;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The subscription is null if loadData never ran.
        if (loadCall != null) {
            loadCall.unsubscribe();
        }
    }

    /**
     * Called by TopModelCallback on success. The refresh header background is set only inside the
     * banner branch, so it is skipped when the banner is missing or its size is not usable.
     */
    void bindTopModel(ICYHomeTopModel model) {
        this.topModel = model;
        if (model.banner != null && model.banner.isWHImageCanUse()) {
            // Sizes the view from the screen width and the banner's width and height before the
            // image is requested.
            topBanner.setImageSize(AppContext.getScreenWidth(), model.banner.getWidth(), model.banner.getHeight());
            ImageLoadUtils.loadImageSized(model.banner.getImage(), topBanner, 400);
            topBanner.setOnClickListener(new ICYBannerClickListener(this, model));

            trackImage(model.refreshBackgroundImage);
        }
    }

    /**
     * 设置下拉刷新头部的背景图
     */
    private void trackImage(CYZSImage image) {
        // Skips a null image or an empty URL, which leaves the current header background in place.
        if (image != null && !TextUtils.isEmpty(image.getImage())) {
            URLObserver observer = new URLObserver();
            observer.setUrl(image.getImage());
            refreshLayout.getRefreshHeader().setBackgroundObserver(observer);
        }
    }

    public void initViewPager() {
        // Only scrolls the sticky layout to the top, and does nothing while that layout is null.
        if (stickyNavLayout != null) {
            stickyNavLayout.scrollToTop();
        }
    }

    @Override
    protected BaseFragment createFragment(int position) {
        // Position 0 is the selection page and every other position is the all-goods page; both
        // receive collectionUserId.
        if (position == 0) {
            return CouponSelectFragment.newInstance(collectionUserId);
        } else {
            return AllGoodsFragment.newInstance(collectionUserId);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // While pagerAdapter is null, page events are ignored.
        if (pagerAdapter != null) {
            BaseFragment fragment = getFragment(position);
            if (fragment instanceof CouponSelectFragment) {
                // When the layout is not sticky, the selection page scrolls its list to the top.
                // When it is sticky, only the sticky flag is cleared and the list is left as it
                // is.
                if (!stickyNavLayout.isSticky()) {
                    ((CouponSelectFragment) fragment).scrollListToTop();
                } else {
                    stickyNavLayout.setSticky(false);
                }
            } else if (fragment instanceof AllGoodsFragment) {
                // The all-goods page follows the same choice, but refreshes instead of scrolling.
                if (!stickyNavLayout.isSticky()) {
                    ((AllGoodsFragment) fragment).refresh();
                } else {
                    stickyNavLayout.setSticky(false);
                }

            }
        }
    }

    /**
     * Writes the two argument keys that findViews reads back.
     */
    public static ICYHomeFragment newInstance(String userId, int tabType) {
        ICYHomeFragment fragment = new ICYHomeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("collectionStoreUserId", userId);
        bundle.putInt("tabTypeId", tabType);
        fragment.setArguments(bundle);
        return fragment;
    }
}
