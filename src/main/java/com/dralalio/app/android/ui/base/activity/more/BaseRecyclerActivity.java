/*
 * Base screen for a list shown in a pull-to-refresh frame around a load-more RecyclerView;
 * subclasses supply the data model, the adapter and the layout manager setup. onCreate inflates
 * the layout, requires a non-null model and runs initViews, which finds the views and attaches
 * this package's small listener classes. onStart starts the first load when the adapter is empty.
 * Refreshes and load-mores pick a callback by the model's runtime type, and that callback fills
 * the adapter, calls setState and tells the recycler view whether more pages follow. setState
 * decides which of the progress, empty, error and content views are visible.
 */
package com.dralalio.app.android.ui.base.activity.more;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.data.BaseDataLoader;
import com.dralalio.app.android.data.BaseModelLoader;
import com.dralalio.app.android.data.BaseListLoader;
import com.dralalio.app.android.data.DataMessage;
import com.dralalio.app.android.data.ResultCallback;
import com.dralalio.app.android.data.ResultHandler;
import com.dralalio.app.android.subscriber.ListSubscriber;
import com.dralalio.app.android.ui.adapter.base.AbstractRecyclerAdapter;
import com.dralalio.app.android.ui.base.activity.BaseActivity;
import com.dralalio.app.android.ui.base.fragment.ListLoadCallback;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.utils.LogUtil;
import com.dralalio.app.android.utils.PrefsUtils;
import com.dralalio.app.android.widget.CYZSRelativeLayout;
import com.dralalio.app.android.widget.loadmore.CYZSLoadMoreAbstractView;
import com.dralalio.app.android.widget.loadmore.LoadMoreFooter;
import com.dralalio.app.android.widget.ptr.CYZSPtrClassicFrameLayout;
import com.dralalio.app.android.widget.ptr.header.CYZSAbsPtrHeader;
import com.dralalio.app.android.widget.recycler.CYZSHeaderAndFooterRecyclerView;
import com.dralalio.app.android.widget.recycler.CYZSLoadMoreRecyclerView;
import com.dralalio.common.util.ScreenUtils;

import rx.Observer;

public abstract class BaseRecyclerActivity<K extends ResultHandler, T extends AbstractRecyclerAdapter> extends BaseActivity {

    // 视图
    public RelativeLayout overlayLayout;
    /**
     * These slots are handed to the setup hooks in initViews, and subclasses fill them by
     * overriding those hooks.
     */
    protected RelativeLayout sideLayout;
    protected RelativeLayout topLayout;
    public FrameLayout bottomLayout;
    protected FrameLayout headerLayout;
    protected FrameLayout footerLayout;

    // 页面状态视图，下拉刷新布局，返回顶部按钮和提示视图
    protected CYZSRelativeLayout rootLayout;
    protected RelativeLayout emptyView;
    protected View progressView;
    protected View errorView;
    protected CYZSPtrClassicFrameLayout ptrLayout;
    protected ImageView backToTopView;

    public CYZSLoadMoreRecyclerView recyclerView;
    public T adapter;
    /**
     * Set once in onCreate from createDataModel; its runtime type decides which loader
     * setRefreshing returns.
     */
    public K dataModel;

    /**
     * onStart sets it to whether the adapter already held items, then to true once the first load
     * has been started.
     */
    protected boolean hasLoadedOnce;
    /**
     * ModelDataCallback reads it through isToastOnError to decide whether a load-more that brings
     * nothing shows a toast.
     */
    protected boolean toastOnError = false;
    /**
     * Cached subscriber reused across refresh and load-more for list and model loaders;
     * releaseLoader clears it for list loaders only.
     */
    private Observer dataLoader;
    private TextView tipView;
    /**
     * Holds the last code passed to setState.
     */
    private int currentState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and before any view exists, so overrides can copy intent
        // extras into fields that later hooks use, but they cannot touch views.
        parseIntent(getIntent());
        super.onCreate(savedInstanceState);

        // The layout must contain every id looked up in initFields, because initViews runs right
        // after this and casts each result.
        setContentView(getLayoutResId());

        dataModel = createDataModel();
        // Creation stops with an exception when the subclass supplies no model.
        if (dataModel == null) throw new NullPointerException("CYZSAbstractAccessor must not null!");

        initViews();
    }

    protected int getLayoutResId() {
        return R.layout.recycler_activity_base;
    }

    protected void parseIntent(Intent intent) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseLoader();
    }

    protected void initViews() {
        // initFields must run first, because each setup hook that follows receives a view it
        // looked up.
        initFields();
        setupEmptyLayout(emptyView);

        setupTopLayout(topLayout);
        setupBottomLayout(bottomLayout);
        setupSideLayout(sideLayout);
        setupHeaderLayout(headerLayout);
        setupFooterLayout(footerLayout);
        configureRecyclerView(recyclerView);
        setupPullToRefresh();

        adapter = createAdapter();
        // A subclass that returns no adapter stops creation with an exception.
        if (adapter == null) throw new NullPointerException("mAdapter must not null!");
        recyclerView.setAdapter(adapter);

        setupLoadMore();
        initBackToTopView();
        onViewsReady();
    }

    protected abstract void configureRecyclerView(CYZSHeaderAndFooterRecyclerView recyclerView);

    private void initFields() {
        rootLayout = (CYZSRelativeLayout) this.findViewById(R.id.root_layout);
        ptrLayout = (CYZSPtrClassicFrameLayout) findViewById(R.id.pull_to_refresh);
        recyclerView = (CYZSLoadMoreRecyclerView) this.findViewById(R.id.cyzs_recycler_view);

        topLayout = (RelativeLayout) this.findViewById(R.id.top_layout);
        bottomLayout = (FrameLayout) this.findViewById(R.id.bottom_layout);
        sideLayout = (RelativeLayout) this.findViewById(R.id.side_layout);
        headerLayout = (FrameLayout) this.findViewById(R.id.header_layout);
        footerLayout = (FrameLayout) this.findViewById(R.id.footer_layout);
        overlayLayout = (RelativeLayout) this.findViewById(R.id.overlay_layout);

        errorView = this.findViewById(R.id.error_layout);
        progressView = this.findViewById(R.id.progress_root);
        emptyView = (RelativeLayout) this.findViewById(R.id.empty_layout);
        backToTopView = (ImageView) findViewById(R.id.backToTopView);
        tipView = (TextView) this.findViewById(R.id.retry_txt);
        // Retry is wired to the error view's button here, so it exists before any load can fail.
        errorView.findViewById(R.id.retry_btn).setOnClickListener(new RetryClickListener(this));
    }

    protected void setupPullToRefresh() {
        // When disabled, the frame is only switched off and no handler is set, so a pull never
        // reaches onRefreshRequested.
        final boolean enabled = isPullToRefreshEnabled();
        if (!enabled) {
            ptrLayout.setEnabled(enabled);
        } else {
            // createPtrHeader returns null unless overridden, so the header passed here is
            // whatever the subclass builds.
            ptrLayout.setHeader(createPtrHeader());
            ptrLayout.setHeaderBackground(AppContext.pullToRefreshImg);
            ptrLayout.setResistance(1.7f);
            ptrLayout.setRatioOfHeaderHeightToRefresh(0.7f);
            // A pull has to pass 96dp, converted to pixels for the screen density, before it
            // counts as a refresh.
            ptrLayout.setOffsetToRefresh(ScreenUtils.dpToPx(96f));
            ptrLayout.setDurationToClose(200);
            ptrLayout.setDurationToCloseHeader(1000);
            ptrLayout.setPullToRefresh(false);
            ptrLayout.setKeepHeaderWhenRefresh(true);
            ptrLayout.setPtrHandler(new PullRefreshHandler(this));
        }
    }

    protected CYZSAbsPtrHeader createPtrHeader() {
        return null;
    }


    private void setupLoadMore() {
        recyclerView.setAutoLoadMore(true);
        final CYZSLoadMoreAbstractView loadMoreFooterView = createLoadMoreView();

        // With no custom footer the recycler view adds its own. A custom footer must also
        // implement LoadMoreFooter, or the cast below throws ClassCastException.
        if (loadMoreFooterView == null) {
            recyclerView.addDefaultFooter();
        } else {
            recyclerView.setFooterView(loadMoreFooterView);
            recyclerView.setLoadMoreListener((LoadMoreFooter) loadMoreFooterView);
        }
        recyclerView.setLoadMoreCallback(new LoadMoreHandler(this));
        // When isLoadMoreEnabled is false only the footer is hidden; the load-more callback is
        // still registered.
        recyclerView.setFooterVisible(isLoadMoreEnabled());
    }

    private void initBackToTopView() {
        backToTopView.setOnClickListener(new ScrollToTopClickListener(this));
        recyclerView.setScrollStateListener(new BackToTopVisibilityListener(this));
        // The load-more threshold reuses getPageSize, which is 11 by default.
        recyclerView.setLoadMoreThreshold(getPageSize());
        recyclerView.addTouchListener(new PositionListener(this));
    }

    protected void onViewsReady() {

    }

    @Override
    public void onStart() {
        super.onStart();
        LogUtil.debug("CYZS LIST ACTIVITY onStart, this = " + getClass().getName());
        if (shouldLoadOnStart()) {
            // An adapter that already holds items, as when onStart runs again for this activity,
            // skips the automatic first load.
            hasLoadedOnce = !isAdapterEmpty();
            if (!hasLoadedOnce) {
                LogUtil.debug("CYZS LIST ACTIVITY 第一次获取数据！this = " + getClass().getName());
                // Code 2 shows the loading view before the request starts.
                setState(2);
                startRefresh();
                hasLoadedOnce = true;
            } else {
                LogUtil.debug("CYZS LIST ACTIVITY 第二次更新界面！this = " + getClass().getName());
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.debug("CYZS LIST ACTIVITY onResume, this = " + getClass().getName());
        // A gap of more than 30 minutes (1,800,000 ms) since the saved refresh time starts a
        // refresh on resume.
        final long time = System.currentTimeMillis() - getLastRefreshTime();
        if (time > 1000 * 60 * 30) {
            LogUtil.debug("CYZS Waterfall ACTIVITY 30分钟自动下拉刷新! ");
            onRefreshRequested();
        }
    }

    protected boolean shouldLoadOnStart() {
        return true;
    }

    protected long getLastRefreshTime() {
        final long saveTime = PrefsUtils.getLong(getCacheKey());
        // A stored 0 means no saved time and is mapped to now, which makes the elapsed time in
        // onResume about zero, so no refresh starts.
        return 0 == saveTime ? System.currentTimeMillis() : saveTime;
    }

    protected String getCacheKey() {
        return "";
    }

    protected void setupEmptyLayout(RelativeLayout emptyLayout) {
    }

    protected <K extends CYZSLoadMoreAbstractView> K createLoadMoreView() {
        return null;
    }

    protected void setupTopLayout(RelativeLayout layout) {
    }

    protected void setupBottomLayout(FrameLayout layout) {
    }

    protected void setupSideLayout(RelativeLayout layout) {

    }

    protected void setupHeaderLayout(FrameLayout layout) {
        // Posted so it runs after layout, when the header's measured height is known. An override
        // that does not call super skips the margin change.
        layout.post(new BottomMarginAdjuster(this, layout));
    }

    protected void setupFooterLayout(FrameLayout layout) {
    }

    public void onRefreshRequested() {
        startRefresh();
    }

    public void startRefresh() {
        // onBeforeRefresh runs first, so subclasses can reset their state before the loader is
        // requested.
        onBeforeRefresh();
        refreshData();
    }

    public void refreshData() {
        if (this.dataModel != null) {
            // Passing true clears a list loader's refresh flag. A null loader means the model type
            // has none and nothing is requested; otherwise the loader goes to dataModel.onFailure,
            // while load-more uses onSuccess.
            Object loader = this.setRefreshing(true);
            if (loader != null)
                dataModel.onFailure(loader);
        }

    }

    protected void loadMoreData() {
        if (this.dataModel != null) {
            // Passing false selects the load-more path. BaseModelLoader models get null here, so
            // nothing past their single load is requested.
            Object loader = this.setRefreshing(false);
            if (loader != null)
                dataModel.onSuccess(loader);
        }
    }

    // 用来扩展使用
    protected void onLoadResult(boolean isRefresh, DataMessage dataMessage) {

    }

    public void onFirstPageChanged(boolean isRefresh) {
    }

    public void onLoadError() {
    }

    protected void onBeforeRefresh() {
    }

    public boolean isAdapterEmpty() {
        // A missing adapter counts as empty, so calls made before createAdapter see an empty list.
        return adapter == null || adapter.isDataEmpty();
    }

    protected void stopRefreshing() {
        ptrLayout.refreshComplete();
    }


    /**
     * BaseListLoader gets the shared subscriber with its refresh flag set, and BaseDataLoader gets
     * a new callback on each call. BaseModelLoader gets a subscriber only on refresh, so load-more
     * does nothing for it. Any other model gets null, and no load starts.
     */
    private Object setRefreshing(boolean refresh) {
        return dataModel instanceof BaseListLoader
                ? getLoader(refresh)
                : dataModel instanceof BaseDataLoader
                ? createDataListener((BaseDataLoader) dataModel)
                : dataModel instanceof BaseModelLoader && refresh
                ? getListLoader()
                : null;
    }

    protected Observer getListLoader() {
        // Stores the result, so later calls reuse the same ListDataCallback.
        dataLoader = buildListLoader();
        return dataLoader;
    }

    protected Observer buildListLoader() {
        if (dataLoader == null) {
            BaseModelLoader simpleLoader = (BaseModelLoader) dataModel;
            return new ListDataCallback(this, simpleLoader, simpleLoader);
        }
        return dataLoader;
    }

    protected Observer getLoader(boolean refresh) {
        ensureListLoader();
        // The flag is stored inverted: a refresh stores false and a load-more stores true, and
        // ModelDataCallback reads it back through getRefresh.
        if (dataLoader instanceof ListSubscriber) {
            ((ListSubscriber) dataLoader).setRefresh(!refresh);
        }
        return dataLoader;
    }

    private void ensureListLoader() {
        // Built once and reused until releaseLoader sets it back to null.
        if (dataLoader == null) {
            BaseListLoader listLoader = (BaseListLoader) dataModel;
            dataLoader = new ModelDataCallback(this, listLoader, listLoader);
        }
    }

    public boolean isToastOnError() {
        return toastOnError;
    }

    public boolean hasNextPage(DataMessage dataMsg) {
        // Any result not flagged as empty counts as having a next page.
        return !(dataMsg.isEmptyResult());
    }

    protected void onDataLoaded(DataMessage dataMsg, BaseDataLoader dataLoader, ListLoadCallback loadCallback,
                                boolean isAppend) {
        LogUtil.debug("ONDATAGETLISTENER dataMsg = " + dataMsg);
        // Drops pending messages with what equal to 1 from the app-wide handler before the screen
        // is updated.
        AppContext.getAppHandler().removeMessages(1);
        // The error path runs only when the loader holds no items. An error that arrives with
        // items already loaded goes through applyDataChange, like a success.
        if (dataMsg.isError() && dataLoader.dataList.isEmpty()) {
            String errorMsg = dataMsg.msg;
            if (TextUtils.isEmpty(errorMsg)) {
                // With no message from the result, a fixed string resource is shown instead.
                ImageLoadUtils.showResToast(2131231365);
            } else {
                ImageLoadUtils.showToast(errorMsg);
            }
            setState(4);
            recyclerView.onLoadError("",errorMsg );
        } else {
            applyDataChange(dataLoader, dataMsg);
            // Example: an empty adapter plus an empty message gives code 3, the empty view; if the
            // adapter holds any item the code is 1.
            final boolean empty = isAdapterEmpty() && dataMsg.isEmpty();
            final int state = empty ? 3 : 1;
            setState(state);
            recyclerView.onLoadComplete(dataMsg.isEmpty(), hasNextPage(dataMsg));
        }

        if (isAppend && dataMsg.isNormal() && dataLoader.hasMore()) {

        }
        // Ends the pull-to-refresh animation on every outcome.
        stopRefreshing();

        if (loadCallback != null){
            loadCallback.onResult(dataMsg.isEmpty());
        }
    }

    private void applyDataChange(BaseDataLoader dataLoader, DataMessage dataMsg) {
        if (adapter != null) {
            // Page counter 2 is treated as a refresh, so all items are replaced and the whole set
            // is redrawn. Other pages change the adapter only when appendNum is positive.
            final boolean isRefresh = (dataLoader.getCurrentPage() == 2);
            if (isRefresh) {
                LogUtil.debug("isGetData mDataObserver onChanged! " + adapter.getItemCount());
                adapter.clearItems();
                onFirstPageChanged(isRefresh);
                adapter.addAllItems(dataLoader.dataList);
                adapter.notifyDataSetChanged();
            } else if (dataMsg.appendNum > 0) {
                onFirstPageChanged(isRefresh);
                adapter.clearItems();
                adapter.addAllItems(dataLoader.dataList);
                // Example: 30 items after the append and appendNum 10 give 20; the recycler view's
                // observer moves the range past its headers.
                int start = dataLoader.dataList.size() - dataMsg.appendNum;
                adapter.notifyItemRangeInserted(start, dataMsg.appendNum);
            }
            // Called even when nothing was applied, with true for any page other than 2.
            onLoadResult(!isRefresh, dataMsg);
        }
    }

    protected ResultCallback createDataListener(BaseDataLoader dataLoader) {
        return createDataListener(dataLoader, false);
    }

    protected ResultCallback createDataListener(BaseDataLoader dataLoader, boolean isAppend) {
        return createDataListener(dataLoader, isAppend, null);
    }

    protected ResultCallback createDataListener(BaseDataLoader dataLoader, boolean isAppend, final ListLoadCallback loadCallback) {
        // Each call wraps its arguments in a new DataListenerAdapter, which forwards every result
        // to onDataLoaded.
        return new DataListenerAdapter(this, dataLoader, loadCallback, isAppend);
    }

    // 1：正常，2：加载中，3：空数据，4：出错
    public void setState(int state) {
        switch (state) {
            case 1:
                hideLoading();
                emptyView.setVisibility(View.GONE);
                errorView.setVisibility(View.GONE);
                ptrLayout.setVisibility(View.VISIBLE);
                break;
            case 2:
                // isNetworkErrorSilent is passed to showLoadingDelayed both here and for any
                // unknown code.
                final boolean silent = isNetworkErrorSilent();
                showLoadingDelayed(silent);
                emptyView.setVisibility(View.GONE);
                ptrLayout.setVisibility(View.GONE);
                errorView.setVisibility(View.GONE);
                break;
            case 3:
                hideLoading();
                ptrLayout.setVisibility(View.GONE);
                errorView.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
                break;
            case 4:
                // Errors change views only when the adapter is empty, so loaded items stay on
                // screen; currentState is still set to 4.
                if (isAdapterEmpty()) {
                    hideLoading();
                    emptyView.setVisibility(View.GONE);
                    ptrLayout.setVisibility(View.GONE);
                    errorView.setVisibility(View.VISIBLE);
                }
                break;
            // Any code outside 1 to 4 behaves like code 2.
            default:
                showLoadingDelayed(isNetworkErrorSilent());
                emptyView.setVisibility(View.GONE);
                ptrLayout.setVisibility(View.GONE);
                errorView.setVisibility(View.GONE);
                break;
        }
        currentState = state;
    }

    protected boolean showBackToTop(){
        return true;
    }

    protected boolean isNetworkErrorSilent() {
        return false;
    }


    protected void updateBackToTop(boolean show) {
        // Visibility changes only when it differs from the request, and never when showBackToTop
        // returns false.
        if (showBackToTop() && ((show && backToTopView.getVisibility() != View.VISIBLE) ||
                (!show && backToTopView.getVisibility() == View.VISIBLE))) {
            backToTopView.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    protected void onScrollPositionChanged(int position) {

    }

    protected void scrollToTop() {
        recyclerView.scrollToPosition(0);
        // Hides the button right away rather than waiting for a scroll-state callback.
        updateBackToTop(false);
    }

    protected int getPageSize() {
        // Also serves as the load-more threshold set in initBackToTopView.
        return 11;
    }


    protected abstract T createAdapter();

    protected abstract K createDataModel();

    protected boolean isPullToRefreshEnabled() {
        return true;
    }

    protected boolean isLoadMoreEnabled() {
        return true;
    }

    protected void updateLoadMoreState(final boolean enabled) {
        // Without a load-more footer this call does nothing.
        if (recyclerView.hasLoadMoreFooter()) {
            recyclerView.setFooterVisible(enabled);
        }
    }

    protected void releaseLoader() {
        // Only list-loader models are cancelled and have their subscriber dropped, so the next
        // ensureListLoader builds a fresh one; other models keep the cached subscriber.
        if (this.dataModel != null && this.dataModel instanceof BaseListLoader) {
            ((BaseListLoader) this.dataModel).cancel();
            dataLoader = null;
        }
    }

}
