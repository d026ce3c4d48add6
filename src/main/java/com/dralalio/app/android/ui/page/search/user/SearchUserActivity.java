/*
 * Screen for searching users: a text field in the title bar, a recommendation panel shown while no
 * search is active, and a paged result list fed by SearchUserLoader. A keyword, from the launch
 * intent or typed, goes through search(), which hands it to the loader, hides the panel and
 * requests the first page. Suggestion tips travel a second path: requestUsers asks
 * SearchController for type 3 tips, SearchUsersCallback refills directLinks, and showSuggestions
 * filters the dropdown over that list. Helper listener classes receive this activity and call back
 * into its package-visible members.
 */
package com.dralalio.app.android.ui.page.search.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.SearchDirectLink;
import com.dralalio.app.android.controller.SearchController;
import com.dralalio.app.android.data.BaseDataLoader;
import com.dralalio.app.android.data.DataMessage;
import com.dralalio.app.android.data.SearchUserLoader;
import com.dralalio.app.android.ui.base.activity.BaseListActivity;
import com.dralalio.app.android.ui.base.fragment.ListLoadCallback;
import com.dralalio.app.android.ui.page.search.index.CategoryUserAdapter;
import com.dralalio.app.android.ui.page.search.index.SearchSuggestAdapter;
import com.dralalio.app.android.ui.page.search.widget.SearchRecommendView;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.utils.SearchTipsManager;
import com.dralalio.app.android.widget.NoAutoCompleteTextView;
import com.dralalio.common.util.AndroidUtils;
import com.dralalio.common.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchUserActivity extends BaseListActivity {

    /**
     * Shared with SearchUsersCallback, which clears and refills it, and with suggestAdapter, which
     * is built over this same list instance.
     */
    List<SearchDirectLink> directLinks = new ArrayList<SearchDirectLink>();
    NoAutoCompleteTextView searchInput;

    /**
     * Last searched keyword; used to refresh the panel's history once the first page arrives.
     */
    private String keyword;
    private View clearButton;
    private View searchButton;
    private SearchSuggestAdapter suggestAdapter;
    private SearchRecommendView recommendView;
    private SearchUserLoader dataManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so keyword and queryParams are already set when the base
        // class setup runs.
        parseIntent();
        super.onCreate(savedInstanceState);
        // Needs searchInput and recommendView to exist by now, so this comes after super.onCreate;
        // a launch keyword searches at once, otherwise the panel stays shown.
        if (!TextUtils.isEmpty(keyword)) {
            searchInput.setText(keyword);
            search(keyword);
        }
        setRecommendVisible(TextUtils.isEmpty(keyword));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending 1001 messages so none reaches this activity after it is destroyed.
        searchHandler.removeCallbacksAndMessages(null);
    }

    private void parseIntent() {
        // Reads the extra written by start(); null when launched without it.
        keyword = getIntent().getStringExtra("extra_keyword");
        queryParams = "keyword=" + keyword;
    }

    @Override
    protected void initView() {
        super.initView();
        initRecommendView();
        ListView lv = pullRefreshList.getRefreshableView();
        lv.setDivider(null);
    }

    private void initRecommendView() {
        recommendView = new SearchRecommendView(this);
        recommendView.setSearchType(4);
        recommendView.setItemClickListener(new KeywordClickListener(this));
        recommendView.setScrollListener(new KeyboardHideScrollListener(this));
        // Added to resizeLayout; setRecommendVisible toggles it between VISIBLE and GONE.
        resizeLayout.addView(recommendView);
    }

    /**
     * Showing the panel sets load state 5, which keeps currentStatus; hiding it restores that.
     */
    public void setRecommendVisible(boolean visible) {
        // Example: search() calls this with false, restoring currentStatus, then immediately sets
        // state 2, so state 2 is what remains.
        if (visible) {
            recommendView.setVisibility(View.VISIBLE);
            setViewState(5);
        } else {
            recommendView.setVisibility(View.GONE);
            setViewState(currentStatus);
        }
    }

    @Override
    protected void onTitleLayoutReady(RelativeLayout rootView) {
        super.onTitleLayoutReady(rootView);
        View inputView = layoutInflater.inflate(R.layout.search_input, null);
        searchButton =inputView.findViewById(R.id.search_button);
        searchInput = (NoAutoCompleteTextView) inputView.findViewById(R.id.search_input);
        clearButton = inputView.findViewById(R.id.clear_input_button);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                ScreenUtils.dpToPx(50.0F));
        rootView.addView(inputView, params);
        initInputView();
    }

    private void initInputView() {
        // The dropdown fills the screen below the 50 dp input bar and hangs from content_layout
        // rather than from the field itself.
        searchInput.setDropDownHeight(AppContext.mScreenHeight - ScreenUtils.dpToPx(50.0F));
        searchInput.setDropDownVerticalOffset(0);
        searchInput.setDropDownWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        searchInput.setDropDownBackgroundResource(R.color.white);
        searchInput.setDropDownAnchor(R.id.content_layout);
        searchInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        if (!TextUtils.isEmpty(SearchTipsManager.userTip)) {
            searchInput.setHint(SearchTipsManager.userTip);
        }
        // Two text watchers are attached; both see every change, including setText from onCreate
        // and from the keyword and clear listeners.
        searchInput.addTextChangedListener(new UserInputTextWatcher(this));
        searchButton.setOnClickListener(new SearchButtonClickListener(this));
        clearButton.setOnClickListener(new ClearTextClickListener(this));
        searchInput.addTextChangedListener(new KeywordTextWatcher(this));
        searchInput.setOnEditorActionListener(new EditorActionListener(this));
    }

    @Override
    protected void onEmptyLayoutReady(RelativeLayout footView) {
        // Places a user-row layout relabelled with txt_more_users into emptyLayout.
        View view = layoutInflater.inflate(R.layout.adapter_item_user_layout, null);
        View holderLayout = view.findViewById(R.id.holder_layout);
        AndroidUtils.setBackgroundResourceCompat(holderLayout, R.drawable.bg_holder);
        TextView textView = (TextView) view.findViewById(R.id.category_name_view);
        textView.setText(R.string.txt_more_users);
        emptyLayout.addView(view);
    }

    @Override
    public boolean isRefreshEnabled() {
        return false;
    }

    final void setClearVisible(boolean visible) {
        clearButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void initAdapter() {
        // The loader and list adapter are created only once; the list adapter is built over the
        // loader's dataList, so loaded users appear without copying.
        if (dataManager == null) {
            dataManager = new SearchUserLoader(this);
        }
        if (adapter == null) {
            adapter = new CategoryUserAdapter(this, dataManager.dataList);
        }
        // Unlike the two above, rebuilt on every call, always over the same directLinks list.
        suggestAdapter = new SearchSuggestAdapter(this, directLinks);
        searchInput.setAdapter(suggestAdapter);
    }

    @Override
    protected AbsListView.OnScrollListener getScrollListener() {
        return scrollListener;
    }

    @Override
    protected void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        ImageLoadUtils.hideSoftInput(this,searchInput);
    }

    @Override
    protected void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    public void search(String like) {
        // Hides the keyboard first, so even empty input, which searches nothing, closes it.
        ImageLoadUtils.hideSoftInput(this,searchInput);
        if (!TextUtils.isEmpty(like)) {
            searchInput.dismissDropDown();
            keyword = like;
            searchInput.setSelection(searchInput.length());
            // The loader must hold the keyword before requestData, which loads with it.
            dataManager.setKeyword(like);
            // Turning the panel off restores currentStatus, then state 2 overrides it before the
            // request starts.
            setRecommendVisible(false);
            setViewState(2);
            requestData();
        }
    }

    /**
     * Invoked from searchHandler when it receives message 1001.
     */
    void loadUsers(String type) {
        requestUsers(type);
    }

    void showSuggestions(String type) {
        // Both branches set the keyword and re-filter; the first also reattaches suggestAdapter
        // when the field has no adapter or a different one, and the second notifies the adapter
        // before filtering.
        ListAdapter adapter = searchInput.getAdapter();
        suggestAdapter.setKeyword(type);
        if (adapter == null || !(adapter instanceof SearchSuggestAdapter)) {
            searchInput.setAdapter(suggestAdapter);
            suggestAdapter.getFilter().filter(type, searchInput);
        } else {
            suggestAdapter.notifyDataSetChanged();
            suggestAdapter.getFilter().filter(type, searchInput);
        }
    }

    private void requestUsers(String keyword) {
        // Each request gets its own callback carrying its keyword, so a late response filters by
        // the text it was asked for.
        SearchController.getInstance(this).getTip(3, keyword, new SearchUsersCallback(this, keyword));
    }

    public Handler searchHandler = new SearchMessageHandler(this);

    @Override
    protected void requestData() {
        // The first load and each next page go through the same loader, with a callback built by
        // createCallback.
        dataManager.load(createCallback(dataManager));
    }

    @Override
    protected void loadMoreData() {
        dataManager.loadMore(createCallback(dataManager));
    }

    @Override
    protected void onDataLoaded(DataMessage message, BaseDataLoader dataLoader, ListLoadCallback callback, boolean isRefresh) {
        super.onDataLoaded(message, dataLoader, callback, isRefresh);
        // The loader's page counter is one ahead, so after the first page it reports 2 and
        // pageIndex becomes 1.
        this.pageIndex = dataManager.getCurrentPage() - 1;
        // Example: the first page of a non-empty result gives pageIndex 1, so the list jumps to
        // the top and the panel's history is refreshed with the keyword; later pages skip this.
        if (pageIndex == 1 && dataLoader.getDataSize() > 0) {
            // 只有第一次展示数据的时候，才展示历史纪录
            ListView lv = pullRefreshList.getRefreshableView();
            lv.setSelection(0);
            recommendView.refreshHistoryWithKey(keyword);
        }
    }

    @Override
    protected com.handmark.pulltorefresh.library.PullToRefreshBase.Mode getPullMode() {
        return com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.PULL_FROM_START;
    }

    @Override
    protected String getPageUrlPath() {
        return "searchUser";
    }

    /**
     * Launcher; the keyword travels as the extra that parseIntent reads back, and an empty keyword
     * opens the panel instead of searching.
     */
    public static void start(Context context, String keyword) {
        Intent intent = new Intent(context, SearchUserActivity.class);
        intent.putExtra("extra_keyword", keyword);
        context.startActivity(intent);
    }
}
