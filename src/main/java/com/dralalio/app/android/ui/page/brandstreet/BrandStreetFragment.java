/*
 * Brand street page fragment that stacks a title bar with a share button, a header holding a logo
 * and a column of banner views, a floating horizontal tab strip, and a view pager of
 * BrandStreetFragment3 pages, one per tab or a single page when there are no tabs.
 * onActivityCreated reads cardId and type from the arguments and builds the data source once.
 * loadData sends results through createDataCallback to onDataLoaded, which rebuilds the header,
 * title and tabs when the load state is 2. Timed single banners register this fragment with
 * TickManager, and a countdown that reports true from tick triggers a full reload. Tab clicks and
 * page swipes keep the strip and the pager on the same index through scrollTabToIndex.
 */
package com.dralalio.app.android.ui.page.brandstreet;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.bean.CYZSPagerTab;
import com.dralalio.app.android.click.OnTabChangeListener;
import com.dralalio.app.android.data.BrandPageDataSource;
import com.dralalio.app.android.data.DataResult;
import com.dralalio.app.android.data.DataSource;
import com.dralalio.app.android.ui.suitlist.TabAdapter;
import com.dralalio.app.android.ui.suitlist.TabSelectListener;
import com.dralalio.app.android.ui.base.activity.BaseActivity;
import com.dralalio.app.android.ui.base.fragment.BaseFragment;
import com.dralalio.app.android.ui.base.fragment.LoadFinishedCallback;
import com.dralalio.app.android.ui.base.fragment.ViewPagerBaseFragment;
import com.dralalio.common.util.AndroidUtils;
import com.dralalio.common.util.ScreenUtils;
import com.dralalio.app.android.utils.LogUtil;
import com.dralalio.app.android.utils.DateUtils;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.utils.tick.TickListener;
import com.dralalio.app.android.utils.tick.TickManager;
import com.dralalio.app.android.widget.CYZSDraweeView;
import com.dralalio.app.android.widget.CYZSRecyclerView;
import com.dralalio.app.android.widget.FitImageView;
import com.dralalio.app.android.widget.FitImageView;
import com.dralalio.app.android.widget.TimeTextView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 品牌街商家列表页
 */

public class BrandStreetFragment extends ViewPagerBaseFragment implements OnTabChangeListener, TabSelectListener, TickListener {

    /**
     * Cleared and refilled by findViews on every successful load, so it only ever holds the
     * current banner list.
     */
    private LinearLayout bannerLay;//存储单个广告主题View
    /**
     * Built once in onActivityCreated and kept afterwards; supplies title, banner, banners,
     * tabList, goodsList and aspectRatio to every builder here.
     */
    BrandPageDataSource dataSource;
    /**
     * Read from the arguments and passed both to the data source and to each page fragment.
     */
    String cardId;
    int type;
    private TextView titleView;
    private FitImageView logoView;
    private View headerView2;
    private View suspendView;//悬浮tab
    private CYZSRecyclerView suspendList;//存储tab按钮的列表
    /**
     * Copy of the last tab list, used to detect tab changes between loads; stays null until the
     * first non-null tab list arrives.
     */
    private List<CYZSPagerTab> pagerTabs;
    /**
     * Created on the first non-null tab list and reused after that; scrollTabToIndex reads its tab
     * centres.
     */
    private TabAdapter tabAdapter;

    /**
     * TimeTextViews of single banners that have time left; cleared on each rebuild and on
     * onDestroyView, and this fragment listens to TickManager only while the list is non-empty.
     */
    private List<TimeTextView> countdownViews = new ArrayList<TimeTextView>();

    /**
     * Stores the id under "cardId" and the type under "type", the keys that initViewPager reads
     * back.
     */
    public static BrandStreetFragment newInstance(String id, int type) {
        BrandStreetFragment fragment = new BrandStreetFragment();
        Bundle bundle = new Bundle();
        bundle.putString("cardId", id);
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The arguments must be read first because the data source constructor takes cardId and type;
     * dataSource is set before super runs, so any override the base class calls from there finds
     * it non-null.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        initViewPager();
        if (dataSource == null) {
            dataSource = new BrandPageDataSource((BaseActivity) getActivity(), cardId, type, false);
        }

        super.onActivityCreated(savedInstanceState);

    }

    private void initViewPager() {
        // Missing arguments fall back to an empty id and type 0.
        cardId = AndroidUtils.getStringOrDefault(getArguments(), "cardId", "");
        type = AndroidUtils.getIntOrDefault(getArguments(), "type", 0);
    }

    @Override
    protected View createTopView() {
        // The view is inflated without a parent, so layout params are set explicitly below: full
        // width and the header_height dimension.
        View view = LayoutInflater.from(activity).inflate(R.layout.title_has_back_share_cart_btn, null);
        if (view != null) {
            titleView = (TextView) view.findViewById(R.id.title_txt);
            View shareBtn = view.findViewById(R.id.share_btn);
            shareBtn.setOnClickListener(new ShareClickListener(this));
        }
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, resources.getDimensionPixelOffset(R.dimen.header_height)));
        return view;
    }

    //品牌街顶部view
    @Override
    protected View createHeaderView() {
        headerView2 = layoutInflater.inflate(R.layout.brand_street_top_lay, null);
        logoView = (FitImageView) headerView2.findViewById(R.id.brand_logo);
        bannerLay = (LinearLayout) headerView2.findViewById(R.id.banner_lay);
        return headerView2;
    }

    //悬浮tab
    @Override
    protected View createTopSuspendView() {
        // Inflated without a parent like the other views, so the fixed 40dp height is applied by
        // hand.
        suspendView = layoutInflater.inflate(R.layout.brand_street_top_suspend_lay, null);
        suspendList = (CYZSRecyclerView) suspendView.findViewById(R.id.top_suspend_list);
        suspendList.setLinearLayout(LinearLayout.HORIZONTAL, false);
        suspendView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dpToPx(40.0F)));
        return suspendView;
    }

    @Override
    protected void loadData() {
        // Also called from onTick to reload the page when a countdown ends.
        dataSource.loadData(createDataCallback(dataSource));
    }

    //数据加载成功
    @Override
    protected void onDataLoaded(DataResult res, DataSource source, boolean append, LoadFinishedCallback callback) {
        super.onDataLoaded(res, source, append, callback);
        if (dataSource.getLoadState() == 2) {
            findViews();
            // An empty title keeps whatever text was shown before.
            if (!TextUtils.isEmpty(dataSource.title)) {//设置标题
                titleView.setText(dataSource.title);
            }
            pagerAdapter.notifyDataSetChanged();
            updateTabs(dataSource.tabList);
        }

    }

    /**
     * A null tab list hides the strip and marks the content empty only when there are no goods. A
     * non-null list updates or creates the adapter, hides the strip when it is empty, marks the
     * content empty when there are neither tabs nor goods, and then compares the tabs with the
     * previous load.
     */
    private void updateTabs(List<CYZSPagerTab> tabs) {
        if (tabs != null) {//存在tab
            if (tabAdapter == null) {
                tabAdapter = new TabAdapter(activity, tabs, this);
                suspendList.setAdapter(tabAdapter);
            } else {
                tabAdapter.setTabs(tabs);
                tabAdapter.notifyDataSetChanged();
            }
            suspendView.setVisibility(tabs.size() == 0 ? View.GONE : View.VISIBLE);
            stickyNavLayout.setContentEmpty(tabs.size() == 0 && dataSource.goodsList.size() == 0);
            refreshPagerTabs(tabs);
        } else {
            stickyNavLayout.setContentEmpty(dataSource.goodsList.size() == 0);
            suspendView.setVisibility(View.GONE);
        }
    }

    //刷新Pager的tab个数
    private void refreshPagerTabs(List<CYZSPagerTab> tabs) {
        if (pagerTabs == null) {//之前没有tab：记录tab类别
            pagerTabs = new ArrayList<>();
            pagerTabs.addAll(tabs);
            BrandStreetFragment3 brandStreetFragment3 = (BrandStreetFragment3) getCurrentFragment();
            if (brandStreetFragment3 != null) {
                brandStreetFragment3.setData(dataSource.goodsList, dataSource.aspectRatio);
            }
        } else {//之前有tab：检查tab类别是否有变化
            Set<CYZSPagerTab> set = new HashSet<>(pagerTabs);
            set.addAll(tabs);
            if (set.size() != pagerTabs.size() || set.size() != tabs.size()) {//有变化了则刷新tab
                // A rebuild drops cached page fragments and pager views, installs a fresh adapter,
                // and returns the strip to tab 0 so stale pages for removed tabs are not reused.
                fragmentCache.clear();
                viewPager.removeAllViews();
                pagerAdapter = createPagerAdapter();
                viewPager.setAdapter(pagerAdapter);
                scrollTabToIndex(0);
            } else {//无变化
                if (pagerTabs.size() == 0 && tabs.size() > 0) {
                    BrandStreetFragment3 brandStreetFragment3 = (BrandStreetFragment3) getCurrentFragment();
                    if (brandStreetFragment3 != null) {
                        brandStreetFragment3.setData(dataSource.goodsList, dataSource.aspectRatio);
                    }
                }
            }
            // The snapshot is replaced after every comparison, so the next load compares against
            // this one.
            pagerTabs.clear();
            pagerTabs.addAll(tabs);
        }
    }

    //填充广告主题
    private void findViews() {
        if (dataSource.banner != null && !TextUtils.isEmpty(dataSource.banner.image)) {
            logoView.setVisibility(View.VISIBLE);
            logoView.setFitSize(AppContext.getScreenWidth(), dataSource.banner.width, dataSource.banner.height);
            ImageLoadUtils.loadImageSized(dataSource.banner.image, logoView, 600);
        } else {
            logoView.setVisibility(View.GONE);
        }
        bannerLay.removeAllViews();
        countdownViews.clear();
        if (dataSource.banners != null && dataSource.banners.size() > 0) {
            bannerLay.setVisibility(View.VISIBLE);
            // The 5dp divider goes in only when the logo above is visible.
            if (dataSource.banner != null && !TextUtils.isEmpty(dataSource.banner.image)) {
                //banner和title之间的分割View
                View view = new View(activity);
                view.setBackgroundColor(resources.getColor(R.color.app_common_color));
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dpToPx(5.0F));
                bannerLay.addView(view, lp);
            }
            // One params object with a 5dp top margin is shared by every banner view added below.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setMargins(0, ScreenUtils.dpToPx(5.0F), 0, 0);
            for (int i = 0; i < dataSource.banners.size(); i++) {
                BannerData bannerData = dataSource.banners.get(i);
                View bannerView = null;

                //广告主题样式 区分
                switch (bannerData.type) {
                    case 1:
                        bannerView = createSingleBanner(bannerData);
                        break;
                    case 2:
                        bannerView = createDoubleBanner(bannerData);
                        break;
                    case 3:
                        bannerView = createTripleBanner(bannerData);
                        break;
                    case 4:
                        bannerView = createBrandGridBanner(bannerData);
                        break;
                    case 5:
                        bannerView = createBannerView(bannerData);
                        break;
                    case 6:
                        bannerView = createVideoBanner(bannerData);
                        break;
                }

                if (bannerView != null) {
                    bannerLay.addView(bannerView, lp);
                }
            }

            // Registration follows the countdowns just built: present means listen for ticks, none
            // means stop.
            if (countdownViews.size() > 0) {
                TickManager.getInstance().addListener(this);
            } else {
                TickManager.getInstance().removeListener(this);
            }
        } else {
            bannerLay.setVisibility(View.GONE);
        }
    }

    /**
     * 活动BANNER
     */
    private View createBannerView(BannerData bannerData) {
        if ((bannerData.banner != null && !TextUtils.isEmpty(bannerData.banner.image)) ||
                (bannerData.goodsList != null && bannerData.goodsList.size() != 0)) {

            BrandStreetActivityBannerView container = new BrandStreetActivityBannerView(activity);
            container.bindData(bannerData);
            return container;
        } else {
            return null;
        }
    }

    /**
     * 单列广告
     */
    private View createSingleBanner(BannerData bannerData) {
        if (!bannerData.hasImages()) {
            return null;
        }

        CYZSImage image = bannerData.images.get(0);
        View view = layoutInflater.inflate(R.layout.brand_street_banner_single, null);
        FitImageView imageView = (FitImageView) view.findViewById(R.id.image);
        View descLay = view.findViewById(R.id.description_lay);
        TextView nameView = (TextView) view.findViewById(R.id.txt_name);
        TimeTextView timeView = (TimeTextView) view.findViewById(R.id.txt_timeleft);
        if (TextUtils.isEmpty(bannerData.description) && bannerData.timeLeft == 0) {
            descLay.setVisibility(View.GONE);
        } else {
            descLay.setVisibility(View.VISIBLE);
            nameView.setVisibility(TextUtils.isEmpty(bannerData.description) ? View.INVISIBLE : View.VISIBLE);
            nameView.setText(bannerData.description);
            if (bannerData.timeLeft > 0) {
                timeView.setVisibility(View.VISIBLE);
                // timeLeft is in seconds and the formatter takes milliseconds, so 90 becomes
                // 90000.
                timeView.setText(DateUtils.formatDurationChinese(bannerData.timeLeft * 1000L));
                timeView.start(DateUtils.splitDurationDhms(bannerData.timeLeft), 0);
                countdownViews.add(timeView);
            } else {
                timeView.setVisibility(View.GONE);
            }

        }

        // The image width is the screen minus the banner padding on both sides, matching the
        // padding set on the view just below.
        imageView.setFitSize(AppContext.getScreenWidth() - bannerData.padding * 2, image.width, image.height);
        view.setPadding(bannerData.padding, 0, bannerData.padding, 0);
        ImageLoadUtils.loadImageSized(image.image, imageView, 600);

        bindImageLink(imageView, image);
        return view;
    }

    /**
     * 双列广告
     */
    private View createDoubleBanner(BannerData bannerData) {
        if (!bannerData.hasImages() || bannerData.images.size() < 2) {
            LogUtil.debug("BrandStreet 双列广告配置错误");
            return null;
        }

        CYZSImage image1 = bannerData.images.get(0);
        CYZSImage image2 = bannerData.images.get(1);
        View view = layoutInflater.inflate(R.layout.brand_street_banner_double, null);
        int padding = ScreenUtils.dpToPx(5.0F);
        int imageWidth = AppContext.getScreenWidth() - padding * 3;

        FitImageView leftView = (FitImageView) view.findViewById(R.id.left_image);
        FitImageView rightView = (FitImageView) view.findViewById(R.id.right_image);

        float r1 = 100 * 1.0f / image1.height * image1.width;
        float r2 = 100 * 1.0f / image2.height * image2.width;
        float ratio = r1 * 1.0f / (r2 + r1);

        leftView.setWidthFromRatio((int) (imageWidth * ratio), image1.width, image1.height);
        rightView.setWidthFromRatio((int) (imageWidth * (1 - ratio)), image2.width, image2.height);
        ImageLoadUtils.loadImageSized(image1.image, leftView, 600);
        ImageLoadUtils.loadImageSized(image2.image, rightView, 600);

        bindImageLink(leftView, image1);
        bindImageLink(rightView, image2);
        return view;
    }

    /**
     * 三列广告
     */
    private View createTripleBanner(BannerData bannerData) {
        if (!bannerData.hasImages() || bannerData.images.size() < 3) {
            LogUtil.debug("BrandStreet 三列广告配置错误");
            return null;
        }

        CYZSImage leftImage = bannerData.images.get(0);
        CYZSImage centerImage = bannerData.images.get(1);
        CYZSImage rightImage = bannerData.images.get(2);
        View view = layoutInflater.inflate(R.layout.brand_street_banner_three, null);
        int padding = ScreenUtils.dpToPx(5.0F);
        int imageWidth = AppContext.getScreenWidth() - padding * 4;

        FitImageView leftView = (FitImageView) view.findViewById(R.id.left_image);
        FitImageView centerView = (FitImageView) view.findViewById(R.id.center_image);
        FitImageView rightView = (FitImageView) view.findViewById(R.id.right_image);

        float r1 = 100 * 1.0f / leftImage.height * leftImage.width;
        float r2 = 100 * 1.0f / centerImage.height * centerImage.width;
        float r3 = 100 * 1.0f / rightImage.height * rightImage.width;

        float ratio1 = r1 * 1.0f / (r1 + r3 + r2);
        float ratio2 = r2 * 1.0f / (r3 + r1 + r2);

        leftView.setWidthFromRatio((int) (imageWidth * ratio1), leftImage.width, leftImage.height);
        centerView.setWidthFromRatio((int) (imageWidth * ratio2), centerImage.width, centerImage.height);
        rightView.setWidthFromRatio((int) (imageWidth * (1 - ratio1 - ratio2)), rightImage.width, rightImage.height);
        ImageLoadUtils.loadImageSized(leftImage.image, leftView, 300);
        ImageLoadUtils.loadImageSized(centerImage.image, centerView, 300);
        ImageLoadUtils.loadImageSized(rightImage.image, rightView, 300);

        bindImageLink(leftView, leftImage);
        bindImageLink(centerView, centerImage);
        bindImageLink(rightView, rightImage);
        return view;
    }

    /**
     * 店铺抢广告
     */
    private View createBrandGridBanner(BannerData bannerData) {
        View view = null;
        if (!bannerData.hasImages() || bannerData.images.size() < 4) {
            LogUtil.debug("BrandStreet 店铺抢广告配置错误");
            return view;
        }

        view = layoutInflater.inflate(R.layout.brand_street_brands, null);
        GridView gridView = (GridView) view.findViewById(R.id.brand_grid);
        BrandImageAdapter adapter = new BrandImageAdapter(activity, bannerData.images, bannerData.width, bannerData.height);
        adapter.setCallback(new AdImageCallback(this));
        gridView.setAdapter(adapter);
        return view;
    }

    /**
     * Shows the first image at screen width minus 10dp, with title and play time; only the image
     * layout is clickable, and it passes the image and the banner data to MediaClickListener.
     */
    private View createVideoBanner(BannerData bannerData) {
        if (!bannerData.hasImages()) {
            return null;
        }

        CYZSImage image = bannerData.images.get(0);
        View view = layoutInflater.inflate(R.layout.brand_street_banner_video, null);
        View imageLay = view.findViewById(R.id.video_image_lay);
        FitImageView videoImage = (FitImageView) view.findViewById(R.id.video_image);
        TextView titleText = (TextView) view.findViewById(R.id.video_title_txt);
        TextView durationText = (TextView) view.findViewById(R.id.video_duration_txt);

        videoImage.setWidthFromRatio(AppContext.getScreenWidth() - ScreenUtils.dpToPx(10.0F), image.width, image.height);
        titleText.setText(bannerData.title);
        durationText.setText(bannerData.playTime);
        ImageLoadUtils.loadImageSize600(image.image, videoImage, R.drawable.def_loading_img);
        imageLay.setOnClickListener(new MediaClickListener(this, image, bannerData));
        return view;
    }

    //绑定图片点击事件
    private void bindImageLink(CYZSDraweeView image, CYZSImage item) {
        if (!TextUtils.isEmpty(item.getLink())) {
            image.setOnClickListener(new AdClickListener(this, item));
        }
    }

    //创建Fragment
    @Override
    protected BaseFragment createFragment(int position) {
        String tabCategory = "0";
        if (dataSource.tabList != null && position < dataSource.tabList.size()) {
            tabCategory = dataSource.tabList.get(position).tabId;
        }
        BrandStreetFragment3 f = BrandStreetFragment3.newInstance(cardId, type, tabCategory);
        f.setPositionListener(this);
        return f;
    }

    @Override
    protected int getPageCount() {
        return dataSource.tabList != null && dataSource.tabList.size() != 0 ? dataSource.tabList.size() : 1;
    }

    // 没有logo、广告和商品时显示空页面
    @Override
    protected boolean isEmptyLayoutEnabled() {
        return dataSource.banner == null && (dataSource.banners == null || dataSource.banners.size() == 0) &&
                (dataSource.goodsList == null || dataSource.goodsList.size() == 0);
    }

    @Override
    public void onTabSelected(int position) {
        setCurrentPage(position);
    }

    @Override
    public void onPageSelected(int itemIndex) {
        scrollTabToIndex(itemIndex);

        String tabCategory = dataSource.tabList.get(itemIndex).tabId;
        dataSource.setCategory(tabCategory);
        BaseFragment fragment = getFragment(itemIndex);
        if (fragment instanceof BrandStreetFragment3) {
            BrandStreetFragment3 fragment3 = (BrandStreetFragment3) fragment;
            if (!stickyNavLayout.isTopHidden()) {
                fragment3.scrollListToTop();
            } else {
                stickyNavLayout.setTopHidden(false);
            }
            onPageScrolled(fragment3.getFirstVisiblePosition());
        }
    }

    @Override
    public void onPageScrolled(int dy) {
        if (dy >= pageSize) {
            setScrollTopVisible(true);
        } else {
            setScrollTopVisible(false);
        }
    }

    /**
     * Centres the chosen tab: its content-space centre, minus half the screen, minus the current
     * scroll offset. For example, centre 900, screen 1080 and offset 100 give 260, so the new
     * offset is 360 and the tab's centre lands at 540, the middle of the screen.
     */
    private void scrollTabToIndex(int itemIndex) {
        int x = tabAdapter.tabCenters.get(itemIndex) - (AppContext.getScreenWidth() / 2) - suspendList.computeHorizontalScrollOffset();
        suspendList.smoothScrollBy(x, 0);
        tabAdapter.setSelectedIndex(itemIndex);
    }

    @Override
    protected boolean canDestroyPage() {
        return false;
    }

    @Override
    public void onDestroyView() {
        countdownViews.clear();
        TickManager.getInstance().removeListener(this);
        super.onDestroyView();
    }

    @Override
    public void onTick() {
        boolean refresh = false;
        for (int i = 0; i < countdownViews.size(); ++i) {
            boolean r = countdownViews.get(i).tick(3);
            if (!refresh) {
                refresh = r;
            }
        }

        if (refresh) {
            setLoadState(2);
            loadData();
        }
    }
}
