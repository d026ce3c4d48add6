/*
 * Screen for combined search: a text box with live suggestions, a recommendation/history panel,
 * and a result list fed by SearchCombineDataAccessor. onCreate wires the views to small listener
 * classes in this package; each holds the activity and calls its package-private members such as
 * doSearch, hideKeyboard and the adapters. Submitting runs doSearch, which either opens the
 * default keyword's link or starts a request whose SearchResultHandler posts a result or empty
 * task to the UI thread. Suggestions arrive from SearchCombineLoader through
 * SuggestionCallbackImpl and stay hidden once searchSubmitted is set.
 */
package com.dralalio.app.android.ui.page.search.combine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSSearchKeyword;
import com.dralalio.app.android.data.ResultCallback;
import com.dralalio.app.android.data.SearchCombineDataAccessor;
import com.dralalio.app.android.ui.base.activity.BaseActivity;
import com.dralalio.app.android.ui.page.search.combine.a.CombineItem;
import com.dralalio.app.android.ui.page.search.widget.SearchRecommendView;
import com.dralalio.app.android.utils.BroadcastSender;
import com.dralalio.app.android.utils.DeepLinkRouter;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSRecyclerView;
import com.dralalio.common.util.AndroidUtils;

import java.util.ArrayList;

public class SearchCombineActivity extends BaseActivity {
    SearchCombineLoader loader;
    private View backButton;
    private SearchRecommendView recommendView;
    private ListView suggestListView;
    EditText searchInput;
    CYZSRecyclerView resultList;
    View clearButton;
    View emptyView;
    private String keyword;
    /**
     * Default keyword from the app: its name becomes the input hint, and its link is opened when a
     * search is submitted with an empty box.
     */
    private CYZSSearchKeyword searchKeyword;
    SuggestionAdapter suggestAdapter;
    SearchCombineAdapter combineAdapter;
    private int searchType;
    /**
     * Set by doSearch. SuggestionUpdateTask reads it and keeps the suggestion list hidden while it
     * is true, so late suggestion results cannot reopen the list over the results.
     */
    boolean searchSubmitted;
    private SearchCombineDataAccessor dataAccessor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_combine);
        // Created before initParams, because initParams calls setPage on it.
        dataAccessor = new SearchCombineDataAccessor(this);
        initParams();
        // Must run before initSearchBar and bindListeners, which use the views it looks up.
        initViews();
        initSearchBar();
        bindListeners();
        initSuggestList();
        initLoader();
        // With a keyword from the intent, fills the box and searches at once; setText also fires
        // the text watcher registered in bindListeners.
        if (!TextUtils.isEmpty(this.keyword)) {
            searchInput.setText(this.keyword);
            doSearch();
        }
        MobclickAgent.onEvent(this, "COMPREHENSIVE_SEARCH_ENTER");
    }

    private void initParams() {
        // The search type defaults to 1 when the extra is absent; it drives the data accessor
        // page, the recommend view and the loader.
        searchType = getIntent().getIntExtra("search_type", 1);
        dataAccessor.setPage(searchType);
        searchKeyword = CYZSSearchKeyword.getKeywordFromApp();
        keyword = getIntent().getStringExtra("extra_keyword");
        queryParams = "types=" + searchType + "&keyword=" + searchKeyword;
    }

    private void initViews() {
        backButton = findViewById(R.id.back_button);
        recommendView = (SearchRecommendView) findViewById(R.id.search_recommend_view);
        suggestListView = (ListView) findViewById(R.id.suggest_list);
        clearButton = findViewById(R.id.clear_button);
        searchInput = (EditText) findViewById(R.id.search_input);
        searchInput.setTextColor(getResources().getColor(R.color.theme_text_color));
        combineAdapter = new SearchCombineAdapter(this, new ArrayList<CombineItem>());
        resultList = (CYZSRecyclerView) findViewById(R.id.result_list);
        resultList.createVerticalLayoutManager();
        // No item animator, so replacing the whole result list with notifyDataSetChanged redraws
        // without animated transitions.
        resultList.setItemAnimator(null);
        resultList.setAdapter(combineAdapter);
        emptyView = findViewById(R.id.empty_container);
        emptyView.setVisibility(View.GONE);
        // Without a starting keyword the keyboard opens for typing; with one it stays hidden,
        // because onCreate searches immediately. ADJUST_NOTHING keeps the layout from resizing for
        // the keyboard.
        if (TextUtils.isEmpty(keyword)) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        } else {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        }
    }

    private void initSearchBar() {
        applyHint();
        recommendView.setSearchType(1, String.valueOf(searchType));
        emptyView.setBackgroundColor(getResources().getColor(R.color.light_grey));
        AndroidUtils.setBackgroundResourceCompat(findViewById(R.id.empty_icon), R.drawable.empty_search);
        ((TextView) findViewById(R.id.empty_description)).setText(R.string.search_no_result);
    }

    private void bindListeners() {
        // The back button view gets the search-submit listener, so tapping it runs doSearch.
        backButton.setOnClickListener(new SearchSubmitClickListener(this));
        searchInput.addTextChangedListener(new SearchTextWatcher(this));
        searchInput.setOnEditorActionListener(new EditorActionListener(this));
        clearButton.setOnClickListener(new ClearTextClickListener(this));
        resultList.addOnScrollListener(new ScrollHideListener(this));
        recommendView.setItemClickListener(new KeywordClickListener(this));
        recommendView.setScrollListener(new KeyboardHideListener(this));
    }

    private void initSuggestList() {
        suggestAdapter = new SuggestionAdapter(this, new ArrayList<Object>());
        suggestListView.setAdapter(suggestAdapter);
        suggestListView.setOnItemClickListener(new SuggestionItemClickListener(this));
        suggestListView.setOnScrollListener(new SuggestionScrollListener(this));
    }

    private void initLoader() {
        loader = new SearchCombineLoader(searchType);
        loader.setCallback(new SuggestionCallbackImpl(this));
    }

    final void setSuggestVisible(boolean visible) {
        suggestListView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    final void doSearch() {
        // The keyboard and suggestions are dismissed and searchSubmitted is set before either
        // branch, so an empty box with no default link ends here with nothing else done.
        hideKeyboard();
        setSuggestVisible(false);
        searchSubmitted = true;
        // For empty or whitespace-only input with a linked default keyword, opens that link,
        // broadcasts the keyword id and skips the data request.
        if (TextUtils.isEmpty(searchInput.getText().toString().trim()) && searchKeyword != null && !TextUtils.isEmpty(searchKeyword.link)) {
            DeepLinkRouter.openUri(searchKeyword.link, this, true);
            BroadcastSender.sendSearchKeywordSuccessBroadcast(searchKeyword.keywordId);
            return;
        }

        if (!TextUtils.isEmpty(searchInput.getText().toString().trim())) {
            MobclickAgent.onEvent(this, "COMPREHENSIVE_SEARCH_INVOKE");
            showLoading();
            // The untrimmed text is sent; SearchResultHandler later hides loading and shows either
            // the results or the empty view.
            dataAccessor.search(createResultCallback(), this.searchInput.getText().toString());
        }
    }

    private ResultCallback createResultCallback() {
        return new SearchResultHandler(this);
    }

    final void setResultVisible(boolean visible) {
        // Results replace the recommendation panel. Hiding the results also hides the empty view
        // and refreshes history before the panel is shown again.
        if (visible) {
            resultList.setVisibility(View.VISIBLE);
            recommendView.setVisibility(View.GONE);
        } else {
            resultList.setVisibility(View.GONE);
            emptyView.setVisibility(View.GONE);
            recommendView.updateHistoryView();
            recommendView.setVisibility(View.VISIBLE);
        }
    }

    final void hideKeyboard() {
        ImageLoadUtils.hideSoftInput(this, searchInput);
    }

    private void applyHint() {
        if (searchKeyword != null) {
            searchInput.setHint(searchKeyword.name);
        }
    }

    /**
     * Launcher for the screen; a null or empty keyword opens it with the keyboard up and no
     * automatic search.
     */
    public static void start(Context activity, int type, String keyword) {
        Intent intent = new Intent(activity, SearchCombineActivity.class);
        intent.putExtra("search_type", type);
        intent.putExtra("extra_keyword", keyword);
        activity.startActivity(intent);
    }

    @Override
    protected String getPageUrlPath() {
        return "comprehensiveSearch";
    }

    @Override
    public boolean onBackIntercepted() {
        // When the suggestion list overlays the results (recommend panel hidden), back only hides
        // the list and returns true; otherwise the base class decides.
        if (recommendView.getVisibility() != View.VISIBLE && suggestListView.getVisibility() == View.VISIBLE) {
            suggestListView.setVisibility(View.GONE);
            return true;
        }
        return super.onBackIntercepted();
    }
}
