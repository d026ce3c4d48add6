/*
 * Shows suit search inside SearchActivity's pager. History and hot keywords appear in a ListView
 * that this fragment adds to its container, and suit results appear in the base waterfall list
 * under a banner-and-tag header. historyKeywords is the same list object as
 * SearchActivity.historyList, so addHistoryKeyword changes the activity's list directly. onDone
 * and refreshOnVisible build views once, guarded by flags, and redraw the history. Depending on
 * the activity's submitting flag, they then schedule either suggestions or a delayed search.
 * Loaded data is rendered by SuitResultsRenderTask on the UI thread.
 */
package com.dralalio.app.android.ui.page.search.suit;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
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
import com.dralalio.app.android.bean.SearchSuitResultHeadData;
import com.dralalio.app.android.data.DataMessage;
import com.dralalio.app.android.data.SearchSuitLoader;
import com.dralalio.app.android.ui.adapter.SuitListAdapter;
import com.dralalio.app.android.ui.adapter.base.AbstractListAdapter;
import com.dralalio.app.android.ui.base.fragment.BaseWaterfallWithViewPagerFragment;
import com.dralalio.app.android.ui.page.search.index.HotKeywordAdapter;
import com.dralalio.app.android.ui.page.search.index.KeywordListener;
import com.dralalio.app.android.ui.page.search.index.SearchActivity;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSDraweeView;
import com.dralalio.app.android.widget.FitImageView;
import com.dralalio.app.android.widget.FlowLayout;
import com.dralalio.common.util.AndroidUtils;
import com.dralalio.common.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchSuitFragment extends BaseWaterfallWithViewPagerFragment implements KeywordListener {

    /**
     * Replaced in onDone by the activity's historyList, so both names refer to one list.
     */
    List<String> historyKeywords = new ArrayList<>();

    String keyword = "";

    AbstractListAdapter historyAdapter;

    private View historyFooter;

    private View historyTitle;
    private FlowLayout historyFlow;
    /**
     * Set once the hot-keyword pages are built; nothing here resets it, so they are built only
     * once.
     */
    private boolean historyBuilt;
    /**
     * Guards initListView so that the list, its header and the banner header are each created only
     * once.
     */
    private boolean viewsCreated;
    ListView listView;
    boolean footerAdded = false;
    LinearLayout container;

    View bannerHeader;
    FitImageView bannerImage;
    TextView titleText;
    LinearLayout tagContainer;
    View tagsDivider;

    /**
     * Pixel sizes set in onDone. Tiles here use a 60 dp cap and 85 dp of padding, unlike the
     * activity screen.
     */
    int bannerWidth;
    int tagWidth;
    int maxTagSize;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (savedInstanceState != null) {
            // A saved state is passed on to onViewStateRestored once the activity exists.
            onViewStateRestored(savedInstanceState);
        }
    }

    @Override
    protected void onDone() {
        bannerWidth = AppContext.getScreenWidth() - ScreenUtils.dpToPx(20);
        maxTagSize = ScreenUtils.dpToPx(60);
        // At 3 px per dp on a 1080 px screen, bannerWidth is 1020, maxTagSize is 180 and tagWidth
        // is (1080 - 255) / 4 = 206.
        tagWidth = (AppContext.getScreenWidth() - ScreenUtils.dpToPx(85)) / 4;
        historyKeywords = ((SearchActivity) activity).historyList;
        // initListView must run before the next two calls, which use listView and historyFlow.
        initListView();
        buildHistoryPages();
        refreshHistoryViews();
        // Text left in the input brings suggestions back, unless the activity is submitting a
        // search.
        if (!TextUtils.isEmpty(((SearchActivity) activity).searchInput.getText().toString()) && !((SearchActivity) activity).submitting) {
            ((SearchActivity) activity).postSuggestionDelayed();
        }
    }

    @Override
    protected void refreshOnVisible() {
        super.refreshOnVisible();
        initListView();
        buildHistoryPages();
        refreshHistoryViews();
        String str = ((SearchActivity) activity).searchInput.getText().toString();
        // With empty input, the keyword container is shown 200 ms later if it is hidden. Text
        // being submitted starts a delayed search, and any other text schedules suggestions.
        if (TextUtils.isEmpty(str)) {
            if (container.getVisibility() != View.VISIBLE) {
                container.postDelayed(new SuitProgressShowTask(this), 200);
            }
        } else {
            if (((SearchActivity) activity).submitting) {
                searchDelayed(str);
            } else {
                ((SearchActivity) activity).postSuggestionDelayed();
            }
        }
    }

    @Override
    public boolean isAdapterEmpty() {
        SearchSuitLoader dataModel = (SearchSuitLoader) dataLoader;
        // A loaded header counts as content. The list is empty only when there is no adapter, or
        // when there are no items and neither banners nor tags.
        return adapter == null || (adapter.isEmpty() && dataModel.headData.banners.isEmpty() && dataModel.headData.tags.isEmpty());
    }


    public void buildHistoryPages() {
        // Runs once, and only after the activity has hot keywords.
        if (!historyBuilt && activity != null && !((SearchActivity) activity).hotKeywords.isEmpty()) {
            ArrayList<String> words = ((SearchActivity) activity).hotKeywords;
            int wordCount = ((SearchActivity) activity).hotKeywords.size();
            // Words are cut into pages of three. For example, 7 words give 2 full pages plus 1
            // ([0,3), [3,6) and [6,7)), while 6 words give exactly 2. Each page is a subList view
            // of the activity's list.
            int normalSize = wordCount / 3;
            int pageCount = normalSize + (wordCount % 3 == 0 ? 0 : 1);
            List<List<String>> pages = new ArrayList<>();
            for (int i = 0; i < pageCount; i++) {
                if (i == pageCount - 1) {
                    pages.add(words.subList(i * 3, wordCount));
                } else {
                    pages.add(words.subList(i * 3, (i + 1) * 3));
                }
            }
            historyAdapter = new HotKeywordAdapter(activity, pages);
            // GuideCallback runs 200 ms later on the list view, and the flag prevents a second
            // build.
            listView.postDelayed(new GuideCallback(this), 200);
            historyBuilt = true;
        }
    }

    private void initListView() {
        if (!viewsCreated) {
            RelativeLayout contentContainer = (RelativeLayout) contentView.findViewById(R.id.fragment_container);
            container = new LinearLayout(activity);
            container.setOrientation(LinearLayout.VERTICAL);
            container.setOnClickListener(null);
            container.setBackgroundColor(resources.getColor(R.color.common_bg));
            listView = new ListView(activity);
            listView.setCacheColorHint(Color.TRANSPARENT);
            listView.setSelector(new ColorDrawable(Color.TRANSPARENT));
            listView.setDivider(null);
            View headView = layoutInflater.inflate(R.layout.search_history_list, null);
            headView.findViewById(R.id.clear).setOnClickListener(new SuitClearClickListener(this));
            historyFlow = (FlowLayout) headView.findViewById(R.id.history_flow);
            historyTitle = headView.findViewById(R.id.history_title);
            historyFooter = headView.findViewById(R.id.history_footer);
            // The history title and footer start hidden; refreshHistoryViews shows them when there
            // are keywords.
            historyTitle.setVisibility(View.GONE);
            historyFooter.setVisibility(View.GONE);
            listView.addHeaderView(headView);
            container.addView(listView);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            // The container fills fragment_container. The banner header and the retry and scroll
            // listeners are set up in the same single pass.
            contentContainer.addView(container, params);
            initHeaderView();
            loadingView.findViewById(R.id.retry).setOnClickListener(new SuitRetryClickListener(this));
            listView.setOnScrollListener(new SuitScrollListener(this));
            viewsCreated = true;
        }
    }


    private void initHeaderView() {
        // Called only from initListView, so the banner header is added to the waterfall list once.
        bannerHeader = layoutInflater.inflate(R.layout.search_suit_header, null);
        bannerImage = (FitImageView) bannerHeader.findViewById(R.id.banner_image);
        titleText = (TextView) bannerHeader.findViewById(R.id.title_text);
        tagContainer = (LinearLayout) bannerHeader.findViewById(R.id.tag_container);
        tagsDivider = bannerHeader.findViewById(R.id.tags_divider);
        bannerHeader.findViewById(R.id.dress_manual_entry).setOnClickListener(new SuitFragmentDressManualClickListener(this));
        ((WaterfallFlow) refreshView.getRefreshableView()).addHeaderView(bannerHeader);
    }

    @Override
    protected void onDataReceived(DataMessage<Object> data, boolean isMore) {
        super.onDataReceived(data, isMore);
        // The base class handles the data first, then the header render goes through
        // runOnUiThread.
        activity.runOnUiThread(new SuitResultsRenderTask(this));
    }


    private View createTagView(SearchSuitResultHeadData.Tag tag,int realTagWidth) {
        // Builds the same tile as the activity screen: image and name sized to a realTagWidth
        // square, opened through SearchSuitTagClickListener.
        View tagView = layoutInflater.inflate(R.layout.search_suit_header_tag_item,null);
        CYZSDraweeView tagImage = (CYZSDraweeView) tagView.findViewById(R.id.tag_image);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) tagImage.getLayoutParams();
        if(layoutParams != null) {
            layoutParams.width = realTagWidth;
            layoutParams.height = realTagWidth;
            tagImage.setLayoutParams(layoutParams);
        }
        ImageLoadUtils.loadImageNoHolder(tag.image,tagImage,realTagWidth);
        TextView tagName = (TextView) tagView.findViewById(R.id.tag_name);
        FrameLayout.LayoutParams tagNameLayoutParams = (FrameLayout.LayoutParams) tagName.getLayoutParams();
        if(tagNameLayoutParams != null) {
            tagNameLayoutParams.width = realTagWidth;
            tagNameLayoutParams.height = realTagWidth;
            tagName.setLayoutParams(tagNameLayoutParams);
        }
        tagName.setText(tag.name);
        tagView.setOnClickListener(new SearchSuitTagClickListener(this,tag));
        return tagView;
    }




    @Override
    protected void loadNextPage() {
        // Only the loader and a SuitListAdapter over its dataList are ensured here; the request
        // itself is sent in startLoad.
        ensureDataModel();
        if (adapter == null) {
            adapter = new SuitListAdapter(activity, dataLoader.dataList, 8, "");
        }

    }

    @Override
    protected void loadFirstPage() {

    }

    @Override
    protected void startLoad() {
        // Skipped while a load is in progress. Otherwise the loader is created on first use and
        // asked for more data.
        if (!getLoadingInProgress()) {
            ensureDataModel();
            dataLoader.loadMoreData(createRequestCallback(true));
        }
    }

    private void ensureDataModel() {
        if (dataLoader == null) {
            dataLoader = new SearchSuitLoader(1);
        }
    }


    @Override
    protected void onViewsReady() {
        if (emptyView != null && !footerAdded) {
            View footer = layoutInflater.inflate(R.layout.empty_list_footer, null);
            // The footer is disabled so it takes no clicks, and it is added only while footerAdded
            // is false.
            footer.setEnabled(false);
            AndroidUtils.setBackgroundResourceCompat(footer.findViewById(R.id.container), R.drawable.feedback_contact_bg);
            TextView txt = (TextView) footer.findViewById(R.id.txt);
            txt.setText(R.string.list_no_more_result);
            emptyView.addView(footer);
        }
    }

    public void searchDelayed(final String str) {
        // Runs SuitQueryChangeTask 200 ms later on container, which initListView must already have
        // created.
        container.postDelayed(new SuitQueryChangeTask(this, str), 200);
    }


    @Override
    protected void onBeforeLoad() {
        // Before each load, the loading flag is cleared, the view goes to state 2 and the
        // waterfall scrolls back to the first row.
        setLoadingInProgress(false);
        setViewState(2);
        ((WaterfallFlow) refreshView.getRefreshableView()).setSelection(0);
    }

    final void addHistoryKeyword(String keyword) {
        // History is kept most recent first, with at most 15 entries. A new keyword drops the last
        // entry when 15 are stored, then goes to the front, and a repeated keyword moves to the
        // front. For example, 15 stored entries plus a new "x" still give 15, led by "x".
        if (!historyKeywords.contains(keyword)) {
            if (historyKeywords.size() >= 15) {
                historyKeywords.remove(historyKeywords.size() - 1);
            }
            historyKeywords.add(0, keyword);
        } else {
            historyKeywords.remove(keyword);
            historyKeywords.add(0, keyword);
        }
        // isAtTop is called on the activity, and its result is not used here.
        if (activity instanceof SearchActivity) {
            ((SearchActivity) activity).isAtTop();
        }
    }

    final void refreshHistoryViews() {
        // Keyword views are rebuilt from scratch each time. historyFlow must exist, so
        // initListView has to run first.
        if (historyFlow.getChildCount() > 0) {
            historyFlow.removeAllViews();
        }
        if (historyKeywords.isEmpty()) {
            historyTitle.setVisibility(View.GONE);
            historyFooter.setVisibility(View.GONE);
        } else {
            historyTitle.setVisibility(View.VISIBLE);
            historyFooter.setVisibility(View.VISIBLE);
            for (String historyKeyword : historyKeywords) {
                historyFlow.addView(createKeywordView(historyKeyword));
            }
        }
    }

    @Override
    public void onKeywordChanged(String keyword) {
        // A keyword change makes the keyword container visible once it exists.
        if (container != null) {
            container.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onPostLoad() {
        // After a load, the activity's keyboard is hidden.
        if (getActivity() instanceof SearchActivity) {
            ((SearchActivity) getActivity()).hideKeyboard();
        }
    }
}
