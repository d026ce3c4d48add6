/*
 * Drives the goods search result screen: it turns keywords, sort order, price range, pre-sell and
 * follow flags and size tags into a query on a SearchGoodsDataAccessor and shows the result list.
 * onCreate reads intent extras first, binds views and the filter drawer, attaches listener
 * objects, creates the accessor and the two adapters that share its dataList, and then runs
 * search(). doSearch reads the keywords back from the input layout, resets filters when they
 * changed, pushes every filter into the accessor and loads the first page. onDataLoaded refreshes
 * either the whole list or only the appended range. The filter fields are written by
 * setFilterSelected and resetFilters and read by doSearch and collectFilters.
 */
package com.dralalio.app.android.ui.page.search.goods;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.dralalio.app.android.EventStats;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.data.DataMessage;
import com.dralalio.app.android.data.ResultCallback;
import com.dralalio.app.android.data.SearchGoodsDataAccessor;
import com.dralalio.app.android.ui.adapter.SearchGoodsAdapter;
import com.dralalio.app.android.ui.base.activity.BaseActivity;
import com.dralalio.app.android.ui.page.search.index.SearchActivity;
import com.dralalio.app.android.ui.page.search.topics.ImageClickListener;
import com.dralalio.app.android.ui.page.search.widget.SearchRecommendView;
import com.dralalio.app.android.utils.LogUtil;
import com.dralalio.app.android.utils.PrefsUtils;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSDraweeView;
import com.dralalio.app.android.widget.CYZSRecyclerView;
import com.dralalio.app.android.widget.guide.GuideBuilder;
import com.dralalio.app.android.widget.guide.GuideHighlight;
import com.dralalio.app.android.widget.guide.GuideStep;
import com.dralalio.app.android.widget.recycler.ItemDividerDecoration;
import com.dralalio.common.util.AndroidUtils;
import com.dralalio.common.util.DrawableSelectorUtils;
import com.dralalio.common.util.ScreenUtils;
import com.dralalio.common.util.StringUtils;
import com.dralalio.app.android.widget.ShapeTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 商品搜索
 */
public class SearchGoodsActivity extends BaseActivity implements ImageClickListener {

    /**
     * Intent extra keys. startWithFilters writes them and readIntentExtras reads them back, so
     * each key must stay the same on both sides.
     */
    private static final String EXTRA_KEYWORDS = "keywords";   //搜索关键字
    private static final String EXTRA_SORT_TYPE = "sortType"; //排序类型
    private static final String EXTRA_LOWER_PRICE = "lowerPrice"; //最低价格
    private static final String EXTRA_TOPPER_PRICE = "topperPrice"; //最顶价格
    private static final String EXTRA_NONE_PRESELL = "nonePreSell"; //非预售
    private static final String EXTRA_ONLY_FOLLOW = "onlyFollow"; //只筛选关注
    private static final String EXTRA_SIZE_ARRAY = "sizeArray"; //尺码标签数组
    /**
     * startByTag writes this key, and a non-empty value read here switches tagMode to 4.
     */
    private static final String KEY_TAG = "tag";
    /**
     * Preference key for the filter guide. It defaults to true, so the guide stays pending until
     * onDataLoaded writes false.
     */
    private static final String KEY_FILTER_ONCE = "FILTER_FIRST";
    /**
     * startForResult uses this request code, and finish returns the joined input tags under
     * KEY_INPUT_RESULT.
     */
    public static final int REQUEST_SEARCH_KEYWORDS_CODE = 43;//请求码
    public static final String KEY_INPUT_RESULT = "inputKey";//返回值的key值
    /**
     * Holds the last state passed to switchState. STATE_CONTENT uses it to skip a repeated switch.
     */
    protected int viewState = STATE_NONE;
    private static final int STATE_NONE = 0;
    private static final int STATE_LOADING = 1;
    private static final int STATE_CONTENT = 2;
    private static final int STATE_GOODS_IMAGE = 3;

    private ArrayList<String> keywords; //普通搜索关键字
    private String tag;//标签搜索关键字
    private int sortType;//排序类型
    /**
     * Price bounds use more than one "unset" value: -1 from resetPrice, and 0 and 1000000 from
     * resetFilters. collectFilters leaves out only 0 for the lower bound and 1000000 for the upper
     * bound.
     */
    int lowerPrice = -1; //最低价格
    int topperPrice = -1; //最顶价格
    /**
     * Starts at -1, which matches none of 0 to 3, so the first selectSort call with a real sort
     * index always applies its styling.
     */
    int lastSortType = -1; //上一次选中的排序，相同时不重复刷新
    int sortFlag;
    int extraFlag;
    protected boolean autoLoad = true;

    boolean allowLoadMore = true; //是否允许加载更多，默认允许

    protected View emptyView;

    private CoordinatorLayout coordinatorLayout;
    private CYZSRecyclerView brandRecycler;
    private View toolbar;
    View imageMask;
    CYZSRecyclerView goodsRecycler;
    CYZSRecyclerView gridRecycler;
    View bottomBar;
    GoodsAdapter gridAdapter;

    private View filterMask;
    private View filterContent;
    private EditText lowerPriceEdit, topperPriceEdit;
    private TextView priceConfirm;
    SearchGoodsInputLay inputLayout;
    private View searchEntry;
    AppBarLayout appBar;

    protected View footerView;
    private View defaultSortButton;
    private View salesSortButton;
    private View priceSortButton;
    View priceFilterButton; //筛选
    private TextView defaultSortText;
    private TextView salesSortText;
    private TextView priceSortText;
    private ImageView sortArrow;
    TextView priceFilterText; //筛选
    private ImageView noPreSellIcon;
    private ImageView followShopIcon;
    private ImageView priceFilterArrow;
    private View filterEntry;

    private SearchRecommendView recommendView;

    private LinearLayout adBanner; //广告栏
    private CYZSDraweeView adImage; //广告图片
    private TextView adTitle; //广告标题


    int tagMode; //标签模式

    SearchGoodsAdapter goodsAdapter;
    GoodsImageAdapter brandAdapter;

    SearchGoodsDataAccessor dataAccessor; //搜索数据访问器

    LinearLayout filterLayout;
    DrawerLayout drawerLayout;
    boolean filtered = false;
    private PriceSeekBar priceSeekBar;
    LinearLayout drawerContent;
    /**
     * Starts as the intent keywords. doSearch compares the input keywords with it by content, so
     * filters that came with the intent survive the first search when the keywords are unchanged.
     */
    private ArrayList<String> lastKeywords = new ArrayList<>();//上一次搜索关键字列表
    /**
     * Cleared in resetFilters together with the other filter state.
     */
    List<String> pendingKeywords = new ArrayList<>();
    boolean pendingReload = false;
    /**
     * Stays false unless set elsewhere. While it is false, onDataLoaded sends grid adapter
     * notifications; once it is true, those notifications are skipped.
     */
    boolean adapterAttached;

    /**
     * Holds the text of the selected size tags. setFilterSelected keeps each text unique, and
     * doSearch turns a "全部" entry into an empty list.
     */
    private List<String> sizeFilters = new ArrayList<>();
    private int nonePreSellFlag = 0;
    private int onlyFollowFlag = 0;
    /**
     * Holds each view selected through setFilterSelected. Deselecting does not remove a view, so
     * only resetFilters empties this list.
     */
    private List<View> selectedViews = new ArrayList<>();
    /**
     * Maps each toggle view to its ToggleClickListener so that resetFilters can set the listener's
     * expanded flag back to true.
     */
    private Map<View, Object> viewListeners = new HashMap<>();
    boolean topVisible;
    /**
     * Set by doSearch when "全部" was chosen. Because sizeFilters is cleared in that case,
     * createFilterTag uses this flag to draw the "全部" tag as selected again.
     */
    private boolean allSelected = false;
    private boolean filterChanged = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        readIntentExtras();//先读取参数，再调用父类初始化
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_goods);
        bindViews();
        initFilterViews();
        bindClicks();
        initAdapter();
        // initAdapter must run before this line, because showSearchLayout(false) reads
        // dataAccessor.pageIndex. An empty or missing keyword list opens the recommend view
        // instead.
        showSearchLayout(keywords == null || keywords.size() == 0);
        // With lastSortType still at -1, this styles the tab for the intent sort. search() then
        // reads keywords from inputLayout, which bindViews filled; it does nothing when that list
        // is empty.
        selectSort(getSortIndex());
        search();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void showInput() {
        // Switches the input layout to mode 1 and brings back the recommend view; applyKeywords
        // later sets mode 2.
        inputLayout.setMode(1);
        showSearchLayout(true);
    }

    /**
     * The null check makes a second call a no-op, so only one accessor exists. Both adapters are
     * built on the same dataAccessor.dataList instance, which is why onDataLoaded sends the insert
     * notifications for it to only one of them at a time.
     */
    private void initAdapter() {
        if (goodsAdapter == null) {
            dataAccessor = new SearchGoodsDataAccessor(this);
            dataAccessor.setFilterListener(new EmptyResultCallback(this));
            goodsAdapter = new SearchGoodsAdapter(this, dataAccessor.dataList);
            // 9 with an empty string is the default source; updateTagState switches it to 4 with
            // the tag when the input still contains that tag.
            goodsAdapter.setSortParams(9, "");
            goodsRecycler.setAdapter(goodsAdapter);
            goodsAdapter.setOnItemClickListener(new GoodsEventClickListener(this));
            initGridRecycler();
        }
    }

    /**
     * Builds the two-column grid with a span lookup. onDataLoaded shifts insert positions in this
     * list by 2.
     */
    private void initGridRecycler() {
        gridRecycler.setCustomLayoutManager(2, GridLayoutManager.VERTICAL, false);
        gridRecycler.addItemDecoration(new ItemDividerDecoration(gridRecycler, null, null, ScreenUtils.dpToPx(5), 0));
        gridRecycler.setBackgroundResource(R.color.white);
        ((GridLayoutManager) gridRecycler.getLayoutManager()).setSpanSizeLookup(new HeaderSpanSizeLookup(this));
        //init adapter
        gridAdapter = new GoodsAdapter(this, dataAccessor.dataList);
        gridRecycler.setAdapter(gridAdapter);
    }


    /**
     * Missing int extras read as 0, a missing size list becomes an empty list, and a non-empty tag
     * switches to tag mode. This runs before super.onCreate and reads only the intent.
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        keywords = intent.getStringArrayListExtra(EXTRA_KEYWORDS);
        sortType = intent.getIntExtra(EXTRA_SORT_TYPE, 0);
        lowerPrice = intent.getIntExtra(EXTRA_LOWER_PRICE, 0);
        topperPrice = intent.getIntExtra(EXTRA_TOPPER_PRICE, 0);

        onlyFollowFlag = intent.getIntExtra(EXTRA_ONLY_FOLLOW, 0);
        nonePreSellFlag = intent.getIntExtra(EXTRA_NONE_PRESELL, 0);
        sizeFilters = intent.getStringArrayListExtra(EXTRA_SIZE_ARRAY);
        if (sizeFilters == null) {
            sizeFilters = new ArrayList<>();
        }
        tag = intent.getStringExtra(KEY_TAG);
        if (!TextUtils.isEmpty(tag)) {
            tagMode = 4;
        }

        lastKeywords = keywords;
        // For keywords [a, b] and sortType 2 this builds "keyword=[a, b]&sortType=2"; with no
        // keyword list the tag takes its place.
        queryParams = "keyword=" + (keywords == null ? tag : keywords.toString()) + "&sortType=" + sortType;
    }

    /**
     * Maps sortType 0 to 3 to the same tab index and any other value to 0. For example, a sortType
     * of 7 from an intent selects tab 0.
     */
    private int getSortIndex() {
        int index;
        switch (sortType) {
            case 0:
                index = 0;
                break;
            case 1:
                index = 1;
                break;
            case 2:
                index = 2;
                break;
            case 3:
                index = 3;
                break;
            default:
                index = 0;
        }
        return index;
    }

    private void bindViews() {
        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.search_result_coordinator);
        brandRecycler = (CYZSRecyclerView) findViewById(R.id.layout_goods_image);

        toolbar = findViewById(R.id.toolbar_view);
        imageMask = findViewById(R.id.image_click_mask);
        goodsRecycler = (CYZSRecyclerView) findViewById(R.id.recycler_goods);
        gridRecycler = (CYZSRecyclerView) findViewById(R.id.grid_recycler);
        filterMask = findViewById(R.id.filter_view_mask);
        bottomBar = findViewById(R.id.bottom_tool);
        filterContent = findViewById(R.id.filter_layout);
        lowerPriceEdit = (EditText) findViewById(R.id.edit_lower_price);
        topperPriceEdit = (EditText) findViewById(R.id.edit_topper_price);
        priceConfirm = (TextView) findViewById(R.id.txt_price_confirm);
        inputLayout = (SearchGoodsInputLay) findViewById(R.id.edit_search_input);
        searchEntry = findViewById(R.id.search_view);
        appBar = (AppBarLayout) findViewById(R.id.app_bar_layout);
        defaultSortText = (TextView) findViewById(R.id.txt_sort_default);
        salesSortText = (TextView) findViewById(R.id.txt_sort_sales);
        priceSortText = (TextView) findViewById(R.id.txt_price_sort);
        priceFilterText = (TextView) findViewById(R.id.txt_price_filter);
        sortArrow = (ImageView) findViewById(R.id.img_price_sort);
        defaultSortButton = findViewById(R.id.default_sort);
        salesSortButton = findViewById(R.id.sales_sort);
        priceSortButton = findViewById(R.id.price_sort);
        priceFilterArrow = (ImageView) findViewById(R.id.img_price_filter);
        priceFilterButton = findViewById(R.id.price_filter);
        noPreSellIcon = (ImageView) findViewById(R.id.iv_filter_pre_sell);
        followShopIcon = (ImageView) findViewById(R.id.iv_filter_follow);
        recommendView = (SearchRecommendView) findViewById(R.id.search_related_recommend);
        filterEntry = findViewById(R.id.search_entry);
        emptyView = findViewById(R.id.search_empty);
        footerView = findViewById(R.id.footer_view);
        // The footer is only a loading indicator; setLoadingVisible shows or hides it.
        footerView.setEnabled(false);

        View progress = footerView.findViewById(R.id.progress_layout);
        AndroidUtils.setBackgroundResourceCompat(progress, R.mipmap.dot_black_loaidng);
        TextView text = (TextView) footerView.findViewById(R.id.txt_progress);
        text.setText(R.string.loading);

        adBanner = (LinearLayout) findViewById(R.id.ad_layout);
        adImage = (CYZSDraweeView) findViewById(R.id.iv_ad_image);
        adTitle = (TextView) findViewById(R.id.tv_ad_title);


        defaultSortText.setTextColor(getSortTextColor());
        salesSortText.setTextColor(getSortTextColor());
        priceSortText.setTextColor(getSortTextColor());
        priceFilterText.setTextColor(getSortTextColor());
        // The intent keywords become input tags here. doSearch later reads them back through
        // getInputKeywords rather than using the field.
        inputLayout.setTags(keywords);

        //方向从左到右
        brandRecycler.createLinearLayoutManager(LinearLayoutManager.HORIZONTAL, false);
        // Two-column goods list. clipToPadding is false so items scroll under the top padding, and
        // the item animator is removed so range inserts appear without animation.
        goodsRecycler.setCustomLayoutManager(2, GridLayoutManager.VERTICAL, false);
        goodsRecycler.setPadding(getResources().getDimensionPixelSize(R.dimen.back_to_top_margin_right),
                getResources().getDimensionPixelSize(R.dimen.back_to_top_margin_bottom),
                getResources().getDimensionPixelSize(R.dimen.back_to_top_margin_right),0);
        goodsRecycler.setHasFixedSize(true);
        goodsRecycler.setItemAnimator(null);
        goodsRecycler.setClipToPadding(false);

        ItemDividerDecoration divider = new ItemDividerDecoration(goodsRecycler, null, null,
                getResources().getDimensionPixelSize(R.dimen.divider_size_normal),getResources()
                .getDimensionPixelSize(R.dimen.back_to_top_margin_bottom));

        goodsRecycler.addItemDecoration(divider);

        brandRecycler.addItemDecoration(new GoodsItemDecoration(this));
        initRecommend();

        // With no keywords the keyboard opens for typing; otherwise it stays hidden. Both cases
        // use ADJUST_NOTHING so the layout is not resized.
        if (keywords == null || keywords.size() == 0) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                    | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        } else {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                    | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        }

    }


    /**
     * Posts the ad work to a handler on the main looper, so this can be called from any thread.
     */
    public void postImage(final CYZSImage image) {
        Handler handler = new Handler(getMainLooper());
        handler.post(new AdvertiseRunnable(this, image));
    }

    /**
     * Clears the static showAdvertise flag that finish returns to the caller, blanks the image
     * field, hides the mask and unbinds the ad from the grid adapter.
     */
    @Override
    public void onImageClick(@NonNull CYZSImage image) {
        SearchActivity.showAdvertise = false;
        image.image = "";
        imageMask.setVisibility(View.GONE);
        gridAdapter.bindAdvertise((CYZSImage) null);

    }

    /**
     * Each flag icon gets its own ToggleClickListener. A flag passed in as 1 is shown selected,
     * with expanded set to false. The seek bar range comes from the intent, with 0 and 800 used
     * when a bound is 0; for example, topperPrice 0 gives a maximum of 800.
     */
    private void initFilterViews() {
        TextView tv1 = (TextView) findViewById(R.id.size_filter_title);
        TextView tv2 = (TextView) findViewById(R.id.size_filter_title_2);

        ToggleClickListener preSellClickListener = new ToggleClickListener(this);
        ToggleClickListener followClickListener = new ToggleClickListener(this);
        noPreSellIcon.setOnClickListener(preSellClickListener);
        followShopIcon.setOnClickListener(followClickListener);

        if (nonePreSellFlag == 1) {
            preSellClickListener.setExpanded(false);
            setFilterSelected(noPreSellIcon, true);
        }
        if (onlyFollowFlag == 1) {
            followClickListener.setExpanded(false);
            setFilterSelected(followShopIcon, true);
        }

        viewListeners.put(noPreSellIcon, preSellClickListener);
        viewListeners.put(followShopIcon, followClickListener);

        BottomBarClickListener bottomBarClickListener = new BottomBarClickListener(this);

        tv1.setOnClickListener(bottomBarClickListener);
        tv2.setOnClickListener(bottomBarClickListener);

        filterLayout = (LinearLayout) findViewById(R.id.filter_view_layout);
        drawerContent = (LinearLayout) findViewById(R.id.layout_filter_content);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        // Locked closed, so the filter drawer cannot be swiped open and opens only through code.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        TextView replacedSelectText = (TextView) findViewById(R.id.select_result_text);
        drawerLayout.addDrawerListener(new FilterDrawerListener(this, replacedSelectText));
        priceSeekBar = (PriceSeekBar) findViewById(R.id.price_seek_bar);
        priceSeekBar.setMinValue(lowerPrice != 0 ? lowerPrice : 0.0);
        priceSeekBar.setMaxValue(topperPrice != 0 ? topperPrice : 800.0);
        priceSeekBar.setListener(new PriceFilterListener(this));
    }

    /**
     * Picks the target by view id. Any view that is neither flag icon is cast to ShapeTextView and
     * treated as a size tag. Selecting adds the view to selectedViews and sets the flag to 1 or
     * adds the text; deselecting only restores the look and the flag or text.
     */
    void setFilterSelected(View view, boolean selected) {
        if (selected) {
            selectedViews.add(view);

            if (view.getId() == R.id.iv_filter_pre_sell) {
                nonePreSellFlag = 1;
                noPreSellIcon.setImageResource(R.mipmap.ic_circle_selected);
                EventStats.trackEventWithType("", "", "searchfilter", "chooseNotPreSell", null);
            } else if (view.getId() == R.id.iv_filter_follow) {
                onlyFollowFlag = 1;
                followShopIcon.setImageResource(R.mipmap.ic_circle_selected);
                EventStats.trackEventWithType("", "", "searchfilter", "chooseFollowShop", null);
            } else {
                String text = ((ShapeTextView) view).getText().toString();
                ((ShapeTextView) view).setTextColor(ContextCompat.getColor(this, R.color.white));
                ((ShapeTextView) view).setFillColor(ContextCompat.getColor(this, R.color.cyzs_main_color));
                ((ShapeTextView) view).setCornerRadius(ScreenUtils.dpToPx(15));

                // The contains check keeps each size text once in sizeFilters, even when the same
                // text is selected twice.
                if (!sizeFilters.contains(text)) {
                    sizeFilters.add(text);
                }
            }

        } else {
            if (view.getId() == R.id.iv_filter_pre_sell) {
                noPreSellIcon.setImageResource(R.mipmap.ic_circle_unselected);
                nonePreSellFlag = 0;
            } else if (view.getId() == R.id.iv_filter_follow) {
                followShopIcon.setImageResource(R.mipmap.ic_circle_unselected);
                onlyFollowFlag = 0;
            } else {
                String text = ((ShapeTextView) view).getText().toString();
                ((ShapeTextView) view).setTextColor(ContextCompat.getColor(this, R.color.text_default));
                ((ShapeTextView) view).setFillColor(ContextCompat.getColor(this, R.color.line_xx));
                if (sizeFilters.contains(text)) {
                    sizeFilters.remove(text);
                }
            }
        }

    }

    /**
     * Removes duplicates through a HashSet, so order is not kept. For example, [M, L, M] becomes M
     * and L in hash order.
     */
    private List<String> removeDuplicates(List<String> list) {
        List<String> clearList = new ArrayList<>();
        Set<String> stringSet = new HashSet<>(list);
        clearList.clear();
        clearList.addAll(stringSet);
        return clearList;
    }

    //判断是否需要显示指引
    private boolean isFilterFirst() {
        // Returns true until the key has been written false.
        boolean filterFirst = PrefsUtils.getBooleanOrDefault(KEY_FILTER_ONCE, true);
        return filterFirst;
    }

    /**
     * 首次进行筛选指引
     */
    private void showGuide(View anchor) {
        // Highlights the anchor with a rounded 5 dp corner and a padding of 5, 5, 10 and 5 dp, and
        // puts a 216×120 dp picture next to it.
        GuideBuilder builder = new GuideBuilder();
        builder.setTargetView(anchor)
                .setAlpha(178)
                .setHighlightStyle(1)
                .setHighlightCorner(ScreenUtils.dpToPx(5))
                .setHighlightPadding(new Rect(ScreenUtils.dpToPx(5), ScreenUtils.dpToPx(5), ScreenUtils.dpToPx(10), ScreenUtils.dpToPx(5)))
                .setOverlayTarget(false)
                .setOutsideTouchable(false);

        final ImageView imageView = new ImageView(this);
        imageView.setImageResource(R.mipmap.topic_filter_goodstab_guide);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ScreenUtils.dpToPx(216),
                ScreenUtils.dpToPx(120)));
        builder.addHighlight(new GuideHighlight(imageView, 2, 32, -ScreenUtils.dpToPx(50),
                ScreenUtils.dpToPx(60)));

        GuideStep guide = builder.create();
        guide.setCheckLocation(false);
        guide.setCallback(new SimpleClickListener(this));

        guide.show(this);
    }

    /**
     * Always builds exactly three equal-weight cells; entries past the third are ignored. Missing
     * items become invisible blank cells that still hold their width. For items [S, M], S gets an
     * 8 dp right margin, M gets none because it is the last item, and the blank third cell is
     * invisible.
     */
    View buildSizeRow(List<String> items) {
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams params;

        int height = ScreenUtils.dpToPx(30);
        int size = items.size();
        // Tags already chosen in the accessor are drawn as selected.
        List<String> filtered = dataAccessor.getSelectedTags();

        for (int i = 0; i < 3; i++) {
            String text = "";
            if (i < size) {
                text = items.get(i);
            }
            params = new LinearLayout.LayoutParams(0, height, 1);
            if (i != size - 1) {
                params.rightMargin = ScreenUtils.dpToPx(8);
            }
            View view;

            view = createFilterTag(text, filtered.contains(text));

            if (i >= size) {
                view.setVisibility(View.INVISIBLE);
            }
            layout.addView(view, params);
        }

        layout.setPadding(0, 0, 0, ScreenUtils.dpToPx(14));
        return layout;
    }


    /**
     * Registers the tag's listener in viewListeners so resetFilters can reach it. A selected tag
     * goes through setFilterSelected, which also adds its text to sizeFilters and the view to
     * selectedViews.
     */
    private View createFilterTag(String text, boolean selected) {
        ShapeTextView tagView = new ShapeTextView(this);
        tagView.setText(text);
        tagView.setTextColor(ContextCompat.getColor(this, R.color.text_default));
        tagView.setTextSize(13);
        tagView.setGravity(Gravity.CENTER);
        tagView.setMaxLines(1);
        tagView.setEllipsize(TextUtils.TruncateAt.END);
        ToggleClickListener sizeClickListener = new ToggleClickListener(this);
        viewListeners.put(tagView, sizeClickListener);
        tagView.setOnClickListener(sizeClickListener);
        // "全部" is also drawn as selected when allSelected is true, because doSearch removed it
        // from sizeFilters.
        if (!selected && !("全部".equals(text) && allSelected)) {
            tagView.setFillColor(ContextCompat.getColor(this, R.color.line_xx));
            tagView.setCornerRadius(ScreenUtils.dpToPx(15));

        } else {
            setFilterSelected(tagView, true);
            sizeClickListener.setExpanded(false);
        }
        return tagView;
    }

    /**
     * Adds only values that differ from their defaults, and never removes keys; resetFilters is
     * the only place that clears them. For example, lowerPrice 0 and topperPrice 500 add only
     * mTopperPrice = 500.
     */
    final void collectFilters() {
        if (nonePreSellFlag != 0) {
            filterParams.put("nonePreSell", nonePreSellFlag);
        }
        if (onlyFollowFlag != 0) {
            filterParams.put("onlyFollow", onlyFollowFlag);
        }
        if (lowerPrice != 0) {
            filterParams.put("mLowerPrice", lowerPrice);

        }
        if (topperPrice != 1000000) {
            filterParams.put("mTopperPrice", topperPrice);
        }

        if (sizeFilters.size() > 0) {
            filterParams.put("filterList", sizeFilters);
        }
    }

    Map<String, Object> filterParams = new HashMap<>();

    /**
     * Restores the filter defaults: both flags to 0, lower price 0, upper price 1000000 and no
     * size tags. Each selected view gets its look reset and its listener's expanded flag set back
     * to true.
     */
    public void resetFilters() {

        nonePreSellFlag = 0;
        onlyFollowFlag = 0;
        if (priceSeekBar != null) {
            priceSeekBar.resetPositions();
        }
        this.topperPrice = 1000000;
        this.lowerPrice = 0;

        // setFilterSelected(view, false) does not remove entries, so the list is cleared after the
        // loop; doing so inside the loop would break the iteration.
        if (selectedViews != null && selectedViews.size() > 0) {
            for (View view : selectedViews) {
                ToggleClickListener listener = (ToggleClickListener) viewListeners.get(view);
                if (listener != null) {
                    listener.expanded = true;
                }//重置收起展开状态

                setFilterSelected(view, false);
            }
            selectedViews.clear();
            sizeFilters.clear();
        }
        if (dataAccessor != null) {
            dataAccessor.setSelectedTags(null);
        }
        pendingKeywords.clear();

        filterParams.clear();
        priceFilterText.setSelected(false);
        priceFilterText.setTextSize(15);
        priceFilterText.getPaint().setFakeBoldText(false);
        allSelected = false;
    }

    /**
     * 初始化推荐界面
     */
    private void initRecommend() {
        // Uses recommend search type 2 and gives the view a tag click listener and a scroll
        // listener.
        recommendView.setSearchType(2);
        recommendView.setItemClickListener(new TagItemClickListener(this));
        recommendView.setScrollListener(new OffsetChangeListener(this));
    }

    /**
     * 绑定点击事件
     */
    private void bindClicks() {
        // Each listener gets a reference to this activity.
        emptyView.findViewById(R.id.empty_action).setOnClickListener(new ActionClickListener(this));
        searchEntry.setOnClickListener(new ClearHistoryClickListener(this));
        defaultSortButton.setOnClickListener(new FirstOptionClickListener(this));
        salesSortButton.setOnClickListener(new SecondOptionClickListener(this));
        priceSortButton.setOnClickListener(new SortToggleClickListener(this));
        priceFilterButton.setOnClickListener(new OpenFilterDrawerClickListener(this));
        filterContent.setOnClickListener(new TrackedClickListener(this));
        filterMask.setOnClickListener(new ShowCartClickListener(this));
        priceConfirm.setOnClickListener(new NoOpClickListener(this));
        filterEntry.setOnClickListener(new ScrollToTopClickListener(this));
        // Each recycler gets its own PagingScrollListener instance.
        goodsRecycler.addOnScrollListener(createScrollListener());
        gridRecycler.addOnScrollListener(createScrollListener());
        adBanner.setOnClickListener(new AdvertisementClickListener(this));


    }

    @Override
    protected String getPageUrlPath() {
        // Page path string returned to the base activity.
        return "searchGoods";
    }

    private RecyclerView.OnScrollListener createScrollListener() {
        return new PagingScrollListener(this);
    }


    /**
     * Needs a non-empty array, because ints[0] is read first. For example, {3, 7, 5} gives 7.
     */
    int findMax(int[] ints) {
        int iMax = ints[0];
        for (int anInt : ints) {
            if (anInt > iMax) {
                iMax = anInt;
            }
        }
        return iMax;
    }

    /**
     * Needs a non-empty array as well; {3, 7, 5} gives 3.
     */
    int findMin(int[] ints) {
        int iMin = ints[0];
        for (int anInt : ints) {
            if (anInt < iMin) {
                iMin = anInt;
            }
        }
        return iMin;
    }

    protected void setFilterVisible(boolean visible) {
        if (visible) {
            filterEntry.setVisibility(View.VISIBLE);
        } else {
            filterEntry.setVisibility(View.GONE);
        }
    }

    protected void setAllowLoadMore(boolean allow) {
        allowLoadMore = allow;
    }


    /**
     * 选中某个排序选项
     *
     * @param selectType 0-3 为排序方式，4 为切换筛选面板
     */
    void selectSort(int selectType) {
        // Hides the keyboard for every call, including unknown values that otherwise do nothing.
        ImageLoadUtils.hideSoftInput(this, topperPriceEdit);
        switch (selectType) {

            // Cases 0 to 3 restyle only when the index differs from lastSortType, so tapping the
            // current sort again changes nothing. They only set sortType; the caller has to start
            // the search.
            case 0:
                if (selectType != lastSortType) {
                    defaultSortText.setSelected(true);
                    defaultSortText.setTextSize(16);
                    defaultSortText.getPaint().setFakeBoldText(true);


                    salesSortText.setSelected(false);
                    salesSortText.setTextSize(15);
                    salesSortText.getPaint().setFakeBoldText(false);

                    priceSortText.setSelected(false);
                    priceSortText.setTextSize(15);
                    priceSortText.getPaint().setFakeBoldText(false);

                    sortArrow.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.price));
                    sortType = 0;
                    lastSortType = selectType;
                }


                break;


            case 1:
                if (selectType != lastSortType) {

                    defaultSortText.setSelected(false);
                    defaultSortText.setTextSize(15);
                    defaultSortText.getPaint().setFakeBoldText(false);


                    salesSortText.setSelected(true);
                    salesSortText.setTextSize(16);
                    salesSortText.getPaint().setFakeBoldText(true);


                    priceSortText.setSelected(false);
                    priceSortText.setTextSize(15);
                    priceSortText.getPaint().setFakeBoldText(false);

                    sortArrow.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.price));
                    sortType = 1;
                    lastSortType = selectType;
                }
                break;
            case 2:
                if (selectType != lastSortType) {

                    defaultSortText.setSelected(false);
                    defaultSortText.setTextSize(15);
                    defaultSortText.getPaint().setFakeBoldText(false);

                    salesSortText.setSelected(false);
                    salesSortText.setTextSize(15);
                    salesSortText.getPaint().setFakeBoldText(false);


                    priceSortText.setSelected(true);
                    priceSortText.setTextSize(16);

                    priceSortText.getPaint().setFakeBoldText(true);


                    // Cases 2 and 3 style the price tab the same way and differ only in the arrow
                    // drawable and the sortType they set.
                    sortArrow.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.price_high));
                    sortType = 2;
                    lastSortType = selectType;
                }
                break;
            case 3:
                if (selectType != lastSortType) {

                    defaultSortText.setSelected(false);
                    defaultSortText.setTextSize(15);
                    defaultSortText.getPaint().setFakeBoldText(false);


                    salesSortText.setSelected(false);
                    salesSortText.setTextSize(15);
                    salesSortText.getPaint().setFakeBoldText(false);

                    priceSortText.setSelected(true);
                    priceSortText.setTextSize(16);
                    priceSortText.getPaint().setFakeBoldText(true);

                    sortArrow.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.price_low));
                    sortType = 3;
                    lastSortType = selectType;
                }
                break;
            // Case 4 toggles the filter panel based on bottomBar's visibility and leaves
            // lastSortType and sortType unchanged.
            case 4:
                if (bottomBar.getVisibility() == View.VISIBLE) {
                    hideFilterPanel();
                } else {
                    showFilterPanel();
                }
                break;

        }
    }

    /**
     * bottomBar's visibility acts as the open flag here and is not changed in this method. The
     * panel slides up 55 dp while the mask fades out over 200 ms.
     */
    final void hideFilterPanel() {
        if (bottomBar.getVisibility() == View.GONE) {
            return;
        }

        ImageLoadUtils.hideSoftInput(this, inputLayout);
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator filterHide = ObjectAnimator.ofFloat(filterContent, "translationY", 0, -ScreenUtils.dpToPx(55));
        animatorSet.play(ObjectAnimator.ofFloat(filterMask, "alpha", 1f, 0f)).with(filterHide);
        animatorSet.setDuration(200);
        animatorSet.addListener(new HideAnimatorListener(this));
        animatorSet.start();
    }

    /**
     * Fills the price fields before the panel slides in from 55 dp above and the mask fades in.
     */
    private void showFilterPanel() {
        if (bottomBar.getVisibility() == View.VISIBLE) {
            return;
        }
        syncPriceInputs();
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator filterShow = ObjectAnimator.ofFloat(filterContent, "translationY", -ScreenUtils.dpToPx(55), 0);
        animatorSet.play(ObjectAnimator.ofFloat(filterMask, "alpha", 0f, 1f)).with(filterShow);
        animatorSet.setDuration(200);
        animatorSet.addListener(new LoginDialogDismissListener(this));
        animatorSet.start();
    }

    /**
     * Negative bounds show as empty fields. For example, -1 shows "", 0 shows "0" and 1000000
     * shows "1000000".
     */
    private void syncPriceInputs() {
        lowerPriceEdit.setText(lowerPrice < 0 ? "" : String.valueOf(lowerPrice));
        topperPriceEdit.setText(topperPrice < 0 ? "" : String.valueOf(topperPrice));
    }

    /**
     * Builds a new color list on each call, with one color for the selected state and another for
     * the unselected state.
     */
    private ColorStateList getSortTextColor() {
        return DrawableSelectorUtils.createSelectedColorStateList(this, R.color.text_selected, R.color.cyzs_main_color);
    }

    public ArrayList<String> getInputKeywords() {
        return inputLayout.getTagList();
    }

    /**
     * Sets hasMore from append before searching. An empty or null list changes nothing else. The
     * list reaches doSearch only through inputLayout.setTags.
     */
    public void applyKeywords(ArrayList<String> keywords, boolean append) {
        dataAccessor.setHasMore(append);
        this.keywords = keywords;
        if (this.keywords != null && this.keywords.size() != 0) {
            showSearchLayout(false);
            inputLayout.setTags(keywords);
            inputLayout.setMode(2);
            ImageLoadUtils.hideSoftInput(this, inputLayout);
            search();
        }
    }

    /**
     * Searches with the sort currently selected.
     */
    final boolean search() {
        return doSearch(sortType);
    }

    boolean doSearch(int type) {
        //隐藏筛选界面
        hideFilterPanel();

        // Replaces the keyword field with the input layout's current tags, which are the source of
        // truth for every search.
        keywords = getInputKeywords();

        if (keywords == null || keywords.size() == 0) {
            return false;
        } else {
            // ArrayList.equals compares the elements, so only a real change of keywords clears the
            // filters.
            if (!lastKeywords.equals(keywords)) {
                this.resetFilters();
                lastKeywords = keywords;
            }
            //搜索埋点
            MobclickAgent.onEvent(this, "GOODS_SEARCH_INVOKE");

            // Both lists scroll to the top before new data arrives, so the first page starts from
            // the top.
            goodsRecycler.scrollToPosition(0);
            gridRecycler.scrollToPosition(0);

            // tagMode is 4 when the activity was started with a tag, and is passed on as the
            // category id.
            dataAccessor.setCategoryId(tagMode);
            dataAccessor.setFilterTags(keywords);
            dataAccessor.setSortAndPrice(type, lowerPrice, topperPrice);
            // The pre-sell flag goes through setSortOrder and the follow flag through
            // setExtraOffset, and each is passed as 0 or 1.
            dataAccessor.setSortOrder(nonePreSellFlag);
            dataAccessor.setExtraOffset(onlyFollowFlag);
            if (sizeFilters != null && sizeFilters.size() > 0) {
                sizeFilters = removeDuplicates(sizeFilters);
            }
            // "全部" selects all sizes, so no size filter is sent. allSelected remembers the choice
            // so the tag can be drawn as selected again.
            if (sizeFilters.contains("全部")) {
                allSelected = true;
                sizeFilters.clear();
            } else {
                allSelected = false;
            }
            dataAccessor.setSelectedTags(sizeFilters);
            // The view state is switched before the load, and the method returns true whenever
            // there were keywords.
            switchState(STATE_CONTENT);
            loadFirstPage();
        }
        return true;
    }

    public void resetPrice() {
        // Uses -1 rather than the 0 and 1000000 from resetFilters. syncPriceInputs then shows both
        // fields as empty.
        lowerPrice = -1;
        topperPrice = -1;
        if (priceFilterText.isSelected()) {
            priceFilterText.setSelected(false);
            priceFilterText.setTextSize(15);
            priceFilterText.getPaint().setFakeBoldText(false);
        }
    }

    private void loadFirstPage() {
        // A first load starts again at page index 0, and topVisible is cleared.
        dataAccessor.setPageIndex(0);
        topVisible = false;
        dataAccessor.load(createResultCallback());
    }


    /**
     * Loads the next page with a new callback.
     */
    final void loadNextPage() {
        dataAccessor.loadMore(createResultCallback());

    }

    void showRecommend(String key) {
        recommendView.refreshHistoryWithKey(key);
    }

    /**
     * Each load gets its own callback bound to this activity.
     */
    private ResultCallback createResultCallback() {
        return new SearchResultCallback(this);
    }

    void onDataLoaded(DataMessage message) {

        // When the accessor reports current page 2, the whole list is refreshed as a first load;
        // any other page is handled as an append. pageIndex 1 selects the grid adapter, as in
        // showSearchLayout, and any other value selects goodsAdapter.
        if (dataAccessor.getCurrentPage() == 2) {
            updateBrands();
            updateAd();
            updateTagState();
            if (dataAccessor.pageIndex == 1) {
                gridAdapter.setImageRatio(dataAccessor.imageRatio);
                if (!adapterAttached) {
                    gridAdapter.notifyDataSetChanged();//第一次加载刷新全部
                }
            } else {

                goodsAdapter.setImageRatio(dataAccessor.imageRatio);
                goodsAdapter.notifyDataSetChanged();//第一次加载刷新全部
            }


            // Here the guide only posts ScrollToBottomRunnable. The guide itself is shown and the
            // flag written on a later, appended page in the else branch.
            if (isFilterFirst() && dataAccessor.pageIndex != 1 && goodsAdapter.getItems() != null && goodsAdapter.getItems().size() > 0) {

                new Handler(Looper.getMainLooper()).postDelayed(new ScrollToBottomRunnable(this), 0);

            }

        } else {
            if (message.appendNum > 0) {
                // This is the index of the first appended item. With 30 items and appendNum 10
                // it is 20. A negative result skips the notification entirely.
                int startIndex = (dataAccessor.dataList.size() - message.appendNum);
                LogUtil.debug("BrandStreet loadNextData:" + startIndex + ",data size:" + dataAccessor.dataList.size() + ",dataMessage.appendNum:" + message.appendNum);
                if (startIndex >= 0) {
                    // Both adapters show goodsList, so the grid gets the same insert with its
                    // two-position shift (start 20 becomes 22), and only while adapterAttached is
                    // false.
                    if (dataAccessor.pageIndex == 1) {
                        if (!adapterAttached) {
                            //此列表插入位置偏移 2
                            gridAdapter.notifyItemRangeInserted(startIndex + 2, message.appendNum);
                        }
                    } else {
                        goodsAdapter.notifyItemRangeInserted(startIndex, message.appendNum);
                    }
                }

            }

            //首次显示筛选引导
            if (isFilterFirst() && dataAccessor.pageIndex != 1 && goodsAdapter.getItems() != null && goodsAdapter.getItems().size() > 0) {
                showGuide(priceFilterButton);
                // Writing false makes isFilterFirst return false from now on, so the guide appears
                // once.
                PrefsUtils.putBoolean(KEY_FILTER_ONCE, false);
            }
        }
    }

    /**
     * Shows the banner with the shop name and avatar, and records a show event on every call that
     * finds one; with no shop it hides the banner.
     */
    private void updateAd() {
        if (dataAccessor.goodsView != null) {
            adBanner.setVisibility(View.VISIBLE);
            adTitle.setText(dataAccessor.goodsView.name);
            ImageLoadUtils.loadImage(dataAccessor.goodsView.avatar, adImage);
            EventStats.trackEventWithType("search", "", "advertisement", "showShop", null);
        } else {
            if (adBanner.getVisibility() != View.GONE) {
                adBanner.setVisibility(View.GONE);
            }
        }
    }

    /**
     * With a tag, source 4 is kept only while the joined input tags still contain the tag as a
     * substring. For example, tag "dress" is found in "red dress", while a tag that was removed
     * from the input falls back to 9.
     */
    private void updateTagState() {
        if (TextUtils.isEmpty(tag)) {
            goodsAdapter.setSortParams(9, "");
            gridAdapter.setSource(9, "");
        } else {
            String tags = inputLayout.joinTags(inputLayout.getTagList());
            if (tags.contains(tag)) {
                goodsAdapter.setSortParams(4, tag);
                gridAdapter.setSource(4, tag);
            } else {
                goodsAdapter.setSortParams(9, "");
                gridAdapter.setSource(9, "");
            }
        }
    }


    /**
     * The brand adapter is created once and later gets new items. With no filters the row is
     * hidden and the app bar is expanded.
     */
    private void updateBrands() {
        if (dataAccessor.goodsFilters != null && dataAccessor.goodsFilters.size() > 0) {
            brandRecycler.setVisibility(View.VISIBLE);
            if (brandAdapter == null) {
                brandAdapter = new GoodsImageAdapter(this, dataAccessor.goodsFilters);
                brandRecycler.setAdapter(brandAdapter);
            } else {
                brandAdapter.setItems(dataAccessor.goodsFilters);
                brandAdapter.notifyDataSetChanged();
            }
        } else {
            brandRecycler.setVisibility(View.GONE);
            appBar.setExpanded(true);
        }
    }


    /**
     * 切换页面状态
     *
     * @param state 状态
     */
    protected void switchState(final int state) {
        switch (state) {
            case STATE_NONE:
                showLoading();
                emptyView.setVisibility(View.GONE);
                coordinatorLayout.setVisibility(View.VISIBLE);
                goodsRecycler.setVisibility(View.VISIBLE);
                gridRecycler.setVisibility(View.GONE);
                setLoadingVisible(goodsAdapter != null && goodsAdapter.isDataEmpty());
                break;
            case STATE_LOADING:
                showLoading();
                // The empty view replaces the lists only when the goods adapter has no data.
                if (goodsAdapter != null && goodsAdapter.isDataEmpty()) {
                    emptyView.setVisibility(View.VISIBLE);
                    goodsRecycler.setVisibility(View.GONE);
                    gridRecycler.setVisibility(View.GONE);
                    setLoadingVisible(false);
                }
                break;
            case STATE_CONTENT:
                if (viewState == STATE_CONTENT) {
                    return;
                }
                showLoadingDelayed(true);
                emptyView.setVisibility(View.GONE);
                // The goods list is hidden only when the accessor reports no more data.
                if (!dataAccessor.getHasMore() ){
                    goodsRecycler.setVisibility(View.GONE);
                }
                gridRecycler.setVisibility(View.GONE);
                setLoadingVisible(false);
                break;
            case STATE_GOODS_IMAGE:
                showLoading();
                emptyView.setVisibility(View.GONE);
                goodsRecycler.setVisibility(View.GONE);
                gridRecycler.setVisibility(View.VISIBLE);
                setLoadingVisible(goodsAdapter != null && goodsAdapter.isDataEmpty());
                break;
        }
        viewState = state;
    }

    /**
     * The footer is looked up in bindViews; the null check covers calls made before that.
     */
    protected void setLoadingVisible(boolean visible) {
        if (footerView != null) {
            footerView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * When the results are shown, pageIndex 1 shows the grid only if hasMore is false; with
     * hasMore true both result views are left as they are. Any other index shows the coordinator
     * list.
     */
    private void showSearchLayout(boolean show) {
        if (show) {
            recommendView.setVisibility(View.VISIBLE);
            coordinatorLayout.setVisibility(View.GONE);
            gridRecycler.setVisibility(View.GONE);
        } else {
            recommendView.setVisibility(View.GONE);
            if (dataAccessor.pageIndex == 1) {
                if (!dataAccessor.getHasMore()) {
                    coordinatorLayout.setVisibility(View.GONE);
                    gridRecycler.setVisibility(View.VISIBLE);
                }
            } else {
                coordinatorLayout.setVisibility(View.VISIBLE);
                gridRecycler.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void finish() {
        Intent intent = new Intent();
        String tag = inputLayout.joinTags(inputLayout.getTagList());
        intent.putExtra(KEY_INPUT_RESULT, tag);
        intent.putExtra("showAdvertise", SearchActivity.showAdvertise);
        setResult(RESULT_OK,intent);
        super.finish();
    }

    /**
     * Puts all filters into the intent. A null sizeArray is stored as null and read back as an
     * empty list.
     */
    public static void startWithFilters(Context context, ArrayList<String> keywords, int sortType,
                                        int lowerPrice, int topperPrice, int nonePreSell,
                                        int onlyFollow, ArrayList<String> sizeArray) {
        Intent intent = new Intent(context, SearchGoodsActivity.class);
        intent.putExtra(EXTRA_KEYWORDS, keywords);
        intent.putExtra(EXTRA_SORT_TYPE, sortType);
        intent.putExtra(EXTRA_LOWER_PRICE, lowerPrice);
        intent.putExtra(EXTRA_TOPPER_PRICE, topperPrice);
        intent.putExtra(EXTRA_NONE_PRESELL, nonePreSell);
        intent.putExtra(EXTRA_ONLY_FOLLOW, onlyFollow);
        intent.putStringArrayListExtra(EXTRA_SIZE_ARRAY, sizeArray);

        context.startActivity(intent);
    }

    /**
     * A sortType that is not a number, including null, gives 0. For example, "2" gives 2 and "abc"
     * gives 0.
     */
    public static void startWithSortAndFilters(Context context, String keywords, String sortType,
                                               int lowerPrice, int topperPrice,int
                                                       nonePreSell, int onlyFollow,
                                               ArrayList<String> sizeArray) {
        int realSortType;
        try {
            realSortType = Integer.parseInt(sortType);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            realSortType = 0;
        }
        startWithFilters(context, StringUtils.splitToUniqueList(keywords), realSortType,
                lowerPrice, topperPrice, nonePreSell, onlyFollow, sizeArray);
    }

    public static void startByKeyword(Context context, String keyword) {
        // Uses sort 0, lower price 0 and upper price 1000000, the two price values that
        // collectFilters leaves out, and no flags or sizes.
        startWithFilters(context, StringUtils.splitToUniqueList(keyword), 0, 0, 1000000, 0, 0, null);
    }

    /**
     * Passes only keywords and sort 0, so both prices read back as 0.
     */
    public static void startForResult(Activity activity,String keyword){
        Intent intent = new Intent(activity, SearchGoodsActivity.class);
        intent.putExtra(EXTRA_KEYWORDS, StringUtils.splitToUniqueList(keyword));
        intent.putExtra(EXTRA_SORT_TYPE, 0);
        activity.startActivityForResult(intent,REQUEST_SEARCH_KEYWORDS_CODE);
    }

    /**
     * The tag name is sent both as keywords and under KEY_TAG, so tag mode turns on and
     * updateTagState can find the tag in the input.
     */
    public static void startByTag(Context context, String tagName, String sortType) {
        Intent intent = new Intent(context, SearchGoodsActivity.class);
        intent.putExtra(EXTRA_KEYWORDS, StringUtils.splitToUniqueList(tagName));

        int realSortType;
        try {
            realSortType = Integer.parseInt(sortType);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            realSortType = 0;
        }

        intent.putExtra(EXTRA_SORT_TYPE, realSortType);
        intent.putExtra(KEY_TAG, tagName);
        context.startActivity(intent);
    }

    public void setKeyword(String name) {
        // Only adds the tag to the input layout; no search runs here.
        inputLayout.addTag(name);
    }
}
