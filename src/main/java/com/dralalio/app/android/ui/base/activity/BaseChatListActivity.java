package com.dralalio.app.android.ui.base.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.data.BaseDataLoader;
import com.dralalio.app.android.data.DataMessage;
import com.dralalio.app.android.data.ResultCallback;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.adapter.base.AbstractListAdapter;
import com.dralalio.app.android.ui.base.fragment.ListLoadCallback;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.utils.LogUtil;
import com.dralalio.app.android.widget.RectCallback;
import com.dralalio.app.android.widget.ResizeRelativeLayout;

/**
 * Base of the chat-like list screens (comments, feedback, private messages): a pull-to-refresh
 * list between a top bar and a bottom input area. Subclasses add the bar, the input widget and
 * its panel through the add* hooks, and load pages with {@link #loadData()} and
 * {@link #loadMoreData()}. The views are built in code; the anchor view covers the list while
 * the input is open, and a click on it closes the input.
 */
public abstract class BaseChatListActivity extends BaseActivity {

    /**
     * 根布局, 监听尺寸变化(键盘弹出/收起)
     */
    public ResizeRelativeLayout rootView;

    /**
     * 列表所在的容器, 父布局为竖直的LinearLayout
     */
    public RelativeLayout listContainer;

    /**
     * 下拉刷新ListView
     */
    public PullToRefreshListView refreshListView;

    public AbstractListAdapter adapter;

    /**
     * Covers the list while the input panel is open; gone otherwise.
     */
    public View anchorView;

    /**
     * 列表固定高度, 0 表示用容器当前高度
     */
    public int fixedListHeight;

    /**
     * 下拉更新的条数提示
     */
    public TextView tipText;

    /**
     * Set once a page came back with no next page; the scroll listener then stops loading more.
     */
    public boolean hasNoNextData = false;

    /**
     * Set by the scroll listener when it asks for the next page, cleared when the page arrives.
     */
    public boolean isLoadingMore = false;

    protected AbsListView.OnScrollListener scrollListener = new ChatListScrollListener(this);

    protected View footerView;

    protected View errorView;

    protected RelativeLayout emptyLayout;

    protected ImageView topButton;

    private boolean hasLoaded = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.debug("CYZS CHAT LIST ACTIVITY onCreate！this = " + this.getClass().getName());
        initViews();
        requestCommentFocus(getIntent().getBooleanExtra("isShowKeyboard", false));
    }

    @Override
    public void onStart() {
        super.onStart();
        // The first start requests the first page; later starts only redraw the list.
        if (!hasLoaded) {
            hasLoaded = true;
            setViewState(2);
            loadData();
        } else if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Drops the pending load-more message sent by the scroll listener.
        AppContext.getAppHandler().removeMessages(1);
    }

    /**
     * Builds the screen: top bar, list with its empty, error and tip views, the anchor view over
     * the list, then the comment widget and its panel at the bottom.
     */
    protected void initViews() {
        rootView = new ResizeRelativeLayout(this);
        LinearLayout mainLayout = new LinearLayout(this);
        mainLayout.setOrientation(LinearLayout.VERTICAL);
        rootView.addView(mainLayout, new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        RelativeLayout topLayout = new RelativeLayout(this);
        mainLayout.addView(topLayout, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        listContainer = new RelativeLayout(this);
        LinearLayout.LayoutParams listParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
        listParams.weight = 1;
        mainLayout.addView(listContainer, listParams);

        RelativeLayout bottomLayout = new RelativeLayout(this);
        mainLayout.addView(bottomLayout, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        RelativeLayout panelLayout = new RelativeLayout(this);
        mainLayout.addView(panelLayout, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        refreshListView = new PullToRefreshListView(this);
        listContainer.addView(refreshListView, matchParent());

        emptyLayout = new RelativeLayout(this);
        emptyLayout.setVisibility(View.GONE);
        listContainer.addView(emptyLayout, matchParent());

        TextView retryText = new TextView(this);
        retryText.setText(R.string.click_to_retry);
        retryText.setGravity(Gravity.CENTER);
        retryText.setOnClickListener(new RetryClickListener(this));
        retryText.setVisibility(View.GONE);
        errorView = retryText;
        listContainer.addView(errorView, matchParent());

        tipText = new TextView(this);
        tipText.setGravity(Gravity.CENTER);
        tipText.setVisibility(View.GONE);
        listContainer.addView(tipText, new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        topButton = new ImageView(this);
        topButton.setVisibility(View.GONE);
        topButton.setOnClickListener(new ScrollToBottomListener(this));
        RelativeLayout.LayoutParams topParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        topParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        topParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        listContainer.addView(topButton, topParams);

        anchorView = new View(this);
        anchorView.setVisibility(View.GONE);
        anchorView.setOnClickListener(createLoader());
        listContainer.addView(anchorView, matchParent());

        if (hasTopBar()) {
            addTopBar(topLayout);
        }
        addEmptyView(emptyLayout);
        addCommentWidget(bottomLayout);
        addSmileyPicker(panelLayout);

        setContentView(rootView);
        rootView.setSizeChangedListener(createLoadingListener());

        ListView listView = refreshListView.getRefreshableView();
        // The footer is added before the adapter, as older ListViews require.
        View footer = layoutInflater.inflate(R.layout.layout_footer_view, null);
        footerView = footer.findViewById(R.id.header_footer_view);
        footerView.setVisibility(View.GONE);
        listView.addFooterView(footer);
        addListHeader(listView);
        onHeaderCountChanged(listView.getHeaderViewsCount());

        refreshListView.setMode(supportsSwipeRefresh() ? getRefreshMode() : PullToRefreshBase.Mode.DISABLED);
        refreshListView.setOnRefreshListener(new ChatListRefreshListener(this));
        refreshListView.setOnScrollListener(getScrollListener());
        refreshListView.setOnItemClickListener(new ChatListItemClickListener(this));

        initAdapter();
        if (adapter != null) {
            listView.setAdapter(adapter);
        }
    }

    private static RelativeLayout.LayoutParams matchParent() {
        return new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    protected boolean hasTopBar() {
        return true;
    }

    protected boolean supportsSwipeRefresh() {
        return true;
    }

    protected PullToRefreshBase.Mode getRefreshMode() {
        return PullToRefreshBase.Mode.DISABLED;
    }

    protected AbsListView.OnScrollListener getScrollListener() {
        return null;
    }

    protected void addTopBar(RelativeLayout layout) {
    }

    protected void addEmptyView(RelativeLayout layout) {
    }

    protected void addCommentWidget(RelativeLayout layout) {
    }

    /**
     * Adds the panel shown under the comment widget (smileys or more actions); runs after
     * {@link #addCommentWidget(RelativeLayout)}.
     */
    protected void addSmileyPicker(RelativeLayout layout) {
    }

    protected void addListHeader(ListView listView) {
    }

    protected void onHeaderCountChanged(int headerCount) {
    }

    /**
     * Called after the views are built, with the intent's "isShowKeyboard" flag.
     */
    protected void requestCommentFocus(boolean keyboard) {
    }

    protected String getPreferenceName() {
        return "";
    }

    /**
     * Size listener of the root layout, told when the keyboard changes the screen height.
     */
    protected RectCallback createLoadingListener() {
        return null;
    }

    /**
     * Click listener of the anchor view, which closes the input.
     */
    protected DebouncedClickListener createLoader() {
        return null;
    }

    protected abstract void initAdapter();

    /**
     * 请求第一页数据, 进入界面时自动调用一次
     */
    protected abstract void loadData();

    /**
     * 加载下一页数据
     */
    protected abstract void loadMoreData();

    protected abstract void onItemClick(AdapterView<?> parent, View view, int position, long id);

    /**
     * 从第一页重新请求数据
     */
    public void refreshData() {
        loadData();
    }

    /**
     * 下拉刷新 {@link #refreshData()}
     */
    public void refresh() {
        refreshData();
    }

    /**
     * 加载后续数据 {@link #loadMoreData()}
     */
    public void loadMore() {
        loadMoreData();
    }

    /**
     * Creates the callback of one request.
     *
     * @param autoLoad handed back to {@link #onDataLoaded}
     * @param listLoadCallback told when the page is shown; with it the caller sets the view state
     */
    public ResultCallback createLoadListener(BaseDataLoader loader, boolean autoLoad, ListLoadCallback listLoadCallback) {
        return new ChatListDataCallback(this, loader, listLoadCallback, autoLoad);
    }

    /**
     * 显示请求结果
     */
    protected void onDataLoaded(DataMessage dataMsg, BaseDataLoader loader, ListLoadCallback listLoadCallback, boolean autoLoad) {
        LogUtil.debug("CHAT LIST onDataLoaded dataMsg = " + dataMsg);
        AppContext.getAppHandler().removeMessages(1);
        isLoadingMore = false;
        hasNoNextData = !loader.hasMore();
        // An error replaces the list only when nothing is shown yet; otherwise just a toast.
        if (dataMsg.isError()) {
            if (TextUtils.isEmpty(dataMsg.msg)) {
                ImageLoadUtils.showResToast(R.string.click_to_retry);
            } else {
                ImageLoadUtils.showToast(dataMsg.msg);
            }
            setViewState(loader.dataList.isEmpty() ? 1 : 0);
        } else if (listLoadCallback == null) {
            setViewState(0);
        }
        refreshListView.onRefreshComplete();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        updateFooterView(!hasNoNextData && !loader.dataList.isEmpty());
        if (listLoadCallback != null) {
            listLoadCallback.onResult(dataMsg.isEmpty());
        }
    }

    /**
     * Shows the loading footer while more pages can follow.
     */
    protected void updateFooterView(boolean isMore) {
        footerView.setVisibility(isMore ? View.VISIBLE : View.GONE);
    }

    /**
     * 设置界面状态: 0 显示列表(无数据时显示空视图), 1 错误(无数据时显示重试), 2 加载中, 5 全部隐藏
     */
    public void setViewState(int state) {
        boolean empty = adapter == null || adapter.isDataEmpty();
        switch (state) {
            case 0:
                hideLoading();
                errorView.setVisibility(View.GONE);
                refreshListView.setVisibility(View.VISIBLE);
                emptyLayout.setVisibility(empty ? View.VISIBLE : View.GONE);
                break;
            case 1:
                hideLoading();
                if (empty) {
                    errorView.setVisibility(View.VISIBLE);
                    emptyLayout.setVisibility(View.GONE);
                    refreshListView.setVisibility(View.GONE);
                }
                break;
            case 2:
                showLoading();
                errorView.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.GONE);
                break;
            case 5:
                hideLoading();
                errorView.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.GONE);
                refreshListView.setVisibility(View.GONE);
                setTopButtonVisible(false);
                break;
            default:
                break;
        }
    }

    /**
     * State reported by a loader, maybe from another thread; applied on the UI thread.
     */
    public void onIndexChanged(final int state) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                setViewState(state);
            }
        });
    }

    /**
     * Shows "为您更新N条" above the list for 1.5 s.
     */
    public void showUpdateCount(int count) {
        runOnUiThread(new ChatListPullCountRunnable(this, count));
    }

    protected boolean canShowTopButton() {
        return false;
    }

    public void setTopButtonVisible(boolean visible) {
        topButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
