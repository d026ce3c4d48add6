/*
 * Runs the home fashion tab: a pull-to-refresh list fed by a FashionTopicLoader, plus a WebView
 * that replaces the list and toolbar while the static webMode flag is set. The first onResume
 * loads from the network, or offline from cached JSON. Later resumes, and unhiding the tab,
 * refresh only once the saved time is over 30 minutes old. Results pass through FeedResultCallback
 * and FeedResultHandler, which update the adapter and clear the loading and finished flags that
 * gate load-more from FeedScrollListener.
 */
package com.dralalio.app.android.ui.page.fashion.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.AppSettings;
import com.dralalio.app.android.R;
import com.dralalio.app.android.adapter.FashionTopicAdapter;
import com.dralalio.app.android.bean.FashionMediaModel;
import com.dralalio.app.android.data.FashionTopicLoader;
import com.dralalio.app.android.data.ResultCallback;
import com.dralalio.app.android.ui.base.fragment.BaseFragment;
import com.dralalio.app.android.ui.page.fashion.topic.FashionTopic;
import com.dralalio.app.android.ui.page.main.MainActivity;
import com.dralalio.app.android.utils.PrefsUtils;
import com.dralalio.app.android.widget.CYZSRecyclerView;
import com.dralalio.common.util.JsonUtils;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 首页列表页面
 */
public class HomeFashionFragment extends BaseFragment {


    /**
     * Empty placeholder: shown when the loader has no rows or the cache is empty, hidden once
     * there is data.
     */
    View emptyHint;
    /**
     * 购物车的图标提示
     */
    private TextView cartCountView;

    PullToRefreshRecyclerView refreshView;
    CYZSRecyclerView recyclerView;
    public FashionTopicAdapter feedAdapter;
    public FashionTopicLoader feedData;

    /**
     * loading is set when a request starts and cleared when its result is handled. finished is set
     * when an append returns nothing. loadMore does nothing while either flag is true.
     */
    boolean loading;
    boolean finished;

    /**
     * FeedScrollListener writes the scroll state and visible positions, then reads them back when
     * scrolling stops.
     */
    int scrollState = 0;
    int lastVisiblePosition;
    int firstVisiblePosition;
    private ImageView backToTop;
    private View cartBar;
    private WebView webView;

    /**
     * These fields are static, so every instance shares them. While webMode is true,
     * refreshCartBadge switches the tab to the WebView showing webUrl.
     */
    public static boolean webMode = false;
    public static String webUrl = "";

    public static int scrollThreshold = 11;
    /**
     * initialized separates the first onResume, which loads, from later resumes that refresh only
     * when stale. lastLoadedUrl keeps onDone from reloading the same page.
     */
    private boolean initialized = false;
    private String lastLoadedUrl = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept across view recreation. A reused view is detached from its old
        // parent first, because adding a view that already has a parent throws
        // IllegalStateException.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.fragment_home_fashion, container, false);
        } else {
            if (contentView.getParent() != null)
                ((ViewGroup) contentView.getParent()).removeView(contentView);
        }

        return contentView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Only a MainActivity host gets the lifecycle registration. initViews relies on the
        // contentView built in onCreateView, which runs before this method.
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).addLifecycleListener(this);
        }
        initViews();
    }

    @Override
    public void onRefreshStart() {
        super.onRefreshStart();
        refreshFeed(false);
    }

    private void initViews() {
        webView = (WebView) contentView.findViewById(R.id.webview);

        emptyHint = contentView.findViewById(R.id.stub_timeout);
        cartBar= contentView.findViewById(R.id.inc_toolbar_home_page);

        contentView.findViewById(R.id.btn_no_content_reload).setOnClickListener(new RetryClickListener(this));
        contentView.findViewById(R.id.top_banner_search_container).setOnClickListener(new SearchClickListener(this));

        cartCountView = (TextView) cartBar.findViewById(R.id.text_count_cart);
        cartBar.findViewById(R.id.img_home_page_banner_cart).setOnClickListener(new CartClickListener(this));

        refreshView = (PullToRefreshRecyclerView) contentView.findViewById(R.id.ptr_fashion_topic_list);
        recyclerView = (CYZSRecyclerView) refreshView.getRefreshableView();

        backToTop = (ImageView) contentView.findViewById(R.id.img_back_to_top);
        backToTop.setOnClickListener(new BackToTopListener(this));

        // Both setup steps use webView, refreshView and recyclerView, so the views must be found
        // first.
        initWebView();
        initRefresh();
    }

    protected void setBackTopVisible(boolean visible) {
        backToTop.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void initWebView() {
        // The legacy CookieSyncManager needs createInstance before cookies are used through
        // CookieManager.
        CookieSyncManager.createInstance(activity);
        CookieManager.getInstance().setAcceptCookie(true);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);

        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);

        // Keeps the default user agent and appends the app and platform tags plus
        // AppContext.version.
        webView.getSettings().setUserAgentString(webView.getSettings().getUserAgentString() + " App/CYZS platform/Android AppVersion/" + AppContext.version);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.setWebViewClient(new FashionWebViewClient(this));
    }

    private void initRefresh() {
        refreshView.getLoadingLayoutProxy().setPullLabel("下拉刷新");
        refreshView.getLoadingLayoutProxy().setReleaseLabel("松开即可更新");
        refreshView.getLoadingLayoutProxy().setRefreshingLabel("正在奋力加载，请稍等~");

        refreshView.setClickable(true);
        refreshView.setOnRefreshListener(new RefreshListener(this));
        refreshView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        refreshView.getLoadingLayoutProxy().setHeaderImage(AppContext.pullToRefreshImg);
        recyclerView.createLinearLayoutManager(1, false);
        recyclerView.setHasFixedSize(true);

        recyclerView.addOnScrollListener(new FeedScrollListener(this));
        initFeedAdapter();
    }

    private void initFeedAdapter() {
        feedData = new FashionTopicLoader(activity);
        // This is the same key that getLastSaveTime reads from PrefsUtils for the 30-minute
        // staleness check.
        feedData.setPreferenceName(getCacheKey());
        feedAdapter = new FashionTopicAdapter(feedData.dataList, feedData.topics, activity, feedData.hasMore);
        recyclerView.setAdapter(feedAdapter);
    }

    /**
     * With a network, this shows the loading indicator and refreshes from the server. Without one,
     * it rebuilds the list from the cached home_fashion JSON.
     */
    private void loadFeed() {
        loading = true;
        finished = false;
        if (AppContext.isNetworkConnected()) {
            activity.showLoadingDelayed(true);
            feedData.refresh(createCallback(false));
        } else {
            loadFeedFromCache();
        }
    }

    /**
     * Rebuilds topics and media rows from the cached JSON under data. Each of searchLink, hasMore,
     * newest, topicList and mediaList is optional and changes the loader's state only when
     * present.
     */
    private void loadFeedFromCache() {
        String oldJson = AppSettings.getInstance().getString("home_fashion");
        if (!TextUtils.isEmpty(oldJson)) {
            emptyHint.setVisibility(View.GONE);
        } else {
            emptyHint.setVisibility(View.VISIBLE);
            return;
        }
        JSONObject root = JsonUtils.parseObject(oldJson);

        if (root != null) {
            JSONObject data = root.optJSONObject("data");
            if (data != null) {
                if (data.has("searchLink")) {
                    feedData.searchLink = data.optString("searchLink");
                }
                if (data.has("hasMore")) {
                    feedData.hasMoreValue = data.optInt("hasMore");
                }

                if (data.has("newest")) {
                    AppSettings.getInstance().putString("home_fashion", root.toString());
                    FashionTopic newestTopic = FashionTopic.fromJson(data.optJSONObject("newest"));
                    newestTopic.sortIndex = 5; // 最新一条的标识
                    feedData.topics.clear();
                    feedData.topics.add(newestTopic);
                }

                // Existing topics are kept only when they are exactly the newest entry just added.
                // For example, a cache with a newest topic and 4 listed topics yields 5 entries,
                // newest first.
                if (data.has("topicList")) {
                    if (feedData.topics.size() != 1 || feedData.topics.get(0).sortIndex != 5) {// 清除最新数据之外的内容
                        feedData.topics.clear();
                    }
                    ArrayList<FashionTopic> oList = FashionTopic.listFromJson(data.optJSONObject("topicList"));
                    feedData.topics.addAll(oList);
                }
                // hasMore is set from hasMoreValue only when the newest entry is the sole topic.
                // With more topics, the flag keeps the loader's value.
                int newSize = feedData.topics.size();
                if (newSize == 1) { // 如果只有最新中看一条数据
                    if (feedData.hasMoreValue == 1) {
                        feedData.hasMore = true;
                    } else {
                        feedData.hasMore = false;
                    }
                }

                if (newSize > 1 && feedData.hasMoreValue == 1) {
                    feedData.topics.get(newSize - 1).sortIndex = 6; // 添加最后一个为loadmore的显示
                }

                ArrayList<FashionMediaModel> mediaList = null;
                int dataCount = 0;
                int newCount = 0;
                String alsoNew = "";
                // The media list is nested twice: data.mediaList holds timestamp, title and an
                // inner mediaList object, and that inner object is parsed into models.
                JSONObject mediaData = data.optJSONObject("mediaList");
                // Cached data without a "mediaList" object adds no media rows.
                if (mediaData != null) {
                    feedData.timestamp = mediaData.optString("timestamp");
                    alsoNew = mediaData.optString("title");
                    mediaList = FashionMediaModel.parseListFromJSON(mediaData.optJSONObject("mediaList"), null, 0);
                    dataCount = mediaList.size();
                }
                // 每两条媒体数据组成一行
                ArrayList<ArrayList> newList = new ArrayList<>();
                // The row count is dataCount halved and rounded up. For example, 5 items give 3
                // rows: [0,1], [2,3] and [4].
                int countTemp = dataCount / 2 + dataCount % 2;
                for (int i = 0; i < countTemp; i++) {
                    ArrayList<FashionMediaModel> temp = new ArrayList<>();
                    // Only the first row's first item carries the section title. Its typeItem is 1
                    // when the title contains the marker phrase and 2 otherwise. Every later row's
                    // first item gets typeItem 0, and second items are left unchanged.
                    if (i == 0) {
                        if (alsoNew.contains("本周更新")) {
                            mediaList.get(i * 2).typeItem = 1;
                        } else {
                            mediaList.get(i * 2).typeItem = 2;
                        }
                        mediaList.get(i * 2).title = alsoNew;
                    } else {
                        mediaList.get(i * 2).typeItem = 0;
                    }
                    temp.add(mediaList.get(i * 2));
                    if (i * 2 + 1 < dataCount) {
                        temp.add(mediaList.get(i * 2 + 1));
                    }
                    newList.add(temp);
                }
                // Hands the rows to the loader with newCount still 0.
                feedData.getAppendNum(true, newList, newCount);

                if (newList == null && feedData.topics == null) {
                    emptyHint.setVisibility(View.VISIBLE);
                    return;
                } else {

                    emptyHint.setVisibility(View.GONE);
                    feedAdapter.setEditMode(feedData.hasMore);
                    feedAdapter.notifyDataSetChanged();
                }

            }
        }
        loading = false;
    }

    /**
     * Load-more is skipped while a request runs or after paging has finished. Otherwise it sets
     * loading and asks the loader for the next page with an append callback.
     */
    private void loadMore() {
        if (loading || finished) {
            return;
        }
        loading = true;
        feedData.loadMore(createCallback(true));
    }

    /**
     * 刷新内容
     * @param isUserInited 是否显示加载提示
     */
    public void refreshFeed(boolean isUserInited) {
        // isUserInited only decides whether the loading indicator appears. Every call scrolls to
        // the top, clears the loader's timestamp and reopens paging before refreshing.
        if (isUserInited) {
            activity.showLoadingDelayed(true);
        }

        recyclerView.scrollToPosition(0);
        loading = true;
        finished = false;
        feedData.timestamp = "";
        feedData.refresh(createCallback(false));
    }

    public void onReachEnd() {
        loadMore();
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshCartBadge();
        // The staleness check runs before initialized is set. This way the first resume loads
        // below instead of also refreshing here.
        if (isCacheExpired() && initialized) { // 下拉刷新的超时时间如果满足刷新
            refreshFeed(true);
        }

        if (!initialized) {
            initialized = true;
            loadFeed();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the tab becomes visible again, the badge is updated and the feed refreshes if the
        // 30-minute window has passed.
        if (!hidden) {
            refreshCartBadge();
            if (isCacheExpired()) {
                refreshFeed(true);
            }
        }
    }

    private boolean isCacheExpired() {
        return System.currentTimeMillis() - getLastSaveTime() > 1800000L;
    }

    private long getLastSaveTime() {
        long lastTime = PrefsUtils.getLong(getCacheKey());
        // 1800000 ms is 30 minutes. With no saved time, the current time is returned, so the
        // difference is about 0 and the cache never counts as expired.
        return 0 == lastTime ? System.currentTimeMillis() : lastTime;
    }

    private String getCacheKey() {
        return "home_fashion_sp";
    }


    public void refreshCartBadge() {
        // In webMode the WebView replaces the list, and the badge is not updated.
        if (webMode) {
            onDone();
            return;
        }

        showRecyclerView();
        if (AppContext.userCartCount > 0) {
            cartCountView.setVisibility(View.VISIBLE);
            // Counts above 99 show R.string.text_reach_number_limit instead of the number. For
            // example, 120 shows the limit string.
            cartCountView.setText(AppContext.userCartCount > 99 ? getString(R.string.text_reach_number_limit) : String.valueOf(AppContext.userCartCount));
        } else {
            cartCountView.setVisibility(View.GONE);
        }
    }

    private ResultCallback createCallback(boolean isLoadMore) {
        return new FeedResultCallback(this, isLoadMore);
    }

    @Override
    public void onDestroy() {
        // webView stays null when initViews never ran, hence the check.
        if (webView != null) webView.destroy();
        super.onDestroy();
    }

    public void onDone() {
        cartBar.setVisibility(View.GONE);
        refreshView.setVisibility(View.GONE);
        webView.setVisibility(View.VISIBLE);

        // Loads webUrl only when it is set and differs from the last page loaded, so repeated
        // resumes in webMode do not reload it.
        if (!TextUtils.isEmpty(webUrl) && !lastLoadedUrl.equals(webUrl)) {
            VdsAgent.loadUrl(webView, webUrl);
            lastLoadedUrl = webUrl;
        }
    }

    /**
     * Reverses onDone: hides the WebView and shows the toolbar and the list.
     */
    public void showRecyclerView() {
        webView.setVisibility(View.GONE);
        cartBar.setVisibility(View.VISIBLE);
        refreshView.setVisibility(View.VISIBLE);
    }
}
