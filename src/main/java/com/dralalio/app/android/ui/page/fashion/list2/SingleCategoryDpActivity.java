/*
 * Shows the outfits of one category in a two-column staggered list with pull-to-refresh, paging
 * and a featured carousel fed by the same data source. On the first start it loads the first page
 * and the sort-tag categories. Results come back through SuitListCallback and TagListCallback,
 * which update the adapter on the UI thread. The loading and loadedAll flags gate loadMore, so
 * only one page request runs at a time and paging stops after a successful empty page. A local
 * broadcast receiver, registered in onCreate and removed in onDestroy, updates the collect state
 * of listed suits while the activity is not resumed.
 */
package com.dralalio.app.android.ui.page.fashion.list2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSSuit;
import com.dralalio.app.android.bean.MostIN;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.controller.MenuController;
import com.dralalio.app.android.controller.SuitController;
import com.dralalio.app.android.data.CartCountdownTimer;
import com.dralalio.app.android.data.DataCallback;
import com.dralalio.app.android.data.PageCallback;
import com.dralalio.app.android.ui.base.activity.BaseActivity;
import com.dralalio.app.android.utils.BroadcastSender;
import com.dralalio.app.android.utils.LogUtil;
import com.dralalio.app.android.widget.CYZSRecyclerView;

import java.util.ArrayList;

/**
 * 描述：按指定搭配分类展示的搭配列表
 */
public class SingleCategoryDpActivity extends BaseActivity {

    public static int pageSize = 11;
    /**
     * 搭配分类
     */
    private String category;
    private RelativeLayout titleLayout;
    private MenuController menuController;
    private SuitController collectController;
    private ImageView scrollToTopView;
    private String sourceSubType = "";

    PullToRefreshRecyclerView refreshView;
    ArrayList<MostIN> mostInList;
    CYZSRecyclerView recyclerView;
    int currentPage = 0;
    /**
     * True from the start of a request until SuitListRunnable finishes handling its result,
     * whether it succeeded or failed.
     */
    boolean loading;
    /**
     * Set by SuitListRunnable after a successful page with code 0 and count 0; reset every time
     * the first page is requested.
     */
    boolean loadedAll;
    MostInAdapter suitAdapter;
    int[] topPositions;
    int[] bottomPositions;
    int maxHeight;
    int minHeight;

    PositionListener positionListener;
    /**
     * Makes sure the initial load happens only on the first onStart, not each time the activity
     * returns from being stopped.
     */
    private boolean started;

    View errorView;
    LinearLayout contentLayout;
    CartCountdownTimer suitDataSource;
    /**
     * True between onResume and onPause; CollectReceiver ignores broadcasts while it is set.
     */
    boolean resumed;
    private int sourceType;

    /**
     * 不接入流量统计
     *
     * @param context  Activity实例
     * @param category 搭配分类
     */
    public static void launch(Context context, final String category) {
        // Launches with source type 0 and an empty sub-source.
        launchWithSource(context, category, 0, "");
    }

    /**
     * 接入流量统计来源
     *
     * @param context       Activity实例
     * @param category      搭配分类
     * @param sourceType    来源
     * @param sourceSubType 子来源
     */
    public static void launchWithSource(Context context, final String category, final int sourceType, final String sourceSubType) {
        // A null or empty category starts nothing.
        if (!TextUtils.isEmpty(category)) {
            Intent intent = new Intent(context, SingleCategoryDpActivity.class);
            intent.putExtra("extra_category", category);
            intent.putExtra("extra_source_type", sourceType);
            intent.putExtra("extra_source_sub_type", sourceSubType);
            context.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // Extras are read before super.onCreate; if the sub-source extra is absent, the empty
        // default is replaced with null.
        category = intent.getStringExtra("extra_category");
        sourceType = intent.getIntExtra("extra_source_type", 0);
        sourceSubType = intent.getStringExtra("extra_source_sub_type");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.most_recycleview);
        scrollToTopView = (ImageView) findViewById(R.id.scroll_to_top);
        contentLayout = (LinearLayout) findViewById(R.id.ll);

        IntentFilter intentFilter = new IntentFilter("cyzs_collect_suit");
        // Registered with the local broadcast manager; the matching unregister in onDestroy
        // releases the receiver's reference to this activity.
        BroadcastSender.getLocalBroadcastManager().registerReceiver(collectReceiver, intentFilter);

        refreshView = (PullToRefreshRecyclerView) findViewById(R.id.pulltorefreshrecyclerview);
        refreshView.getLoadingLayoutProxy().setPullLabel("下拉刷新");
        refreshView.getLoadingLayoutProxy().setReleaseLabel("松开即可更新");
        refreshView.getLoadingLayoutProxy().setRefreshingLabel("正在奋力加载，请稍等~");

        refreshView.a(new RefreshListener(this));
        scrollToTopView.setOnClickListener(new ScrollToTopClickListener(this));

        // Only pull-from-start refreshing is enabled.
        refreshView.setMode(onSave());
        refreshView.getLoadingLayoutProxy().a(AppContext.typeface);


        // recyclerView must be fetched before initViews and initAdapter, because both of them
        // configure it.
        recyclerView = (CYZSRecyclerView) refreshView.getRefreshableView();
        errorView = findViewById(R.id.request_bad_lay);
        findViewById(R.id.reload).setOnClickListener(new HideClickListener(this));

        if (menuController == null) {
            menuController = new MenuController(this);
        }

        if (collectController == null) {
            collectController = SuitController.getInstance(this);
        }

        initViews();
        initAdapter();

        // Sets the inherited extraQuery to "category=" followed by the category.
        extraQuery = "category=" + category;
    }

    protected PullToRefreshBase.Mode onSave() {
        return PullToRefreshBase.Mode.PULL_FROM_START;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The first page loads here rather than in onCreate, and only once thanks to the started
        // flag.
        if (!started) {
            refreshData();
            started = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The auto scroller may be null; it is started on resume and stopped in onStop.
        if (suitAdapter.getAutoScroller() != null) {
            suitAdapter.getAutoScroller().start();
        }
        resumed = true;
    }
    @Override
    protected void onStop() {
        super.onStop();
        if (suitAdapter.getAutoScroller() != null) {
            suitAdapter.getAutoScroller().stop();
        }
    }
    @Override
    protected void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    protected void onDestroy() {
        BroadcastSender.getLocalBroadcastManager().unregisterReceiver(collectReceiver);
        super.onDestroy();
    }

    private void initAdapter() {
        //初始化数据提供者
        suitDataSource = new CartCountdownTimer(category);
        suitDataSource.setPageCallback(onCancel());

        if (suitAdapter == null) {
            // The adapter receives the data source's suits list, and updateCollectState later
            // edits the entries of that list before notifying the adapter.
            suitAdapter = new MostInAdapter(this.suitDataSource.suits, this);
            // 配置参数来源
            suitAdapter.setFilter(sourceType, sourceSubType);
        }
        recyclerView.setAdapter(suitAdapter);
    }

    public PageCallback onCancel() {
        return new ProxyCallbackListener(this);
    }

    private void initViews() {
        titleLayout = (RelativeLayout) findViewById(R.id.my_title);
        // Two-column staggered grid with span decoration; ScrollListener watches scrolling.
        recyclerView.setStaggeredGrid(2, 1);
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(new SpanItemDecoration(this));

        recyclerView.addOnScrollListener(new ScrollListener(this));
        initTitle();
    }

    protected void setScrollToTopVisible(boolean visible) {
        scrollToTopView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    protected void initTitle() {
        View menuView = layoutInflater.inflate(R.layout.title_has_back_cart_btn, null);

        if (menuView != null) {
            if (!TextUtils.isEmpty(category)) {
                TextView categoryName = (TextView) menuView.findViewById(R.id.title_txt);
                // Two category names get shorter display titles; any other category is shown
                // unchanged.
                if (category.equals("一周热门")) {
                    categoryName.setText("最IN搭配");
                } else if (category.equals("搭配热销榜")) {
                    categoryName.setText("热销榜");
                } else {
                    categoryName.setText(category);
                }
            } else {
                LogUtil.debug("SingleCategoryDpActivity onCreate mCategory = " + category
                        + ", finish!");
                // finish() does not end onCreate: the title is still attached, and initAdapter and
                // the rest of onCreate still run.
                finish();
            }
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    (int) resources
                            .getDimension(R.dimen.header_height));
            layoutParams.setMargins(0, 0, 0, (int) resources
                    .getDimension(R.dimen.title_bg_margin_bottom));
            titleLayout.addView(menuView, layoutParams);
        }
    }

    private void refreshData() {
        // Shows a delayed loading indicator and hides the content until SuitListRunnable makes it
        // visible again.
        showLoadingDelayed(true);
        contentLayout.setVisibility(View.INVISIBLE);
        loading = true;
        loadedAll = false;
        // false marks a first-page load: its result redraws the whole list and scrolls to the top.
        suitDataSource.loadFirstPage(createLoadCallback(false));
        menuController.getSuitCategories(createSuitCallback());
    }

    private JsonResponseHandler createSuitCallback() {
        return new TagListCallback(this);
    }

    /**
     * 加载下一页，保留之前数据
     */
    private void loadMore() {
        // Ignores the call while a request is running or after the last page, so at most one page
        // request is outstanding.
        if (loading || loadedAll) {
            return;
        }
        loading = true;
        // true marks an append: the result is announced as an inserted range at the end of the
        // list.
        suitDataSource.loadNextPage(createLoadCallback(true));
    }

    /**
     * 初始化查询，或者是清除之前数据
     */
    public void refresh() {
        // Unlike refreshData, this shows no loading indicator and leaves the content visible; it
        // clears the adapter's sortTagsLoaded and jumps to the top before reloading the categories
        // and the first page.
        suitAdapter.sortTagsLoaded = false;
        recyclerView.scrollToPosition(0);
        loading = true;
        loadedAll = false;
        menuController.getSuitCategories(createSuitCallback());
        suitDataSource.loadFirstPage(createLoadCallback(false));
    }

    public void onLoadMore() {
        loadMore();
    }

    /**
     * The flag is true for appended pages and false for first-page loads; SuitListRunnable reads
     * it to choose how to notify the adapter.
     */
    private DataCallback createLoadCallback(final boolean refresh) {
        return new SuitListCallback(this, refresh);
    }

    /**
     * A field initializer runs before onCreate, so the receiver already exists when it is
     * registered.
     */
    private BroadcastReceiver collectReceiver = new CollectReceiver(this);

    /**
     * Returns the largest value, for example {4, 9} gives 9; the array must not be empty because
     * its first element seeds the result.
     */
    private int findMax(int[] last) {
        int max = last[0];
        for (int value : last) {
            max = value > max ? value : max;
        }
        return max;
    }

    /**
     * Returns the smallest value, for example {4, 9} gives 4; the array must not be empty because
     * its first element seeds the result.
     */
    private int findMin(int[] first) {
        int min = first[0];
        for (int value : first) {
            min = value < min ? value : min;
        }
        return min;
    }

    public void updateCollectState(final String suitId, final boolean isCollect, final int collectCount) {
        LogUtil.debug("-------- now init refreshCollectSuitState");
        // If there is no data source, a new one is created for the category before the search.
        if (suitDataSource == null) {
            suitDataSource = new CartCountdownTimer(category);
        }
        int count = suitDataSource.suits.size();
        for (int i = 0; i < count; i++) {
            CYZSSuit suit = suitDataSource.suits.get(i);
            // Only the first suit with a matching id is updated. Its adapter row is i + 2, so suit
            // 0 is notified at position 2. If nothing matches, the adapter is not notified.
            if (suit.suitId.equals(suitId)) {
                suit.isCollected = isCollect;
                suit.collectCount = collectCount;
                LogUtil.debug("刷新了");
                suitAdapter.notifyItemChanged(i + 2);
                return;
            }
        }

    }


    @Override
    protected String getPagePath() {
        // Page path this activity reports to its base class.
        return "suitcategorylist";
    }

}
