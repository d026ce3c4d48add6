/*
 * Shows a themed group-buy page that is driven by one info request. onCreate reads the activity id
 * and the coupon from the intent and binds the views, then loadInfo fetches the model.
 * InfoLoadCallback hands the model to bindInfo, which stacks a banner plus a header and a content
 * view per section into llBannerContainer. It also hands it to addWaterfallTabs, which links a
 * horizontal tab strip to a ViewPager of list fragments. Tab taps and page swipes both update the
 * shared currentTab. scrollOffset, fed by ActivityScrollListener, lets a tab tap recenter the
 * strip, and the collapse button follows the current fragment's scroll offset.
 */
package com.dralalio.app.android.ui.page.newgoodsgroupbuy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmenia.LinePageIndicator;
import com.dalmenia.LoopViewPager;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.newgoodsgroupby.NGGBInfoModel;
import com.dralalio.app.android.bean.newgoodsgroupby.NGGBSectionDetailModel;
import com.dralalio.app.android.bean.newgoodsgroupby.NGGBSectionModel;
import com.dralalio.app.android.controller.NewGoodsGroupBuyApi;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.listener.PositionCallback;
import com.dralalio.app.android.ui.adapter.LoopPagerAdapter;
import com.dralalio.app.android.ui.base.activity.BaseActivity;
import com.dralalio.app.android.ui.page.newgoodsgroupbuy.adapter.TabAdapter;
import com.dralalio.app.android.ui.page.newgoodsgroupbuy.adapter.TabSelectListener;
import com.dralalio.app.android.ui.page.newgoodsgroupbuy.views.NGGBActivityCombineView;
import com.dralalio.app.android.ui.page.newgoodsgroupbuy.views.NGGBDynamicGoodsView;
import com.dralalio.app.android.ui.page.newgoodsgroupbuy.views.NGGBPersonalityRecommendView;
import com.dralalio.app.android.ui.page.newgoodsgroupbuy.views.NGGBSectionHeaderView;
import com.dralalio.app.android.ui.page.newgoodsgroupbuy.views.NGGBSingleGoodsView;
import com.dralalio.app.android.ui.page.newgoodsgroupbuy.views.NGGBStoreNewArrivalView;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.utils.RequestUtils;
import com.dralalio.app.android.widget.CYZSRecyclerView;
import com.dralalio.app.android.widget.FitImageView;
import com.dralalio.app.android.widget.StickyNavLayout;
import com.dralalio.common.util.ScreenUtils;

import rx.Subscription;

import java.util.ArrayList;
import java.util.List;

import com.dralalio.app.android.bean.newgoodsgroupby.NGGBInfoModel$WaterfallInfo;
/**
 * Listens to its own ViewPager, to fragment scroll positions and to tab taps, so all three share
 * currentTab and buttonCollapse.
 */
public class NewGoodsGroupBuyActivity extends BaseActivity implements ViewPager.OnPageChangeListener, PositionCallback, TabSelectListener {

    private TabAdapter tabAdapter;
    private LinearLayout llBannerContainer;
    private ViewPager viewPager;
    /**
     * Index of the selected tab and page. Both onPageSelected and onTabSelected write it, and the
     * equality check in onTabSelected skips setCurrentItem when the pager already shows that tab.
     */
    private int currentTab;
    private CYZSRecyclerView tablistView;

    /**
     * Defaults to "" when the intent carries extras but lacks this one. At least one of activityId
     * and redirectCoupon must be non-empty for loadInfo to request anything.
     */
    String activityId;
    /**
     * A non-empty value hides the share button, is passed to every section header, and forces
     * addWaterfallTabs into its tab branch.
     */
    String redirectCoupon;

    View  buttonCollapse;
    private TextView tvTitle;

    StickyNavLayout stickyNavLayout;
    /**
     * Horizontal scroll of the tab strip in pixels, built up from dx by ActivityScrollListener. It
     * starts at 0, which matches an unscrolled strip.
     */
    int scrollOffset;
    /**
     * Kept so that onDestroy can cancel the request. Each call to loadInfo replaces it.
     */
    private Subscription infoSub;
    View shareView;
    private View categoryLayout;
    View reloadButton;
    /**
     * Page fragments keyed by pager position and read in onPageSelected. A position with no entry
     * is skipped by the null checks there.
     */
    public SparseArray<NewGoodsGroupBuyListFragment> fragments = new SparseArray<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_goods_group_buy);
        Intent intent = getIntent();
        // Without extras, both ids stay null. TextUtils.isEmpty treats null as empty, so loadInfo
        // then requests nothing.
        if (intent != null && null != intent.getExtras()) {
            activityId = intent.getExtras().getString("extra_intent_activity_id", "");
            redirectCoupon = intent.getExtras().getString("extra_intent_redirect_coupon", "");
            // Sets the inherited queryParams field, so an id of 42 gives "activityId=42".
            queryParams = "activityId=" + activityId;
        }
        // Views and listeners must be bound before loadInfo, because its callback writes to
        // tvTitle, llBannerContainer, shareView and reloadButton.
        initViews();
        loadInfo();
    }


    private void initViews() {
        shareView = findViewById(R.id.btn_share);
        // The share button is visible only when redirectCoupon is empty.
        shareView.setVisibility(TextUtils.isEmpty(redirectCoupon) ? View.VISIBLE : View.GONE);
        llBannerContainer = (LinearLayout) findViewById(R.id.ll_banner_container);

        stickyNavLayout = (StickyNavLayout) findViewById(R.id.sticky_nav_layout);
        tablistView = (CYZSRecyclerView) findViewById(R.id.tab_listview);
        tablistView.createLinearLayoutManager(LinearLayoutManager.HORIZONTAL, false);
        tablistView.setHasFixedSize(true);
        // Feeds scrollOffset, which onTabSelected subtracts when it recenters the strip.
        tablistView.addOnScrollListener(new ActivityScrollListener(this));
        viewPager = (ViewPager) findViewById(R.id.vp_fragments);
        buttonCollapse = findViewById(R.id.iv_fold);
        reloadButton = findViewById(R.id.reloadbutton);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        categoryLayout = findViewById(R.id.layout_tab_option);
        reloadButton.setOnClickListener(new RetryClickListener(this));
        buttonCollapse.setOnClickListener(new CollapseClickListener(this));
        // The activity itself receives page changes, and these drive onPageSelected.
        viewPager.addOnPageChangeListener(this);
    }


    final void loadInfo() {
        // Requests when either id is set. With both empty, no loading indicator appears and the
        // page keeps no content.
        if (!TextUtils.isEmpty(activityId) || !TextUtils.isEmpty(redirectCoupon)) {
            // Each callback path in InfoLoadCallback hides this indicator again.
            showLoadingDelayed(true);
            // The subscription is stored in infoSub. A retry through RetryClickListener calls this
            // method again and overwrites it.
            infoSub = NewGoodsGroupBuyApi.createSecondaryApiService().getActivityInfo(activityId, redirectCoupon, NGGBInfoModel.class).subscribe(new InfoLoadCallback(this));
        }
    }


    /**
     * addView order is display order, so the top banner comes first in the vertical container,
     * followed by the sections.
     */
    void bindInfo(NGGBInfoModel infoModel) {
        tvTitle.setText(infoModel.title);
        addBanner(infoModel);
        addSections(infoModel);
    }


    private void addSections(NGGBInfoModel infoModel) {
        // A null or empty section list adds nothing beyond the banner.
        if (null != infoModel.sections && infoModel.sections.size() > 0) {
            for (NGGBSectionModel section : infoModel.sections) {
                // Every section gets a header first, including types that fall to the default
                // case; a section of type 7, for example, shows only its header.
                addSectionHeader(infoModel.color, section);
                switch (section.type) {
                    case 1:
                        addDynamicGoodsSection(infoModel.color, section);
                        continue;
                    case 3:
                        addSingleGoodsSection(infoModel.color, section);
                        continue;
                    case 4:
                        addStoreNewArrivalSection(infoModel.color, section);
                        continue;
                    case 2:
                        // Personality sections take the section before the color, unlike the other
                        // builders.
                        addPersonalitySection(section, infoModel.color);
                        continue;
                    case 5:
                        addActivitySection(section);
                        continue;
                    case 6:
                        addBannerSection(section);
                        continue;
                    default:
                        continue;
                }
            }
        }
    }


    private void addBannerSection(NGGBSectionModel section) {
        // The section is skipped when its banner is missing or its image URL is empty.
        if (null != section.banner && !TextUtils.isEmpty(section.banner.image)) {
            // Despite its name, this holds 10dp converted to pixels, and it is used as both the
            // left and the right margin.
            int fivedp = ScreenUtils.dpToPx(10.0F);
            FitImageView bannerImage = new FitImageView(this);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.setMargins(fivedp, 0, fivedp, 0);
            // The shift by one doubles the margin, so a 1080 px screen with a 30 px margin passes
            // 1080 - 60 = 1020 px, along with the banner's width and height.
            bannerImage.setWidthFromRatio(AppContext.getScreenWidth() - (fivedp << 1), section.banner.width, section.banner.height);
            bannerImage.setLayoutParams(lp);
            ImageLoadUtils.loadImageSized(section.banner.image, bannerImage, 600);
            // Taps go to BannerClickListener, which only routes and logs when the banner has a
            // link.
            bannerImage.setOnClickListener(new BannerClickListener(this, section));
            llBannerContainer.addView(bannerImage);
        }
    }


    private void addActivitySection(NGGBSectionModel infoModel) {
        NGGBActivityCombineView activityCombineView = new NGGBActivityCombineView(this);
        // The combined view also receives activityId, unlike the single-goods view.
        activityCombineView.bind(infoModel, activityId);
        llBannerContainer.addView(activityCombineView);
    }


    private void addSingleGoodsSection(String color, NGGBSectionModel infoModel) {
        NGGBSingleGoodsView singleGoodsView = new NGGBSingleGoodsView(this);
        singleGoodsView.bind(color, infoModel);
        // Item taps resolve through SectionItemClickListener, which indexes this section's list by
        // position.
        singleGoodsView.setClickListener(new SectionItemClickListener(this, infoModel));
        llBannerContainer.addView(singleGoodsView);
    }


    private void addPersonalitySection(NGGBSectionModel infoModel, String color) {
        NGGBPersonalityRecommendView personalityRecommendView = new NGGBPersonalityRecommendView(this);
        personalityRecommendView.bind(infoModel, activityId, color);
        llBannerContainer.addView(personalityRecommendView);
    }


    private void addSectionHeader(String color, NGGBSectionModel section) {
        NGGBSectionHeaderView sectionHeaderView = new NGGBSectionHeaderView(this);
        // redirectCoupon is handed to every header, including the waterfall header that
        // addWaterfallTabs adds.
        sectionHeaderView.bind(color, section.title, section.subTitle, redirectCoupon);
        llBannerContainer.addView(sectionHeaderView);
    }


    private void addDynamicGoodsSection(String color, NGGBSectionModel section) {

        List<View> views = new ArrayList<>();
        // 130dp in pixels, used as the fixed height of the dynamic pager.
        int lpw = ScreenUtils.dpToPx(130.0F);
        // Each item gets its own view, bound with the page color and given a GoodsClickListener
        // tied to that item.
        for (int i = 0, l = section.list.size(); i < l; i++) {
            NGGBDynamicGoodsView goodsView = new NGGBDynamicGoodsView(this);
            NGGBSectionDetailModel sectionDetail = section.list.get(i);
            goodsView.bind(color, sectionDetail);
            goodsView.setOnClickListener(buildDynamicClickListener(sectionDetail, section));
            views.add(goodsView);
            // the first and the last page carry a spare copy of themselves as tag
            if (i == 0) {
                NGGBDynamicGoodsView tempGoodsView = new NGGBDynamicGoodsView(this);
                tempGoodsView.bind(color, section.list.get(0));
                goodsView.setTag(tempGoodsView);
                tempGoodsView.setOnClickListener(buildDynamicClickListener(section.list.get(0), section));
            }
            // For a one-item list, i is 0 and also the last index, so the i != 0 guard keeps only
            // the spare from the first branch. For three items, items 0 and 2 get spares and item
            // 1 gets none.
            if (i != 0 && i == section.list.size() - 1) {
                NGGBDynamicGoodsView tempGoodsView = new NGGBDynamicGoodsView(this);
                tempGoodsView.bind(color, section.list.get(section.list.size() - 1));
                goodsView.setTag(tempGoodsView);
                tempGoodsView.setOnClickListener(buildDynamicClickListener(section.list.get(section.list.size() - 1), section));
            }
        }
        View dynamicBanner = getLayoutInflater().inflate(R.layout.item_ngg_bact_dgoods, null);
        LoopViewPager viewPager = (LoopViewPager) dynamicBanner.findViewById(R.id.vp_dynamic);
        viewPager.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, lpw));
        LinePageIndicator indicator = (LinePageIndicator) dynamicBanner.findViewById(R.id.pi_dynamic);
        // The adapter receives only the main views; the spares travel as tags on the first and
        // last of them.
        viewPager.setAdapter(new LoopPagerAdapter(views));
        // Auto-scroll starts as soon as the adapter is set, before the banner is added to the
        // container.
        viewPager.startAutoScroll();
        indicator.setViewPager(viewPager);
        // The container's listener is built once, for whichever item the pager reports as current
        // at this moment.
        dynamicBanner.setOnClickListener(buildDynamicClickListener(section.list.get(viewPager.getCurrentItem()), section));
        // With exactly one item, the indicator is hidden but keeps its space, because INVISIBLE is
        // used and not GONE.
        if (null != section.list && section.list.size() == 1) {
            indicator.setVisibility(View.INVISIBLE);
        }
        llBannerContainer.addView(dynamicBanner);
    }


    /**
     * Each call builds a new listener. Dynamic and store sections use different listener classes
     * that take the same arguments.
     */
    private DebouncedClickListener buildDynamicClickListener(NGGBSectionDetailModel sectionDetail, NGGBSectionModel section) {
        return new GoodsClickListener(this, sectionDetail, section);
    }


    /**
     * Follows the same steps as the dynamic section, with its own layout, view type and listener.
     * Unlike the dynamic section, the pager keeps its layout height and the indicator stays
     * visible even for a single item.
     */
    private void addStoreNewArrivalSection(String color, NGGBSectionModel section) {
        View storeBanner = getLayoutInflater().inflate(R.layout.item_ngg_bact_sgoods, null);
        LoopViewPager viewPager = (LoopViewPager) storeBanner.findViewById(R.id.vp_store);
        List<View> views = new ArrayList<>();
        for (int i = 0, l = section.list.size(); i < l; i++) {
            NGGBSectionDetailModel sectionDetail = section.list.get(i);
            NGGBStoreNewArrivalView newArrivalView = new NGGBStoreNewArrivalView(this);
            newArrivalView.bind(color, sectionDetail);
            views.add(newArrivalView);
            newArrivalView.setOnClickListener(buildStoreClickListener(sectionDetail, section));
            // the first and the last page carry a spare copy of themselves as tag
            if (i == 0) {
                NGGBStoreNewArrivalView tempView = new NGGBStoreNewArrivalView(this);
                tempView.bind(color, section.list.get(0));
                newArrivalView.setTag(tempView);
                tempView.setOnClickListener(buildStoreClickListener(section.list.get(0), section));
            }
            // The same guard as in the dynamic section, so a one-item list gets exactly one spare.
            if (i != 0 && i == section.list.size() - 1) {
                NGGBStoreNewArrivalView tempView = new NGGBStoreNewArrivalView(this);
                tempView.bind(color, section.list.get(section.list.size() - 1));
                newArrivalView.setTag(tempView);
                tempView.setOnClickListener(buildStoreClickListener(section.list.get(section.list.size() - 1), section));
            }
        }
        LinePageIndicator indicator = (LinePageIndicator) storeBanner.findViewById(R.id.pi_store);
        viewPager.setAdapter(new LoopPagerAdapter(views));
        viewPager.startAutoScroll();
        indicator.setViewPager(viewPager);
        // Built once, from the item the pager reports as current when the section is set up.
        storeBanner.setOnClickListener(buildStoreClickListener(section.list.get(viewPager.getCurrentItem()), section));
        llBannerContainer.addView(storeBanner);
    }


    private DebouncedClickListener buildStoreClickListener(NGGBSectionDetailModel sectionDetail, NGGBSectionModel section) {
        return new ShopGoodsClickListener(this, sectionDetail, section);
    }


    /**
     * The top banner spans the full screen width, with no margins and no click listener, unlike
     * banner sections.
     */
    private void addBanner(NGGBInfoModel infoModel) {
        if (null != infoModel.banner && !TextUtils.isEmpty(infoModel.banner.image)) {
            FitImageView bannerImage = new FitImageView(this);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            bannerImage.setWidthFromRatio(AppContext.getScreenWidth(), infoModel.banner.width, infoModel.banner.height);
            bannerImage.setLayoutParams(lp);
            ImageLoadUtils.loadImageSized(infoModel.banner.image, bannerImage, 600);
            llBannerContainer.addView(bannerImage);
        }
    }


    void addWaterfallTabs(NGGBInfoModel infoModel) {

        // Because && binds tighter than ||, the block runs when the waterfall info is present with
        // a tab list and isShow equal to 1, or whenever redirectCoupon is non-empty, whatever the
        // waterfall fields hold.
        if (null != infoModel.waterFallInfo && null != infoModel.waterFallInfo.tabList && infoModel.waterFallInfo.isShow == 1
                ||
                !TextUtils.isEmpty(redirectCoupon)
                ) {
            NGGBInfoModel$WaterfallInfo waterFallInfo = infoModel.waterFallInfo;
            // The strip height changes only when tabs exist; an empty list keeps the height from
            // the layout.
            if (!waterFallInfo.tabList.isEmpty()) {
                ViewGroup.LayoutParams llp = tablistView.getLayoutParams();
                // tabType 2 selects the taller 77dp strip, and any other value uses 45dp.
                llp.height = waterFallInfo.tabType == 2 ? ScreenUtils.dpToPx(77.0F) : ScreenUtils.dpToPx(45.0F);
                tablistView.setLayoutParams(llp);
            }
            // The category layout is hidden for tabType 2 and shown for every other type.
            categoryLayout.setVisibility(waterFallInfo.tabType == 2 ? View.GONE : View.VISIBLE);
            tabAdapter = new TabAdapter(waterFallInfo.tabList, this, waterFallInfo.tabType == 2);
            tabAdapter.setOnTabSelectListener(this);
            tablistView.setAdapter(tabAdapter);
            // Pages come from TabPagerAdapter over the same tab list. A waterfall style of 2
            // passes true, and the page color is passed along too.
            viewPager.setAdapter(new TabPagerAdapter(this, getSupportFragmentManager(), waterFallInfo.tabList, waterFallInfo.style == 2, infoModel.color));
            // Tells the sticky layout that tabs exist; the else branch hides them instead.
            stickyNavLayout.setTabsHidden(false);

            // InfoLoadCallback calls bindInfo before this method, so the waterfall header lands
            // after every section header.
            NGGBSectionHeaderView sectionHeaderView = new NGGBSectionHeaderView(this);
            sectionHeaderView.bind(infoModel.color, infoModel.waterFallInfo.title, infoModel.waterFallInfo.subTitle, redirectCoupon);
            llBannerContainer.addView(sectionHeaderView);
        } else {
            stickyNavLayout.setTabsHidden(true);
        }
    }


    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }


    @Override
    public void onPageSelected(int position) {

        // Keeps currentTab in step with swipes and highlights the matching tab. tabAdapter stays
        // null until addWaterfallTabs has run.
        currentTab = position;
        if (null != tabAdapter) {
            tabAdapter.selectTab(currentTab);
        }
        NewGoodsGroupBuyListFragment fragment = fragments.get(position);
        // While the top area still shows, only the new fragment's list is reset to its first item.
        // Once the top is hidden, the sticky layout scrolls back without animation instead.
        if (!stickyNavLayout.isTopHidden()) {
            if (null != fragment) {
                fragment.scrollToTop();
            }
        } else {
            stickyNavLayout.scrollToTop(false);
        }
        if (null != fragment) {
            // Updates the collapse button from the new fragment's stored offset, so the button
            // reflects that page and not the previous one.
            onPosition(fragment.onDone());
        }
    }


    @Override
    public void onPageScrollStateChanged(int i) {

    }


    @Override
    public void onPosition(int position) {

        // An offset of 11 or more shows the button, and 10 or less hides it; for example, 12 shows
        // it and 0 hides it.
        buttonCollapse.setVisibility(position >= 11 ? View.VISIBLE : View.GONE);
    }


    @Override
    public void onTabSelected(int position, int offset) {
        // The pager moves only when the tab differs, so re-tapping the current tab just recenters
        // the strip.
        if (currentTab != position) {
            currentTab = position;
            viewPager.setCurrentItem(currentTab);
        }
        // An offset of 0 or less skips the scroll.
        if (offset > 0) {
            // With offset 900, a 1080 px screen and scrollOffset 100, the strip scrolls by 900 -
            // 540 - 100 = 260 px. A negative result scrolls the other way.
            int smoothScroll = offset - AppContext.getScreenWidth() / 2 - scrollOffset;
            tablistView.smoothScrollBy(smoothScroll, 0);
        }
    }


    public static void launch(Context context, String activityId, String redirectCoupon) {
        // When both are empty, nothing is started, which matches the test in loadInfo.
        if (TextUtils.isEmpty(activityId) && TextUtils.isEmpty(redirectCoupon)) {
            return;
        }
        Intent intent = new Intent(context, NewGoodsGroupBuyActivity.class);
        intent.putExtra("extra_intent_activity_id", activityId);
        // The coupon extra is added only when it is non-empty; the "" default in onCreate covers
        // the case where it is absent.
        if (!TextUtils.isEmpty(redirectCoupon)) {
            intent.putExtra("extra_intent_redirect_coupon", redirectCoupon);
        }
        context.startActivity(intent);
    }


    @Override
    protected String getPageUrlPath() {
        // A fixed path string returned to the BaseActivity hook.
        return "newGoodsGroupBuy";
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the subscription that the latest loadInfo call stored.
        RequestUtils.cancelRequest(infoSub);
    }


}
