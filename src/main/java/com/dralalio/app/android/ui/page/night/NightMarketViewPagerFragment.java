/*
 * Top-level fragment for one market screen. It builds a top bar with the subject and a share
 * button, a header with an image, description, coupons and a countdown, a tab strip, and a single
 * page holding a NightMarketFragment. It owns the NightMarketListLoader, creating it on demand,
 * and hands that same instance to the page and, through getData, to the activity. loadData starts
 * a load, and on a first-page result onDataResult refreshes the header, subject, tabs and page in
 * that order. Choosing a tab switches the loader's tab and asks the current page to load newer
 * data.
 */
package com.dralalio.app.android.ui.page.night;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.nightmarket.NightMarketDetail;
import com.dralalio.app.android.data.DataMessage;
import com.dralalio.app.android.data.BaseDataLoader;
import com.dralalio.app.android.ui.base.fragment.BaseFragment;
import com.dralalio.app.android.ui.base.fragment.BaseTopViewPagerFragment;
import com.dralalio.app.android.ui.base.fragment.BooleanCallback;
import com.dralalio.app.android.ui.page.night.widget.NightMarketCouponLay;
import com.dralalio.app.android.ui.page.night.widget.NightMarketTimeLeftLay;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.FitImageView;
import com.dralalio.common.util.AndroidUtils;
import com.dralalio.common.util.ScreenUtils;
import com.dralalio.common.util.StringUtils;
import com.dralalio.common.widget.tablayout.GroupTabLayout;
import com.dralalio.common.widget.tablayout.SlidingTabLayout;

import java.util.ArrayList;

import com.dralalio.app.android.bean.nightmarket.NightMarketDetail$GroupTab;
public class NightMarketViewPagerFragment extends BaseTopViewPagerFragment {
    String marketId;
    NightMarketListLoader marketData;
    private View headerBackground;
    private FitImageView headerImage;
    private TextView descriptionView;
    private View imageContainer;
    private NightMarketCouponLay couponLayout;
    private GroupTabLayout groupTabLayout;
    private NightMarketTimeLeftLay timeLeftLayout;
    private TextView subjectView;
    private ImageView endIcon;
    /**
     * Last requested tab, kept even when it cannot be applied yet, so that loadData and
     * buildTabView can restore it.
     */
    private int tabIndex = 0;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Arguments and the loader are set up before super.onActivityCreated runs.
        loadArguments();
        ensureData();
        super.onActivityCreated(savedInstanceState);
    }

    private void loadArguments() {
        marketId = AndroidUtils.getStringOrDefault(getArguments(), "nightMarketId", "");
    }

    private void ensureData() {
        if (marketData == null) {
            // An instance already created through getData, for example by the activity, is kept.
            marketData = new NightMarketListLoader(activity, marketId);
        }
    }



    @Override
    protected View createFirstView() {
        View topBar = layoutInflater.inflate(R.layout.layout_nightmarket_top_bar, null);
        subjectView = (TextView) topBar.findViewById(R.id.night_market_subject);
        topBar.findViewById(R.id.night_market_share).setOnClickListener(new NightMarketShareClickListener(this));
        // The top bar is given a fixed height of 50dp.
        topBar.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, ScreenUtils.dpToPx(50)));
        return topBar;
    }

    @Override
    protected View createHeaderView() {
        View header = layoutInflater.inflate(R.layout.layout_nightmarket_header, null);
        headerBackground = header.findViewById(R.id.night_market_header_background);
        imageContainer = header.findViewById(R.id.night_market_header_image_container);
        headerImage = (FitImageView) header.findViewById(R.id.night_market_header_image);
        endIcon = (ImageView) header.findViewById(R.id.night_market_end_icon);
        descriptionView = (TextView) header.findViewById(R.id.night_market_header_description);
        couponLayout = (NightMarketCouponLay) header.findViewById(R.id.night_market_coupons_lay);
        timeLeftLayout = (NightMarketTimeLeftLay) header.findViewById(R.id.night_market_time_left_lay);
        // Countdown events from this layout go to NightMarketCountDownListener.
        timeLeftLayout.setDarkTheme(true);
        timeLeftLayout.setListener(new NightMarketCountDownListener(this));
        return header;
    }

    @Override
    protected View createSuspendView() {
        // No suspend view at first; setupTabs installs the tab strip once data arrives.
        return null;
    }

    /**
     * The index is stored before the checks, so a tab chosen before the detail loads is applied
     * later by loadData.
     */
    void selectTab(int tabIndex) {
        this.tabIndex = tabIndex;
        // Nothing loads until the detail exists and the index is inside groupTabs.
        if (marketData.detail == null || tabIndex >= marketData.detail.groupTabs.size()) {
            return;
        }
        marketData.selectTab(this.tabIndex);
        NightMarketFragment fragment = (NightMarketFragment) getCurrentFragment();
        if (fragment != null) {
            // The page reloads for the newly selected tab.
            fragment.loadNewerData();
        }
    }

    SlidingTabLayout tabLayout;
    private View tabContainer;

    /**
     * tabType 0 builds a sliding tab strip; any other value builds a GroupTabLayout. Each view is
     * built once and the cached one is returned afterwards, so colors from a later detail are not
     * reapplied.
     */
    public View buildTabView(NightMarketDetail detail) {
        if (detail.tabType == 0) {
            if (tabContainer != null) {
                return tabContainer;
            }

            tabContainer = layoutInflater.inflate(R.layout.layout_nightmarket_tab_header, null);
            // With no tabs, the empty container is returned without titles or colors.
            if(detail.groupTabs.size()==0){
                return tabContainer;
            }
            String[] tabTitles = new String[detail.groupTabs.size()];
            for (int i = 0; i < detail.groupTabs.size(); i++) {
                tabTitles[i] = detail.groupTabs.get(i).groupTab;
            }


            tabLayout = (SlidingTabLayout) tabContainer.findViewById(R.id.cyzs_sliding_tab);

            int defaultBg = ContextCompat.getColor(getContext(),R.color.bg_gray);
            // Each color uses its tabColor field when tabColor exists, and otherwise parses an
            // empty string so the default is used. A selected background with no value of its own
            // falls back to the normal background.
            int bgColor = StringUtils.parseColorOrDefault(this.marketData.detail.tabColor !=null ? this.marketData.detail.tabColor.backNormalColor : "", defaultBg);
            tabContainer.findViewById(R.id.cyzs_sliding_tab_parant).setBackgroundColor(bgColor);
            tabLayout.setBackgroundColor(bgColor);
            int backSel = StringUtils.parseColorOrDefault(this.marketData.detail.tabColor !=null ? this.marketData.detail.tabColor.backSelectedColor : "", bgColor);
            tabLayout.setSelectedBackgroundColor(backSel);
            int tabColor = StringUtils.parseColorOrDefault(this.marketData.detail.tabColor !=null ? this.marketData.detail.tabColor.titleSelectedColor : "", 0xff8a5899);
            tabLayout.setSelectedTextColor(tabColor);
            tabLayout.setIndicatorColor(tabColor);
            int borderColor = StringUtils.parseColorOrDefault(this.marketData.detail.tabColor !=null ? this.marketData.detail.tabColor.borderColor : "", 0xff8a5899);
            tabLayout.setBorderColor(borderColor);
            int backNor = 0xffc79ef2;
            int titleTabColor = StringUtils.parseColorOrDefault(this.marketData.detail.tabColor !=null ? this.marketData.detail.tabColor.titleNormalColor : "", backNor);
            tabLayout.setNormalTextColor(titleTabColor);

            // The strip starts at the remembered tabIndex.
            tabLayout.setViewPager(tabIndex, tabTitles, true);
            tabContainer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dpToPx(50)));
            tabLayout.setOnTabSelectListener(new NightMarketTabSelectListener(this));
            return tabContainer;
        } else {
            if (groupTabLayout != null) {
                return groupTabLayout;
            }
            groupTabLayout = new GroupTabLayout(getContext());
            groupTabLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            groupTabLayout.setTabBackground(createTabDrawable());
            int defaultColor = 0xffffffff;
            int selectColor = StringUtils.parseColorOrDefault(this.marketData.detail.tabColor !=null ? this.marketData.detail.tabColor.titleSelectedColor : "", defaultColor);
            groupTabLayout.setSelectedTextColor(selectColor);
            int normalColor = StringUtils.parseColorOrDefault(this.marketData.detail.tabColor !=null ? this.marketData.detail.tabColor.titleNormalColor : "", defaultColor);
            groupTabLayout.setNormalTextColor(normalColor);
            // limitTabCount caps the count passed to setTabs.
            int tabCount = limitTabCount(detail.groupTabs.size());
            groupTabLayout.setTabs(detail.groupTabs, tabCount, -ScreenUtils.dpToPx(1), -ScreenUtils.dpToPx(1), 8);
            int defaultBg = ContextCompat.getColor(getContext(),R.color.bg_gray);
            int bgColor = StringUtils.parseColorOrDefault(this.marketData.detail.tabColor !=null ? this.marketData.detail.tabColor.backNormalColor : "", defaultBg);
            groupTabLayout.setBackgroundColor(bgColor);
            // The sticky navigation layout is given the same background as the tabs.
            stickyNavLayout.setBackgroundColor(bgColor);
            groupTabLayout.setOnTabSelectListener(new NightMarketTabListener(this));
            return groupTabLayout;
        }
    }

    private Drawable createTabDrawable() {
        // Layers a fill list over a dashed-border list; each stroke is 1dp wide with 6dp dashes
        // and 2dp gaps. A StateListDrawable uses its first matching state, so the selected state
        // must be added before the empty state array, which matches every state.
        StateListDrawable backgroundDrawable = new StateListDrawable();
        GradientDrawable drawableSelected = new GradientDrawable();

        int backSel = StringUtils.parseColorOrDefault(this.marketData.detail.tabColor == null ? "" : this.marketData.detail.tabColor.backSelectedColor, 0xff8a5899);
        drawableSelected.setColor(backSel);

        backgroundDrawable.addState(new int[]{android.R.attr.state_selected}, drawableSelected);

        GradientDrawable drawableNormal = new GradientDrawable();
        int backNor = 0xffc79ef2;
        int backColor = StringUtils.parseColorOrDefault(this.marketData.detail.tabColor == null ? "" : this.marketData.detail.tabColor.backNormalColor, backNor);
        drawableNormal.setColor(backColor);

        backgroundDrawable.addState(new int[]{}, drawableNormal);

        StateListDrawable strokeDrawable = new StateListDrawable();
        GradientDrawable nightMarketSelectedTab = new GradientDrawable();

        int backSelColor = StringUtils.parseColorOrDefault(this.marketData.detail.tabColor == null ? "" : this.marketData.detail.tabColor.backSelectedColor, 0xff8a5899);
        nightMarketSelectedTab.setColor(backSelColor);

        int colorStroke = 0xffffffff;
        int borderColor = StringUtils.parseColorOrDefault(this.marketData.detail.tabColor == null ? "" : this.marketData.detail.tabColor.borderColor, colorStroke);
        nightMarketSelectedTab.setStroke(ScreenUtils.dpToPx(1), borderColor, ScreenUtils.dpToPx(6), ScreenUtils.dpToPx(2));
        strokeDrawable.addState(new int[]{android.R.attr.state_selected}, nightMarketSelectedTab);

        GradientDrawable nightMarketNormalTab = new GradientDrawable();

        backColor = StringUtils.parseColorOrDefault(this.marketData.detail.tabColor == null ? "" : this.marketData.detail.tabColor.backNormalColor, backNor);
        nightMarketNormalTab.setColor(backColor);

        int colorStroke2 = 0xffffffff;
        int borderColor2 = StringUtils.parseColorOrDefault(this.marketData.detail.tabColor == null ? "" : this.marketData.detail.tabColor.borderColor, colorStroke2);
        nightMarketNormalTab.setStroke(ScreenUtils.dpToPx(1), borderColor2, ScreenUtils.dpToPx(6), ScreenUtils.dpToPx(2));
        strokeDrawable.addState(new int[]{}, nightMarketNormalTab);

        return new LayerDrawable(new Drawable[]{backgroundDrawable, strokeDrawable});
    }

    private int limitTabCount(int tabCount) {
        // Counts of 4 or less pass through. A count of 6 gives 3, and any other count above 4
        // gives 4; for example 5 gives 4 and 7 gives 4.
        if (tabCount > 4) {
            if (tabCount == 6) {
                tabCount = 3;
            } else {
                tabCount = 4;
            }
        }
        return tabCount;
    }


    @Override
    protected void loadData() {
        // On the first load, the remembered tab is restored if the detail already has tabs,
        // otherwise tab 0 is used; paging is then reset and a load starts. Later calls refresh
        // instead.
        if (marketData.firstLoad) {
            // restore selected tab
            if (marketData.detail != null && marketData.detail.groupTabs != null && marketData.detail.groupTabs.size() > 0) {
                marketData.selectTab(tabIndex);
            } else {
                marketData.selectTab(0);
            }
            marketData.resetPaging();
            marketData.load(createDataCallback(marketData));
        } else {
            requestData();
        }
    }

    /**
     * Reloads the selected tab from its first page (pull to refresh, countdown end).
     */
    private void requestData() {
        marketData.resetPaging();
        marketData.refresh(createDataCallback(marketData));
    }

    @Override
    protected void onDataResult(DataMessage response, BaseDataLoader dataLoader, boolean hasNetWork, BooleanCallback callback) {
        super.onDataResult(response, dataLoader, hasNetWork, callback);
        // Only first-page results (a current page of 2) update the views, and only while the
        // fragment is attached.
        if (getContext() == null || marketData.getCurrentPage() != 2) {
            return;
        }

        refreshHeader();
        if (marketData.detail != null && !TextUtils.isEmpty(marketData.detail.subject)) {
            subjectView.setText(marketData.detail.subject);
        }
        // The pager adapter is notified before the tabs are rebuilt. The page then copies the
        // loader's items in refreshFragment.
        pagerAdapter.notifyDataSetChanged();
        setupTabs(marketData.detail);

        refreshFragment();

    }

    private void refreshFragment() {
        NightMarketFragment fragment = (NightMarketFragment) getCurrentFragment();
        if (fragment != null) {
            if (fragment.getDataAccessor() != null) {
                fragment.reloadData();
            }
        }
    }

    private void setupTabs(NightMarketDetail detail) {
        // The tab view is set as the suspend view on every result. With no tabs it is hidden, and
        // the content is marked empty when the loader holds no items.
        setSuspendView(buildTabView(detail));
        ArrayList<NightMarketDetail$GroupTab> groupTabs = detail.groupTabs;
        if (groupTabs == null || groupTabs.size() == 0) {
            stickyNavLayout.setContentEmpty(marketData.items.size() == 0);
            suspendView.setVisibility(View.GONE);
        }
    }

    public void refreshHeader() {
        updateHeader();
        updateDescription();
        updateCoupons();
        updateCountDown();
    }

    private void updateCountDown() {
        // The countdown shows only when the detail asks for it, using the detail's start and end
        // times left.
        if (marketData.detail.isShowCountDown) {
            timeLeftLayout.setVisibility(View.VISIBLE);
            timeLeftLayout.setTimes(marketData.detail.startTimeLeft, marketData.detail.endTimeLeft);
        } else {
            timeLeftLayout.setVisibility(View.GONE);
        }
    }

    private void updateCoupons() {
        couponLayout.setCoupons(marketData.detail.coupons);
    }

    private void updateDescription() {
        descriptionView.setVisibility(TextUtils.isEmpty(marketData.detail.description) ? View.GONE : View.VISIBLE);
        descriptionView.setText(TextUtils.isEmpty(marketData.detail.description) ? "" : marketData.detail.description);
    }

    private void updateHeader() {
        if (!TextUtils.isEmpty(marketData.detail.image)) {
            // The image width follows the screen width, and its height is scaled by the detail's
            // width-to-height ratio.
            headerImage.setWidthFromRatio(AppContext.mScreenWidth, marketData.detail.width, marketData.detail.height);
            ImageLoadUtils.loadImageSized(marketData.detail.image, headerImage, 600);
            headerImage.setOnClickListener(new NightMarketImageClickListener(this));
            imageContainer.setVisibility(View.VISIBLE);
        } else {
            imageContainer.setVisibility(View.GONE);
        }

        int defaultBg = ContextCompat.getColor(getContext(),R.color.bg_gray);
        int backgroundColor;
        backgroundColor = StringUtils.parseColorOrDefault(marketData.detail.backColor, defaultBg);
        headerBackground.setBackgroundColor(backgroundColor);

        // The end icon shows only when endTimeLeft is exactly 0.
        endIcon.setVisibility(marketData.detail.endTimeLeft != 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    protected int getPageCount() {
        // A single page, so createFragment ignores its position.
        return 1;
    }

    @Override
    protected boolean shouldShowTipView() {
        return false;
    }


    @Override
    protected BaseFragment createFragment(int position) {
        // The page gets the same market id and the shared loader, plus a back-reference for header
        // refreshes and the back-to-top button.
        NightMarketFragment _fragment = NightMarketFragment.newInstance(marketId);
        _fragment.setViewPagerFragment(this);
        _fragment.setData(marketData);
        return _fragment;
    }

    public static NightMarketViewPagerFragment newInstance(String mktId) {
        NightMarketViewPagerFragment _fragment = new NightMarketViewPagerFragment();
        Bundle bundle = new Bundle();
        bundle.putString("nightMarketId", mktId);
        _fragment.setArguments(bundle);
        return _fragment;
    }

    public NightMarketListLoader getData() {
        // Creates the loader on demand, so the activity can obtain it even before
        // onActivityCreated has run.
        ensureData();
        return marketData;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
