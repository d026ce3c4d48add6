/*
 * Builds the search page's default goods view: a ListView whose header holds an ad banner and the
 * search-history keyword flow, with a hot-keyword adapter, placed over the waterfall goods list
 * from the base fragment. onStart and refreshOnVisible post runnables that hold this fragment to
 * the main looper, after 210 ms and 200 ms. initHistoryView must run before refresh can attach the
 * hot adapter, because refresh needs listView. The history list is shared with SearchActivity:
 * onStart takes its reference, SearchHistoryEvent posts insert into it through addKeyword, and
 * refreshKeywordViews and rebuildKeywordViews redraw the flow layout from it.
 */
package com.dralalio.app.android.ui.page.search.index;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.waterfall.WaterfallFlow;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.data.SearchSuitLoader;
import com.dralalio.app.android.event.SearchHistoryEvent;
import com.dralalio.app.android.ui.adapter.WaterfallGoodsAdapter;
import com.dralalio.app.android.ui.adapter.base.AbstractListAdapter;
import com.dralalio.app.android.ui.base.fragment.BaseWaterfallWithViewPagerFragment;
import com.dralalio.app.android.ui.page.search.topics.ImageClickListener;
import com.dralalio.app.android.ui.page.search.topics.vh.AdvertisementImageVH;
import com.dralalio.app.android.widget.FlowLayout;
import com.dralalio.common.util.AndroidUtils;
import com.dralalio.common.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 此类为SearchActiviy默认情况UI:热门搜索关键字+瀑布流商品列表散搭
 * 与{@link SearchSuitWaterFallFragment} 功能类似，差异仅在hot搜索和瀑布流
 */

public class SearchGoodsWaterFallFragment extends BaseWaterfallWithViewPagerFragment implements KeywordListener, FragmentRefreshable, ImageClickListener {

    /**
     * Set once refresh has attached the hot-keyword adapter; later refreshes keep that adapter
     * even if the activity's goodsHot list changes.
     */
    private boolean adapterInitialized;
    /**
     * Guards initHistoryView so the container, list and header are built and added to contentbox
     * only once.
     */
    private boolean layoutInitialized;
    private ListView listView;
    LinearLayout containerLayout;
    /**
     * Built over the activity's goodsHot list; rebuildKeywordViews notifies it after redrawing the
     * history.
     */
    private AbstractListAdapter historyAdapter;//热门关键字
    private FlowLayout historyFlowLayout; //搜索记录
    private View historyHeaderView;
    private View historyFooterView;
    /**
     * Starts as an empty local list, but onStart replaces it with the activity's historyList, so
     * addKeyword edits the same list that saveHistory is then called for.
     */
    List<String> historyKeywords = new ArrayList<String>();
    private View adBannerView;
    private String pendingKeyword = "";
    /**
     * Bound to the main looper, so posted runnables run on the UI thread whichever thread posts
     * them.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    public static SearchGoodsWaterFallFragment newInstance() {
        return new SearchGoodsWaterFallFragment();
    }

    @Override
    public void onStart() {
        // contentView must already be non-null here, since the background is set before
        // super.onStart runs.
        contentView.setBackgroundColor(Color.WHITE);
        super.onStart();
        // Takes the activity's list by reference, and re-binds to it on every start.
        historyKeywords = ((SearchActivity) activity).historyList;
        mainHandler.postDelayed(new FragmentLoadRunnable(this), 210L);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // View state is replayed only when a saved bundle exists; a fresh start skips this.
        if (savedInstanceState != null) {
            onViewStateRestored(savedInstanceState);
        }

        // Pairs with unregister in onDestroy; onEventMainThread then receives SearchHistoryEvent
        // on the main thread.
        EventBus
                .getDefault()
                .register(this);
    }

    @Override
    protected void refreshOnVisible() {
        super.refreshOnVisible();

            // A 200 ms delayed runnable follows each time the fragment becomes visible.
            mainHandler.postDelayed(new FragmentUpdateRunnable(SearchGoodsWaterFallFragment.this), 200L);
    }

    @Override
    public void refresh() {
        // Attached at most once, and only when goodsHot is non-empty and initHistoryView has
        // created listView; otherwise only the banner is updated, and a later refresh tries again.
        if (!adapterInitialized && activity != null && !((SearchActivity) activity).goodsHot.isEmpty() && listView != null) {
            historyAdapter = new SearchHotAdapter(activity, ((SearchActivity) activity).goodsHot);
            listView.setAdapter(historyAdapter);
            adapterInitialized=true;
        }

        // Runs on every refresh, so banner visibility follows the activity's current
        // advertiseImage.
        updateAdBanner();
    }

    /**
     * True only when a context exists, the activity's ad image string is non-empty and the static
     * showAdvertise flag is still set; clearing either one makes this false.
     */
    private boolean hasAdImage() {
        return getContext() != null && !TextUtils.isEmpty(((SearchActivity) getContext()).advertiseImage.image) && SearchActivity.showAdvertise;
    }

    final void initHistoryView() {

        // A banner that is still visible while no ad is available is dismissed through
        // onImageClick, which clears the shared ad state and hides the view.
        if (adBannerView != null && adBannerView.getVisibility() == View.VISIBLE && !hasAdImage()) {
            onImageClick(((SearchActivity) getActivity()).advertiseImage);
        }

        // With a null contentView the layout stays unbuilt, and a later call tries again.
        if (!layoutInitialized && contentView != null) {
            RelativeLayout contentbox = (RelativeLayout) contentView.findViewById(R.id.contentbox);

            containerLayout = new LinearLayout(activity);
            containerLayout.setOrientation(LinearLayout.VERTICAL);
            // Setting a null listener still makes the container clickable, so taps on it are
            // consumed instead of reaching views beneath it in contentbox.
            containerLayout.setOnClickListener(null);
            containerLayout.setBackgroundColor(resources.getColor(R.color.white));

            listView = new ListView(activity);
            // A zero cache hint and a transparent selector keep rows from drawing a colored
            // background while scrolling or pressed.
            listView.setCacheColorHint(0);
            listView.setSelector(new ColorDrawable(0));//去除列表顶色
            listView.setDivider(null);
            listView.setFocusable(false);

            // listView is passed only to supply layout params; the view is not attached here,
            // because addHeaderView adds it below.
            View historyView = layoutInflater.inflate(R.layout.layout_search_keywords, listView, false);
            adBannerView = historyView.findViewById(R.id.ad_banner);
            // Bound as soon as it is found, since an earlier refresh found adBannerView still null
            // and returned without binding.
            updateAdBanner();

            historyView.findViewById(R.id.keywords_delete).setOnClickListener(new ClearClickListener(this));
            historyFlowLayout = (FlowLayout) historyView.findViewById(R.id.keywords_container);
            historyHeaderView = historyView.findViewById(R.id.keywords_header_container);
            historyFooterView = historyView.findViewById(R.id.keywords_footer);
            // Both start hidden; rebuildKeywordViews shows them only when the history is
            // non-empty.
            historyHeaderView.setVisibility(View.GONE);//历史记录
            historyFooterView.setVisibility(View.GONE);//删除按钮
            listView.addHeaderView(historyView);

            containerLayout.addView(listView);

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            contentbox.addView(containerLayout, params);
            // The retry control belongs to the base fragment's loadingView, not to the history
            // header.
            loadingView.findViewById(R.id.loading_retry).setOnClickListener(new RetryClickListener(this));


            listView.setOnScrollListener(new ResultScrollListener(this));

            layoutInitialized = true;
        }
    }

    private void updateAdBanner() {

        // No-op until initHistoryView has found the banner and the fragment is attached.
        if (adBannerView == null || getContext() == null) {
            return;
        }

        if (TextUtils.isEmpty(((SearchActivity) getContext()).advertiseImage.image)) {
            adBannerView.setVisibility(View.GONE);
        } else {
            adBannerView.setVisibility(View.VISIBLE);
            // This fragment is passed as the ImageClickListener, so it is the one whose
            // onImageClick is handed to the binder.
            AdvertisementImageVH.Companion.bindAd(adBannerView, ((SearchActivity) getContext()).advertiseImage, true, this);
        }
    }

    @Override
    protected void loadNextPage() {
        // Only creates the loader and adapter lazily; no request is sent here, startLoad does
        // that.
        ensureDataSource();

        if (adapter == null) {
            // Built once over the loader's dataList; the last argument is 5 dp converted to
            // pixels.
            adapter = new WaterfallGoodsAdapter(activity, dataLoader.dataList, 9, "", ScreenUtils.dpToPx(5.0F));
        }
    }

    @Override
    protected void loadFirstPage(){
        // Nothing is loaded before a keyword; the activity loading view that onDone showed goes.
        activity.hideLoading();
    }

    @Override
    protected void startLoad() {

        // Skipped while a load is in progress, so repeated calls do not stack loadMore requests.
        if (!getLoadingInProgress()) {
            ensureDataSource();
            dataLoader.loadMore(createRequestCallback(true));
        }
    }

    private void ensureDataSource() {
        if (dataLoader == null) {
            // Goods mode passes 2 to SearchSuitLoader, where the suit fragment passes 1.
            dataLoader = new SearchSuitLoader(2);
        }
    }

    @Override
    protected void onViewsReady() {
        // The no-content tip is added only if the base class created emptyView; the tip itself is
        // disabled.
        if (emptyView != null) {
            View tipView = layoutInflater.inflate(R.layout.layout_nocontent, null);
            tipView.setEnabled(false);
            AndroidUtils.setBackgroundResourceCompat(tipView.findViewById(R.id.content), R.drawable.bg_tip_nocontent);
            ((TextView) tipView.findViewById(R.id.tip)).setText(R.string.search_result_empty);
            emptyView.addView(tipView);
        }
    }

    @Override
    protected void onBeforeLoad() {
        // Before each load: resets the loading flag, switches to view state 2 and jumps the
        // waterfall back to its first item.
        setLoadingInProgress(false);
        setViewState(2);
        refreshView.getWaterfallView()
                .setSelection(0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SearchHistoryEvent event) {
        // The keyword is read from the event extras under "key".
        addKeyword(event.getExtras().getString("key"));
    }

    //插入新关键字，
    private void addKeyword(String keyword) {

        // History changes only after initHistoryView has built the flow layout; events that arrive
        // earlier are dropped.
        if (historyFlowLayout == null) {
            return;
        }

        // At most 15 entries, newest first: with 15 stored, a new keyword drops index 14 and goes
        // to index 0, while a duplicate is moved to the front and the size stays the same.
        if (!historyKeywords.contains(keyword)) {
            /**
             * 只保留15条搜索记录，超过删除最后一条加入第一条
             */
            if (historyKeywords.size() >= 15) {
                historyKeywords.remove(historyKeywords.size() - 1);
            }
            historyKeywords.add(0, keyword);
        } else {
            /**
             * 如果搜索结果重复则插入第一条搜索记录，
             */
            historyKeywords.remove(keyword);
            historyKeywords.add(0, keyword);
        }


        // The flow layout is not redrawn here; the change shows only after refreshKeywordViews or
        // rebuildKeywordViews runs.
        if (activity instanceof SearchActivity) {
            ((SearchActivity) activity).saveHistory();
        }
    }

    /**
     * Acts only when the child count differs from the list size: no children means a rebuild; a
     * TextView first child means a rebuild only if its text differs from the first keyword; any
     * other first child empties the layout. Equal counts leave the views as they are, even if the
     * order changed.
     */
    final void refreshKeywordViews() {
        if (historyFlowLayout != null) {
            int count = historyFlowLayout.getChildCount();
            View firstTvChild = count == 0 ? null : historyFlowLayout.getChildAt(0);

            if (historyKeywords.size() != count) {
                if (firstTvChild == null) {
                    rebuildKeywordViews();//重设置关键字列表
                } else if (firstTvChild instanceof TextView && historyKeywords.size() > 0) {
                    if (!((TextView) firstTvChild).getText().toString().equals(historyKeywords.get(0))) {
                        rebuildKeywordViews();
                    }
                } else {
                    historyFlowLayout.removeAllViews();
                }
            }
        }
    }

    //重设置关键字列表
    void rebuildKeywordViews() {
        if (historyFlowLayout == null) {
            return;
        }

        // Always clears first, so afterwards the layout holds exactly one tag view per keyword.
        historyFlowLayout.removeAllViews();
        if (historyKeywords.isEmpty()) {//历史记录为空
            historyHeaderView.setVisibility(View.GONE);
            historyFooterView.setVisibility(View.GONE);
        } else {//重设置关键字列表
            historyHeaderView.setVisibility(View.VISIBLE);
            historyFooterView.setVisibility(View.VISIBLE);
            // Tags are added in list order, so the newest keyword comes first.
            for (String keyword : historyKeywords) {
                historyFlowLayout.addView(createTagView(keyword));
            }
        }

        // Null until refresh has attached the hot adapter.
        if (historyAdapter != null) {
            historyAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onKeywordChanged(String keyword) {

        // Only reveals the container; the keyword itself is not used here.
        if (containerLayout != null) {
            containerLayout.setVisibility(View.VISIBLE);
        }


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus
                .getDefault()
                .unregister(this);
    }

    @Override
    public void onImageClick(@NonNull CYZSImage detailData) {
        // Turning off the static flag and emptying the activity's image makes hasAdImage and
        // updateAdBanner treat the ad as gone from now on, for anything else that reads them too;
        // adBannerView must be non-null here.
        SearchActivity.showAdvertise = false;
        ((SearchActivity) getContext()).advertiseImage.image = "";
        adBannerView.setVisibility(View.GONE);
    }
}
