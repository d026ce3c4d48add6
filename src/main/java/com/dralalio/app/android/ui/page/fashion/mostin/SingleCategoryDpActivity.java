/*
 * Screen that lists one category's suits in a two-column staggered grid, with pull-to-refresh, a
 * header titled from the category and banners fed to MostInAdapter. A SuitPageLoader fills the
 * data the adapter is built over. loadData runs once on the first start, reload runs on a pull,
 * and loadMore runs when paging. The loading and hasMore flags guard these calls, and
 * DataLoadResultTask resets them when a load finishes. Each full load also asks MenuController for
 * suit categories, which are answered through SortTagCallback. A local broadcast receiver,
 * registered in onCreate and unregistered in onDestroy, updates collect state while the page is
 * not resumed.
 */
package com.dralalio.app.android.ui.page.fashion.mostin;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.StaggeredGridLayoutManager;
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
import com.dralalio.app.android.data.IndexListener;
import com.dralalio.app.android.data.ResultCallback;
import com.dralalio.app.android.data.SuitPageLoader;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.base.activity.BaseActivity;
import com.dralalio.app.android.utils.BroadcastSender;
import com.dralalio.app.android.utils.LogUtil;
import com.dralalio.app.android.widget.CYZSRecyclerView;

import java.util.ArrayList;

public class SingleCategoryDpActivity extends BaseActivity {

    public static int defaultSourceType = 11;

    /**
     * Opens the screen with source type 0 and an empty sub type.
     */
    public static void launch(Context context, String category) {
        launchWithSource(context, category, 0, "");
    }

    public static void launchWithSource(Context context, String category, int sourceType, String sourceSubType) {
        // A null or empty category starts nothing.
        if (!TextUtils.isEmpty(category)) {
            Intent intent = new Intent(context, SingleCategoryDpActivity.class);
            intent.putExtra("extra_category", category);
            intent.putExtra("extra_source_type", sourceType);
            intent.putExtra("extra_source_sub_type", sourceSubType);
            context.startActivity(intent);
        }
    }

    //页面入口 sourceType
    private int sourceType;

    //页面入口 sourceSubType
    private String sourceSubType = "";

    private String category;

    private MenuController menuController;

    CYZSRecyclerView recyclerView;
    ArrayList<MostIN> mostInList;
    //为true时表示没有更多数据
    boolean hasMore;
    //正在加载数据中
    boolean loading;
    PullToRefreshRecyclerView refreshView;
    int[] itemSizes;
    private ImageView floatButton;
    LinearLayout listContainer;
    private RelativeLayout headerContainer;
    View emptyView;

    int[] scrollOffsets;
    int offset = 0;

    //瀑布流adapter
    MostInAdapter adapter;

    SuitPageLoader dataSource;

    int fetchedCount;
    int totalCount;

    PositionListener positionListener;

    private boolean started;
    // 是否显示
    boolean resumed;

    private SuitController favoriteManager;

    private BroadcastReceiver collectReceiver = new CollectSuitReceiver(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        category = intent.getStringExtra("extra_category");
        sourceType = intent.getIntExtra("extra_source_type", 0);
        // getStringExtra gives null when the extra is absent, which replaces the empty-string
        // default.
        sourceSubType = intent.getStringExtra("extra_source_sub_type");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_mostin);
        floatButton = (ImageView) findViewById(R.id.fab);
        listContainer = (LinearLayout) findViewById(R.id.ll_list_container);
        // 监听收藏搭配广播
        IntentFilter filter = new IntentFilter("cyzs_collect_suit");
        // The receiver is registered here and unregistered only in onDestroy, so collect
        // broadcasts also arrive while the activity is paused or stopped.
        BroadcastSender.getLocalBroadcastManager().registerReceiver(collectReceiver, filter);

        refreshView = (PullToRefreshRecyclerView) findViewById(R.id.refresh_view);
        refreshView.getLoadingLayoutProxy().setPullLabel("下拉刷新");
        refreshView.getLoadingLayoutProxy().setReleaseLabel("松开即可更新");
        refreshView.getLoadingLayoutProxy().setRefreshingLabel("正在奋力加载，请稍等~");
        // A pull from the top reloads both the suit list and the categories.
        refreshView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<CYZSRecyclerView>() {
            @Override
            public void onRefresh(PullToRefreshBase<CYZSRecyclerView> refreshView) {
                reload();
            }
        });
        floatButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                recyclerView.scrollToPosition(0);
            }
        });
        // getPullMode can be overridden; here only pull-from-start is allowed.
        refreshView.setMode(getPullMode());
        refreshView.getLoadingLayoutProxy().setHeaderImage(AppContext.pullToRefreshImg);
        // recyclerView must be assigned before initRecyclerView and initAdapter run, since both
        // use it.
        recyclerView = (CYZSRecyclerView) refreshView.getRefreshableView();
        emptyView = findViewById(R.id.pull_refresh_empty);
        findViewById(R.id.bt_load_new).setOnClickListener(new HideViewClickListener(this));
        if (menuController == null) {
            menuController = new MenuController(SingleCategoryDpActivity.this);
        }
        if (favoriteManager == null) {
            favoriteManager = SuitController.getInstance(this);
        }
        initRecyclerView();
        initAdapter();
        // queryParams is not declared here; it is set to the category query string.
        queryParams = "category=" + category;
    }

    protected PullToRefreshBase.Mode getPullMode() {
        return PullToRefreshBase.Mode.PULL_FROM_START;
    }

    @Override
    public void onStart() {
        super.onStart();
        // started limits the first-page load to the first onStart, so returning from another
        // screen does not fetch again.
        if (!started) {
            loadData();
            started = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts the banner auto scroller only when the adapter has one.
        if (adapter.getAutoScroller() != null) {
            adapter.getAutoScroller().start();
        }
        // While resumed is true, CollectSuitReceiver ignores collect broadcasts.
        resumed = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        adapter.getAutoScroller().stop();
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
        // A loader is built for the current category, and its page indexes are reported through
        // PageIndexCallback.
        dataSource = new SuitPageLoader(category);
        dataSource.setDataListener(createIndexListener());
        if (adapter == null) {
            // The adapter is created once, over the loader's dataList, and is given the entry
            // source type and sub type.
            adapter = new MostInAdapter(dataSource.dataList, this);
            adapter.setCategory(sourceType, sourceSubType);
        }
        recyclerView.setAdapter(adapter);
    }

    public IndexListener createIndexListener() {
        return new PageIndexCallback(this);
    }

    private void initRecyclerView() {
        // header容器
        headerContainer = (RelativeLayout) findViewById(R.id.rl_category_header_container);
        // The grid has two vertically scrolling columns; item spacing comes from
        // SpanItemDecoration and paging scroll handling from PageScrollListener.
        recyclerView.setStaggeredGrid(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(new SpanItemDecoration(this));

        recyclerView.addOnScrollListener(new PageScrollListener(this));
        addHeaderView();
    }

    /**
     * 设置float按钮是否可见
     *
     * @param visible true设置可见，false设置不可见
     */
    protected void setFloatButtonVisible(boolean visible) {
        floatButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    protected void addHeaderView() {
        // 头部区域
        View view = layoutInflater.inflate(R.layout.category_mostin_header, null);
        if (view != null) {
            // Two category names map to shorter titles; any other category is shown as is.
            if (!TextUtils.isEmpty(category)) {
                TextView textView = (TextView) view.findViewById(R.id.tv_category_header);
                if (category.equals("一周热门")) {
                    textView.setText("最IN搭配");
                } else if (category.equals("搭配热销榜")) {
                    textView.setText("热销榜");
                } else {
                    textView.setText(category);
                }
            } else {
                // An empty category finishes the activity, but the header is still added below
                // because finish does not return from this method.
                LogUtil.debug("SingleCategoryDpActivity onCreate mCategory = " + category + ", finish!");
                finish();
            }
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    (int) resources.getDimension(R.dimen.category_mostin_header_height));
            params.setMargins(0, 0, 0, (int) resources.getDimension(R.dimen.category_mostin_header_margin_bottom));
            headerContainer.addView(view, params);
        }
    }

    // 加载第一页数据
    private void loadData() {
        // The list is made INVISIBLE, not GONE, until DataLoadResultTask shows it again.
        showLoadingDelayed(true);
        listContainer.setVisibility(View.INVISIBLE);
        loading = true;
        hasMore = false;
        // loading blocks loadMore until the result task clears it; hasMore is reset so that paging
        // can follow the new first page.
        dataSource.load(createLoadCallback(false));
        // Categories are requested alongside the suits, and SortTagCallback handles the reply.
        menuController.getSuitCategories(createJsonResponseHandler());
    }

    private JsonResponseHandler createJsonResponseHandler() {
        return new SortTagCallback(this);
    }

    //瀑布流上拉加载更多
    private void loadMore() {
        // Skips when a load is already in flight, or when hasMore says the list is exhausted.
        if (loading || hasMore) {
            return;
        }
        loading = true;
        dataSource.loadMore(createLoadCallback(true));
    }

    @Override
    protected String getPageUrlPath() {
        return "suitcategorylist";
    }

    public void reload() {
        // tagsRendered is cleared first, so the adapter's tags count as not rendered when the new
        // category reply arrives.
        adapter.tagsRendered = false;
        // Unlike loadData, no loading indicator is shown and the list stays visible; the
        // pull-to-refresh header shows progress instead.
        recyclerView.scrollToPosition(0);
        loading = true;
        hasMore = false;
        menuController.getSuitCategories(createJsonResponseHandler());
        dataSource.load(createLoadCallback(false));
    }

    public void loadNextPage() {
        loadMore();
    }

    /**
     * isRefresh true marks a load-more request, for which DataLoadResultTask inserts rows at the
     * end instead of refreshing everything.
     */
    private ResultCallback createLoadCallback(boolean isRefresh) {
        return new DataLoadCallback(this, isRefresh);
    }

    /**
     * Returns the largest value; arr needs at least one element, and for example {3, 9, 4} gives
     * 9.
     */
    int maxOf(int[] arr) {
        int max = arr[0];
        for (int i : arr) {
            max = i > max ? i : max;
        }
        return max;
    }

    /**
     * Returns the smallest value; arr needs at least one element, and for example {3, 9, 4} gives
     * 3.
     */
    int minOf(int[] arr) {
        int min = arr[0];
        for (int i : arr) {
            min = i < min ? i : min;
        }
        return min;
    }

    public void refreshCollectState(String suitId, boolean isCollect, int mATotalCollect) {
        LogUtil.debug("-------- now init refreshCollectSuitState");
        // A missing loader is replaced by a new one for the same category before the search
        // starts.
        if (dataSource == null)
            dataSource = new SuitPageLoader(category);
        for (int i = 0, len = dataSource.dataList.size(); i < len; i++) {
            CYZSSuit suit = dataSource.dataList.get(i);
            // Only the first suit whose id matches is updated, after which the loop stops.
            if (suit.suitId.equals(suitId)) {
                suit.isCollected = isCollect;
                suit.collectCount = mATotalCollect;
                LogUtil.debug("刷新了");
                // Adapter positions are the list index plus 2; for example, the suit at index 0 is
                // redrawn at position 2.
                adapter.notifyItemChanged(2 + i);
                break;
            }
        }
    }

}
