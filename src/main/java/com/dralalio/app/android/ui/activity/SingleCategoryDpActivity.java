/*
 * Shows the outfits (suits) of one category in a staggered, pull-to-refresh RecyclerView, with a
 * scroll-to-top button and a reload view for failed requests. onCreate reads the category, wires
 * the views and listener classes, and registers a receiver for "cyzs_collect_suit" broadcasts on
 * the application context. It then builds the title, the data object and the adapter. onStart
 * loads the first page once per instance, and onResume reloads from the top when the stored
 * refresh time is more than 30 minutes old. The refreshing and loading flags stop page requests
 * from overlapping, and the callback classes get this activity so they can update its state.
 */
package com.dralalio.app.android.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.adapter.SuitRecyclerAdapter;
import com.dralalio.app.android.bean.CYZSSuit;
import com.dralalio.app.android.bean.MostIN;
import com.dralalio.app.android.controller.GoodsDetailController;
import com.dralalio.app.android.controller.MenuController;
import com.dralalio.app.android.controller.ResponseCallback;
import com.dralalio.app.android.data.DataCallback;
import com.dralalio.app.android.data.DataListener;
import com.dralalio.app.android.data.SuitListData;
import com.dralalio.app.android.util.AppContextHolder;
import com.dralalio.app.android.util.ConfigStore;
import com.dralalio.common.util.ScreenUtils;
import com.dralalio.app.android.utils.LogUtil;
import com.dralalio.app.android.widget.CYZSRecyclerView;

import java.util.ArrayList;

/**
 * 单个分类下的搭配瀑布流列表页面
 */

public class SingleCategoryDpActivity extends BaseActivity {

    public static int spanCount = 11;
    /**
     * Set true in onResume and false in onPause.
     */
    boolean resumed;
    boolean loading;
    /**
     * Set true whenever a refresh or next-page request starts. loadNextPage does nothing while
     * this or loading is true.
     */
    boolean refreshing;
    /**
     * Stays true across stop and start, so loadFirstPage runs only on the first onStart.
     */
    private boolean started;
    int[] columnHeightsA;
    int[] columnHeightsB;
    int scrollOffset;
    int lastVisibleRow;
    int pageNo = 0;

    private String category;

    LinearLayout contentLayout;
    PullToRefreshRecyclerView refreshView;
    CYZSRecyclerView recyclerView;
    SuitRecyclerAdapter suitAdapter;
    SuitFilterAdapter sortAdapter;

    View emptyView;
    private ImageView scrollTopButton;
    private RelativeLayout titleLayout;

    SuitListData suitData;
    ArrayList<MostIN> mostInList;

    private GoodsDetailController collectController;
    private MenuController menuController;
    /**
     * Created with this activity when the object is constructed. It is registered in onCreate and
     * unregistered in onDestroy.
     */
    private BroadcastReceiver collectReceiver = new CollectSuitReceiver2(this);

    public static void start(Context context, String category) {
        start(context, category, -1);
    }

    public static void start(Context context, String category, int item) {
        // A null or empty category starts nothing, so the screen is never opened without one.
        if (!TextUtils.isEmpty(category)) {
            Intent intent = new Intent(context, SingleCategoryDpActivity.class);
            intent.putExtra("extra_category", category);
            context.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read first, so category is already set when setupRecycler's title code and setupList's
        // data object use it later in this method.
        category = getIntent().getStringExtra("extra_category");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.most_recycleview);

        scrollTopButton = ((ImageView) findViewById(R.id.scroll_to_top));
        contentLayout = (LinearLayout) findViewById(R.id.ll);

        IntentFilter filter = new IntentFilter("cyzs_collect_suit");
        // Registered on the application context, so onDestroy must unregister from that same
        // context to release the receiver.
        AppContextHolder.get().registerReceiver(collectReceiver, filter);
        refreshView = (PullToRefreshRecyclerView) findViewById(R.id.pulltorefreshrecyclerview);
        refreshView.getLoadingLayoutProxy().setPullLabel("下拉刷新");
        refreshView.getLoadingLayoutProxy().setReleaseLabel("松开即可更新");
        refreshView.getLoadingLayoutProxy().setRefreshingLabel("正在奋力加载，请稍等~");
        refreshView.a(new DpRefreshListener(this));
        scrollTopButton.setOnClickListener(new DpScrollTopClickListener(this));
        refreshView.setMode(ensureDelegate());
        refreshView.getLoadingLayoutProxy().a(AppContext.typeface);
        recyclerView = (CYZSRecyclerView) refreshView.getRefreshableView();
        emptyView = findViewById(R.id.request_bad_lay);
        findViewById(R.id.reload).setOnClickListener(new DpReloadClickListener(this));
        // Each controller is created only if it is not set yet.
        if (menuController == null)
            menuController = new MenuController(this);
        if (collectController == null)
            collectController = GoodsDetailController.getInstance(this);
        // setupRecycler also builds the title and calls finish() when category is empty. finish()
        // does not return early, so setupList still runs afterwards.
        setupRecycler();
        setupList();
    }

    protected PullToRefreshBase.Mode ensureDelegate() {
        return PullToRefreshBase.Mode.PULL_FROM_START;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!started) {
            loadFirstPage();
            started = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // suitAdapter was created in onCreate, so it is not null here.
        if (isCacheExpired()) reloadFromTop();
        if (suitAdapter.getImageLoader() != null) suitAdapter.getImageLoader().resume();
        resumed = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pauses image loading while the screen is hidden. onResume resumes it.
        suitAdapter.getImageLoader().pause();
    }

    @Override
    protected void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    protected void onDestroy() {
        AppContextHolder.get().unregisterReceiver(collectReceiver);
        super.onDestroy();
    }

    private void setupList() {
        // A new data object is made on every call, but an existing adapter is kept. The adapter is
        // given suitData.list.
        suitData = new SuitListData(category);
        suitData.setDataListener(reportPageDuration());
        if (suitAdapter == null)
            suitAdapter = new SuitRecyclerAdapter<>(suitData.list, this);
        recyclerView.setAdapter(suitAdapter);
    }

    public DataListener reportPageDuration() {
        return new DpDataListener(this);
    }

    private void setupRecycler() {
        titleLayout = (RelativeLayout) findViewById(R.id.my_title);
        recyclerView.setStaggeredLayout(2, 1);
        recyclerView.setHasFixedSize(true);
        // The same 2.5dp value is used as left and right padding, which trims the recycler's
        // horizontal edges.
        int spacing = ScreenUtils.dpToPx(2.5f);
        recyclerView.setPadding(spacing, 0, spacing, 0);
        recyclerView.addOnScrollListener(new DpScrollListener(this));
        initTitle();
    }

    protected void setTopButtonVisible(boolean isShow) {
        scrollTopButton.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    protected void initTitle() {
        View child = inflater.inflate(R.layout.title_has_back_cart_btn, null);
        if (child != null) {
            if (!TextUtils.isEmpty(category)) {
                TextView title = (TextView) child.findViewById(R.id.title_txt);
                // Two category names get shorter display titles, and any other category is shown
                // as it is.
                if (category.equals("一周热门"))
                    title.setText("最IN搭配");
                else if (category.equals("搭配热销榜"))
                    title.setText("热销榜");
                else
                    title.setText(category);
            } else {
                LogUtil.debug("SingleCategoryDpActivity onCreate mCategory = " + category + ", finish!");
                // Without a category the screen closes, while the rest of onCreate still runs.
                finish();
            }

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1,
                    (int) resources.getDimension(R.dimen.header_height));
            params.setMargins(0, 0, 0, (int) resources.getDimension(R.dimen.title_bg_margin_bottom));
            titleLayout.addView(child, params);
        }
    }

    private void loadFirstPage() {
        showLoadingWithDelay(true);
        // Content stays hidden while the first page loads.
        contentLayout.setVisibility(View.INVISIBLE);
        refreshing = true;
        loading = false;
        // isAdd false means the result replaces the list. loadNextPage passes true so pages are
        // appended.
        suitData.refresh(createPageCallback(false));
        menuController.requestMenu(createMenuCallback());
    }

    private ResponseCallback createMenuCallback() {
        return new DpMenuCallback(this);
    }

    private void loadNextPage() {
        // A request made while another is in flight is dropped, not queued.
        if (!refreshing && !loading) {
            refreshing = true;
            suitData.loadMore(createPageCallback(true));
        }
    }

    public void reloadFromTop() {
        // Clears the adapter's no-more flag so paging can start again after a refresh.
        suitAdapter.noMore = false;
        recyclerView.scrollToPosition(0);
        refreshing = true;
        loading = false;
        menuController.requestMenu(createMenuCallback());
        suitData.refresh(createPageCallback(false));
    }

    public void onLoadMore() {
        loadNextPage();
    }

    private boolean isCacheExpired() {
        // 30 minutes is 1,800,000 ms. A time stored 31 minutes ago gives 1,860,000 > 1,800,000, so
        // the list reloads.
        return (System.currentTimeMillis() - getLastRefreshTime()) > 30L * 60L * 1000L;
    }

    private long getLastRefreshTime() {
        long t = ConfigStore.getLong(getCacheKey());
        // A missing stored time (0) counts as now, so it never counts as expired.
        if (0L == t) t = System.currentTimeMillis();
        return t;
    }

    private String getCacheKey() {
        // The key is fixed and does not depend on category, so every category shares one stored
        // time.
        return "DPHotWaterFall_精选";
    }

    private DataCallback createPageCallback(boolean isAdd) {
        return new DpPageCallback(this,isAdd);
    }

    /**
     * Returns the largest value, not its position. An empty array throws on ints[0].
     */
    private int findMax(int[] ints) {
        int index = ints[0];
        for (int i : ints)
            if (i > index)
                index = i;
        return index;
    }

    /**
     * Returns the smallest value. Like findMax, it needs a non-empty array.
     */
    private int findMin(int[] ints) {
        int index = ints[0];
        for (int i : ints)
            if (i < index)
                index = i;
        return index;
    }


    /**
     * 更改item的收藏状态
     *
     * @param suitId
     * @param collectState
     * @param collectCount
     */
    public void updateCollectState(String suitId, boolean collectState, int collectCount) {
        LogUtil.debug("-------- now init refreshCollectSuitState");
        // If no data exists yet, an empty data object is made, so the loop finds nothing.
        if (suitData == null)
            suitData = new SuitListData(category);
        int size = suitData.list.size();
        for (int i = 0; i < size; i++) {
            CYZSSuit item = suitData.list.get(i);
            // Stops at the first match. Other suits with the same id keep their old state.
            if (item.suitId.equals(suitId)) {
                item.isCollected = collectState;
                item.collectCount = collectCount;
                LogUtil.debug("刷新了");
                // Adapter positions are taken as the data index plus 2, so data item 0 refreshes
                // adapter row 2.
                suitAdapter.notifyItemChanged(i + 2);
                break;
            }
        }
    }

}
