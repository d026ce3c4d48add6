/*
 * Shows a product's photo album in a swipeable pager with a page counter and an optional tag icon
 * overlay. Every constructor inflates the layout and registers this view as the pager's
 * page-change listener, so onPageSelected runs as the user swipes. bind sizes the pager to the
 * album's aspect ratio, creates the adapter on first use and refreshes it on later calls, and
 * decides whether the counter and tag are shown. The first page change per view instance also
 * reports a statistics event.
 */
package com.dralalio.app.android.ui.page.goods.detail.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSIcon;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.ui.page.goods.detail.bean.GoodsDetailInfoModel;
import com.dralalio.app.android.widget.ChuanyiTagView;
import com.dralalio.common.util.StatusBarUtils;
import com.dralalio.app.android.widget.ShapeTextView;

public class GoodsDetailImageLay extends FrameLayout implements ViewPager.OnPageChangeListener {

    private Context context;

    private ViewPager viewPager;
    private ChuanyiTagView tagView;
    private View topSpacer;
    private ShapeTextView pageIndexText;
    private ImagePagerAdapter adapter;

    /**
     * Never reset by bind, so a view that is rebound with another product still reports only once
     * over its whole lifetime.
     */
    private boolean needSendStat = true;    //是否需要发送滑动统计（只发送一次）

    public GoodsDetailImageLay(Context context) {
        super(context);
        initView(context);
    }

    public GoodsDetailImageLay(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public GoodsDetailImageLay(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public GoodsDetailImageLay(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.layout_goods_detail_image, this);
        viewPager = (ViewPager) findViewById(R.id.vp_image);
        tagView = (ChuanyiTagView) findViewById(R.id.tag_view);
        topSpacer = findViewById(R.id.top_space);
        pageIndexText = (ShapeTextView) findViewById(R.id.txt_page);
        viewPager.addOnPageChangeListener(this);
        // Computed once during inflation from the status bar height plus the title height
        // dimension; later binds do not recompute it.
        topSpacer.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                StatusBarUtils.getStatusBarHeight(context) + context.getResources().getDimensionPixelOffset(R.dimen.normal_title_height)));
    }

    public void bind(GoodsDetailInfoModel goodsDetail) {
        // A model without an album returns early and leaves the previous images, counter and tag
        // unchanged.
        if (goodsDetail == null || goodsDetail.photoAlbum == null) {
            return;
        }

        // Height follows the album's aspect ratio at full screen width, and multiplying before
        // dividing keeps integer precision, e.g. a 1080 px screen with ratio width 3 and height 4
        // gives 1080 * 4 / 3 = 1440 px.
        viewPager.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                AppContext.mScreenWidth * goodsDetail.getAspectRatio().height / goodsDetail.getAspectRatio().width));
        // The adapter is created only once; later binds pass just the new images, so the aspect
        // ratio given to the constructor is never updated afterwards.
        if(adapter != null) {
            adapter.setImages(goodsDetail.photoAlbum);
            adapter.notifyDataSetChanged();
        } else {
            adapter = new ImagePagerAdapter(context, goodsDetail.photoAlbum, goodsDetail.getAspectRatio());
            viewPager.setAdapter(adapter);
        }

        // A single image hides the counter; otherwise it shows the one-based current page over the
        // total, e.g. "1/5" on the first of five images.
        if(adapter.getCount() == 1) {
            pageIndexText.setVisibility(GONE);
        } else {
            pageIndexText.setVisibility(VISIBLE);
            pageIndexText.setText(viewPager.getCurrentItem() + 1 + "/" + adapter.getCount());
        }

        // The tag is shown only when the global icon table has an entry for this product's icon id
        // and that entry's icon string is non-empty.
        CYZSIcon tagIcon = AppContext.icons.get(goodsDetail.iconId);
        if(tagIcon != null && !TextUtils.isEmpty(tagIcon.icon)) {
            tagView.applyIconLayout(1, tagIcon);
            tagView.setVisibility(VISIBLE);
        } else {
            tagView.setVisibility(GONE);
        }

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The counter reads the pager's current item rather than the position argument, and the
        // statistics event fires on the first page change only, after which needSendStat stays
        // false.
        if(adapter != null) {
            pageIndexText.setText(viewPager.getCurrentItem() + 1 + "/" + adapter.getCount());
            if(needSendStat) {
                needSendStat = false;
                StatisticsController.getInstance(AppContext.baseContext).statClickDefault(235, "1", "");
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
