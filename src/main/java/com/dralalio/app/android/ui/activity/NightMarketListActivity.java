/*
 * Shows one night market, chosen by its id, as a list. The header holds a poster, coupons, a
 * description and a horizontal group tab strip, and the footer holds a related-content image and a
 * share area. dataSource loads data through NightMarketLoadCallback. refreshHeader binds
 * dataSource.detail to the header and adds the footer at once when there is at most a single tab.
 * In group mode one GroupTabAdapter feeds both the in-list strip and a floating copy placed over
 * the content. onTabScrolled aligns both strips, switches the tab in dataSource, reloads, and sets
 * pendingScroll, which scrollToPendingPosition uses once.
 */
package com.dralalio.app.android.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.adapter.GroupTabAdapter;
import com.dralalio.app.android.adapter.NightMarketAdapter;
import com.dralalio.app.android.adapter.TabScrollListener;
import com.dralalio.app.android.bean.Coupon;
import com.dralalio.app.android.bean.nightmarket.NightMarketDetail;
import com.dralalio.app.android.bean.nightmarket.NightMarketGroup;
import com.dralalio.app.android.data.DataCallback;
import com.dralalio.app.android.data.DataListener;
import com.dralalio.app.android.data.NightMarketData;
import com.dralalio.common.util.ScreenUtils;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.ActivityCouponLay;
import com.dralalio.app.android.widget.CYZSRecyclerView;
import com.dralalio.app.android.widget.FitImageView;

import java.util.ArrayList;

/**
 * 夜市页面
 */
public class NightMarketListActivity extends BaseListActivity implements
        TabScrollListener {

    NightMarketData dataSource;

    /**
     * 夜市 Id
     */
    String nightMarketId;

    /**
     * 头部活动标题
     */
    private TextView titleView;

    /**
     * 海报大图
     */
    FitImageView posterImage;

    /**
     * 过期图片
     */
    private View overImage;

    /**
     * 优惠券
     */
    private LinearLayout couponLayout;

    /**
     * 描述信息
     */
    private TextView descView;

    /**
     * 分组的分割线
     */
    private View groupDivider;

    /**
     * 头部是否已添加
     */
    private boolean headerAdded;

    /**
     * 底部相关活动
     */
    private View footView;

    /**
     * 分享
     */
    private View shareLayout;

    /**
     * 延迟任务
     */
    Handler handler;

    /**
     * 优惠券布局
     */
    private ArrayList<ActivityCouponLay> coupons = new ArrayList<>();

    /**
     * 悬浮的分组滚动条
     */
    CYZSRecyclerView couponScroll;

    /**
     * 组滚动
     */
    CYZSRecyclerView groupScroll;

    /**
     * 组适配器
     */
    private GroupTabAdapter groupAdapter;

    /**
     * headerPosition and groupScrollOffset are not read or written in this class.
     */
    int headerPosition;

    int groupScrollOffset;

    /**
     * 相关活动图片
     */
    private FitImageView relateImage;

    /**
     * Footer 是否已经显示
     */
    boolean footerShown;

    private View relatedTipView;
    /**
     * Ensures loadData starts only one load. Later calls just scroll the list to the top.
     */
    private boolean loadRequested;

    boolean autoLoad = true;

    /**
     * 滚动到相应页面
     */
    private boolean pendingScroll;

    /**
     * 列表滚动监听
     */
    protected AbsListView.OnScrollListener scrollListener = new ListScrollListener(
            this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        nightMarketId = intent.getStringExtra("extra_nightMarketId");
        if (TextUtils.isEmpty(nightMarketId)) {
            finish();
        }

        // Runs before super.onCreate so dataSource exists if the base onCreate calls createAdapter
        // or loadData, both of which dereference it.
        initDataSource();
        super.onCreate(savedInstanceState);

        ListView listView = (ListView) listHolder.getListView();
        listView.setDivider(null);

        // The cast to DataListener picks which setListener overload receives the null.
        dataSource.setListener((DataListener) null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // handler is created only by startDelayedCheck. Clearing it stops a pending delayed check
        // from running after destroy.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    private void initDataSource() {
        // Creates dataSource only once, so repeated calls keep the same instance and its items
        // list.
        if (dataSource == null) {
            dataSource = new NightMarketData(this, nightMarketId);
        }
    }

    @Override
    protected void createAdapter() {
        if (adapter == null) {
            // The adapter shares dataSource.items, so a load that fills that list also changes
            // what the adapter shows.
            adapter = new NightMarketAdapter(this, dataSource.items);
            ((NightMarketAdapter) adapter).setNightMarketId(nightMarketId);
        }
    }

    @Override
    protected void onListItemClick(AdapterView<?> parent, View view,
                                   int position, long id) {
    }

    @Override
    protected AbsListView.OnScrollListener getScrollListener() {
        return scrollListener;
    }

    @Override
    protected void loadData() {
        if (!loadRequested) {
            loadRequested = true;

            dataSource.load(createLoadCallback(), false);
        } else {
            scrollToPosition(0);
        }
    }

    @Override
    protected void ensureDataLoaded() {
        setRefreshing(true);
        // If data is already loaded, the footer is added and bound only once, guarded by
        // footerShown. Otherwise another load is started.
        if (dataSource.loaded) {
            if (!footerShown) {
                footerShown = true;
                addFooter();
                bindRelated(dataSource.detail);
            }
        } else {
            dataSource.load(createLoadCallback(), false);
        }
    }

    @Override
    public void onRetry() {

    }

    private DataCallback<NightMarketGroup> createLoadCallback() {
        return new NightMarketLoadCallback(this);
    }

    @Override
    protected void scrollToPendingPosition() {
        super.scrollToPendingPosition();

        if (pendingScroll) {
            pendingScroll = false;

            if (couponScroll.getVisibility() == View.VISIBLE) {
                listHolder.post(new ScrollRunnable(this));
            }
        }
    }

    /**
     * 刷新头布局
     */
    final void refreshHeader() {
        if (adapter != null && dataSource != null) {
            // dataSource.detail must be non-null here, because backColor is read before
            // bindDetail's own null check.
            if (!TextUtils.isEmpty(dataSource.detail.backColor)) {
                contentLayout.setBackgroundColor(Color
                        .parseColor(dataSource.detail.backColor));
            }

            bindDetail(dataSource.detail);

            // The footer is shown at once when there are no tabs, or exactly one tab whose id is 1
            // or less. For example, tabIds [1] shows it, while [3] or [1, 2] do not. footerShown
            // is shared with ensureDataLoaded, so the footer is added only once.
            boolean emptyData = dataSource.tabIds.size() == 0;
            boolean oneItem = dataSource.tabIds.size() == 1 && dataSource.tabIds.get(0) <= 1;

            if (emptyData || oneItem) {
                if (!footerShown) {
                    footerShown = true;

                    setRefreshing(true);
                    addFooter();
                    bindRelated(dataSource.detail);

                }
            }
        }
    }

    @Override
    protected void addTitleBar(RelativeLayout contentLayout) {
        View title = inflater.inflate(
                R.layout.title_has_back_share_cart_btn, null);
        titleView = (TextView) title.findViewById(R.id.title_txt);
        RelativeLayout.LayoutParams headerLayoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, (int) resources
                .getDimension(R.dimen.header_height));

        title.findViewById(R.id.share_btn).setOnClickListener(new TitleShareListener(this));

        contentLayout.addView(title, headerLayoutParams);
    }

    @Override
    protected void addListHeader(ListView listView) {
        // headerAdded stops a second call from adding the poster header and the group strip header
        // again.
        if (!headerAdded) {
            View headView = inflater.inflate(R.layout.night_market_head, null);
            if (headView == null) {
                return;
            }

            headView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                    AbsListView.LayoutParams.WRAP_CONTENT));

            posterImage = (FitImageView) headView.findViewById(R.id.night_market_poster_image);
            overImage = headView.findViewById(R.id.night_market_over_image);
            couponLayout = (LinearLayout) headView.findViewById(R.id.night_market_coupon_lay);

            descView = (TextView) headView.findViewById(R.id.night_market_des);
            groupDivider = headView.findViewById(R.id.hover_scroll_divider);

            listView.addHeaderView(headView);

            // The group strip is added as a second header, after the poster header.
            addGroupHeader();

            headerAdded = true;
        }
    }

    /**
     * 添加悬浮的分组滚动条
     */
    private void addCouponScroll() {
        // The floating strip is 45dp tall and starts invisible. onTabScrolled and
        // scrollToPendingPosition branch on its visibility.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, ScreenUtils.dpToPx(45.0F));

        couponScroll = new CYZSRecyclerView(this);
        couponScroll.setOrientation(LinearLayout.HORIZONTAL, false);
        couponScroll.setBackgroundColor(resources.getColor(R.color.white_transparent_95));
        couponScroll.addOnScrollListener(new CouponScrollListener(this));
        contentLayout.addView(couponScroll, params);
        couponScroll.setVisibility(View.INVISIBLE);
    }

    private void addGroupHeader() {
        View scrollView = inflater.inflate(
                R.layout.night_market_group_scroll_header, null);

        groupScroll = (CYZSRecyclerView) scrollView.findViewById(R.id.group_scroll);
        groupScroll.setOrientation(LinearLayout.HORIZONTAL, false);
        groupScroll.addOnScrollListener(new GroupScrollListener(this));

        ListView listView = (ListView) listHolder.getListView();
        listView.addHeaderView(scrollView);
    }

    private void addFooter() {
        // The footer fields are assigned here. bindRelated needs them, so it may only run after
        // this method.
        footView = inflater.inflate(R.layout.night_market_foot, null);
        if (footView == null) {
            return;
        }

        shareLayout = footView.findViewById(R.id.night_market_share_lay);
        relateImage = (FitImageView) footView
                .findViewById(R.id.night_market_relate_image);
        relatedTipView = footView.findViewById(R.id.related_media_tip);
        ListView listView = (ListView) listHolder.getListView();
        listView.addFooterView(footView);
    }

    private void bindDetail(NightMarketDetail detail) {
        if (detail != null) {
            if (!TextUtils.isEmpty(detail.subject)) {
                titleView.setText(detail.subject);
            }

            if (!TextUtils.isEmpty(detail.image)) {
                // The poster is sized from AppContext.o() and the detail's width and height before
                // the image loads.
                posterImage.setImageSize(AppContext.o(), detail.width, detail.height);
                ImageLoadUtils.loadImageWithListener(detail.image, posterImage, Integer.valueOf(R.drawable.def_loading_img),
                        new ImageLoadCallback(this));

                // The poster is clickable only when the detail has a link.
                if (!TextUtils.isEmpty(detail.imageLink)) {
                    posterImage.setOnClickListener(new PosterClickListener(this, detail));
                }
            }

            if (!TextUtils.isEmpty(detail.description)) {
                descView.setVisibility(View.VISIBLE);
                descView.setText(detail.description);
            } else {
                descView.setVisibility(View.GONE);
            }

            overImage.setVisibility(View.GONE);

            if (detail.coupons != null && !detail.coupons.isEmpty()) {
                addCoupons(couponLayout, detail.coupons);
            }

            if (detail.isGroupMode) {
                if (groupDivider != null) {
                    groupDivider.setVisibility(View.VISIBLE);
                }

                // One adapter backs both strips, and this activity is its TabScrollListener, so a
                // tab tap ends in onTabScrolled.
                groupAdapter = new GroupTabAdapter(this, detail.groupTabs, this);

                // The floating strip is created the first time a group-mode detail is bound and
                // reused after that.
                if (couponScroll == null) {
                    addCouponScroll();
                }

                couponScroll.setAdapter(groupAdapter);
                groupScroll.setAdapter(groupAdapter);
                groupScroll.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onTabScrolled(boolean fromScroll, int pos, int offsetX) {
        // Subtracts half of AppContext.o() from the tab's x offset. For example, offsetX 800 with
        // o() returning 1080 gives a scroll of 260.
        int offset = offsetX - AppContext.o() / 2;

        // The visible strip scrolls smoothly while the hidden one jumps by the same amount, so
        // both stay aligned.
        if (couponScroll.getVisibility() == View.VISIBLE) {
            couponScroll.smoothScrollBy(offset, 0);
            groupScroll.scrollBy(offset, 0);
        } else {
            groupScroll.smoothScrollBy(offset, 0);
            couponScroll.scrollBy(offset, 0);
        }

        dataSource.setTab(fromScroll, pos);
        dataSource.load(createLoadCallback(), false);

        // scrollToPendingPosition clears this flag and, if the floating strip is visible, posts a
        // ScrollRunnable.
        pendingScroll = true;
    }

    private void bindRelated(NightMarketDetail detail) {
        // The tip is hidden when there is no related info, no image, or no link. The image is
        // hidden when there is no link. The share area is shown in every case.
        if (detail != null && detail.relatedInfo != null) {
            if (!TextUtils.isEmpty(detail.relatedInfo.image)) {
                relateImage.setVisibility(View.VISIBLE);
                // The related image width is AppContext.o() minus 20dp, with its height set from
                // the related info's size.
                relateImage.setImageSize(
                        AppContext.o() - ScreenUtils.dpToPx(20.0F),
                        detail.relatedInfo.width, detail.relatedInfo.height);

                ImageLoadUtils.loadImageWithHolder(detail.relatedInfo.image, relateImage,
                        R.drawable.def_loading_img);
            } else {
                relatedTipView.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(detail.relatedInfo.link)) {
                relateImage
                        .setOnClickListener(new RelatedClickListener(this, detail));
            } else {
                relateImage.setVisibility(View.GONE);
                relatedTipView.setVisibility(View.GONE);
            }
        } else {
            relatedTipView.setVisibility(View.GONE);
        }

        shareLayout.setVisibility(View.VISIBLE);
        shareLayout.setOnClickListener(new ShareLayoutListener(this));
    }

    /**
     * Every coupon is added to the container, but only those valid when bound are kept in
     * `coupons` for refreshCouponStates. Each coupon row is 55dp tall with a 10dp gap below it
     * except the last, so three coupons get two gaps.
     */
    private void addCoupons(LinearLayout couponContainer,
                            ArrayList<Coupon> couponList) {
        couponContainer.setVisibility(View.VISIBLE);
        int count = couponList.size();
        int margin = ScreenUtils.dpToPx(10.0F);

        int height = ScreenUtils.dpToPx(55.0F);

        for (int i = 0; i < count; i++) {
            ActivityCouponLay coupon = new ActivityCouponLay(this);
            coupon.bind(couponList.get(i));

            if (coupon.isValid()) {
                coupons.add(coupon);
            }

            LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
            if (i != count - 1) {
                p.bottomMargin = margin;
            }

            couponContainer.addView(coupon, p);
        }
    }

    public void refreshCouponStates() {
        // Runs isValid again only on the coupons that were valid when bound.
        for (ActivityCouponLay coupon : coupons) {
            coupon.isValid();
        }
    }

    final void startDelayedCheck() {
        // Each call makes a new Handler and replaces the field, so onDestroy clears only the
        // latest one. The check runs after one second.
        handler = new Handler();
        DelayedCheckRunnable r = new DelayedCheckRunnable(this);

        handler.postDelayed(r, 1000L);
    }

    /**
     * 启动夜市
     */
    public static void start(Context context, String nightMarketId) {
        // An empty id starts nothing.
        if (TextUtils.isEmpty(nightMarketId)) {
            return;
        }

        Intent night = new Intent(context, NightMarketListActivity.class);
        night.putExtra("extra_nightMarketId", nightMarketId);
        context.startActivity(night);
    }
}
