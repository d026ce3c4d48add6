/*
 * Base fragment for a pull-to-refresh, load-more recycler list. onActivityCreated finds the views,
 * runs the layout hooks, builds the data accessor and adapter from subclass factories, and wires
 * the refresh, load-more and button listeners; onStart then starts the first load. resolveData
 * picks a paged observer, a result callback or a single-model observer by the accessor's type. The
 * result methods onPagedDataReceived and onDataReceived refill the adapter and move the view among
 * the content, loading, empty and error states. The cached dataTask observer is reused across
 * loads until onDestroy cancels the accessors and clears it.
 */
package com.dralalio.app.android.ui.base.fragment.more;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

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
import com.dralalio.app.android.ui.base.fragment.BaseFragment;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.utils.LogUtil;
import com.dralalio.app.android.widget.loadmore.CYZSLoadMoreAbstractView;
import com.dralalio.app.android.widget.loadmore.LoadMoreFooter;
import com.dralalio.app.android.widget.ptr.CYZSPtrClassicFrameLayout;
import com.dralalio.app.android.widget.ptr.header.CYZSAbsPtrHeader;
import com.dralalio.app.android.widget.recycler.CYZSHeaderAndFooterRecyclerView;
import com.dralalio.app.android.widget.recycler.CYZSLoadMoreRecyclerView;
import com.dralalio.common.util.ScreenUtils;

import rx.Observer;

public abstract class BaseRecyclerFragment<K extends ResultHandler, T extends AbstractRecyclerAdapter>
        extends BaseFragment {
    /**
     * Set by startGetData on the first load; loadOnStart checks it so the first fetch runs only
     * once.
     */
    protected boolean initialized = false;
    /**
     * Returned by shouldToastOnError; when true, a paged load-more that brings nothing shows the
     * no-more-data toast.
     */
    protected boolean toastOnError = false;
    /**
     * Saved from the recycler's hasMore in onDestroyView and passed to onLoadComplete in
     * onActivityCreated, so a recreated view keeps the earlier load-more state.
     */
    protected boolean loadMoreEnabled = true;
    protected RelativeLayout headerLayout, footerLayout;
    public RelativeLayout toolbarLayout;
    protected CYZSPtrClassicFrameLayout refreshLayout;
    public CYZSLoadMoreRecyclerView recyclerView;
    protected View loadingView;
    protected ImageView topButton, bottomButton;
    protected RelativeLayout emptyLayout;
    /**
     * Kept if already set when the view is recreated; otherwise it comes from createDataAccessor,
     * and onActivityCreated throws if it is still null.
     */
    public K dataAccessor;
    /**
     * When non-null, load-more goes to this accessor instead of dataAccessor, and updateListData
     * appends only the new rows instead of rebuilding the adapter.
     */
    protected ResultHandler secondaryAccessor;
    public T adapter;
    /**
     * Cached observer that createSimpleTask and createPagedTask reuse while it is non-null;
     * releaseDataAccessors clears it so the next load makes a new one.
     */
    private Observer dataTask;

    /**
     * Called only when dataAccessor is null; returning null makes onActivityCreated throw.
     */
    protected abstract K createDataAccessor();

    /**
     * Called only when adapter is null; returning null makes onActivityCreated throw.
     */
    protected abstract T createAdapter();

    /**
     * Called after the data accessor exists and before the pull-refresh and load-more setup;
     * subclasses set the layout manager here.
     */
    protected abstract void configureRecyclerView(CYZSHeaderAndFooterRecyclerView recyclerView);


    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container) {
        // The layout must hold every id that onDone looks up, because later setup calls methods on
        // those views.
        return inflater.inflate(R.layout.fragment_smooth_ptr2, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Views must be found first, because the hooks and every setup step below use these
        // fields.
        onDone();
        applyLayoutHooks();
        setupRetryButton();
        if (dataAccessor == null) {
            dataAccessor = createDataAccessor();
        }
        if (dataAccessor == null) {
            throw new NullPointerException("mDataAccessor must not null!");
        }
        // 根据实现
        configureRecyclerView(recyclerView);

        setupPullToRefresh();
        setupLoadMore();
        setupTopButton();
        setupBottomButton();

        // Reused when the view is recreated, so its items are kept.
        if (adapter == null) {
            adapter = createAdapter();
        }
        if (adapter == null) {
            throw new NullPointerException("mAdapter must not null!");
        }
        // The adapter is attached before the initial onLoadComplete, so that call sees the
        // adapter's emptiness together with the saved loadMoreEnabled flag.
        recyclerView.setAdapter(adapter);
        // 触发一次事件
        recyclerView.onLoadComplete(isAdapterEmpty(), loadMoreEnabled);
    }

    @Override
    public void onStart() {
        super.onStart();
        loadOnStart();
    }

    /**
     * The first start shows the loading state and fetches; later starts only call
     * onDataAlreadyLoaded.
     */
    protected void loadOnStart() {
        if (!initialized) {
            LogUtil.debug("CYZS LIST FRAGMENT 第一次获取数据！this = " + this);
            setState(2);
            startGetData();
        } else {
            onDataAlreadyLoaded();
        }
    }

    protected void onDataAlreadyLoaded() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the loaders and drops the cached task after the base teardown.
        releaseDataAccessors();
    }

    /**
     * Looks up every view this class uses, once per view creation; later code calls most of them
     * without null checks.
     */
    private void onDone() {
        headerLayout = (RelativeLayout) contentView.findViewById(R.id.rl_nav);
        footerLayout = (RelativeLayout) contentView.findViewById(R.id.rl_footer);
        refreshLayout = (CYZSPtrClassicFrameLayout) contentView.findViewById(R.id.ptrLayout);
        recyclerView = (CYZSLoadMoreRecyclerView) contentView.findViewById(R.id.recyclerView);
        toolbarLayout = (RelativeLayout) contentView.findViewById(R.id.rl_toolbar);
        emptyLayout = (RelativeLayout) contentView.findViewById(R.id.rl_empty);
        loadingView = contentView.findViewById(R.id.include_loading);
        topButton = (ImageView) contentView.findViewById(R.id.button_scroll_2_top);
        bottomButton = (ImageView) contentView.findViewById(R.id.image_all_post);
    }

    /**
     * Runs after the views are found and before any setup, so subclasses can fill the header,
     * footer and empty areas first.
     */
    private void applyLayoutHooks() {
        onHeaderLayoutReady(headerLayout);
        onFooterLayoutReady(footerLayout);
        onEmptyLayoutReady(emptyLayout);
    }

    protected void onHeaderLayoutReady(RelativeLayout headerLayout) {

    }

    protected void onFooterLayoutReady(RelativeLayout footerLayout) {

    }

    protected void onEmptyLayoutReady(RelativeLayout emptyLayout) {

    }

    /**
     * The retry view sits inside the loading view, which setState(4) shows when an error leaves
     * the list empty.
     */
    protected void setupRetryButton() {
        loadingView.findViewById(R.id.view_refresh).setOnClickListener(new RetryClickListener(this));
    }

    /**
     * A custom load-more view must be a LoadMoreFooter, because it is cast and registered as
     * the listener; null selects the default footer.
     */
    private void setupLoadMore() {
        // Auto load-more is always on; only the footer's visibility follows isLoadMoreEnabled.
        recyclerView.setAutoLoadMore(true);
        CYZSLoadMoreAbstractView loadMoreView = createLoadMoreView();
        if (loadMoreView == null) {
            recyclerView.addDefaultFooter();
        } else {
            recyclerView.setFooterView(loadMoreView);
            recyclerView.setLoadMoreListener((LoadMoreFooter) loadMoreView);
        }
        // Load-more requests go to RecyclerLoadMoreListener, which uses secondaryAccessor if set
        // and loadMoreData otherwise.
        recyclerView.setLoadMoreCallback(new RecyclerLoadMoreListener(this));
        updateLoadMoreState(isLoadMoreEnabled());
    }

    protected <K extends CYZSLoadMoreAbstractView> K createLoadMoreView() {
        return null;
    }

    /**
     * Scroll-state changes toggle the top button; the preload count, 11 by default, becomes the
     * load-more threshold.
     */
    private void setupTopButton() {
        topButton.setOnClickListener(new ScrollToTopClickListener(this));
        recyclerView.setScrollStateListener(new HeaderVisibilityListener(this));
        recyclerView.setLoadMoreThreshold(getPreloadCount());
    }

    private void setupBottomButton() {
        bottomButton.setOnClickListener(new PostClickListener(this));
    }


    /**
     * When disabled, only setEnabled(false) runs and no header or handler is installed. When
     * enabled, the refresh offset is 96 dp, resistance is 1.7, the header ratio is 0.7 and the
     * close durations are 200 and 1000.
     */
    private void setupPullToRefresh() {
        boolean enablePullRefresh = isPullRefreshEnabled();
        if (!enablePullRefresh) {
            refreshLayout.setEnabled(enablePullRefresh);
        } else {
            refreshLayout.setHeader(createRefreshHeader());
            refreshLayout.setHeaderBackground(AppContext.pullToRefreshImg);
            refreshLayout.setResistance(1.7f);
            refreshLayout.setRatioOfHeaderHeightToRefresh(0.7f);
            int ratio = ScreenUtils.dpToPx(96.0f);
            refreshLayout.setOffsetToRefresh(ratio);
            refreshLayout.setDurationToClose(200);
            refreshLayout.setDurationToCloseHeader(1000);
            refreshLayout.setPullToRefresh(false);
            refreshLayout.setKeepHeaderWhenRefresh(true);
            refreshLayout.setPtrHandler(new PullRefreshHandler(this));
        }
    }

    protected CYZSAbsPtrHeader createRefreshHeader() {
        return null;
    }

    /**
     * Returns true after starting the first load; any later call shows the content state and
     * returns false without loading.
     */
    protected boolean startGetData() {
        LogUtil.debug("CYZS LIST FRAGMENT startGetData, frag = " + this + ", hasInitialized = " + initialized);
        boolean hasLoadedData = true;
        if (initialized) {
            setState(1);
            hasLoadedData = false;
        } else {
            initialized = true;
            loadNewerData();
        }
        return hasLoadedData;
    }

    /**
     * Entry point for pull-to-refresh; same as loadNewerData.
     */
    public void refreshData() {
        loadNewerData();
    }

    /**
     * With refresh=true, a ListSubscriber task gets setRefresh(false) and a BaseModelLoader gets a
     * task at all; a non-null task goes to the accessor's onFailure.
     */
    public void loadNewerData() {
        if (dataAccessor != null) {
            Object data = resolveData(true, dataAccessor);
            if (data != null) {
                dataAccessor.onFailure(data);
            }
        }
    }

    /**
     * With refresh=false, a ListSubscriber task gets setRefresh(true), and BaseModelLoader
     * accessors resolve to null and load nothing; the task goes to onSuccess.
     */
    public void loadMoreData() {
        if (dataAccessor != null) {
            Object data = resolveData(false, dataAccessor);
            if (data != null) {
                dataAccessor.onSuccess(data);
            }
        }
    }

    /**
     * Load-more path for secondaryAccessor; it takes any accessor rather than dataAccessor.
     */
    protected void loadAccessorData(ResultHandler accessor) {
        if (accessor != null) {
            Object data = resolveData(false, accessor);
            if (data != null) {
                accessor.onSuccess(data);
            }
        }
    }

    /**
     * Types are checked in this order. BaseModelLoader gets a task only on refresh, and any other
     * type yields null, so nothing loads.
     */
    private Object resolveData(boolean refresh, ResultHandler resultHandler) {
        Object data = null;
        // BaseListLoader is tested before BaseDataLoader, so an accessor that matches both takes
        // the paged path.
        if (resultHandler instanceof BaseListLoader) {
            data = obtainPagedTask(refresh, resultHandler);
        } else if (resultHandler instanceof BaseDataLoader) {
            data = createDataListener((BaseDataLoader) resultHandler);
        } else if (resultHandler instanceof BaseModelLoader && refresh) {
            data = obtainSimpleTask(resultHandler);
        }
        return data;
    }

    /**
     * Stores the task in dataTask so later calls reuse the same observer.
     */
    protected Observer obtainSimpleTask(ResultHandler accessor) {
        dataTask = createSimpleTask(accessor);
        return dataTask;
    }

    /**
     * Builds a ListDataObserver only when no task is cached; the same loader fills both of its
     * loader arguments.
     */
    protected Observer createSimpleTask(ResultHandler accessor) {
        return dataTask == null ? new ListDataObserver(this,
                (BaseModelLoader) accessor, (BaseModelLoader) accessor) : dataTask;
    }

    /**
     * 获得翻页调度任务
     */
    protected Observer obtainPagedTask(boolean isRefresh, ResultHandler accessor) {
        dataTask = createPagedTask(accessor);
        // Only ListSubscriber tasks get the flag, and it is the inverse of isRefresh: a refresh
        // sets false and a load-more sets true.
        if (dataTask instanceof ListSubscriber) {
            ((ListSubscriber) dataTask).setRefresh(!isRefresh);
        }
        return dataTask;
    }

    /**
     * 创建翻页调度任务
     */
    protected Observer createPagedTask(ResultHandler accessor) {
        // Builds a ReloadCallback only when no task is cached; the same loader fills both of its
        // loader arguments.
        return dataTask == null ? new ReloadCallback(this,
                (BaseListLoader) accessor, (BaseListLoader) accessor) : dataTask;
    }

    /**
     * 数据返回，并且是采用翻页的任务
     */
    protected void onPagedDataReceived(DataMessage dataMsg, boolean isMore, BaseListLoader accessor) {
        // An empty adapter plus an empty result shows the empty state and skips the load-complete
        // calls; the refresh is still finished below.
        if (isAdapterEmpty() && dataMsg.isEmpty()) {
            setState(3);
        } else {
            // A refresh replaces all rows with the loader's full list. A load-more reloads the
            // full list but announces only the inserted range, and one with appendNum of zero
            // leaves the adapter untouched.
            if (!isMore) {
                if (adapter != null) {
                    LogUtil.debug("isGetData mDataObserver onChanged! " + adapter.getItemCount());
                    adapter.clearItems();
                    onHasMoreChanged(false);
                    adapter.addAllItems(accessor.dataModel.findList());
                    adapter.notifyDataSetChanged();
                }
            } else if (dataMsg.appendNum > 0) {
                onHasMoreChanged(true);
                adapter.clearItems();
                adapter.addAllItems(accessor.dataModel.findList());
                int preRowCount = accessor.dataModel.findList().size();
                // The range starts after the old rows: 30 items with 10 appended gives 20; the
                // recycler view's observer moves it past the header rows.
                int startPos = preRowCount - dataMsg.appendNum;
                // A negative start, which happens when appendNum exceeds the list size, skips the
                // notification.
                if (startPos >= 0) {
                    adapter.notifyItemRangeInserted(startPos, dataMsg.appendNum);
                }
            }
            // A load-more that returned and appended nothing ends paging: load-more is turned off
            // and, if enabled, a no-more-data toast shows.
            if (dataMsg.returnNum == 0 && dataMsg.appendNum == 0 && isMore) {
                if (shouldToastOnError()) {
                    ImageLoadUtils.showToast(activity.getString(R.string.no_more_data));
                }
                recyclerView.onLoadComplete(isAdapterEmpty(), false);
            } else {
                // Otherwise paging continues while hasMoreData is true.
                recyclerView.onLoadComplete(isAdapterEmpty(), hasMoreData(dataMsg));
            }
            setState(1);
        }
        // Runs in both branches, including the empty state, before finishRefresh.
        onLoadStateChanged(isMore);
        finishRefresh();
    }

    /**
     * 获取不到数据的时候是否显示Toast
     */
    protected boolean shouldToastOnError() {
        return toastOnError;
    }

    /**
     * Gives the second argument to onLoadComplete in both result paths; override to change the
     * end-of-list rule.
     */
    protected boolean hasMoreData(DataMessage dataMessage) {
        return !dataMessage.isEmptyResult();
    }

    /**
     * Default listener for a BaseDataLoader: the more-flag is false and there is no after-load
     * callback.
     */
    protected ResultCallback createDataListener(BaseDataLoader accessor) {
        return createDataListenerWithFlag(accessor, false);
    }

    /**
     * firstInit is passed through as the isMore argument.
     */
    protected ResultCallback createDataListenerWithFlag(BaseDataLoader accessor,
                                                        final boolean firstInit) {
        return createDataListenerWithCallback(accessor, firstInit, null);
    }

    protected ResultCallback createDataListenerWithCallback(BaseDataLoader accessor,
                                                            final boolean isMore, final BooleanCallback onAfterLoad) {
        // The fragment, loader, flag and callback are all handed to the new ResultForwarder.
        return new ResultForwarder(this, accessor, isMore, onAfterLoad);
    }

    protected void onDataReceived(final DataMessage dataMsg, final BaseDataLoader accessor,
                                  final boolean isMore, final BooleanCallback onAfterLoad) {
        LogUtil.debug("ONDATAGETLISTENER dataMsg = " + dataMsg);
        // Removes any pending what=1 message from the app-wide handler before handling the result.
        AppContext.getAppHandler().removeMessages(1);
        // On error, the result's message is toasted, or a default failure text if it is empty; the
        // error state shows only when the loader has no rows, otherwise the content stays.
        if (dataMsg.isError()) {
            String hint = dataMsg.msg;
            if (TextUtils.isEmpty(hint)) {
                ImageLoadUtils.showResToast(R.string.net_work_refreshing_hint_failed);
            } else {
                ImageLoadUtils.showToast(hint);
            }
            setState(accessor.dataList.isEmpty() ? 4 : 1);
            recyclerView.onLoadError("", hint);
            onAfterDataLoaded();
        } else {
            // The adapter is refilled first, so the empty check in setState sees the new rows.
            updateListData(accessor, dataMsg);
            setState((isAdapterEmpty() && dataMsg.isEmpty()) ? 3 : 1);
            recyclerView.onLoadComplete(dataMsg.isEmpty(), hasMoreData(dataMsg));
            // Pages above 2 count as loading more and pages 1 and 2 as the first load, the same
            // split updateListData uses.
            boolean loadingMore = accessor.getCurrentPage() > 2;
            onLoadStateChanged(loadingMore);
        }
        boolean drawMore = isMore && dataMsg.isNormal() && accessor.hasMore();
        // The refresh finishes and onAfterLoad runs for both error and success; onAfterLoad gets
        // whether the result was empty.
        finishRefresh();
        if (onAfterLoad != null)
            onAfterLoad.onResult(dataMsg.isEmpty());
    }

    /**
     * Nothing changes without an adapter. Page 2 or lower with no secondary accessor rebuilds the
     * adapter from the full list; otherwise rows change only when some were appended.
     */
    protected void updateListData(BaseDataLoader accessor, DataMessage dataMsg) {
        if (adapter != null) {
            boolean isHeaderListener = accessor.getCurrentPage() <= 2;
            if (isHeaderListener && secondaryAccessor == null) {
                LogUtil.debug("isGetData mDataObserver onChanged! " + adapter.getItemCount());
                adapter.clearItems();
                onHasMoreChanged(false);
                adapter.addAllItems(accessor.dataList);
                adapter.notifyDataSetChanged();
            } else if (dataMsg.appendNum > 0) {
                onHasMoreChanged(true);
                // Example: 25 items with 5 appended gives 20; the recycler view's observer moves it
                // past the header rows.
                int startPos = accessor.dataList.size() - dataMsg.appendNum;
                // Without a secondary accessor, the whole list is reloaded but only the appended
                // range is announced. With one, the adapter keeps its rows and gets only the last
                // appendNum loader rows, and the start comes from the adapter size: 12 rows after
                // adding 4 gives 8.
                if (secondaryAccessor == null) {
                    adapter.clearItems();
                    adapter.addAllItems(accessor.dataList);
                    if (startPos >= 0) {
                        adapter.notifyItemRangeInserted(startPos, dataMsg.appendNum);
                    }
                } else {
                    adapter.addAllItems(accessor.dataList.subList(accessor.dataList.size() - dataMsg.appendNum, accessor.dataList.size()));
                    startPos = adapter.getItems().size() - dataMsg.appendNum;
                    adapter.notifyItemRangeInserted(startPos, dataMsg.appendNum);
                }
            }
        }
    }

    protected void onAfterDataLoaded() {

    }

    /**
     * Public so listeners and subclasses can stop the pull-to-refresh header; both result paths
     * call it.
     */
    public void finishRefresh() {
        refreshLayout.refreshComplete();
    }

    /**
     * Hook called after each result; true means a paged load-more or a page above 2.
     */
    protected void onLoadStateChanged(boolean isOver) {

    }

    /**
     * Hook that gets false before a full rebuild and true before appended rows are added.
     */
    protected void onHasMoreChanged(boolean hasMore) {

    }

    // 1: content, 2: loading, 3: empty, 4: error
    public void setState(int refreshState) {
        switch (refreshState) {
            // Content: hides the loading views, shows the list and shows the empty layout only
            // when the adapter is empty.
            case 1:
                activity.hideLoading();
                loadingView.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);
                if (emptyLayout != null) {
                    setEmptyVisible(isAdapterEmpty());
                }
                break;
            case 2:
                // A repeated loading request returns early without changes. shouldResetAccessor
                // decides whether the activity's delayed loading indicator starts, and
                // shouldSkipCache is its flag.
                if (this.state != 2) {
                    if (shouldResetAccessor()) {
                        activity.showLoadingDelayed(shouldSkipCache());
                    }
                    loadingView.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.GONE);
                    setEmptyVisible(false);
                } else {
                    return;
                }
                break;
            // Empty: hides the list and loading view so only the empty layout shows.
            case 3:
                activity.hideLoading();
                refreshLayout.setVisibility(View.GONE);
                loadingView.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.VISIBLE);
                break;
            case 4:
                activity.hideLoading();
                // An error with rows present keeps the list as is; only an empty list switches to
                // the loading view that holds the retry button.
                if (isAdapterEmpty()) {
                    loadingView.setVisibility(View.VISIBLE);
                    refreshLayout.setVisibility(View.GONE);
                    setEmptyVisible(false);
                }
                break;
            default:
                break;
        }
        // Saved last so case 2 can detect repeats.
        state = refreshState;
    }

    protected boolean shouldResetAccessor() {
        return true;
    }

    private void setEmptyVisible(boolean show) {
        if (emptyLayout != null) {
            emptyLayout.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * A missing adapter counts as empty.
     */
    protected boolean isAdapterEmpty() {
        return adapter == null || adapter.isDataEmpty();
    }


    protected boolean isTopButtonEnabled() {
        return true;
    }

    protected boolean isBottomButtonEnabled() {
        return true;
    }

    /**
     * Skips the call when the visibility already matches; a disabled top button is always hidden.
     */
    protected void setTopButtonVisible(boolean show) {
        if (isTopButtonEnabled()) {
            if ((show && topButton.getVisibility() == View.VISIBLE) || (!show && topButton.getVisibility() != View.VISIBLE))
                return;
            topButton.setVisibility(show ? View.VISIBLE : View.GONE);
        } else {
            topButton.setVisibility(View.GONE);
        }
    }

    /**
     * Unlike the top button, a disabled bottom button is left as it is.
     */
    protected void setBottomButtonVisible(boolean show) {
        if (isBottomButtonEnabled()) {
            if ((show && this.bottomButton.getVisibility() == View.VISIBLE) || (!show && this.bottomButton.getVisibility() != View.VISIBLE))
                return;
            this.bottomButton.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Jumps without animation to the first position and hides the top button.
     */
    protected void scrollToTop() {
        recyclerView.scrollToPosition(0);
        setTopButtonVisible(false);
    }

    /**
     * Passed to setLoadMoreThreshold in setupTopButton.
     */
    protected int getPreloadCount() {
        return 11;
    }

    /**
     * Passed to the activity's delayed loading call in setState(2).
     */
    protected boolean shouldSkipCache() {
        return false;
    }

    /**
     * Returning false disables the refresh layout entirely in setupPullToRefresh.
     */
    protected boolean isPullRefreshEnabled() {
        return true;
    }

    /**
     * Read once in setupLoadMore to show or hide the footer.
     */
    protected boolean isLoadMoreEnabled() {
        return true;
    }

    /**
     * Has no effect when the recycler has no load-more footer.
     */
    protected void updateLoadMoreState(boolean loadMoreEnabled) {
        if (recyclerView.hasLoadMoreFooter()) {
            recyclerView.setFooterVisible(loadMoreEnabled);
        }
    }

    /**
     * Only BaseListLoader and BaseModelLoader accessors are released; the cached task is dropped
     * so the next load builds a new one.
     */
    protected void releaseDataAccessors() {
        if (dataAccessor != null) {
            if (dataAccessor instanceof BaseListLoader) {
                ((BaseListLoader) dataAccessor).cancel();
                dataTask = null;
            } else if (dataAccessor instanceof BaseModelLoader) {
                ((BaseModelLoader) dataAccessor).cancel();
                dataTask = null;
            }
        }
        if (secondaryAccessor != null) {
            if (secondaryAccessor instanceof BaseListLoader) {
                ((BaseListLoader) secondaryAccessor).cancel();
                dataTask = null;
            } else if (secondaryAccessor instanceof BaseModelLoader) {
                ((BaseModelLoader) secondaryAccessor).cancel();
                dataTask = null;
            }
        }
    }

    public K getDataAccessor() {
        return dataAccessor;
    }

    /**
     * Last value passed to setState; it starts at 0, so the first setState(2) always runs.
     */
    private int state;


    @Override
    public void onDestroyView() {
        // Saved before the view is torn down, so the next onActivityCreated restores the load-more
        // state from it.
        loadMoreEnabled = recyclerView.hasMore();
        super.onDestroyView();
    }
}
