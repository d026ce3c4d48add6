/*
 * Runs a suit search screen. Keywords arrive as an intent extra, are joined with spaces and handed
 * to a SearchSuitLoader, whose items feed a SuitListAdapter in the base waterfall list. A
 * recommendation panel stays visible (state 5) while there are no keywords. searchKeyword hides
 * that panel, switches to state 2 and loads the first page. After each load SuitResultsRefreshTask
 * runs on the UI thread, and bindHeadData fills a list header with the first banner and up to four
 * tag tiles. The top bar's input drives suggestions through showSuggestions and tip requests
 * through runSearch.
 */
package com.dralalio.app.android.ui.page.search.suit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.waterfall.WaterfallFlow;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.SearchDirectLink;
import com.dralalio.app.android.bean.SearchSuitResultHeadData;
import com.dralalio.app.android.bean.SuitTag;
import com.dralalio.app.android.controller.SearchController;
import com.dralalio.app.android.data.DataMessage;
import com.dralalio.app.android.data.SearchSuitLoader;
import com.dralalio.app.android.ui.adapter.SuitListAdapter;
import com.dralalio.app.android.ui.base.activity.BaseWaterfallActivity;
import com.dralalio.app.android.ui.page.search.index.SearchDirectLinkAdapter;
import com.dralalio.app.android.ui.page.search.index.SearchTagAdapter;
import com.dralalio.app.android.ui.page.search.widget.SearchInputLay;
import com.dralalio.app.android.ui.page.search.widget.SearchRecommendView;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSDraweeView;
import com.dralalio.app.android.widget.FitImageView;
import com.dralalio.common.util.AndroidUtils;
import com.dralalio.common.util.ScreenUtils;
import com.dralalio.common.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchSuitActivity extends BaseWaterfallActivity {
    /**
     * Keywords from the "extra_keywords" extra. This is null when the activity started without
     * that extra, and empty when startWithKeywords got nothing to search.
     */
    private ArrayList<String> keywords;

    private View searchBar;

    /**
     * The joined query of the last search that searchKeyword accepted; bindHeadData puts it in the
     * header title.
     */
    String searchKeyword;

    SearchRecommendView searchRecommendView;

    SearchInputLay searchInputLay;

    List<SuitTag> suitTags;

    /**
     * Backs directLinkAdapter, which initAdapter rebuilds over this same list each time it runs.
     */
    List<SearchDirectLink> directLinks = new ArrayList<>();

    SearchDirectLinkAdapter directLinkAdapter;

    /**
     * Pixel sizes computed once in initResultHeader and read by bindHeadData when it lays out the
     * banner and the tag tiles.
     */
    private int bannerWidth;

    private int tagWidth;

    private int maxTagSize;

    private View resultHeadView;

    private FitImageView bannerImage;

    private TextView titleText;

    private LinearLayout tagContainer;

    private View tagsDivider;

    SearchTagAdapter suggestAdapter;

    /**
     * Cleared in onDestroy so that queued messages and callbacks never reach a finished activity.
     */
    public Handler handler = new SuitMessageHandler(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The extras are read before super.onCreate, so keywords and queryParams are already set
        // when the base class's setup runs. The lines after it rely on that setup having created
        // searchRecommendView and searchInputLay.
        readKeywordsFromIntent();
        super.onCreate(savedInstanceState);
        // Recommendations show only when no keywords arrived. Otherwise the keywords are joined
        // with spaces and searched at once, so [red, dress] becomes "red dress".
        setRecommendVisible(keywords == null || keywords.size() == 0);
        searchInputLay.setKeywords(keywords);
        if (keywords != null && keywords.size() != 0) {
            searchKeyword(StringUtils.joinList(keywords, " "));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }

    private void readKeywordsFromIntent() {
        Intent intent = getIntent();
        keywords = intent.getStringArrayListExtra("extra_keywords");
        // ArrayList.toString formats the value, so [red, dress] gives "keyword=[red, dress]" and a
        // missing extra gives "keyword=null".
        queryParams = "keyword=" + keywords;
    }

    @Override
    protected void onInitComplete() {
        // Initialize search header
        View searchHeaderView = layoutInflater.inflate(R.layout.search_suit_top_bar, null);
        searchBar = searchHeaderView.findViewById(R.id.root_view);
        searchInputLay = (SearchInputLay) searchHeaderView.findViewById(R.id.search_input_container);
        // The bar's height comes from the search_bar_height dimension. The bar is added to
        // bottomLayout only after its listeners are wired.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) resources.getDimension(R.dimen.search_bar_height));
        // Tapping the bar submits the current input text through a debounced listener.
        searchBar.setOnClickListener(new SearchSuitSearchClickListener(this));
        initSearchListeners();
        bottomLayout.addView(searchHeaderView, params);
    }

    private void initSearchListeners() {
        searchInputLay.setHintType(2);
        searchInputLay.setListener(new SuitRefreshCallback(this));
        searchInputLay.setTagListener(new SuitResetCallback(this));
        searchInputLay.setInputListener(new SuitQueryChangeCallback(this));
        loadSuitTags();
    }

    private void loadSuitTags() {
        if (suitTags == null || suitTags.size() <= 0) {
            // The tag list loads on the shared thread pool, and only while suitTags is still null
            // or empty, so repeated setup does not load it again.
            AppContext.threadPoolExecutor.execute(new SuitAdapterUpdateTask(this));
        }
    }

    @Override
    protected void onViewsCreated() {
        View footer = layoutInflater.inflate(R.layout.empty_list_footer, null);
        AndroidUtils.setBackgroundResourceCompat(footer.findViewById(R.id.container), R.drawable.feedback_contact_bg);
        TextView txt = (TextView) footer.findViewById(R.id.txt);
        // The footer tells the user there are no more results. It is added to emptyLayout once,
        // when the views are created.
        txt.setText(R.string.list_no_more_result);
        emptyLayout.addView(footer);
    }

    @Override
    protected void initViews() {
        // Base views are set up first, because the two calls below add to topLayout and
        // pullToRefreshView, which this class does not create.
        super.initViews();
        initRecommendView();
        initResultHeader();
    }

    private void initRecommendView() {
        searchRecommendView = new SearchRecommendView(this);
        searchRecommendView.setSearchType(3);
        searchRecommendView.setItemClickListener(new SuitItemSelectListener(this));
        searchRecommendView.setScrollListener(new SuitShareCallback(this));
        topLayout.addView(searchRecommendView);
    }

    public void setRecommendVisible(boolean visible) {
        if (visible) {
            searchRecommendView.setVisibility(View.VISIBLE);
            // State 5 is used while recommendations cover the list. Hiding them restores
            // currentState rather than forcing a new state.
            setState(5);
        } else {
            searchRecommendView.setVisibility(View.GONE);
            setState(currentState);
        }
    }

    @Override
    protected void onListScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount, int scrollState) {
        // Any list scroll dismisses the soft keyboard tied to the search input.
        ImageLoadUtils.hideSoftInput(this, searchInputLay.getInput());
    }

    void runSearch(String keyword) {
        // Requests search tips of type 2 for the typed text. SuitSearchRequestCallback gets the
        // reply together with the query it answers.
        requestSuitSearch(keyword);
    }

    void showSuggestions(final String str) {
        ListAdapter adapter = searchInputLay.getAdapter();
        // The suggestion adapter is installed only when the input has none, or an adapter of
        // another type; in that case the current keyword is set first. When it is already
        // installed, the data change is announced and the text is filtered again. suggestAdapter
        // must already be assigned, since both branches use it.
        if (adapter == null || !(adapter instanceof SearchTagAdapter)) {
            suggestAdapter.setCurrentKeyword(str);
            searchInputLay.setAdapter(suggestAdapter);
            ((SearchTagAdapter) searchInputLay.getAdapter()).getFilter().filter(str, searchInputLay.getInput());
        } else {
            suggestAdapter.notifyDataSetChanged();
            suggestAdapter.getFilter().filter(str, searchInputLay.getInput());
        }
    }

    private void requestSuitSearch(String query) {
        SearchController.getInstance(this).getTip(2, query, new SuitSearchRequestCallback(this, query));
    }

    @Override
    protected void initAdapter() {
        // The loader must exist first, because the adapter is built over its dataList, so the list
        // and the loader share the same items.
        ensureDataModel();
        // The list adapter is created only once, while directLinkAdapter below is recreated on
        // every call.
        if (adapter == null) {
            adapter = new SuitListAdapter(this, dataSource.dataList, 8, "");
            ((SuitListAdapter) adapter).setClickListener(new SuitClickTracker(this));
        }
        directLinkAdapter = new SearchDirectLinkAdapter(this, directLinks);
    }

    private void initResultHeader() {
        // Sizes are in pixels. At 3 px per dp on a 1080 px screen, bannerWidth is 1080 - 60 =
        // 1020, maxTagSize is 225 and tagWidth is (1080 - 240) / 4 = 210.
        bannerWidth = AppContext.getScreenWidth() - ScreenUtils.dpToPx(20);
        maxTagSize = ScreenUtils.dpToPx(75);
        tagWidth = (AppContext.getScreenWidth() - ScreenUtils.dpToPx(80)) / 4;
        resultHeadView = layoutInflater.inflate(R.layout.search_suit_header, null);
        bannerImage = (FitImageView) resultHeadView.findViewById(R.id.banner_image);
        titleText = (TextView) resultHeadView.findViewById(R.id.title_text);
        tagContainer = (LinearLayout) resultHeadView.findViewById(R.id.tag_container);
        tagsDivider = resultHeadView.findViewById(R.id.tags_divider);
        resultHeadView.findViewById(R.id.dress_manual_entry).setOnClickListener(new SuitDressManualClickListener(this));
        pullToRefreshView.getRefreshableView().addHeaderView(resultHeadView);
        // The header stays hidden until bindHeadData finds banners or tags.
        resultHeadView.setVisibility(View.GONE);
    }

    private void ensureDataModel() {
        if (dataSource == null) {
            // Created lazily and only once, so later calls keep the existing loader and its items.
            dataSource = new SearchSuitLoader(1);
        }
    }

    public void setSearchText(String keyword) {
        // The text is split into a list without duplicates before it is given to the input.
        ArrayList<String> list = StringUtils.splitToUniqueList(keyword);
        searchInputLay.setKeywords(list);
    }

    public void searchKeyword(String keyword) {
        // The keyboard is hidden even for empty text, which then returns without searching.
        ImageLoadUtils.hideSoftInput(this, searchInputLay);
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        // Records an analytics event for each accepted search.
        MobclickAgent.onEvent(this,"SUIT_SEARCH_INVOKE");
        searchKeyword = keyword;
        ((SearchSuitLoader) dataSource).setKeyword(keyword);
        // setRecommendVisible(false) restores currentState, and setState(2) then replaces it
        // before the first page loads. The cursor is moved to the end of the input first.
        setRecommendVisible(false);
        searchInputLay.getInput().setSelection(searchInputLay.getInput().length());
        searchInputLay.setState(2);
        setState(2);
        loadFirstPage();
    }

    @Override
    protected void loadFirstPage() {
        // The loading flag is cleared, then the loader is asked to load with a callback marked as
        // a first page rather than an appended one.
        setLoading(false);
        dataSource.load(createLoadCallback(false));
    }

    @Override
    protected void loadNextPage() {
        // A next page is requested only when no load is in progress and the loader has more.
        if (canLoadMore()) {
            dataSource.loadMore(createLoadCallback(true));
        }
    }

    @Override
    protected void handleLoadResult(DataMessage<Object> data, boolean isMore) {
        // The base class handles the result first. SuitResultsRefreshTask then goes through
        // runOnUiThread, so its view changes happen on the main thread.
        super.handleLoadResult(data, isMore);
        runOnUiThread(new SuitResultsRefreshTask(this));
    }

    void bindHeadData(SearchSuitLoader dataModel) {
        // The header shows when there is at least one banner or tag. The banner and the tag row
        // are then each shown or hidden on their own.
        if (dataModel.headData.banners.isEmpty() && dataModel.headData.tags.isEmpty()) {
            resultHeadView.setVisibility(View.GONE);
        } else {
            resultHeadView.setVisibility(View.VISIBLE);
            if (!dataModel.headData.banners.isEmpty()) {
                bannerImage.setVisibility(View.VISIBLE);
                // Only the first banner is shown. Its height follows that banner's width-to-height
                // ratio at bannerWidth, and the image is requested at size 600.
                SearchSuitResultHeadData.Banner banner = dataModel.headData.banners.get(0);
                bannerImage.setWidthFromRatio(bannerWidth, banner.width, banner.height);
                ImageLoadUtils.loadImageSized(banner.image, bannerImage, 600);
                bannerImage.setOnClickListener(new SuitBannerClickListener(this, banner));
            } else {
                bannerImage.setVisibility(View.GONE);
            }
            if (!dataModel.headData.tags.isEmpty()) {
                titleText.setVisibility(View.VISIBLE);
                tagsDivider.setVisibility(View.VISIBLE);
                String text = resources.getString(R.string.search_suit_header_title, searchKeyword);
                SpannableStringBuilder builder = new SpannableStringBuilder(text);
                // The first searchKeyword.length() + 2 characters of the formatted title are
                // colored green, so "red" colors 5 characters.
                builder.setSpan(new ForegroundColorSpan(resources.getColor(R.color.common_green)), 0, searchKeyword.length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                titleText.setText(builder);
                // Old tiles are removed so that a new result does not stack on the previous one.
                tagContainer.removeAllViews();
                int totalCount = dataModel.headData.tags.size();
                int marginleft;
                int realTagWidth = tagWidth;
                // Tags are capped at maxTagSize; the spare width is spread between them
                if (tagWidth > maxTagSize) {
                    realTagWidth = maxTagSize;
                    // At 3 px per dp on a 1440 px screen, tagWidth is (1440 - 240) / 4 = 300,
                    // which exceeds 225. Tiles are therefore 225 wide and marginleft is (1440 -
                    // 900 - 60 - 60 - 30) / 3 = 130.
                    marginleft = (AppContext.getScreenWidth() - maxTagSize * 4 - ScreenUtils.dpToPx(20) - ScreenUtils.dpToPx(20) - ScreenUtils.dpToPx(10)) / 3;
                } else {
                    marginleft = ScreenUtils.dpToPx(10);
                }
                for (int i = 0; i < totalCount; ++i) {
                    // At most four tags are shown (indices 0 to 3). The first gets no left margin,
                    // so the row starts flush.
                    if (i <= 3) {
                        View tagView = createTagView(dataModel.headData.tags.get(i), realTagWidth);
                        if (i == 0) {
                            tagContainer.addView(tagView);
                        } else {
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            params.leftMargin = marginleft;
                            tagContainer.addView(tagView, params);
                        }
                    } else {
                        break;
                    }
                }
            } else {
                titleText.setVisibility(View.GONE);
                tagsDivider.setVisibility(View.GONE);
            }
        }
    }

    private View createTagView(SearchSuitResultHeadData.Tag tag, int realTagWidth) {
        // The image and the name label are both sized to a realTagWidth square when their layout
        // params are present. The tile opens its tag through SuitTagClickListener.
        View tagView = layoutInflater.inflate(R.layout.search_suit_header_tag_item, null);
        CYZSDraweeView tagImage = (CYZSDraweeView) tagView.findViewById(R.id.tag_image);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) tagImage.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.width = realTagWidth;
            layoutParams.height = realTagWidth;
            tagImage.setLayoutParams(layoutParams);
        }
        ImageLoadUtils.loadImageNoHolder(tag.image, tagImage, realTagWidth);
        TextView tagName = (TextView) tagView.findViewById(R.id.tag_name);
        FrameLayout.LayoutParams tagNameLayoutParams = (FrameLayout.LayoutParams) tagName.getLayoutParams();
        if (tagNameLayoutParams != null) {
            tagNameLayoutParams.width = realTagWidth;
            tagNameLayoutParams.height = realTagWidth;
            tagName.setLayoutParams(tagNameLayoutParams);
        }
        tagName.setText(tag.name);
        tagView.setOnClickListener(new SuitTagClickListener(this, tag));
        return tagView;
    }

    /**
     * True while no load is in progress and the last page was full.
     */
    public boolean canLoadMore() {
        return !isLoading() && dataSource.hasMore();
    }

    @Override
    protected boolean shouldLoadOnStart() {
        // Nothing loads on start; the first request comes from searchKeyword.
        return false;
    }

    @Override
    protected com.handmark.pulltorefresh.library.PullToRefreshBase.Mode getPullMode() {
        // Only pulling down from the top of the list is enabled.
        return com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.PULL_FROM_START;
    }

    public static void startWithKeyword(Context context, String keyword) {
        // The text is split into unique keywords before launch, so duplicate words are dropped.
        ArrayList<String> keywords = StringUtils.splitToUniqueList(keyword);
        startWithKeywords(context, keywords);
    }

    public static void startWithKeywords(Context context, ArrayList<String> keywords) {
        // A null list becomes an empty one, so the extra is always present and the screen opens on
        // recommendations.
        if (keywords == null) {
            keywords = new ArrayList<>();
        }
        Intent intent = new Intent(context, SearchSuitActivity.class);
        intent.putExtra("extra_keywords", keywords);
        context.startActivity(intent);
    }

    @Override
    protected String getPageUrlPath() {
        // Page path reported for this screen.
        return "searchSuit";
    }
}
