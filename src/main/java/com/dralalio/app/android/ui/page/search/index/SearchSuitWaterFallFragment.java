/*
 * Builds the search page's default suit view: a ListView with an ad banner and the history keyword
 * flow as headers, and hot keywords shown three per row, above a waterfall suit list. After each
 * data response a header-update runnable is posted to the UI thread. onDone and refreshOnVisible
 * both call initListView, refresh and refreshKeywordViews in that order, because refresh needs
 * listView and refreshKeywordViews needs the flow layout that initListView creates. History is
 * shared with SearchActivity by reference, and addKeyword edits it, asks the activity to save it
 * and redraws it. onImageClick clears the activity's static showAdvertise flag and ad image, and
 * removes the list header ad, the waterfall ad and the empty-state ad.
 */
package com.dralalio.app.android.ui.page.search.index;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.waterfall.WaterfallFlow;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.bean.SearchSuitResultHeadData;
import com.dralalio.app.android.data.DataMessage;
import com.dralalio.app.android.data.SearchSuitLoader;
import com.dralalio.app.android.ui.adapter.SuitListAdapter;
import com.dralalio.app.android.ui.adapter.base.AbstractListAdapter;
import com.dralalio.app.android.ui.base.fragment.BaseWaterfallWithViewPagerFragment;
import com.dralalio.app.android.ui.page.search.topics.ImageClickListener;
import com.dralalio.app.android.ui.page.search.topics.vh.AdvertisementImageVH;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSDraweeView;
import com.dralalio.app.android.widget.FitImageView;
import com.dralalio.app.android.widget.FlowLayout;
import com.dralalio.common.util.AndroidUtils;
import com.dralalio.common.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 此类为SearchActiviy默认状态UI:热门度搜索关键字+热门搜索瀑布流搭配列表
 * 与{@link SearchGoodsWaterFallFragment} 功能类似，差异仅在hot搜索和瀑布流
 */
public class SearchSuitWaterFallFragment extends BaseWaterfallWithViewPagerFragment implements KeywordListener, FragmentRefreshable, ImageClickListener {

    ListView listView;
    LinearLayout containerLayout;

    AbstractListAdapter historyAdapter;//热门关键字
    private FlowLayout historyFlowLayout; //搜索记录
    private View historyHeaderView;//历史记录
    private View historyFooterView;//清除按钮
    List<String> historyKeywords = new ArrayList<String>();
    private View adBannerView;
    /**
     * Second inflation of the same ad layout, placed inside the waterfall through addWaterfallView
     * rather than in the keyword list.
     */
    private View adBannerSecondView;//二次广告图
    /**
     * Ad inside emptyView; it is created only if an ad exists when onViewsReady runs, so it can
     * stay null.
     */
    private View footerAdView;

    View headerView;
    View headerDivider;
    FitImageView headerImage;
    TextView headerTitle;
    LinearLayout headerTagContainer;
    /**
     * Set in onDone from the screen width; see there for the formulas.
     */
    int contentWidth;
    int itemHeight;
    int itemSize;

    /**
     * Guards the one-time hot adapter build in refresh.
     */
    private boolean adapterInitialized;
    /**
     * Guards the one-time layout build in initListView.
     */
    private boolean layoutInitialized;
    String pendingKeyword = "";

    /**
     * 是否需要隐藏无数据提示
     */
    boolean hideEmptyTip = false;

    /**
     * Set on the instance before it is attached; onViewsReady reads it to skip both the empty tip
     * and its ad.
     */
    public static SearchSuitWaterFallFragment newInstance(boolean hideEmptyTip) {
        SearchSuitWaterFallFragment fragment = new SearchSuitWaterFallFragment();
        fragment.hideEmptyTip = hideEmptyTip;
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (savedInstanceState != null) {
            onViewStateRestored(savedInstanceState);
        }

    }


    @Override
    protected void onDone() {

        // For a 1080 px screen at density 3.0: contentWidth = 1080 - 60 = 1020 px, itemHeight =
        // 225 px, itemSize = (1080 - 210) / 4 = 217 px, with integer division dropping the
        // remainder.
        contentWidth = AppContext.getScreenWidth() - ScreenUtils.dpToPx(20.0F);
        itemHeight = ScreenUtils.dpToPx(75.0F);
        itemSize = (AppContext.getScreenWidth() - ScreenUtils.dpToPx(70.0F)) / 4;

        // Shares the activity's list by reference, so edits here show up in the activity's
        // historyList.
        historyKeywords = ((SearchActivity) activity).historyList;
        initListView();
        refresh();
        refreshKeywordViews();

        // Suggestions are posted only if the search box already holds text and no submit is
        // underway.
        if (!TextUtils.isEmpty(((SearchActivity) activity).searchInput.getText().toString()) && !((SearchActivity) activity).submitting) {
            ((SearchActivity) activity).postSuggestionDelayed();
        }

    }

    @Override
    protected void refreshOnVisible() {
        super.refreshOnVisible();
        initListView();
        refresh();
        refreshKeywordViews();

        // Takes one of three paths from the search box: empty text shows the container after 200
        // ms if it is hidden, a pending submit re-runs the search, and any other text posts
        // suggestions.
        String keyword = ((SearchActivity) activity).searchInput.getText().toString();
        if (TextUtils.isEmpty(keyword)) {
            if (containerLayout.getVisibility() != View.VISIBLE) {
                containerLayout.postDelayed(new ShowViewRunnable(this), 200L);
            }
        } else if (((SearchActivity) activity).submitting) {
            submitKeyword(keyword);
        } else {
            ((SearchActivity) activity).postSuggestionDelayed();
        }

    }

    @Override
    public boolean isAdapterEmpty() {
        // Empty only when there is no adapter, or the adapter, the head banners and the head tags
        // are all empty, so a head card alone keeps the results showing; the loader is read only
        // when the adapter exists, and loadNextPage creates the loader before the adapter.
        SearchSuitLoader loader = (SearchSuitLoader) dataLoader;

        return adapter == null || (adapter.isEmpty() && loader.headData.banners.isEmpty() && loader.headData.tags.isEmpty());
    }

    @Override
    public void refresh() {
        int i;

        // Built once, on the first refresh where hot keywords exist.
        if (!adapterInitialized && activity != null && !((SearchActivity) activity).hotKeywords.isEmpty()) {
            ArrayList<String> all = ((SearchActivity) activity).hotKeywords;
            int len = ((SearchActivity) activity).hotKeywords.size();
            // Row count is the ceiling of len / 3: for 7 keywords row = 2 + 1 = 3, giving sublists
            // [0,3), [3,6) and [6,7).
            int row = len / 3 + (len % 3 == 0 ? 0 : 1);
            List<List<String>> multiRow = new ArrayList<>();

            for (i = 0; i < row; i++) {
                if (i == row - 1) {
                    // subList views are backed by the activity's hotKeywords, so that list must
                    // not change size while the adapter reads them.
                    multiRow.add(all.subList(i * 3, len));
                } else {
                    multiRow.add(all.subList(i * 3, (i + 1) * 3));
                }
            }

            historyAdapter = new HotKeywordAdapter(activity, multiRow);
            // The adapter is set 200 ms later by a runnable, but the flag is set now, so a refresh
            // in between does not build a second adapter.
            listView.postDelayed(new SetAdapterRunnable(this), 200L);

            adapterInitialized=true;
        }

        // Both ad views are rebound on every refresh; bindAdView skips a null view.
        bindAdView(adBannerView);
        bindAdView(adBannerSecondView);
    }

    private boolean hasAdImage() {
        return getContext() != null && !TextUtils.isEmpty(((SearchActivity) getContext()).advertiseImage.image) && SearchActivity.showAdvertise;
    }

    private void initListView() {

        /**
         * 如果  是显示广告图，但没有广告图 那么  此时有广告部分总高应为0
         */
        if (adBannerView != null && adBannerView.getVisibility() == View.VISIBLE) {
            // A visible banner with no ad behind it is dismissed through onImageClick, which also
            // removes both ad views from their parents.
            if (!hasAdImage()) {
                onImageClick(((SearchActivity) getActivity()).advertiseImage);
            }
        }

        // Requires contentView and refreshView to exist; the list, headers and card are built only
        // once.
        if (!layoutInitialized) {
            RelativeLayout contentbox = (RelativeLayout) contentView.findViewById(R.id.contentbox);
            containerLayout = new LinearLayout(activity);
            containerLayout.setOrientation(LinearLayout.VERTICAL);
            containerLayout.setOnClickListener(null);
            containerLayout.setBackgroundColor(resources.getColor(R.color.white));

            listView = new ListView(activity);
            listView.setCacheColorHint(0);
            listView.setSelector(new ColorDrawable(0));
            listView.setDivider(null);

            // A 5 dp top padding with clipping off lets content scroll under it; initHeaderViews
            // then sets the top to 0, and onImageClick puts 5 dp back.
            refreshView.setPadding(0, ScreenUtils.dpToPx(5.0F), 0, 0);
            refreshView.setClipToPadding(false);
            refreshView.setBackgroundColor(Color.WHITE);

            View historyView = layoutInflater.inflate(R.layout.layout_search_keywords, null);
            // Runs before historyView is added, so the ad banner becomes the first list header,
            // above the keyword block.
            initHeaderViews();

            historyView.findViewById(R.id.keywords_delete).setOnClickListener(new ClearSearchClickListener(this));
            historyFlowLayout = (FlowLayout) historyView.findViewById(R.id.keywords_container);
            historyHeaderView = historyView.findViewById(R.id.keywords_header_container);//历史记录文字
            historyFooterView = historyView.findViewById(R.id.keywords_footer);
            historyHeaderView.setVisibility(View.GONE);
            historyFooterView.setVisibility(View.GONE);
            listView.addHeaderView(historyView);

            containerLayout.addView(listView);

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            contentbox.addView(containerLayout, params);
            // The header card goes on the waterfall view, not on this list.
            initHeaderCard();
            loadingView.findViewById(R.id.loading_retry).setOnClickListener(new SuitWaterFallRetryClickListener(this));
            listView.setOnScrollListener(new ScrollStateListener(this));

            layoutInitialized = true;
        }
    }

    private void initHeaderViews() {
        // Bound right away, before refresh runs, so the ad shows as soon as the list is built.
        adBannerView = layoutInflater.inflate(R.layout.layout_item_search_ad_right, null);
        listView.addHeaderView(adBannerView);
        bindAdView( adBannerView);

        adBannerSecondView = layoutInflater.inflate(R.layout.layout_item_search_ad_right, null);
        adBannerSecondView.setPadding(0, 0, 0, ScreenUtils.dpToPx(5.0F));


        // Sets the top padding to 0 while the second ad sits in the waterfall, overriding the 5 dp
        // set just before in initListView.
        refreshView.setPadding(refreshView.getPaddingLeft(), 0, refreshView.getPaddingRight(), refreshView.getPaddingBottom());
        addWaterfallView(adBannerSecondView);
        bindAdView(adBannerSecondView);
    }

    private void bindAdView(View view) {
        if (view != null) {
            // Same test as hasAdImage but without the context check, so getContext must be
            // non-null when this runs.
            if (!TextUtils.isEmpty(((SearchActivity) getContext()).advertiseImage.image) && SearchActivity.showAdvertise) {
                view.setVisibility(View.VISIBLE);
                AdvertisementImageVH.Companion.bindAd(view, ((SearchActivity) getContext()).advertiseImage, true, this);
            } else {
                view.setVisibility(View.GONE);
            }
        }
    }

    private void initHeaderCard() {
        headerView = layoutInflater.inflate(R.layout.layout_item_search_header, null);
        headerImage = (FitImageView) headerView.findViewById(R.id.image);
        headerTitle = (TextView) headerView.findViewById(R.id.title);
        headerTagContainer = (LinearLayout) headerView.findViewById(R.id.tag_container);
        headerDivider = headerView.findViewById(R.id.divider);
        headerView.findViewById(R.id.search_buy).setOnClickListener(new DressManualClickListener(this));
        refreshView.getWaterfallView().addHeaderView(headerView);
    }

    @Override
    protected void onDataReceived(DataMessage<Object> msg, boolean init) {
        super.onDataReceived(msg, init);

        // The header update is posted to the UI thread after the base class handles the message,
        // whatever thread delivered it.
        activity.runOnUiThread(new HeaderUpdateRunnable(this));
    }

    /**
     * Inflates one header tag and sizes both the image and the label to width x width; params are
     * changed only when the layout already gave them FrameLayout params. A click goes to a
     * listener that holds this tag.
     */
    View buildTagView(SearchSuitResultHeadData.Tag tag, int width) {
        View tagView = layoutInflater.inflate(R.layout.search_header_tag_item, null);
        CYZSDraweeView tagImage = (CYZSDraweeView) tagView.findViewById(R.id.tag_image);

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) tagImage.getLayoutParams();
        if (params != null) {
            params.width = width;
            params.height = width;
            tagImage.setLayoutParams(params);
        }

        // The image is requested at the same width as its square.
        ImageLoadUtils.loadImageNoHolder(tag.image, tagImage, width);

        TextView tagText = (TextView) tagView.findViewById(R.id.tag_label);
        params = (FrameLayout.LayoutParams) tagText.getLayoutParams();

        if (params != null) {
            params.width = width;
            params.height = width;
            tagText.setLayoutParams(params);
        }

        tagText.setText(tag.name);
        tagView.setOnClickListener(new TagClickListener2(this, tag));

        return tagView;
    }

    @Override
    protected void loadNextPage() {
        ensureDataSource();

        if (adapter == null) {
            // Built once over the loader's dataList with 8 and an empty name; submitKeyword later
            // sets the name.
            adapter = new SuitListAdapter(activity, dataLoader.dataList, 8, "");
            refreshView.getWaterfallView().setBackgroundColor(getResources().getColor(R.color.white));
        }
    }

    /**
     * No first-page work happens in this mode.
     */
    @Override
    protected void loadFirstPage() {
    }


    @Override
    protected void startLoad() {
        // Skipped while a load is in progress, so repeated calls do not stack requests.
        if (!getLoadingInProgress()) {
            ensureDataSource();
            dataLoader.loadMore(createRequestCallback(true));
        }
    }

    private void ensureDataSource() {
        if (dataLoader == null) {
            // Suit mode passes 1 to SearchSuitLoader.
            dataLoader = new SearchSuitLoader(1);
        }
    }

    @Override
    protected void onViewsReady() {
        // Skipped entirely when hideEmptyTip is set, which also leaves footerAdView null.
        if (emptyView != null && !hideEmptyTip) {//无商品时 搜索提示
            View tipView = layoutInflater.inflate(R.layout.layout_nocontent, null);
            tipView.setEnabled(false);
            AndroidUtils.setBackgroundResourceCompat(tipView.findViewById(R.id.content), R.drawable.bg_tip_nocontent);
            ((TextView) tipView.findViewById(R.id.tip)).setText(R.string.search_result_empty);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            emptyView.addView(tipView, params);

            // The empty-state ad is created only if an ad is showing at this moment; an ad that
            // arrives later does not add it.
            if (SearchActivity.showAdvertise && !TextUtils.isEmpty(((SearchActivity) getContext()).advertiseImage.image)) {
                footerAdView = layoutInflater.inflate(R.layout.layout_item_search_ad_right, null);
                bindAdView(footerAdView);
                params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                emptyView.addView(footerAdView, params);
            }
        }
    }

    /**
     * The search runs 200 ms later through a runnable holding the keyword, while the adapter is
     * renamed at once, so the adapter must already exist.
     */
    public void submitKeyword(String keyword) {
        if (containerLayout != null) {
            containerLayout.postDelayed(new SearchKeywordRunnable(this, keyword), 200L);
        }

        adapter.setName(keyword);
    }

    @Override
    protected void onBeforeLoad() {
        // Before each load: resets the loading flag, switches to view state 2 and scrolls the
        // waterfall to the top.
        setLoadingInProgress(false);
        setViewState(2);
        refreshView.getWaterfallView().setSelection(0);
    }

    /**
     * 插入新关键字，
     * 并刷新历史记录
     */
    final void addKeyword(String keyWord) {

        // Same 15-entry, newest-first rule as in the goods fragment, but the views are redrawn at
        // the end; that needs historyFlowLayout, so this must run only after initListView.
        if (!historyKeywords.contains(keyWord)) {
            /**
             * 只保留15条搜索记录，超过删除最后一条加入第一条
             */
            if (historyKeywords.size() >= 15) {
                historyKeywords.remove(historyKeywords.size() - 1);
            }
            historyKeywords.add(0, keyWord);
        } else {
            /**
             * 如果搜索结果重复则插入第一条搜索记录，
             */
            historyKeywords.remove(keyWord);
            historyKeywords.add(0, keyWord);
        }

        if (activity instanceof SearchActivity) {
            ((SearchActivity) activity).saveHistory();
        }
        refreshKeywordViews();
    }

    /**
     * 刷新历史记录
     */
    final void refreshKeywordViews() {
        // Always rebuilds, unlike the goods fragment: every child is removed and one tag per
        // keyword is added in list order.
        if (historyFlowLayout.getChildCount() > 0) {
            historyFlowLayout.removeAllViews();
        }

        if (historyKeywords.isEmpty()) {//历史记录为空
            historyHeaderView.setVisibility(View.GONE);
            historyFooterView.setVisibility(View.GONE);
        } else {//重设置关键字列表
            historyHeaderView.setVisibility(View.VISIBLE);
            historyFooterView.setVisibility(View.VISIBLE);
            for (String keyword : historyKeywords) {
                historyFlowLayout.addView(createTagView(keyword));
            }
        }
    }


    @Override
    public void onKeywordChanged(String keyword) {

        // Only reveals the container; the keyword is not used.
        if (containerLayout != null) {
            containerLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onPostLoad() {
        // The keyboard is hidden after each load when the host is SearchActivity.
        if (getActivity() instanceof SearchActivity) {
            ((SearchActivity) getActivity()).hideKeyboard();
        }
    }

    @Override
    public void onImageClick(@NonNull CYZSImage detailData) {
        // Clears the shared ad state first, so later bindAdView and hasAdImage calls treat the ad
        // as gone.
        SearchActivity.showAdvertise = false;
        ((SearchActivity) getContext()).advertiseImage.image = "";

        // The banner is both hidden and removed as a list header, and the waterfall ad is removed
        // from its parent, so neither keeps any space.
        adBannerView.setVisibility(View.GONE);
        listView.removeHeaderView(adBannerView);
        adBannerSecondView.setVisibility(View.GONE);
        refreshView.getWaterfallView().removeView(adBannerSecondView);

        if (footerAdView != null) {
            footerAdView.setVisibility(View.GONE);
        }

        // Restores the 5 dp top padding that initHeaderViews had set to 0 for the waterfall ad.
        refreshView.setPadding(refreshView.getPaddingLeft(), ScreenUtils.dpToPx(5.0F), refreshView.getPaddingRight(), refreshView.getPaddingBottom());

    }
}
