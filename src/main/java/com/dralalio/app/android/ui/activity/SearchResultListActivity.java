/*
 * Runs a user search by keyword and shows the matching users in a list that cannot be pulled to
 * refresh. The screen starts in entry mode: only the top-bar search field is shown, and it gets
 * the focus. A search from either input goes through search(), which checks the keyword, switches
 * to result mode, clears the old results and asks the SearchUserLoader for new ones. When the
 * result is empty, the empty view names the keyword and colours it.
 */
package com.dralalio.app.android.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.data.SearchUserLoader;
import com.dralalio.app.android.ui.base.activity.BaseListActivity;
import com.dralalio.app.android.ui.page.search.index.CategoryUserAdapter;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.common.util.ScreenUtils;

/**
 * 搜索结果界面展示工厂
 */
public class SearchResultListActivity extends BaseListActivity {

    /**
     * Set in onListReady to the list header's input. The top bar's input lives only in a local
     * variable.
     */
    EditText searchInput;
    View searchEntryView;

    private TextView emptyText;

    private SearchUserLoader dataHelper;
    private String keyword = "";

    @Override
    public void onCreate(Bundle onSavedInstanceState) {
        // Created before super.onCreate because initAdapter reads dataHelper.dataList.
        dataHelper = new SearchUserLoader(this);
        super.onCreate(onSavedInstanceState);
        // The list gets the background colour and has no divider. setSearchMode(false) then hides
        // the list until the first search runs.
        pullRefreshList.setBackgroundColor(resources.getColor(R.color.background));
        pullRefreshList.getRefreshableView().setDivider(null);
        setSearchMode(false);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any touch that reaches the activity and is not used by a child view closes the screen.
        finish();
        return true;
    }

    @Override
    protected void initAdapter() {
        if (adapter == null) {
            // Wraps the loader's dataList, so loadSearchResults can clear that list and refresh
            // the adapter to empty the screen.
            adapter = new CategoryUserAdapter(this, dataHelper.dataList);

        }
    }

    @Override
    protected void loadMoreData() {
        // Paging calls loadMore, and a full request calls refresh. The keyword stays whatever was
        // last passed to setKeyword.
        dataHelper.loadMore(createCallback(dataHelper));
    }

    @Override
    protected void requestData() {
        dataHelper.refresh(createCallback(dataHelper));
    }

    @Override
    public boolean isRefreshEnabled() {
        return false;
    }

    @Override
    protected AbsListView.OnScrollListener getScrollListener() {
        return scrollListener;
    }

    @Override
    protected void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    protected void onListReady(ListView listView) {
        // The search header is added only when exactly one header view is already there, so a list
        // that already has more headers does not get a second copy.
        if (listView.getHeaderViewsCount() == 1) {
            View header = layoutInflater.inflate(R.layout.search_result_header_layout, null);
            // The header is fixed at 50 dp high, converted to pixels by ScreenUtils.
            header.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, ScreenUtils.dpToPx(50.0F)));
            listView.addHeaderView(header);

            searchInput = (EditText) header.findViewById(R.id.category_header_search_view);
            searchInput.setHint(R.string.comment_share_search_input_hint);
            searchInput.setOnEditorActionListener(new SearchResultEditorActionListener(this));

            View searchBtn = header.findViewById(R.id.category_header_search_btn);
            searchBtn.setVisibility(View.VISIBLE);
            bindSearchClick(searchBtn, searchInput);
        }
    }

    private void bindSearchClick(View v, EditText searchView) {
        // Each click listener gets the EditText it should read, because the header and the top bar
        // each have their own input.
        v.setOnClickListener(new SearchTextClickListener(this, searchView));
    }

    @Override
    public void finish() {
        super.finish();
        // The keyboard is hidden after super.finish(). hideKeyboard picks whichever input is
        // currently shown.
        hideKeyboard();
    }

    /**
     * 请求搜索
     *
     * @param keyword 关键字符串
     */
    void search(String keyword) {
        // Null, empty or whitespace-only input such as "   " shows a toast and changes nothing.
        if (TextUtils.isEmpty(keyword) || keyword.trim().length() <= 0) {
            ImageLoadUtils.showToast("你还没有输入关键字哦~");
        } else {
            hideKeyboard();
            this.keyword = keyword;
            // The keyword is written back into the header input with the cursor at its end, so a
            // search started from the top bar also shows up in the result header.
            this.searchInput.setText(keyword);
            this.searchInput.setSelection(keyword.length());
            // Result mode hides the top-bar entry and shows the list.
            setSearchMode(true);
            setViewState(2);
            loadSearchResults(keyword);
        }
    }

    private void loadSearchResults(String text) {
        // The keyword is set before the list is cleared and the adapter refreshed. Results from
        // the previous keyword vanish right away, and refresh then asks for the new keyword.
        dataHelper.setKeyword(text);
        dataHelper.dataList.clear();
        refreshAdapter();
        dataHelper.refresh(createCallback(dataHelper));
    }

    @Override
    protected void onTitleLayoutReady(RelativeLayout collect) {
        View topbar = layoutInflater.inflate(R.layout.recommend_search_result_top_bar, null);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        collect.addView(topbar, params);
        topbar.findViewById(R.id.activity_share_wares_back).setOnClickListener(new SearchResultBackClickListener(this));
        ((TextView) topbar.findViewById(R.id.activity_share_wares_tv_title_text)).setText(R.string.interest_title);

        // searchEntryView is the whole top-bar search panel. setSearchMode and hideKeyboard use
        // its visibility to tell which mode the screen is in.
        searchEntryView = topbar.findViewById(R.id.category_header_panel);
        searchEntryView.setVisibility(View.VISIBLE);

        // This local searchInput shadows the field, so the field still points to the list-header
        // input.
        EditText searchInput = (EditText) searchEntryView.findViewById(R.id.category_header_search_view);
        searchInput.setHint(R.string.comment_share_search_input_hint);
        searchInput.setOnEditorActionListener(new SearchTextEditorActionListener(this, searchInput));


        View searchBtn = searchEntryView.findViewById(R.id.category_header_search_btn);
        searchBtn.setVisibility(View.VISIBLE);
        bindSearchClick(searchBtn, searchInput);
    }

    @Override
    protected void onLoadingLayoutReady(RelativeLayout collect) {
        // emptyText is kept so onLoadingVisibilityChanged can write the "not found" message into
        // it later.
        View emptyView = layoutInflater.inflate(R.layout.list_lib_empty_view, null);
        emptyText = (TextView) emptyView.findViewById(R.id.list_empty_default_text);
        emptyView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        collect.addView(emptyView);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        // The collect layout is given wrap-content size and centred in its parent, which places
        // the empty view in the middle of the screen.
        collect.setLayoutParams(params);
    }

    @Override
    protected void onLoadingVisibilityChanged(boolean isEmpty) {
        if (isEmpty) {
            String errorMsg = "抱歉, 找不到\"" + keyword + "\"这个用户";
            // Index 8 is where the keyword starts in errorMsg, just after the opening quote mark.
            // For keyword "ab" the span covers 8 to 10. An empty keyword gives an empty span from
            // 8 to 8.
            int startIndex = 8;
            SpannableString spannableString = new SpannableString(errorMsg);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(resources.getColor(R.color.b50_text_color));
            spannableString.setSpan(colorSpan, startIndex, keyword.length() + startIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            emptyText.setText(spannableString);
        }
    }

    /**
     * 切换顶部搜索栏与结果列表的显示
     *
     * @param searchMode true时显示结果列表，false时显示搜索栏并弹出键盘
     */
    private void setSearchMode(boolean searchMode) {
        if (searchMode) {
            searchEntryView.setVisibility(View.GONE);
            pullRefreshList.setVisibility(View.VISIBLE);
        } else {
            searchEntryView.setVisibility(View.VISIBLE);
            searchEntryView.findViewById(R.id.category_header_search_view).requestFocus();
            // The delayed task is tied to a new Handler that nothing keeps, so it cannot be
            // cancelled and still runs 200 ms later.
            new Handler().postDelayed(new ShowTipRunnable(this), 200L);
            pullRefreshList.setVisibility(View.GONE);
        }
    }


    /**
     * 隐藏键盘
     */
    private void hideKeyboard() {
        // isShown is true only when the top-bar entry and all its parents are visible. In that
        // case the top-bar input is hidden. Otherwise the header input in the searchInput field
        // is.
        if (searchEntryView.isShown()){
            ImageLoadUtils.hideSoftInput(this, searchEntryView.findViewById(R.id.category_header_search_view));
        }else {
            ImageLoadUtils.hideSoftInput(this, searchInput);
        }
    }


    public static void start(Context context) {
        Intent intent = new Intent(context, SearchResultListActivity.class);
        context.startActivity(intent);
    }
}
