/*
 * An auto-scrolling banner. A LoopViewPager half the screen width tall has a LinePageIndicator
 * laid over its bottom edge. setAdverts builds one drawee per advert, tags each with its Advert,
 * hands the views to a LoopPagerAdapter, starts scrolling and reports the first page as shown.
 * reportBannerShow is also reached through BannerPageListener on page changes, and it reads the
 * advert back from the view tag. Auto-scroll stops when the layout leaves the window and restarts
 * when it returns, once an adapter exists.
 */
package com.dralalio.app.android.ui.page.forum.home;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.dalmenia.LinePageIndicator;
import com.dalmenia.LoopViewPager;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.EventStats;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.Advert;
import com.dralalio.app.android.controller.RequestManager;
import com.dralalio.app.android.ui.adapter.LoopPagerAdapter;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSDraweeView;
import com.dralalio.common.util.ScreenUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 轮播图
 */
public class ForumHomeBannerLay extends RelativeLayout {

    private LoopViewPager pager;
    private LinePageIndicator indicator;

    /**
     * Evaluated once per instance, giving a 2:1 banner. A 1080 px wide screen gives a 540 px tall
     * pager.
     */
    private int bannerHeight = AppContext.getScreenWidth() / 2;

    private List<CYZSDraweeView> bannerViews;
    private List<Advert> adverts;

    public ForumHomeBannerLay(Context context) {
        this(context, null);
    }

    public ForumHomeBannerLay(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        int dp10 = ScreenUtils.dpToPx(10.0F);
        setClickable(true);
        pager = new LoopViewPager(getContext());
        // With clipping off and no padding, the 10dp page margin shows as a gap between
        // neighbouring pages while they slide.
        pager.setClipToPadding(false);
        pager.setPadding(0, 0, 0, 0);
        pager.setPageMargin(dp10);
        pager.setInterval(5000L);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, bannerHeight);
        addView(pager, params);

        indicator = new LinePageIndicator(getContext());
        params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // A top margin of bannerHeight minus 10dp puts the indicator's top 10dp above the pager's
        // bottom edge, so it overlaps the image. At density 3 that is 540 − 30 = 510 px.
        params.setMargins(0, bannerHeight - dp10, 0, 0);
        addView(indicator,params);
        indicator.setOnPageChangeListener(new BannerPageListener(this));
    }

    /**
     * index must be a valid position in bannerViews. Nothing is sent when the advert has no
     * thirdStatLinks. The event position is 1-based, so index 0 is sent as "1". The type is
     * "outer" when isThird is positive and "inner" otherwise. The id is added only when non-empty.
     * The connection to the advert's show link is then warmed up.
     */
    void reportBannerShow(int index) {
        if (bannerViews != null){
            CYZSDraweeView draweeView = bannerViews.get(index);
            Advert advert = (Advert) draweeView.getTag(R.id.advert);
            if (advert.thirdStatLinks != null){
                Map<String,String> params = new HashMap<String,String>();
                if (advert.thirdStatLinks.isThird > 0){
                    params.put("type","outer");
                }else {
                    params.put("type","inner");
                }
                if (!TextUtils.isEmpty(advert.advertisementId)){
                    params.put("id",advert.advertisementId);
                }
                EventStats.trackEventWithType("forum",index + 1 + "","banner","show",params);
                RequestManager.warmUpConnection(advert.thirdStatLinks.show);
            }
        }
    }

    public void setAdverts(List<Advert> adverts) {
        // Only a different list instance rebuilds the banner. Passing the same list again, even
        // after changing its contents, does nothing.
        if (adverts == null || this.adverts == adverts) {
            return;
        }
        this.adverts = adverts;
        int count = adverts.size();
        List<CYZSDraweeView> views = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            Advert advert = adverts.get(i);
            CYZSDraweeView view = createBannerView(advert, i);
            view.setTag(R.id.advert,advert);
            views.add(view);
            // The first and last positions also get a second view for the same advert, stored as
            // the plain tag and separate from the R.id.advert tag. With a single advert, index 0
            // meets both conditions but still gets just one extra view.
            if (i == 0 || i == count - 1){
                view.setTag(createBannerView(advert,i));
            }
        }
        bannerViews = views;

        LoopPagerAdapter adapter = new LoopPagerAdapter(views);
        pager.setAdapter(adapter);
        pager.startAutoScroll();
        // The indicator appears only when there is more than one page to move between.
        if (count > 1){
            indicator.setVisibility(View.VISIBLE);
            indicator.setViewPager(pager);
        }else {
            indicator.setVisibility(View.GONE);
        }
        // An empty list still installs an empty adapter and starts auto-scroll, but reports no
        // show event.
        if (count > 0) {
            reportBannerShow(0);
        }
    }

    private CYZSDraweeView createBannerView(Advert advert, int index) {
        CYZSDraweeView view = new CYZSDraweeView(getContext());
        // Each view gets its own default hierarchy before the image request, because a hierarchy
        // cannot be shared between drawees.
        view.setHierarchy(new com.facebook.drawee.generic.GenericDraweeHierarchyBuilder(getResources()).build());
        ImageLoadUtils.loadImageHolder(advert.image, view, 600, R.drawable.img_default_large);
        // The click handler receives the advert and its position at build time.
        view.setOnClickListener(new BannerClickListener(this,advert,index));
        return view;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Paired with onAttachedToWindow, where the isAutoScrolling check avoids starting
        // scrolling twice when the view is reattached.
        pager.stopAutoScroll();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Acts only after setAdverts has given the pager an adapter.
        if (pager.getAdapter() != null && !pager.isAutoScrolling()) {
            pager.startAutoScroll();
        }
    }
}
