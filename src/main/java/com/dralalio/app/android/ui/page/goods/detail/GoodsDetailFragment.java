/*
 * Shows one goods item in a two-part scroll container. bindGoodsInfo fills the upper part's views
 * for images, info, comments, advert, shop, stylist work and suit. Reaching the lower part loads
 * the extra list that feeds a three-page pager. The steps run in order: onReload builds the
 * loaders and loadGoodsInfo fetches the info through GoodsDetailFragmentCallback. The first scroll
 * to the bottom then calls loadExtraData, whose ExtraListCallback sets up the pager and tabs and
 * then calls loadExtraList. The loaders, lists and page fragments sit in package-visible fields
 * shared with the callback and runnable classes.
 */
package com.dralalio.app.android.ui.page.goods.detail;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.controller.CouponController;
import com.dralalio.app.android.controller.GoodsController;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.ui.base.fragment.BaseFragment;
import com.dralalio.app.android.ui.base.fragment.BaseWithViewPagerFragment;
import com.dralalio.app.android.ui.page.goods.detail.bean.GoodsBuyInfo;
import com.dralalio.app.android.ui.page.goods.detail.bean.GoodsDetailCommentStatisticsModel;
import com.dralalio.app.android.ui.page.goods.detail.bean.GoodsDetailExtraListModel;
import com.dralalio.app.android.ui.page.goods.detail.bean.GoodsDetailInfoModel;
import com.dralalio.app.android.ui.page.goods.detail.comment.GoodsDetailExtraRequest;
import com.dralalio.app.android.ui.page.goods.detail.comment.GoodsDetailInfoRequest;
import com.dralalio.app.android.ui.page.goods.detail.widget.GoodsDetailBottomLay;
import com.dralalio.app.android.ui.page.goods.detail.widget.GoodsDetailCommentLay;
import com.dralalio.app.android.ui.page.goods.detail.widget.GoodsDetailImageLay;
import com.dralalio.app.android.ui.page.goods.detail.widget.GoodsDetailInfoLay;
import com.dralalio.app.android.ui.page.goods.detail.widget.GoodsDetailOwnerLay;
import com.dralalio.app.android.ui.page.goods.detail.widget.GoodsDetailTopLay;
import com.dralalio.app.android.ui.page.goods.detail.widget.GoodsDetailTopScrollView;
import com.dralalio.app.android.ui.page.goods.detail.widget.GoodsRecommentLay;
import com.dralalio.app.android.ui.page.goods.detail.widget.stylistword.GoodsDetailStylistWorkLay;
import com.dralalio.app.android.ui.page.search.topics.ImageClickListener;
import com.dralalio.app.android.ui.page.search.topics.vh.AdvertisementImageVH;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.utils.analytics.Analytics;
import com.dralalio.app.android.widget.doublescroll.DoubleScrollContainer;
import com.dralalio.app.android.widget.doublescroll.ScrollStateListener;
import com.dralalio.common.util.ScreenUtils;
import com.dralalio.common.util.StringUtils;
import com.dralalio.common.widget.tablayout.SlidingTabLayout;

/**
 * 商品详情，根据传过来的id参数判断加载哪一个商品信息
 */

public class GoodsDetailFragment extends BaseWithViewPagerFragment implements ImageClickListener, ScrollStateListener {
    /**
     * Read from the fragment arguments in onCreate. An empty GoodsBuyInfo is used when no
     * arguments were given.
     */
    private GoodsBuyInfo args;

    private TextView rewardView;
    private GoodsDetailTopLay topLay;
    private GoodsDetailBottomLay bottomLay;
    private GoodsDetailImageLay imageLay;
    private GoodsDetailInfoLay infoLay;
    private SlidingTabLayout tabLayout;
    /**
     * Index of the selected pager tab. setupPagerAdapter and setupTabs open on it, and
     * scrollToCommentsIfPending checks whether it is 1.
     */
    private int currentTab = 0;
    /**
     * While true, moving to tab 1 posts ScrollPositionRunnable to scroll down to the pager.
     */
    boolean pendingScroll = false;

    ViewPager viewPager;
    GoodsDetailOwnerLay ownerLay;
    DoubleScrollContainer scrollContainer;
    GoodsDetailTopScrollView topScrollView;
    private GoodsRecommentLay recommendLay;
    private GoodsDetailStylistWorkLay stylistWorkLay;
    private GoodsDetailCommentLay commentLay;
    private View advertisementView;
    /**
     * Static, so once the advert is clicked away it stays hidden for every later instance of this
     * fragment in the process.
     */
    private static boolean showAdvertisement = true;
    /**
     * Models for pager pages 0 and 1, set by ExtraListCallback.
     */
    public GoodsDetailExtraListModel extraList;
    /**
     * Recommended goods shown under the pages. loadExtraList creates it lazily and
     * ExtraGoodsCallback fills it.
     */
    public GoodsDetailExtraListModel recommendList;
    GoodsDetailInfoRequest goodsLoader;
    private GoodsDetailExtraRequest extraLoader;

    /**
     * Page fragments keyed by pager position. DetailPagerAdapter.getItem fills it and
     * clearFragments empties it.
     */
    SparseArray<BaseFragment> pageFragments = new SparseArray<BaseFragment>();

    /**
     * 是否尝试获取推荐数据
     */
    boolean recommendRequested;

    /**
     * 新建商品详情Fragment
     */
    public static GoodsDetailFragment newInstance(GoodsBuyInfo args) {
        GoodsDetailFragment instance = new GoodsDetailFragment();
        Bundle b = new Bundle();
        // Stored in the arguments Bundle under "extra_argument" so that onCreate can read it back,
        // including after the framework recreates the fragment.
        b.putParcelable("extra_argument", args);
        instance.setArguments(b);
        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle b = getArguments();

        if (b != null) {
            args = (GoodsBuyInfo) b.getParcelable("extra_argument");
        } else {
            args = new GoodsBuyInfo();
        }

        Analytics.getInstance().setFragmentVariable(this, "goods", args.goodsId);
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container) {
        scrollContainer = (DoubleScrollContainer) inflater.inflate(R.layout.goods_detail, container, false);
        NestedScrollChecker checker = new NestedScrollChecker(this);
        scrollContainer.setPullChecker(checker);
        // reduceTopHeight gets the tab height, and reduceBottomHeight gets the tab height plus the
        // price bar and status bar heights. For example, 48, 50 and 24 px give 122 px.
        int tabHeight = ScreenUtils.getActionButtonMinHeight(activity);
        scrollContainer.reduceTopHeight(tabHeight);
        int topReduceHeight = tabHeight + (resources.getDimensionPixelOffset(R.dimen.goods_detail_price_lay_height) + ScreenUtils.getStatusBarHeight());
        scrollContainer.reduceBottomHeight(topReduceHeight);
        scrollContainer.setScrollStateListener(this);
        bindViews(scrollContainer);
        return scrollContainer;
    }

    private void bindViews(DoubleScrollContainer container) {
        rewardView = (TextView) container.findViewById(R.id.reward);
        topLay = (GoodsDetailTopLay) container.findViewById(R.id.top_price_lay);
        topScrollView = (GoodsDetailTopScrollView) container.findViewById(R.id.top_scroll_view);
        bottomLay = (GoodsDetailBottomLay) container.findViewById(R.id.bottom_menu_lay);
        imageLay = (GoodsDetailImageLay) container.findViewById(R.id.image_lay);
        infoLay = (GoodsDetailInfoLay) container.findViewById(R.id.info_lay);
        commentLay = (GoodsDetailCommentLay) container.findViewById(R.id.comment_lay);
        advertisementView = container.findViewById(R.id.advertisement_lay);
        ownerLay = (GoodsDetailOwnerLay) container.findViewById(R.id.owner_lay);
        stylistWorkLay = (GoodsDetailStylistWorkLay) container.findViewById(R.id.stylis_work_lay);
        recommendLay = (GoodsRecommentLay) container.findViewById(R.id.recommend_lay);
        tabLayout = (SlidingTabLayout) container.findViewById(R.id.detail_page_tab);
        viewPager = (ViewPager) container.findViewById(R.id.pager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        AppContext.fromPageId = args.pageId;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set both on activity creation and on every resume, so this page's id is restored in the
        // shared static field after another page has changed it.
        AppContext.fromPageId = args.pageId;
    }

    @Override
    protected void onReload() {
        // A reload reuses the existing loaders; only the first call creates them.
        initLoaders();
    }

    private void initLoaders() {

        // Without a goods id nothing can be loaded, so the activity is closed after the message.
        if (TextUtils.isEmpty(args.goodsId)) {
            ImageLoadUtils.showToast("商品数据错误！");
            activity.finish();
        } else {

            // Each loader is built once per fragment from args.goodsId. Later calls only refresh
            // the channel and reload.
            if (goodsLoader == null) {
                goodsLoader = new GoodsDetailInfoRequest(args.goodsId);
            }

            if (extraLoader == null) {
                extraLoader = new GoodsDetailExtraRequest(args.goodsId);
            }

            goodsLoader.setChannel(args.channel);

            loadGoodsInfo();

        }
    }

    /**
     * Reloads the goods info and returns the container to its top.
     */
    public void onDone() {
        loadGoodsInfo();
        scrollContainer.scrollToTop();
    }

    /**
     * 获取商品详情
     */
    public void loadGoodsInfo() {
        // goodsLoader must already exist, so initLoaders has to run before this method.
        activity.showLoading();
        goodsLoader.load(new GoodsDetailFragmentCallback(this, goodsLoader));
    }

    public void setCurrentTab(int position) {
        // Only a real change of tab updates currentTab and can trigger the pending scroll.
        if (currentTab != position) {
            currentTab = position;
            scrollToCommentsIfPending();
        }
    }

    final void scrollToCommentsIfPending() {
        // 当前为第二个分页且有待处理的滚动时，滚动到底部页面
        if (currentTab == 1 && pendingScroll) {
            // Posting runs the scroll on a later turn of the UI thread instead of inside the tab
            // callback.
            scrollContainer.post(new ScrollPositionRunnable(this));
        }
    }

    /**
     * 设置商品的跟踪信息.
     */
    void applyTrackingInfo(GoodsDetailInfoModel model) {
        // Copies the source type, sub type and channel from the launch arguments onto the model;
        // the channel goes into ydCustom. A null model is skipped.
        if (model == null) {
            return;
        }

        model.sourceType = args.sourceType;
        model.sourceSubType = args.sourceSubType;
        model.ydCustom = args.channel;
    }

    /**
     * 获取详情分页数据
     */
    public void loadExtraData() {
        //瀑布流列表加载前显示loading
        activity.showLoading();
        // The extra request needs the loaded goods info, so this method must run after goodsLoader
        // has data, as it does when called from onScrollToBottom.
        extraLoader.setInfoModel((GoodsDetailInfoModel) goodsLoader.data);
        extraLoader.load(new ExtraListCallback(this, extraLoader));
    }

    final void setupPagerAdapter() {
        // 创建分页
        if (viewPager.getAdapter() == null) {
            // The adapter is created only once, so later extra-list loads keep the existing pages.
            // The pager opens on currentTab.
            viewPager.setAdapter(new DetailPagerAdapter(this, getChildFragmentManager(), 3));
            viewPager.setCurrentItem(currentTab);
        }
    }

    void setupTabs(GoodsDetailCommentStatisticsModel statisocModel) {
        // The third title carries the comment count, e.g. 12 comments give "评价(12)".
        String[] titles = new String[]{"图文详情", "材质尺码", "评价(" + statisocModel.commentCount + ")"};
        tabLayout.setCurrentTab(currentTab);
        tabLayout.setViewPager(viewPager, titles);
        tabLayout.setOnTabSelectListener(new TabSelectedListener(this));
    }

    void loadCoupons(String goodsId) {
        // Coupons are requested only while the owner layout has none, so a call after a successful
        // load sends no request.
        if (!ownerLay.hasCoupons()) {
            CouponController.getInstance(activity).loadCouponInfo(goodsId, new CouponCallback(this));
        }
    }

    /**
     * 获取为你推荐数据
     */
    final void loadExtraList() {
        // The list is created on first use. Recommendations are fetched only while it is empty, so
        // once filled no further request is sent.
        if (recommendList == null) {
            recommendList = new GoodsDetailExtraListModel();
        }

        if (recommendList.list.size() == 0) {
            GoodsController.getInstance(activity).getGoodsByGoodsId(
                    args.goodsId,
                    new ExtraGoodsCallback(this)
            );
        }
    }

    void bindGoodsInfo(GoodsDetailInfoModel model) {
        if (model == null) {
            return;
        }

        imageLay.bind(model);
        infoLay.bindData(model);
        commentLay.bind(model);

        // 广告
        if (showAdvertisement && model.advertisementImage != null && !TextUtils.isEmpty(model.advertisementImage.image)) {
            // Reached only while the static flag is still set and the model has an advert with a
            // non-empty image. Otherwise the view is hidden.
            advertisementView.setVisibility(View.VISIBLE);
            advertisementView.setPadding(0, ScreenUtils.dpToPx(10.0F), 0, 0);
            AdvertisementImageVH.Companion.bindAd(advertisementView, model.advertisementImage, false, this);
        } else {
            advertisementView.setVisibility(View.GONE);
        }

        // 绑定店铺信息
        ownerLay.bindData(model.ownerInfo, model.goodsId);
        // 设置搭配师作品
        stylistWorkLay.setStylists(model.stylistWork);
        // 设置搭配模特摸特
        recommendLay.bindSuit(model.referenceSuit);

        bindRecommend(model);
    }

    private void bindRecommend(GoodsDetailInfoModel model) {
        if (model.recommend != null && model.recommend.canRecommend) {

            // The reward label's top margin is 50 dp, with the status bar height added on KitKat
            // and later.
            RelativeLayout.LayoutParams l = (RelativeLayout.LayoutParams) rewardView.getLayoutParams();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                l.setMargins(0, ScreenUtils.dpToPx(50.0F) + ScreenUtils.getStatusBarHeight(), 0, 0);
            } else {
                l.setMargins(0, ScreenUtils.dpToPx(50.0F), 0, 0);
            }

            rewardView.setVisibility(View.VISIBLE);

            // rewardPrice is formatted by StringUtils.formatShort and placed into the goods_reward
            // string.
            rewardView.setText(resources.getString(R.string.goods_reward, StringUtils.formatShort(model.recommend.rewardPrice)));

            rewardView.setOnClickListener(new ShareClickListener(this));
        } else {
            rewardView.setVisibility(View.GONE);
        }
    }

    public void clearFragments() {
        FragmentManager fm = getChildFragmentManager();
        if (fm != null) {
            int count = pageFragments.size();
            for (int i = 0; i < count; i++) {
                Fragment fragment = pageFragments.valueAt(i);
                if (fragment != null) {
                    // Each removal is its own transaction committed with state loss allowed, so
                    // the call does not fail after the state has been saved.
                    fm.beginTransaction().remove(fragment).commitAllowingStateLoss();
                }
            }
        }
        // The map is emptied even when no fragment manager is available.
        pageFragments.clear();
    }

    public GoodsDetailInfoModel getGoodsInfo() {
        // Returns null before initLoaders has built the loader, and otherwise whatever data the
        // loader holds.
        return goodsLoader == null ? null : (GoodsDetailInfoModel) goodsLoader.data;
    }

    public DoubleScrollContainer getScrollContainer() {
        return scrollContainer;
    }

    @Override
    public void onScrollToTop() {
        ((GoodsDetailActivity) activity).updateTitleScroll(false, topScrollView.getScrollY());
    }

    @Override
    public void onScrollToBottom() {
        // The flag limits the extra data to one request per page. ExtraListCallback clears it on
        // failure, so the next scroll to the bottom retries.
        if (!recommendRequested) {
            loadExtraData();

            recommendRequested = true;
            // The statistic is sent only together with that first request.
            StatisticsController.getInstance(AppContext.baseContext).statClickDefault(235, "2", "");
        }
        ((GoodsDetailActivity) activity).updateTitleScroll(true, 0);
    }

    /**
     * 广告图片点击后隐藏广告，且不再显示
     */
    @Override
    public void onImageClick(@NonNull CYZSImage cyzsImage) {
        // Clearing the static flag hides the advert here and on every later detail page, since
        // bindGoodsInfo checks the flag.
        showAdvertisement = false;
        advertisementView.setVisibility(View.GONE);
    }


}
