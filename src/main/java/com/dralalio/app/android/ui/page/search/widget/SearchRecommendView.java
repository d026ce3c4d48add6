/*
 * Scrollable panel that shows the stored search history and remote hot keywords for one search
 * type. setSearchType must be called first: it stores the type and filter flags, shapes the hot
 * grid, loads history from SearchHistory and requests hot keys through SearchController. The
 * helper classes in this package read the package-private listener and adapter fields, parse the
 * replies, and call setHotItems and updateFilterVisibility on the UI thread. Taps on a grid reach
 * the item listener with type 1 for history and 2 for hot items.
 */
package com.dralalio.app.android.ui.page.search.widget;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.ScrollView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.controller.SearchController;
import com.dralalio.app.android.ui.adapter.base.AbstractListAdapter;
import com.dralalio.app.android.ui.page.search.adapter.SearchHintAdapter;
import com.dralalio.app.android.ui.page.search.adapter.SearchHistoryAdapter;
import com.dralalio.app.android.ui.page.search.adapter.SearchUserAdapter;
import com.dralalio.app.android.utils.LogUtil;
import com.dralalio.common.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索历史记录 & 热门关键字界面。
 */
public class SearchRecommendView extends ScrollView {

    /**
     * Copied from getContext() in initViews; the callbacks cast it to Activity to reach the UI
     * thread.
     */
    Context context;


    /**
     * Starts at 0, which isValidSearchType rejects, so the checking methods only log and return
     * until setSearchType sets a value from 1 to 4.
     */
    private int searchType;
    private View filterGroup;
    private View optionOne;
    private View optionTwo;
    private View optionThree;
    private View optionFour;
    private View optionFive;
    /**
     * Decimal string of filter bits. It is null until setSearchType stores it unchanged, and the
     * combined hot keys request receives it as is.
     */
    private String searchFlags;

    /**
     * Package-private so the listener and callback classes in this package can read them directly;
     * each may be null and is checked before use.
     */
    OnSearchItemClickListener itemClickListener;
    OnScrollListener scrollListener;
    SearchResultListener resultListener;

    private View historyLayout;
    private GridView historyGrid;
    private View clearButton;
    private View hotLayout;
    private GridView hotGrid;

    // 适配器
    SearchHistoryAdapter historyAdapter;
    /**
     * Both adapters are created on the first non-empty list and reused after that; the grid click
     * listeners read items from them.
     */
    AbstractListAdapter hotAdapter;

    public SearchRecommendView(Context context) {
        super(context);
        initViews();
    }

    public SearchRecommendView(Context context, AttributeSet atts) {
        super(context, atts);
        initViews();
    }

    public SearchRecommendView(Context context, AttributeSet atts, int defStyleAttr) {
        super(context, atts, defStyleAttr);
        initViews();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SearchRecommendView(Context context, AttributeSet atts, int defStyleAttr, int defStyleRes) {
        super(context, atts, defStyleAttr, defStyleRes);
        initViews();
    }


    ///////////////////Initialization

    private void initViews() {
        setHorizontalScrollBarEnabled(false);
        setVerticalScrollBarEnabled(false);

        context = getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with this view as the root attaches the layout directly, so the findViewById
        // calls below search the new children.
        View content = inflater.inflate(R.layout.layout_search_reommend, this);

        historyLayout = content.findViewById(R.id.side_layout_search_reommend_history);
        historyGrid = (GridView)content.findViewById(R.id.grid_view_search_recommend_history);
        clearButton = content.findViewById(R.id.txt_search_recommend_clear_button);
        hotLayout = content.findViewById(R.id.side_layout_search_reommend_hot);
        hotGrid = (GridView)content.findViewById(R.id.grid_view_search_recommend_tags);
        filterGroup = content.findViewById(R.id.search_filter_groups);
        optionOne = content.findViewById(R.id.opt_search_filter_one);
        optionTwo = content.findViewById(R.id.opt_search_filter_two);
        optionThree = content.findViewById(R.id.opt_search_filter_three);
        optionFour = content.findViewById(R.id.opt_search_filter_four);
        optionFive = content.findViewById(R.id.opt_search_filter_five);

        bindListeners();
    }

    private void bindListeners() {
        historyGrid.setOnItemClickListener(new HistoryItemClickListener(this));
        hotGrid.setOnItemClickListener(new HotItemClickListener(this));
        clearButton.setOnClickListener(new ClearButtonClickListener(SearchRecommendView.this));
    }

    //////////////////Views state

    public void setSearchType(int type) {
        // An empty flags string makes updateFilterVisibility leave the filter group as it is.
        setSearchType(type, "");
    }

    public void setSearchType(int type, String flags) {
        // Type and flags are stored before the check, so an invalid type still replaces the
        // previous one and turns off the checking methods.
        searchType = type;
        searchFlags = flags;
        if (!isValidSearchType()) {
            LogUtil.debug("SearchRecommendView setSearchType： 请输入有效的search type");
            return;
        }

        adjustHotGridColumns();
        refreshViews();
    }

    /**
     * Returns null for an invalid type or an empty key; otherwise returns the updated list, newest
     * first with at most 15 entries.
     */
    public List<String> addSearchHistory(String key) {
        if (!isValidSearchType()) {
            LogUtil.debug("SearchRecommendView addSearchHistory： 请输入有效的search type");
            return null;
        }

        if (TextUtils.isEmpty(key)) {
            LogUtil.debug("SearchRecommendView addSearchHistory： 需要存储的key无效");
            return null;
        }

        String historyKey = getHistoryKey();

        return SearchHistory.addHistoryKey(historyKey, key);
    }

    public void refreshHistoryWithKey(String key) {
        // May be null; setHistoryItems then hides the history section. The key is saved before the
        // Activity check below, so with another kind of context the key is stored but the grid is
        // not refreshed.
        final List<String> list = addSearchHistory(key);

        if (!(context instanceof Activity)) {
            return;
        }

        ((Activity)context).runOnUiThread(new UpdateHistoryRunnable(this, list));
    }

    /**
     * 刷新搜索历史记录
     */
    public void updateHistoryView() {
        if (!isValidSearchType()) {
            LogUtil.debug("SearchRecommendView updateHistoryView： 请输入有效的search type");
            return;
        }

        loadHistory();
    }

    ///////////////////////Actions
    public void setItemClickListener(OnSearchItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setScrollListener(OnScrollListener listener) {
        this.scrollListener = listener;
        // From API 23 the platform listener reports scrolls, and below that onScrollChanged does,
        // so each change is reported once.
        if (Build.VERSION.SDK_INT >= 23) {
            setOnScrollChangeListener(new ScrollChangeListener(this));
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        // Skipped on API 23 and above, where ScrollChangeListener already reports the same change.
        if (Build.VERSION.SDK_INT < 23) {
            if (scrollListener != null) {
                scrollListener.onScrolled(l, t, oldl, oldt);
            }
        }
    }

    //////////////////////PrivateMethods

    private void adjustHotGridColumns() {
        // Type 4 uses a single column with no padding; every other type uses three columns with 30
        // dp of left padding and 8 dp of top and bottom padding.
        switch (searchType) {
            case 4:
                hotGrid.setNumColumns(1);
                hotGrid.setPadding(0, 0, 0, 0);
                break;
            default:
                hotGrid.setNumColumns(3);
                hotGrid.setPadding(ScreenUtils.dpToPx(30.0F), ScreenUtils.dpToPx(8.0F), 0, ScreenUtils.dpToPx(8.0F));
                break;
        }
    }

    private void refreshViews() {
        loadHistory();
        loadHotKeysByType();
    }

    /**
     * 综合搜索时根据标志位显示筛选选项
     */
    public void updateFilterVisibility() {
        // Only type 1 with non-empty flags changes the filter group; otherwise it stays as the
        // layout set it. Bits 0x1 to 0x10 map to options one to five, so "19" (0x13) shows one,
        // two and five.
        if (searchType == 1 && !TextUtils.isEmpty(searchFlags)) {
            filterGroup.setVisibility(View.VISIBLE);

            // searchFlags must be a decimal integer string, or parseInt throws
            // NumberFormatException.
            int flags = Integer.parseInt(searchFlags);
            optionOne.setVisibility((flags & 0x1) == 0x1 ? View.VISIBLE : View.GONE);
            optionTwo.setVisibility((flags & 0x2) == 0x2 ? View.VISIBLE : View.GONE);
            optionThree.setVisibility((flags & 0x4) == 0x4 ? View.VISIBLE : View.GONE);
            optionFour.setVisibility((flags & 0x8) == 0x8 ? View.VISIBLE : View.GONE);
            optionFive.setVisibility((flags & 0x10) == 0x10 ? View.VISIBLE : View.GONE);
        }
    }

    private void loadHistory() {
        // An invalid type would give an empty key here, but loadHistory is only reached after the
        // type has been checked.
        setHistoryItems(SearchHistory.getHistory(getHistoryKey()));
    }

    /**
     * Package-private so UpdateHistoryRunnable can call it after being posted to the UI thread.
     */
    void setHistoryItems(List<String> items) {
        setHistoryItemsImpl(items);
    }

    private void setHistoryItemsImpl(List<String> items) {
        // A null or empty list hides the whole history section and leaves any existing adapter
        // with its old items.
        if (items == null || items.size() == 0) {
            historyLayout.setVisibility(View.GONE);
            return;
        }

        historyLayout.setVisibility(View.VISIBLE);
        // The first non-empty list creates and attaches the adapter; later lists replace its items
        // and notify the grid.
        if (historyAdapter == null) {
            historyAdapter = new SearchHistoryAdapter(context, items);
            historyGrid.setAdapter(historyAdapter);
        } else {
            historyAdapter.setItems(items);
            historyAdapter.notifyDataSetChanged();
        }
    }

    private String getHistoryKey() {
        String historyKey;
        // Invalid types map to an empty key. Each valid type has its own AppSettings entry, so the
        // histories of different types stay separate.
        if (!isValidSearchType()) {
            LogUtil.debug("SearchRecommendView getHistoryKeyByType： 请输入有效的search type");
            historyKey = "";
        } else {
            switch (searchType) {
                case 4:
                    historyKey = "user_history";
                    break;
                case 1:
                    historyKey = "search_combine_history";
                    break;
                case 3:
                    historyKey = "search_suit_history";
                    break;
                case 2:
                    historyKey = "search_goods_history";
                    break;
                default:
                    historyKey = "";
                    break;
            }
        }

        return historyKey;
    }

    private void loadHotKeysByType() {
        if (!isValidSearchType()) {
            LogUtil.debug("SearchRecommendView loadRemoteHotKeys： 请输入有效的search type");
            return;
        }

        // View types map to remote types: 2 requests 1, 3 requests 2 and 4 requests 4, while 1
        // uses the combined request with searchFlags.
        switch (searchType) {
            case 4:
                loadRemoteHotKeys(4);
                break;
            case 1:
                loadCombineHotKeys();
                break;
            case 3:
                loadRemoteHotKeys(2);
                break;
            case 2:
                loadRemoteHotKeys(1);
                break;
        }
    }

    private void loadCombineHotKeys() {
        SearchController.getInstance(AppContext.baseContext).getCombineDefine(searchFlags, new HotKeysCallback(this));
    }

    private void loadRemoteHotKeys(int type) {
        // The remote type, not the view's type, goes to GoodsHotCallback, so it picks the matching
        // JSON section.
        SearchController.getInstance(AppContext.baseContext).getKeywordsByType(type, new GoodsHotCallback(this, type));
    }

    /**
     * Takes a raw ArrayList because GoodsHotRunnable passes hotKeys or hotSearchUsers and
     * HotKeysRunnable passes keywords through this same path.
     */
    void setHotItems(ArrayList items) {
        setHotItemsImpl(items);
    }

    private void setHotItemsImpl(ArrayList items) {
        // A null or empty list hides the hot section without clearing the adapter.
        if (items == null || items.size() == 0) {
            hotLayout.setVisibility(View.GONE);
            return;
        }

        hotLayout.setVisibility(View.VISIBLE);

        if (hotAdapter == null) {
            hotAdapter = createHotAdapter(items);
            hotGrid.setAdapter(hotAdapter);
        } else {
            hotAdapter.setItems(items);
            hotAdapter.notifyDataSetChanged();
        }
    }

    private AbstractListAdapter createHotAdapter(ArrayList items) {
        AbstractListAdapter adapter;

        // Only called while hotAdapter is null, so the adapter class follows the type in force at
        // the first non-empty hot list: SearchUserAdapter for 4, SearchHintAdapter otherwise.
        switch (searchType) {
            case 4:
                adapter = new SearchUserAdapter(context, items);
                break;
            default:
                adapter = new SearchHintAdapter(context, items);
                break;
        }

        return adapter;
    }

    final void clearSearchHistory() {
        if (!isValidSearchType()) {
            LogUtil.debug("SearchRecommendView cleanSearchHistory： 请输入有效的search type");
            return;
        }

        // Clears only the stored array and hides the section; the adapter keeps its items until
        // the next non-empty list replaces them.
        SearchHistory.clearHistory(getHistoryKey());

        historyLayout.setVisibility(View.GONE);
    }

    private boolean isValidSearchType() {
        // Types 1 through 4 are valid; 0, the starting value, and any other number are not.
        switch (searchType) {
            case 2:
            case 3:
            case 4:
                return true;
            case 1:
                return true;
            default:
                return false;
        }
    }
}
