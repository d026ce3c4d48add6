/*
 * Builds a brand street page as a pager of product lists under a title bar, a header of banners
 * and a horizontal tab bar. The card id and type arrive as arguments and are used to create one
 * loader in onActivityCreated, which every page, tab and click listener in the package reads. Only
 * when the loader reports current page 2 does onDataResult rebind the banners, title, pager and
 * tabs, and a change in the tab set rebuilds all pages. Sections with countdowns subscribe the
 * fragment to the shared tick timer, and a finished countdown reloads the page.
 */
package com.dralalio.app.android.ui.page.brandstreet;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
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
import com.dralalio.app.android.data.BaseDataLoader;
import com.dralalio.app.android.data.BrandStreetLoader;
import com.dralalio.app.android.data.DataMessage;
import com.dralalio.app.android.listener.PositionCallback;
import com.dralalio.app.android.ui.adapter.OnTabSelectedListener;
import com.dralalio.app.android.ui.adapter.TabAdapter;
import com.dralalio.app.android.ui.base.activity.BaseActivity;
import com.dralalio.app.android.ui.base.fragment.BaseFragment;
import com.dralalio.app.android.ui.base.fragment.BaseTopViewPagerFragment;
import com.dralalio.app.android.ui.base.fragment.BooleanCallback;
import com.dralalio.app.android.utils.DateUtils;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.utils.LogUtil;
import com.dralalio.app.android.utils.timer.TickListener;
import com.dralalio.app.android.utils.timer.TickTimer;
import com.dralalio.app.android.widget.CYZSDraweeView;
import com.dralalio.app.android.widget.CYZSRecyclerView;
import com.dralalio.app.android.widget.FitImageView;
import com.dralalio.app.android.widget.FitImageView;
import com.dralalio.app.android.widget.TimeTextView;
import com.dralalio.common.util.AndroidUtils;
import com.dralalio.common.util.ScreenUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 品牌街页，滑动的Fragment
 */
public class BrandStreetViewPagerFragment extends BaseTopViewPagerFragment
        implements PositionCallback, OnTabSelectedListener, TickListener {

    /**
     * Read by the click listeners and statistics callbacks in this package.
     */
    String cardId;
    int type;

    /**
     * The single loader for the page, created once and shared with the pages, listeners and tab
     * logic.
     */
    BrandStreetLoader data;

    /**
     * Countdown views of the current banner sections; bindBanner rebuilds the list and onTick
     * advances it.
     */
    private List<TimeTextView> countdownViews = new ArrayList<>();

    private TabAdapter tabAdapter;
    /**
     * Tabs from the previous update, compared with new tabs to decide whether pages must be
     * rebuilt; null until the first update.
     */
    private List<CYZSPagerTab> lastTabs;

    private TextView titleView;
    private View tabBarView;
    private CYZSRecyclerView tabRecyclerView;

    private View headerView;
    private FitImageView headerImage;
    private LinearLayout bannerContainer;

    /**
     * Values go into the argument Bundle so they survive fragment recreation; initArguments reads
     * them back.
     */
    public static BrandStreetViewPagerFragment newInstance(String cardId, int type) {
        BrandStreetViewPagerFragment f = new BrandStreetViewPagerFragment();

        Bundle args = new Bundle();
        args.putString("cardId", cardId);
        args.putInt("type", type);
        f.setArguments(args);

        return f;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Arguments are read first because the loader is built from cardId and type; the loader is
        // created only once, so a repeated call keeps it and its loaded data.
        initArguments();
        if (data == null) {
            data = new BrandStreetLoader((BaseActivity) getActivity(), cardId, type, false);
        }
        super.onActivityCreated(savedInstanceState);
    }

    private void initArguments() {
        // Missing arguments fall back to an empty card id and type 0.
        cardId = AndroidUtils.getStringOrDefault(getArguments(), "cardId", "");
        type = AndroidUtils.getIntOrDefault(getArguments(), "type", 0);
    }

    @Override
    protected View createFirstView() {
        View titleBar = LayoutInflater.from(activity).inflate(R.layout.ui_brand_street_fragment_title, null);
        if (titleBar != null) {
            titleView = (TextView) titleBar.findViewById(R.id.title);
            titleBar.findViewById(R.id.iv_share).setOnClickListener(new ViewPagerShareClickListener(this));
        }
        titleBar.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, resources.getDimensionPixelOffset(R.dimen.title_bar_height)));
        return titleBar;
    }

    @Override
    protected View createHeaderView() {
        headerView = layoutInflater.inflate(R.layout.ui_brand_street_header, null);
        headerImage = (FitImageView) headerView.findViewById(R.id.iv_main_banner);
        bannerContainer = (LinearLayout) headerView.findViewById(R.id.banner_container);
        return headerView;
    }

    @Override
    protected View createSuspendView() {
        tabBarView = layoutInflater.inflate(R.layout.ui_brand_street_tab_bar, null);
        tabRecyclerView = (CYZSRecyclerView) tabBarView.findViewById(R.id.ct_list_container);
        tabRecyclerView.createLinearLayoutManager(LinearLayoutManager.HORIZONTAL, false);
        tabBarView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ScreenUtils.dpToPx(40)));
        return tabBarView;
    }

    @Override
    protected void loadData() {
        data.load(createDataCallback(data));
    }

    @Override
    protected void onDataResult(DataMessage msg, BaseDataLoader sender, boolean isRefresh, BooleanCallback isCacheEmpty) {
        super.onDataResult(msg, sender, isRefresh, isCacheEmpty);
        // Header, title, pager and tabs are rebound only when the loader reports current page 2;
        // other results are handled by the base class alone.
        if (data.getCurrentPage() == 2) {
            bindBanner();
            if (!TextUtils.isEmpty(data.title)) {
                titleView.setText(data.title);
            }
            // The pager is refreshed before updateTabs, which may replace the adapter entirely
            // when the tab set changes.
            pagerAdapter.notifyDataSetChanged();
            updateTabs(data.tabs);
        }
    }

    /**
     * With a tab list, the bar is shown only when it has tabs, and the content counts as empty
     * only with no tabs and no loaded goods; with no tab list, emptiness depends on the loaded
     * goods alone and the bar is hidden.
     */
    private void updateTabs(List<CYZSPagerTab> tabs) {
        if (tabs != null) {
            if (tabAdapter == null) {
                tabAdapter = new TabAdapter(activity, tabs, this);
                tabRecyclerView.setAdapter(tabAdapter);
            } else {
                tabAdapter.setTabs(tabs);
                tabAdapter.notifyDataSetChanged();
            }
            tabBarView.setVisibility(tabs.size() == 0 ? View.GONE : View.VISIBLE);
            stickyNavLayout.setContentEmpty(tabs.size() == 0 && data.dataList.size() == 0);
            updateFragments(tabs);
        } else {
            stickyNavLayout.setContentEmpty(data.dataList.size() == 0);
            tabBarView.setVisibility(View.GONE);
        }
    }

    /**
     * On the first call it records the tabs and hands the already loaded list and aspect ratio to
     * the current page's cache.
     */
    private void updateFragments(List<CYZSPagerTab> tabs) {
        if (lastTabs == null) {
            lastTabs = new ArrayList<>();
            lastTabs.addAll(tabs);
            BrandStreetRecyclerFragment f = (BrandStreetRecyclerFragment) getCurrentFragment();
            if (f != null) {
                f.cacheData(data.dataList, data.aspectRatio);
            }
        } else {
            // Tab lists are compared through a union set using the tabs' own equality: if the
            // union is larger than either list the sets differ, e.g. old {a, b} and new {a, c}
            // give {a, b, c} of size 3, so cached pages are dropped, the pager gets a new adapter
            // and tab 0 is selected. A list holding duplicate tabs also differs in size from the
            // union and triggers a rebuild.
            Set<CYZSPagerTab> set = new HashSet<>(lastTabs);
            set.addAll(tabs);
            if (set.size() != lastTabs.size() || set.size() != tabs.size()) {
                fragmentCache.clear();
                viewPager.removeAllViews();
                pagerAdapter = createPagerAdapter();
                viewPager.setAdapter(pagerAdapter);
                scrollTabTo(0);
            } else if (lastTabs.size() == 0 && tabs.size() > 0) {
                BrandStreetRecyclerFragment f = (BrandStreetRecyclerFragment) getCurrentFragment();
                if (f != null) {
                    f.cacheData(data.dataList, data.aspectRatio);
                }
            }
            // The stored list is refilled in place so the next comparison uses the latest tabs.
            lastTabs.clear();
            lastTabs.addAll(tabs);
        }
    }

    /**
     * Rebuilds the banner area on each call: old section views and countdowns are discarded first,
     * so onTick only sees countdowns of the current sections.
     */
    private void bindBanner() {
        if (data.banner == null || TextUtils.isEmpty(data.banner.image)) {
            headerImage.setVisibility(View.GONE);
        } else {
            headerImage.setVisibility(View.VISIBLE);
            // The header image is sized from the screen width and the banner's declared width and
            // height.
            headerImage.setWidthFromRatio(AppContext.mScreenWidth, data.banner.width, data.banner.height);
            ImageLoadUtils.loadImageSized(data.banner.image, headerImage, 600);
        }
        bannerContainer.removeAllViews();
        countdownViews.clear();
        if (data.banners == null || data.banners.size() <= 0) {
            bannerContainer.setVisibility(View.GONE);
            TickTimer.getInstance().removeListener(this);
        } else {
            bannerContainer.setVisibility(View.VISIBLE);
            // The 5 dp divider is added only when the top banner is shown, using the same test as
            // the header image above.
            if (data.banner != null && !TextUtils.isEmpty(data.banner.image)) {// 如果有顶端banner，则添加一个分隔线
                View lineView = new View(activity);
                lineView.setBackgroundColor(resources.getColor(R.color.app_divider));
                LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ScreenUtils.dpToPx(5));
                bannerContainer.addView(lineView, lineParams);
            }

            // One LayoutParams instance is shared by all section views, each placed full width
            // with a 5 dp top margin.
            LinearLayout.LayoutParams bannerParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            bannerParams.setMargins(0, ScreenUtils.dpToPx(5), 0, 0);
            for (int i = 0; i < data.banners.size(); i++) {
                BrandStreetSection item = data.banners.get(i);
                View view = null;
                // Section types 1 to 6 map to single, double, triple, grid, activity and video
                // builders; unknown types and builders that return null add nothing.
                switch (item.type) {
                    case 1:
                        view = createImageItem(item);
                        break;
                    case 2:
                        view = createDoubleImageItem(item);
                        break;
                    case 3:
                        view = createTripleImageItem(item);
                        break;
                    case 4:
                        view = createGridItem(item);
                        break;
                    case 5:
                        view = createActivityBanner(item);
                        break;
                    case 6:
                        view = createVideoItem(item);
                        break;
                }
                if (view != null) {
                    bannerContainer.addView(view, bannerParams);
                }
            }
            // The fragment stays subscribed to the shared tick timer only while at least one
            // countdown was added.
            if (countdownViews.size() > 0) {
                TickTimer.getInstance().addListener(this);
            } else {
                TickTimer.getInstance().removeListener(this);
            }
        }
    }

    private View createActivityBanner(BrandStreetSection section) {
        View view = null;
        // Built when the section has either a banner image or at least one goods item.
        if ((section.banner != null && !TextUtils.isEmpty(section.banner.image)) || (section.goodsList != null && section.goodsList.size() != 0)) {
            view = new BrandStreetActivityBannerView(activity);
            ((BrandStreetActivityBannerView) view).bind(section);
        }
        return view;
    }

    private View createImageItem(BrandStreetSection section) {
        View view = null;
        if (section.hasImages()) {
            CYZSImage image = section.images.get(0);
            view = layoutInflater.inflate(R.layout.ui_brand_street_single_image_item, null);
            FitImageView icon = (FitImageView) view.findViewById(R.id.ch_image_view);

            View textLay = view.findViewById(R.id.rl_text_lay);
            TextView description = (TextView) view.findViewById(R.id.tv_description);
            TimeTextView countdown = (TimeTextView) view.findViewById(R.id.countdown);
            // The text row is hidden only when there is no description and timeLeft is exactly 0;
            // a negative timeLeft with no description shows the row with both the description and
            // countdown hidden.
            if (TextUtils.isEmpty(section.description) && section.timeLeft == 0) {
                textLay.setVisibility(View.GONE);
            } else {
                textLay.setVisibility(View.VISIBLE);
                description.setVisibility(TextUtils.isEmpty(section.description) ? View.INVISIBLE : View.VISIBLE);
                description.setText(section.description);
                if (section.timeLeft > 0) {
                    countdown.setVisibility(View.VISIBLE);
                    // Multiplying by 1000L makes the product a long, so large values cannot
                    // overflow int; the countdown itself starts from splitDurationDhms of the raw
                    // value.
                    countdown.setText(DateUtils.formatDurationChinese(section.timeLeft * 1000L));
                    countdown.start(DateUtils.splitDurationDhms((long) section.timeLeft), 0);
                    // Added here so onTick advances it; bindBanner then subscribes the fragment to
                    // the timer.
                    countdownViews.add(countdown);
                } else {
                    countdown.setVisibility(View.GONE);
                }
            }
            // The image width is the screen width minus the section padding on both sides,
            // matching the padding set on the row below.
            icon.setWidthFromRatio(AppContext.mScreenWidth - section.padding * 2, image.width, image.height);
            view.setPadding(section.padding, 0, section.padding, 0);

            ImageLoadUtils.loadImageSized(image.image, icon, 600);
            bindImageClick(icon, image);
        }
        return view;
    }

    private View createDoubleImageItem(BrandStreetSection section) {
        View view = null;
        if (section.hasImages() && section.images.size() >= 2) {
            CYZSImage im1 = section.images.get(0);
            CYZSImage im2 = section.images.get(1);
            view = layoutInflater.inflate(R.layout.ui_brand_street_double_image_item, null);
            // Three 5 dp gaps are taken from the screen width and the rest is split in proportion
            // to each image's width-to-height ratio.
            int totalWidth = AppContext.mScreenWidth - ScreenUtils.dpToPx(5) * 3;
            FitImageView icon1 = (FitImageView) view.findViewById(R.id.ch_image_view_1);
            FitImageView icon2 = (FitImageView) view.findViewById(R.id.ch_image_view_2);
            // r is 100 times width over height, e.g. images of 300x200 and 100x200 give r1 = 150
            // and r2 = 50, so the first gets 75% of totalWidth and the second 25%, which gives
            // both the same displayed height.
            float r1 = 100 * 1f / im1.height * im1.width;
            float r2 = 100 * 1f / im2.height * im2.width;
            float p1 = r1 * 1f / (r2 + r1);
            int w1 = (int) (totalWidth * p1);
            // Each width is truncated to int, so together they can fall short of totalWidth by
            // less than 2 px.
            int w2 = (int) (totalWidth * (1 - p1));
            icon1.setWidthFromRatio(w1, im1.width, im1.height);
            icon2.setWidthFromRatio(w2, im2.width, im2.height);

            ImageLoadUtils.loadImageSized(im1.image, icon1, 600);
            ImageLoadUtils.loadImageSized(im2.image, icon2, 600);
            bindImageClick(icon1, im1);
            bindImageClick(icon2, im2);
        } else {
            LogUtil.debug("BrandStreet 双列广告配置错误");
        }
        return view;
    }

    private View createTripleImageItem(BrandStreetSection section) {
        View view = null;
        if (section.hasImages() && section.images.size() >= 3) {
            CYZSImage im1 = section.images.get(0);
            CYZSImage im2 = section.images.get(1);
            CYZSImage im3 = section.images.get(2);
            view = layoutInflater.inflate(R.layout.ui_brand_street_triple_image_item, null);
            // Four 5 dp gaps for three images; the third width takes whatever p1 and p2 leave, so
            // the shares add up to 1.
            int totalWidth = AppContext.mScreenWidth - ScreenUtils.dpToPx(5) * 4;
            FitImageView icon1 = (FitImageView) view.findViewById(R.id.ch_image_view_1);
            // The second image goes into the view with id ch_image_view_3 and the third into
            // ch_image_view_2.
            FitImageView icon2 = (FitImageView) view.findViewById(R.id.ch_image_view_3);
            FitImageView icon3 = (FitImageView) view.findViewById(R.id.ch_image_view_2);
            float r1 = 100 * 1f / im1.height * im1.width;
            float r2 = 100 * 1f / im2.height * im2.width;
            float r3 = 100 * 1f / im3.height * im3.width;
            float p1 = r1 * 1f / (r1 + r3 + r2);
            float p2 = r2 * 1f / (r3 + r1 + r2);
            int w1 = (int) (totalWidth * p1);
            int w2 = (int) (totalWidth * p2);
            int w3 = (int) (totalWidth * (1 - p1 - p2));
            icon1.setWidthFromRatio(w1, im1.width, im1.height);
            icon2.setWidthFromRatio(w2, im2.width, im2.height);
            icon3.setWidthFromRatio(w3, im3.width, im3.height);
            ImageLoadUtils.loadImageSized(im1.image, icon1, 300);
            ImageLoadUtils.loadImageSized(im2.image, icon2, 300);
            ImageLoadUtils.loadImageSized(im3.image, icon3, 300);
            bindImageClick(icon1, im1);
            bindImageClick(icon2, im2);
            bindImageClick(icon3, im3);
        } else {
            LogUtil.debug("BrandStreet 三列广告配置错误");
        }
        return view;
    }

    private View createGridItem(BrandStreetSection section) {
        View view = null;
        // A grid needs at least four images; the adapter gets the section's width and height, and
        // its clicks are reported through BannerImageCallback.
        if (section.hasImages() && section.images.size() >= 4) {
            view = layoutInflater.inflate(R.layout.ui_brand_street_grid_item, null);
            GridView gridView = (GridView) view.findViewById(R.id.gv_grid);
            BannerGridAdapter adapter = new BannerGridAdapter(activity, section.images, section.width, section.height);
            adapter.setListener(new BannerImageCallback(this));
            gridView.setAdapter(adapter);
        } else {
            LogUtil.debug("BrandStreet 店铺抢广告配置错误");
        }
        return view;
    }

    private View createVideoItem(BrandStreetSection section) {
        View view = null;
        if (section.hasImages()) {
            CYZSImage image = section.images.get(0);
            view = layoutInflater.inflate(R.layout.ui_brand_street_video_item, null);
            View videoLay = view.findViewById(R.id.video_lay);
            FitImageView backgroundView = (FitImageView) view.findViewById(R.id.bg_image);
            TextView title = (TextView) view.findViewById(R.id.tv_title);
            TextView time = (TextView) view.findViewById(R.id.tv_play_time);

            backgroundView.setWidthFromRatio(AppContext.mScreenWidth - ScreenUtils.dpToPx(10), image.width, image.height);
            title.setText(section.title);
            time.setText(section.playTime);

            ImageLoadUtils.loadImageSize600(image.image, backgroundView, R.drawable.space_background);
            // Only the video layer takes clicks; a tap starts playback through VideoClickListener.
            videoLay.setOnClickListener(new VideoClickListener(this, image, section));
        }
        return view;
    }

    /**
     * Images with an empty link get no click listener here, so no link is opened and no statistic
     * is sent for them.
     */
    private void bindImageClick(CYZSDraweeView icon, CYZSImage image) {
        if (!TextUtils.isEmpty(image.getLink())) {
            icon.setOnClickListener(new LinkClickListener(this, image));
        }
    }

    /**
     * Each page uses the tab id at its index as category; with no tabs, or an index past the list,
     * the category is "0", which matches the single page getPageCount returns when there are no
     * tabs.
     */
    @Override
    protected BaseFragment createFragment(int index) {
        String category = null;
        if (data.tabs == null || index >= data.tabs.size()) {
            category = "0";
        } else {
            category = data.tabs.get(index).tabId;
        }
        BrandStreetRecyclerFragment f = BrandStreetRecyclerFragment.newInstance(
                cardId, type, category);
        f.setListener(this);
        return f;
    }

    @Override
    protected int getPageCount() {
        // There is always at least one page, so the product list shows even without tabs.
        return data.tabs == null || data.tabs.size() == 0 ? 1 : data.tabs.size();
    }

    @Override
    protected boolean shouldShowTipView() {
        // The tip view is shown only with no top banner, no sections and no loaded goods; a null
        // list counts as empty.
        return data.banner == null
                && (data.banners == null || data.banners.size() == 0)
                && (data.dataList == null || data.dataList.size() == 0);
    }

    @Override
    public void onTabSelected(int position) {
        setCurrentItem(position);
    }

    /**
     * Keeps the tab bar and the loader's category in step with the new page and requires data.tabs
     * to hold an entry at position. If the sticky header is still visible the new list scrolls to
     * its top, otherwise the header is shown again; the back-to-top button then follows the new
     * list's position.
     */
    @Override
    public void onPageSelected(int position) {
        scrollTabTo(position);
        data.setCategory(data.tabs.get(position).tabId);
        BaseFragment f = getFragment(position);
        if (f instanceof BrandStreetRecyclerFragment) {
            BrandStreetRecyclerFragment temp = (BrandStreetRecyclerFragment) f;
            if (!stickyNavLayout.isTopHidden()) {
                temp.scrollToTop();
            } else {
                stickyNavLayout.setTopHidden(false);
            }
            onPosition(temp.getSelectedIndex());
        }
    }

    @Override
    public void onPosition(int position) {
        // The button shows once the position reaches pageSize, e.g. if pageSize is 20, position 20
        // shows it and 19 hides it.
        if (position >= pageSize) {
            setBackToTopVisible(true);
        } else {
            setBackToTopVisible(false);
        }
    }

    /**
     * tab滚动到第index个
     *
     * @param selectedPosition
     */
    private void scrollTabTo(int selectedPosition) {
        // Scroll delta that brings the selected tab toward the screen center: its tabWidths entry
        // minus half the screen minus the current offset, e.g. 900 - 1080 / 2 - 100 = 260 px to
        // the right. Requires tabAdapter to exist, so updateTabs must have run with a tab list.
        int targetScroll = tabAdapter.tabWidths.get(selectedPosition) - AppContext.getScreenWidth() / 2 - tabRecyclerView.computeHorizontalScrollOffset();
        tabRecyclerView.smoothScrollBy(targetScroll, 0);
        tabAdapter.setSelectedPosition(selectedPosition);
    }

    @Override
    protected boolean isHeaderEnabled() {
        return false;
    }

    @Override
    public void onDestroyView() {
        // Unsubscribes from the timer before the views are destroyed so onTick no longer touches
        // these countdown views.
        countdownViews.clear();
        TickTimer.getInstance().removeListener(this);
        super.onDestroyView();
    }

    /**
     * Every countdown is ticked even after one completes; if any completes on this tick, the page
     * switches to state 2 and reloads once, however many countdowns finished together.
     */
    @Override
    public void onTick() {
        boolean needRefresh = false;
        for (int i = 0; i < countdownViews.size(); i++) {
            TimeTextView view = countdownViews.get(i);
            boolean completedNow = view.tick(3);
            if (!needRefresh && completedNow) {
                needRefresh = completedNow;
            }
        }
        if (needRefresh) {
            setState(2);
            loadData();
        }
    }
}
