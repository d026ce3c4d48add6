/*
 * Builds a section of up to three banner rows plus a title from one TodayBanner. bindBanner shows
 * or hides each row based on the data's CanUse checks. The first row is a looping pager with an
 * indicator, the second a pair of equal images side by side, and the third a horizontal list
 * filled by BannerAdapter. Sizes come from the screen width less 10 dp side margins and from the
 * data's item and line spacing. bindBanner can run again with new data, but the third list's
 * layout manager and decoration are added only once.
 */
package com.dralalio.app.android.ui.page.shopping.home.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmenia.CirclePageIndicator;
import com.dalmenia.LoopViewPager;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.ui.adapter.LoopPagerAdapter;
import com.dralalio.app.android.ui.page.shopping.home.BannerAdapter;
import com.dralalio.app.android.ui.page.shopping.home.bean.TodayBanner;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSRecyclerView;
import com.dralalio.app.android.widget.FitImageView;
import com.dralalio.common.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 今日上架
 */
public class GoodsMenuTodayView extends LinearLayout {


    private TextView titleView;
    private View bannerContainer;
    private LoopViewPager bannerPager;
    private CirclePageIndicator pageIndicator;
    private View secondContainer;
    private View secondSpacer;
    private FitImageView secondLeftImage;
    private FitImageView secondRightImage;
    private CYZSRecyclerView thirdList;

    /**
     * Guards the one-time setup of the third list. Without it, each rebind would add another item
     * decoration, and their offsets would add up.
     */
    private boolean thirdInitialized;

    public GoodsMenuTodayView(Context context) {
        super(context);
        initViews();
    }

    public GoodsMenuTodayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public GoodsMenuTodayView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.goods_menu_today_layout, this);
        titleView = (TextView) findViewById(R.id.today_title);
        bannerContainer = findViewById(R.id.today_pager_container);
        bannerPager = (LoopViewPager) findViewById(R.id.today_pager);
        pageIndicator = (CirclePageIndicator) findViewById(R.id.today_indicator);

        secondContainer = findViewById(R.id.today_second_container);
        secondSpacer = findViewById(R.id.today_second_spacer);
        secondLeftImage = (FitImageView) findViewById(R.id.today_second_img_left);
        secondRightImage = (FitImageView) findViewById(R.id.today_second_img_right);
        thirdList = (CYZSRecyclerView) findViewById(R.id.today_third_list);
    }

    public void bindBanner(TodayBanner data) {
        // itemSpacing is the gap between items in a row and lineSpacing the bottom margin under
        // each row; designToPx converts both to pixels.
        int spaceItem = ScreenUtils.designToPx(data.itemSpacing);
        int spaceLine = ScreenUtils.designToPx(data.lineSpacing);

        // 第一条
        if (data.firstBannersCanUse()) {
            bannerContainer.setVisibility(VISIBLE);
            // Full width less 10 dp on each side, with height at a 640:180 ratio. On a 1080 px
            // screen where 10 dp is 30 px, width is 1020 and height is 1020*180/640 = 286.
            int firstImageWidth = AppContext.getScreenWidth() - ScreenUtils.dpToPx(10.0F) * 2;
            int firstImageHeight = firstImageWidth * 180 / 640;

            LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT);
            containerParams.setMargins(ScreenUtils.dpToPx(10.0F), 0, ScreenUtils.dpToPx(10.0F), spaceLine);
            bannerContainer.setLayoutParams(containerParams);

            FrameLayout.LayoutParams pagerParams = new FrameLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    firstImageHeight);
            bannerPager.setLayoutParams(pagerParams);

            // One image view is made per banner. The first view, and the last when there are two
            // or more, carry as their tag an extra FitImageView with the same image and the same
            // click listener.
            List<View> firstViews = new ArrayList<>();
            for (int i = 0; i < data.firstBanners.size(); i++) {
                final CYZSImage image = data.firstBanners.get(i);
                FitImageView imgView = new FitImageView(getContext());
                View.OnClickListener listener = new TodayBannerClickListener(GoodsMenuTodayView.this, image);
                // An empty image string skips the load for the main view, but the view still gets
                // its listener.
                if (TextUtils.isEmpty(image.image) == false) {
                    ImageLoadUtils.loadImageSized(image.image, imgView, 600);
                }
                if (i == 0) {
                    FitImageView preView = new FitImageView(getContext());
                    preView.setOnClickListener(listener);
                    imgView.setTag(preView);
                    ImageLoadUtils.loadImageSized(image.image, preView, 600);
                }

                // The i != 0 check keeps a single-banner list from replacing the first item's tag;
                // with three banners, indexes 0 and 2 get tags.
                if (i != 0 && i == data.firstBanners.size() - 1) {
                    FitImageView nextView = new FitImageView(getContext());
                    nextView.setOnClickListener(listener);
                    imgView.setTag(nextView);
                    ImageLoadUtils.loadImageSized(image.image, nextView, 600);
                }
                imgView.setOnClickListener(listener);
                firstViews.add(imgView);
            }
            LoopPagerAdapter adapter = new LoopPagerAdapter(firstViews);
            bannerPager.setAdapter(adapter);
            pageIndicator.setViewPager(bannerPager);
        } else {
            bannerContainer.setVisibility(GONE);
        }

        // 第二条
        if (data.secondBannersCanUse()) {
            secondContainer.setVisibility(VISIBLE);
            // The two images share the width left after the 10 dp margins and one item gap.
            // Integer division runs first, so a width of 500 gives 500/29 = 17, times 16 = 272.
            int width = (AppContext.getScreenWidth() - ScreenUtils.dpToPx(10.0F) * 2 - spaceItem) / 2;
            int height = width / 29 * 16;
            // Indexes 0 and 1 are read directly, so this branch depends on secondBannersCanUse
            // having confirmed two entries; any further entries are not shown.
            CYZSImage left = data.secondBanners.get(0);
            CYZSImage right = data.secondBanners.get(1);
            LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(width, height);
            LinearLayout.LayoutParams spaceParams = new LinearLayout.LayoutParams(spaceItem, height);
            secondSpacer.setLayoutParams(spaceParams);
            secondLeftImage.setLayoutParams(itemParams);
            secondRightImage.setLayoutParams(itemParams);
            ImageLoadUtils.loadImageSized(left.image, secondLeftImage, 400);
            ImageLoadUtils.loadImageSized(right.image, secondRightImage, 400);
            // Each side gets a click listener only when its link is non-empty.
            bindLink(secondLeftImage, left, left.getLink());
            bindLink(secondRightImage, right, right.getLink());
            LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT);
            containerParams.setMargins(ScreenUtils.dpToPx(10.0F), 0, ScreenUtils.dpToPx(10.0F), spaceLine);
            secondContainer.setLayoutParams(containerParams);
        } else {
            secondContainer.setVisibility(GONE);
        }

        // 第三条
        if (data.thirdBannersCanUse()) {
            if (!thirdInitialized) {
                thirdInitialized = true;
                thirdList.createLinearLayoutManager(LinearLayoutManager.HORIZONTAL, false);
                thirdList.addItemDecoration(new TodayItemDecoration(GoodsMenuTodayView.this, spaceItem));
            }
            thirdList.setVisibility(VISIBLE);
            // Sized so about two and a half items fit across: the screen less one 10 dp margin and
            // two gaps, divided by 2.5. Height keeps 116:133, so width 400 gives 400*133/116 =
            // 458.
            int width = (int) ((AppContext.getScreenWidth() - ScreenUtils.dpToPx(10.0F) - spaceItem * 2) / 2.5);
            int height = width * 133 / 116;

            // A new adapter is made on every bind and replaces the previous one.
            BannerAdapter adapter = new BannerAdapter(getContext(), data.thirdBanners, width, height);
            thirdList.setAdapter(adapter);
            LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    height);
            // The list's height is fixed to the item height, with the line spacing as its only
            // margin, at the bottom.
            containerParams.setMargins(0, 0, 0, spaceLine);
            thirdList.setLayoutParams(containerParams);
        } else {
            thirdList.setVisibility(GONE);
        }

        // The title is hidden when it is null or empty; setText still runs with that value.
        titleView.setVisibility(TextUtils.isEmpty(data.title) ? GONE : VISIBLE);
        titleView.setText(data.title);
    }

    /**
     * A view whose link is empty has its click listener cleared by this call.
     */
    private void bindLink(View view, CYZSImage image, String link) {
        if (!TextUtils.isEmpty(link)) {
            view.setOnClickListener(new TodayBannerLinkClickListener(GoodsMenuTodayView.this, link, image));
        } else {
            view.setOnClickListener(null);
        }
    }
}
