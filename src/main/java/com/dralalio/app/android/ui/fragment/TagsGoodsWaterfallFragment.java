/*
 * Shows one page of a goods waterfall, filtered by a tag and a sort type taken from the arguments
 * built by newInstance. initDataAccessor creates a GoodsWeeklyHotLoader, or retargets the existing
 * one. loadFirstPage and startLoad request pages from it, and results come back through
 * onDataReceived and onLoadResult. The first-page result fills a header with a description and an
 * image, and the image URL is cached in AppSettings. setTagAndReload switches the tag and reloads
 * at once when the page is visible; otherwise it sets pendingReload, which refreshOnVisible acts
 * on later.
 */
package com.dralalio.app.android.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.waterfall.WaterfallFlow;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.AppSettings;
import com.dralalio.app.android.R;
import com.dralalio.app.android.data.DataMessage;
import com.dralalio.app.android.data.GoodsWeeklyHotLoader;
import com.dralalio.app.android.ui.adapter.WaterfallGoodsAdapter;
import com.dralalio.app.android.ui.base.fragment.BaseWaterfallWithViewPagerFragment;
import com.dralalio.app.android.utils.BroadcastSender;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.utils.LogUtil;
import com.dralalio.app.android.widget.CYZSDraweeView;
import com.dralalio.common.util.AndroidUtils;

/**
 * 列表
 *
 */
public class TagsGoodsWaterfallFragment extends BaseWaterfallWithViewPagerFragment {

    /**
     * Read and cleared by refreshOnVisible. When it is true and the adapter has items, the list is
     * only redrawn, not reloaded.
     */
    boolean pendingLoad;
    /**
     * True between onResume and the next onPause or onStop.
     */
    boolean isResumed;

    public String tag;
    public int sortType;
    private CYZSDraweeView headerImage;
    private TextView descriptionText;
    private View descriptionContainer;
    /**
     * Empty values make updateHeaderViews hide the description and the image until the first page
     * arrives.
     */
    private String description = "";
    private String imageUrl = "";

    /**
     * Set by setTagAndReload while the page is not visible to the user. refreshOnVisible then
     * performs the deferred reload.
     */
    private boolean pendingReload = false;


    private BroadcastReceiver collectReceiver = new TagsGoodsCollectReceiver(this);


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        LogUtil.debug("TagsGoodsWaterfallFragment   --onActivityCreated = ");
        // sortType and tag must be read first, because initDataAccessor passes them to the loader.
        // The loader is therefore non-null before the base class's onActivityCreated runs.
        sortType = getSortType();
        tag = getTagArgument();
        initDataAccessor();
        super.onActivityCreated(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the receiver gets "cyzs_collect_goods"
        // broadcasts for the fragment's whole lifetime.
        BroadcastSender.getLocalBroadcastManager().registerReceiver(collectReceiver, new IntentFilter("cyzs_collect_goods"));
    }

    @Override
    public void onResume() {
        super.onResume();
        isResumed = true;
        LogUtil.debug("TagsGoodsWaterfallFragment   --onResume = ");
    }

    @Override
    public void onPause() {
        super.onPause();
        isResumed = false;
    }

    @Override
    public void onStop() {
        super.onStop();
        isResumed = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // An IllegalArgumentException from unregistering is printed and swallowed, so onDestroy
        // always completes.
        try {
            BroadcastSender.getLocalBroadcastManager().unregisterReceiver(collectReceiver);
        } catch (IllegalArgumentException ez) {
            ez.printStackTrace();
        }
    }


    @Override
    protected void loadNextPage() {
        // Builds the header and the adapter only once. The adapter is handed the loader's own
        // dataList, so it shows whatever the loader adds to that list.
        if (adapter == null) {
            initHeaderView();
            adapter = new WaterfallGoodsAdapter(activity, dataLoader.dataList, 4, tag);
        }
    }

    @Override
    protected void loadFirstPage() {
        // Resets the in-progress flag and sets view state 2 before the first-page request. false
        // marks a first-page request, while startLoad passes true for the next page.
        setLoadingInProgress(false);
        LogUtil.debug("商品瀑布流 viewPager getData dataAccessor mData isEmpty = " + dataLoader.dataList.isEmpty());
        setViewState(2);
        dataLoader.load(createRequestCallback(false));
    }

    @Override
    protected void startLoad() {
        // Skips the request while a load is in progress, so repeated triggers do not start
        // overlapping loadMore calls.
        if (!getLoadingInProgress())
            dataLoader.loadMore(createRequestCallback(true));
    }

    @Override
    protected void onDataReceived(DataMessage<Object> dm, boolean hasMore) {
        // Without a refreshView there is nothing to update, and the result is dropped. Otherwise
        // message 1 is cancelled on the app handler, and the UI work is posted to the main thread
        // through runOnUiThread.
        if (refreshView != null) {
            AppContext.getAppHandler().removeMessages(1);
            activity.runOnUiThread(new TagsGoodsDataRunnable(this, dm, hasMore));
        }
    }

    @Override
    protected void refreshOnVisible() {
        // A pending reload takes precedence over a pending redraw, because the reload rebuilds the
        // list anyway.
        if (pendingReload) {
            pendingReload = false;
            setViewState(2);
            reloadData();
        } else if (pendingLoad && !isAdapterEmpty()) {
            pendingLoad = false;
            setViewState(1);
            refreshView.getRefreshableView().notifyDataChanged();
        }
    }


    @Override
    protected void onSelected() {

    }


    @Override
    protected void onLoadResult(boolean isMore, Object cacheObject) {

        // Header data is updated only for a first-page result; loading further pages leaves it
        // alone.
        if(!isMore) {
            description = ((GoodsWeeklyHotLoader)dataLoader).description;
            imageUrl = ((GoodsWeeklyHotLoader)dataLoader).image;

            LogUtil.debug("beforeNotifyData：description = " + description);

            // An empty image URL from the loader falls back to the cached one. A non-empty URL
            // overwrites the cache. For example, with a refresh key "k" the cache entry is
            // "kimage".
            if(TextUtils.isEmpty(imageUrl)) {
                imageUrl = AppSettings.getInstance().getString(getRefreshTimeKey() + "image");
            } else {
                AppSettings.getInstance().putString(getRefreshTimeKey() + "image", imageUrl);
            }

            // updateHeaderViews uses headerImage and the description views without null checks, so
            // initHeaderView (run from loadNextPage) must have created them first.
            updateHeaderViews();
        }
    }


    @Override
    protected void postViewState(int state) {

    }



    @Override
    protected com.handmark.pulltorefresh.library.PullToRefreshBase.Mode getPullMode() {
        return com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.PULL_FROM_START;
    }



    /**
     * postId is stored as "category" only when it is non-empty. sortType is stored only when it is
     * 0 or more, so a value of -1 falls back to getSortType's default of 0.
     */
    public static TagsGoodsWaterfallFragment newInstance(String tag, String postId, int sortType, double lowerPrice, double topperPrice,int  innerGoodsFlag) {
        TagsGoodsWaterfallFragment f = new TagsGoodsWaterfallFragment();
        Bundle args = new Bundle();
        args.putString("tag", tag);
        if (!TextUtils.isEmpty(postId))
            args.putString("category", postId);

        if (sortType >= 0)
            args.putInt("sortType", sortType);
        args.putDouble("lowerPrice", lowerPrice);
        args.putDouble("topperPrice", topperPrice);
        args.putInt("isInnerGoods", innerGoodsFlag);
        f.setArguments(args);
        return f;
    }

    public String getTagArgument() {
        return AndroidUtils.getStringOrDefault(getArguments(), "tag", "");
    }

    public int getSortType() {
        return AndroidUtils.getIntOrDefault(getArguments(), "sortType", 0);
    }

    /**
     * A price argument that is missing reads as -1, which is also the value
     * TagsgoodsWaterfallViewPagerFragment passes.
     */
    public double getLowerPrice() {
        return AndroidUtils.getDoubleOrDefault(getArguments(), "lowerPrice", -1d);
    }

    public double getTopperPrice() {
        return AndroidUtils.getDoubleOrDefault(getArguments(), "topperPrice", -1d);
    }

    public int getInnerGoodsFlag() {
        return AndroidUtils.getIntOrDefault(getArguments(),"isInnerGoods",-1);
    }

    /**
     * initDataAccessor sees an existing loader and only retargets its tag and sort. Clearing
     * dataList also empties the adapter, because the adapter shares that list.
     */
    public void setTagAndReload(String tag) {
        this.tag = tag;
        initDataAccessor();
        dataLoader.dataList.clear();
        if(getUserVisibleHint()) {
            setViewState(2);
            reloadData();
        } else {
            pendingReload = true;
        }
    }

    /**
     * The first call builds the loader from the price and inner-goods arguments and attaches the
     * load listener. Later calls only pass a new tag and sort. The preference name is set again on
     * every call.
     */
    final void initDataAccessor() {
        if (dataLoader == null) {
            dataLoader = new GoodsWeeklyHotLoader(tag, sortType, getInnerGoodsFlag(), getLowerPrice(), getTopperPrice());
            dataLoader.setDataListener(createLoadCallback());
        } else {
            ((GoodsWeeklyHotLoader) dataLoader).setTagAndSort(tag, sortType);
        }
        dataLoader.setPreferenceName(getRefreshTimeKey());
    }


    protected void initHeaderView() {
        // The header is inflated with no parent, so its layout params are set explicitly below:
        // full width, wrapping height.
        View headerView = layoutInflater.inflate(R.layout.merged_goods_header_view, null);
        if (headerView != null) {

            headerImage = (CYZSDraweeView) headerView.findViewById(R.id.goods_header_image);
            descriptionText = (TextView) headerView.findViewById(R.id.description_text);
            descriptionContainer = headerView.findViewById(R.id.description_container);

            headerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            addWaterfallView(headerView);
        }
    }

    private void updateHeaderViews() {
        if(!TextUtils.isEmpty(imageUrl)) {
            headerImage.setVisibility(View.VISIBLE);
            ImageLoadUtils.loadImageSize600(imageUrl, headerImage, R.drawable.divider_color);
        } else {
            headerImage.setVisibility(View.GONE);
        }
        if(TextUtils.isEmpty(description)) {
            descriptionContainer.setVisibility(View.GONE);
        } else {
            descriptionContainer.setVisibility(View.VISIBLE);
            // The two leading tab characters indent the first line of the description.
            descriptionText.setText("\t\t" + description);
        }
    }

    @Override
    protected void onViewsReady() {
        // The no-data tip is added only when the base class supplies an emptyView.
        if (emptyView != null) {
            View emptyContentView = layoutInflater.inflate(R.layout.fragment_no_data_tip_view, null);
            TextView tv = (TextView) emptyContentView.findViewById(R.id.no_data_tip_text);
            AndroidUtils.setBackgroundResourceCompat(emptyContentView.findViewById(R.id.empty_layout), R.drawable.back_card_grids);
            tv.setText(R.string.empty_content);
            emptyView.addView(emptyContentView);
        }
    }

    @Override
    public void onContentShown() {
        // Auto-loading is switched off once content is shown.
        autoLoadEnabled = false;
    }



}
