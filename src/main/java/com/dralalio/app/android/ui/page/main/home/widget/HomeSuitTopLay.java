/*
 * Builds the home page header from four parts: a looping, auto-scrolling banner of adverts, an
 * optional module strip, a dismissible guide image and the three-item media block. A row of up to
 * four suit tabs is filled separately by setMenuData. setData fills the banner, modules, guide and
 * media in that order. The package-private fields context, tabsLayout, guideLayout and
 * guideHandled are read or written by the sibling listener classes, which hold this view as lay.
 * Banner show events are logged through trackBannerShow, once when the adapter is first created
 * and then on each page selection. Auto-scroll follows the window's visibility.
 */
package com.dralalio.app.android.ui.page.main.home.widget;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dalmenia.CirclePageIndicator;
import com.dalmenia.LoopViewPager;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.AppSettings;
import com.dralalio.app.android.EventStats;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.Advert;
import com.dralalio.app.android.bean.CYZSBannerModule;
import com.dralalio.app.android.bean.CYZSMenu;
import com.dralalio.app.android.bean.suithome.Guide;
import com.dralalio.app.android.controller.RequestManager;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.ui.adapter.LoopPagerAdapter;
import com.dralalio.app.android.ui.page.main.home.bean.HomeSuitMediaModel;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.utils.LogUtil;
import com.dralalio.app.android.utils.lifecycle.LifecycleDispatcher;
import com.dralalio.app.android.widget.BannerModuleView;
import com.dralalio.app.android.widget.CYZSDraweeView;
import com.dralalio.app.android.widget.CYZSFrameLayout;
import com.dralalio.app.android.widget.FitImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeSuitTopLay extends CYZSFrameLayout {

	/**
	 * The construction context. Listeners use it to open deep links, and
	 * HomeSuitTopLayPreDrawListener checks whether it is a MainActivity.
	 */
	Context context;

    private LoopViewPager bannerPager;
    private View bannerContainer;
    private CirclePageIndicator pageIndicator;
    private FrameLayout bannerModuleContainer;

    View tabsLayout;

    View guideLayout;
    private View guideCloseView;
    private CYZSDraweeView guideImage;
    /**
     * Reset to false each time a guide is shown and set to true by GuideLinkClickListener after
     * the link opens; nothing in this class reads it.
     */
    boolean guideHandled;

    private HomeSuitMediaLay mediaLayout;
    private View mediaContainer;

    /**
     * Holds one FitImageView per advert, in list order, each tagged with its Advert under
     * R.id.view_banner_extra. The adapter is built from this list only once, so later loads clear
     * and refill the same list and then call notifyDataSetChanged.
     */
    private List<View> bannerViews = new ArrayList<>();
    private LoopPagerAdapter bannerAdapter;

    public HomeSuitTopLay(Context context) {
        super(context);
        initViews(context);
    }

    public HomeSuitTopLay(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public HomeSuitTopLay(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context ctx) {
        context = ctx;
        LayoutInflater.from(ctx).inflate(R.layout.layout_home_suit_top, this);
        bannerPager = (LoopViewPager) findViewById(R.id.pager);
        bannerPager.setInterval(5000L);
        bannerContainer = findViewById(R.id.view_flipper_container);

        pageIndicator = (CirclePageIndicator) findViewById(R.id.indicator);
        bannerModuleContainer = (FrameLayout) findViewById(R.id.extra_module_container);

        tabsLayout = findViewById(R.id.suit_tabs);
        guideLayout = findViewById(R.id.suit_guide);
        guideCloseView = findViewById(R.id.guide_close);
        guideImage = (CYZSDraweeView) findViewById(R.id.guide_image);

        mediaLayout = (HomeSuitMediaLay) findViewById(R.id.suit_media);
        mediaContainer = findViewById(R.id.suit_media_container);

        LifecycleDispatcher.addListener(context.getClass().getName(), this);
        // Page changes are observed through the indicator. HomeSuitTopLayPageListener passes each
        // selected position to trackBannerShow.
        pageIndicator.setOnPageChangeListener(new HomeSuitTopLayPageListener(this));

    }

    private int currentIndex = -1;
    private boolean firstLoad = true;
    /**
     * Reads the Advert tagged on the banner view at position. Only when that advert has
     * thirdStatLinks does it log a "show" event with a one-based label and warm up the show link.
     * position must be a valid index into bannerViews, or get throws.
     */
    void trackBannerShow(int position) {
        if (bannerViews != null) {
            FitImageView view = (FitImageView) bannerViews.get(position);
            Advert advert = (Advert) view.getTag(R.id.view_banner_extra);
            if (advert.thirdStatLinks != null) {
                Map<String, String> args = new HashMap<>();
                // 0 表示app内 1表示app外
                if (advert.thirdStatLinks.isThird > 0) {
                    args.put("type", "outer");
                } else {
                    args.put("type", "inner");
                }

                if (!TextUtils.isEmpty(advert.advertisementId)) {
                    args.put("id", advert.advertisementId);
                }

                EventStats.trackEventWithType("home", "" + (position + 1), "banner", "show", args);
                RequestManager.warmUpConnection(advert.thirdStatLinks.show);
            }
        }
    }

    /**
     * bannerList and moduleList must not be null, because both get isEmpty calls. guideData and
     * mediaList may be null, which hides their sections.
     */
    public void setData (List<Advert> bannerList, ArrayList<ArrayList<CYZSBannerModule>> moduleList, Guide guideData, List<HomeSuitMediaModel> mediaList) {
        setBannerData(bannerList);
        setModuleData(moduleList);
        setGuideData(guideData);
        setMediaData(mediaList);
        firstLoad = false;
    }

    /**
     * updateVisibility has already hidden mediaLayout itself for a null or short list, so only the
     * container needs hiding here. In the else branch, setData runs the same check again, gets
     * false and binds the items.
     */
    private void setMediaData(List<HomeSuitMediaModel> mediaList) {
        if (mediaLayout.updateVisibility(mediaList)) {
            mediaContainer.setVisibility(View.GONE);
        } else {
            mediaLayout.setData(mediaList);
            mediaContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * An empty list only hides the container. The old banner views and adapter are kept, and
     * auto-scroll is not restarted here.
     */
    private void setBannerData(List<Advert> bannerList) {
        if (bannerPager.getAdapter() != null) {
            bannerPager.stopAutoScroll();
        }

        if (bannerList.isEmpty()) {
            bannerContainer.setVisibility(GONE);
        } else {
            bannerContainer.setVisibility(VISIBLE);
            bannerPager.stopAutoScroll();

            bannerViews.clear();

            // The adapter and indicator are notified after the list is cleared, so they see the
            // empty list before it is refilled.
            if (bannerPager.getAdapter() != null) {
                bannerPager.notifyDataSetChanged();
                pageIndicator.notifyDataSetChanged();
            }
            int bannerSize = bannerList.size();
            for (int i = 0; i < bannerSize; i++) {
                Advert advert = bannerList.get(i);
                FitImageView view = new FitImageView(context);
                view.setTag(R.id.view_banner_extra, advert);
                // index and displayIndex are both one-based in the stats. For the advert at i = 2,
                // the click label is "3" and statStat sends "3".
                AdvertClickListener listener = new AdvertClickListener(this, advert, i, i + 1);
                if (!TextUtils.isEmpty(advert.image)) {
                    ImageLoadUtils.loadImageSized(advert.image, view, AppContext.getScreenWidth());
                }
                // The first advert's view carries, under its keyless tag, a second FitImageView
                // with the same image and the same click listener. The last advert gets one too,
                // but the i != 0 test keeps a single-banner list from getting a second copy.
                // Example: with three banners, views 0 and 2 get copies; with one banner, only
                // view 0 does.
                if (i == 0) {
                    FitImageView descFakeView = new FitImageView(context);
                    descFakeView.setOnClickListener(listener);
                    view.setTag(descFakeView);
                    ImageLoadUtils.loadImageSized(advert.image, descFakeView, AppContext.getScreenWidth());
                }

                if (i != 0 && i == bannerSize - 1) {
                    FitImageView ascFakeView = new FitImageView(context);
                    ascFakeView.setOnClickListener(listener);
                    view.setTag(ascFakeView);
                    ImageLoadUtils.loadImageSized(advert.image, ascFakeView, AppContext.getScreenWidth());
                }

                view.setOnClickListener(listener);
                bannerViews.add(view);
            }

            // The adapter, fixed pager height and indicator link are set up only on the first
            // non-empty load. The height is screen width × 631 / 1242 in integer arithmetic; for a
            // width of 1080 that is 681480 / 1242, which gives 548.
            if (bannerAdapter == null) {
                // 设置banner区域大小
                int bannerHeight = AppContext.getScreenWidth() * 631 / 1242;
                bannerPager.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, bannerHeight));

                bannerAdapter = new LoopPagerAdapter(bannerViews);
                bannerPager.setAdapter(bannerAdapter);

                pageIndicator.setViewPager(bannerPager);

                // 如果adapter为空，那么直接在这个地方统计
                trackBannerShow(0);

            } else {
                bannerPager.notifyDataSetChanged();
                pageIndicator.notifyDataSetChanged();
            }

            // Restarted here because auto-scroll was stopped before the views were rebuilt.
            bannerPager.startAutoScroll();
        }
    }

    /**
     * The old module view is removed on every call, even when the new list is empty. moduleList
     * must not be null.
     */
    private void setModuleData(ArrayList<ArrayList<CYZSBannerModule>> moduleList) {
        bannerModuleContainer.removeAllViews();
        if (moduleList.isEmpty()) {
            bannerModuleContainer.setVisibility(GONE);
        } else {
            bannerModuleContainer.setVisibility(VISIBLE);
            View moduleLay = BannerModuleView.createBannerContainer(context, moduleList);
            bannerModuleContainer.addView(moduleLay);
        }
    }

    /**
     * The guide shows only when guideData is non-null and has an image. Each time, the close
     * button and the whole guide area get new listeners built for this guide.
     */
    private void setGuideData(Guide guideData) {
        if (guideData == null || TextUtils.isEmpty(guideData.image)) {
            guideLayout.setVisibility(GONE);
        } else {
            guideHandled = false;
            guideLayout.setVisibility(VISIBLE);
            guideCloseView.setOnClickListener(new GuideCloseListener(this, guideData));
            ViewGroup.LayoutParams params = guideImage.getLayoutParams();
            if (params != null) {
                // The default height is half the screen width. When both sizes are positive, the
                // guide's aspect ratio is used instead: for a 1080 screen and a 750 × 300 guide,
                // 1080 × 300 / 750 gives 432. With no layout params, the height is left unchanged.
                int height = AppContext.getScreenWidth() / 2;
                if (guideData.width > 0 && guideData.height > 0) {
                    height = AppContext.getScreenWidth() * guideData.height / guideData.width;
                }
                params.height = height;
                guideImage.setLayoutParams(params);
            }
            ImageLoadUtils.loadImageSized(guideData.image, guideImage, 600);
            guideLayout.setOnClickListener(new GuideLinkClickListener(this, guideData));
        }
    }

    /**
     * The row is hidden for a null menu or fewer than three tabs. Otherwise at most four tabs are
     * bound, into the first to fourth slots. With exactly three tabs, the fourth slot is not
     * touched and keeps the visibility the layout gives it.
     */
    public void setMenuData(CYZSMenu menu) {
        if (menu == null || menu.suitTabs.isEmpty() || menu.suitTabs.size() < 3) {
            tabsLayout.setVisibility(GONE);
        }  else {
            for (int i = 0; i < 4 && i < menu.suitTabs.size(); i++) {
                int position = i + 1;
                CYZSMenu.SuitTab tab = menu.suitTabs.get(i);
                View childLayout = null;
                switch (i) {
                    case 0:
                        childLayout = tabsLayout.findViewById(R.id.first_tab);
                        break;
                    case 1:
                        childLayout = tabsLayout.findViewById(R.id.second_tab);
                        break;
                    case 2:
                        childLayout = tabsLayout.findViewById(R.id.third_tab);
                        break;
                    case 3:
                        childLayout = tabsLayout.findViewById(R.id.fourth_tab);
                        break;
                }

                // Empty image, name, colour or link values leave that part of the slot as it was.
                // An empty link also keeps any click listener from an earlier call, and a bad
                // colour is logged and the previous colour kept.
                if (childLayout != null) {
                    TextView title = (TextView) childLayout.findViewById(R.id.title);
                    CYZSDraweeView icon = (CYZSDraweeView) childLayout.findViewById(R.id.icon);
                    if (!TextUtils.isEmpty(tab.image)) {
                        ImageLoadUtils.loadImageHolder(tab.image, icon, 0, (Integer) null);
                    }
                    if (!TextUtils.isEmpty(tab.name)) {
                        title.setText(tab.name);
                    }
                    if (!TextUtils.isEmpty(tab.color)) {
                        try {
                            int color = Color.parseColor(tab.color);
                            title.setTextColor(color);
                        } catch (IllegalArgumentException e) {
                            LogUtil.info("-----颜色格式不正确-----");
                        }
                    }
                    if (!TextUtils.isEmpty(tab.link)) {
                        childLayout.setOnClickListener(new SuitTabClickListener(this, tab, position));
                    }
                    childLayout.setVisibility(VISIBLE);
                }
            }
            tabsLayout.setVisibility(VISIBLE);
            // Each call adds another pre-draw listener. Each one removes itself once tabsLayout
            // has a non-zero top.
            tabsLayout.getViewTreeObserver().addOnPreDrawListener(new HomeSuitTopLayPreDrawListener(this));
        }
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        updateAutoScroll(visibility == View.VISIBLE);
    }

    /**
     * isAutoScrolling is checked first, so start and stop are only called when the state actually
     * changes.
     */
    private void updateAutoScroll(boolean visibility) {
        if (visibility) {
            if (!bannerPager.isAutoScrolling()) {
                bannerPager.startAutoScroll();
            }
        } else {
            if (bannerPager.isAutoScrolling()) {
                bannerPager.stopAutoScroll();
            }
        }
    }

    void handleSuitTab(CYZSMenu.SuitTab tab) {
        if (TextUtils.isEmpty(tab.link)) {
            return;
        }
        Uri uri = Uri.parse(tab.link);
        String scheme = uri.getScheme();
        String host = uri.getHost();
        if ("cyzs".equals(scheme) && "customsuit".equals(host)) {
            StatisticsController.getInstance(context).statClickSubType(151,4, "", new HomeSuitStatCallback(this));
        }
    }


    /**
     * After the superclass handles destruction, a fixed AppSettings key is set to false.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        AppSettings.getInstance().putBoolean("key_first_in_home_10.1", false);
    }

}
