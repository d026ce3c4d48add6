/*
 * Drives the article tab of the search screen, switching one layout between four modes: saved
 * history with hot words, a list of keyword links, associate suggestions in the recycler list, and
 * article results. History is stored as a string array in AppSettings under "last_search_aritcle".
 * saveHistory writes it and loadHistory reads it back, capped at 15 entries. The state field
 * records the mode: 0 for suggestions, 1 for history and hot words, 2 for results. The methods
 * showKeywordLinks, showAssociateItems and showArticleResults each take a JSON array, hide the
 * competing views, fill their own and re-evaluate the advertisement view. The items list is shared
 * with SearchArticleAdapter, so each change to it is followed by setItems or a new adapter, then
 * notifyDataSetChanged.
 */
package com.dralalio.app.android.ui.page.search.aritcle;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.AppSettings;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.controller.SearchController;
import com.dralalio.app.android.ui.base.fragment.BaseWaterfallWithViewPagerFragment;
import com.dralalio.app.android.ui.page.search.index.FragmentRefreshable;
import com.dralalio.app.android.ui.page.search.index.KeywordListener;
import com.dralalio.app.android.ui.page.search.index.SearchActivity;
import com.dralalio.app.android.ui.page.search.topics.ImageClickListener;
import com.dralalio.app.android.ui.page.search.topics.vh.AdvertisementImageVH;
import com.dralalio.app.android.utils.LogUtil;
import com.dralalio.app.android.widget.CYZSRecyclerView;
import com.dralalio.app.android.widget.FlowLayout;
import com.dralalio.common.util.ScreenUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 文章搜索Fragment
 */
public class SearchAritcleFragment extends BaseWaterfallWithViewPagerFragment implements KeywordListener, FragmentRefreshable, ImageClickListener {
    /**
     * Single shared instance handed out by getInstance; onDestroy resets it to null so the next
     * getInstance builds a fresh fragment.
     */
    private static SearchAritcleFragment instance = null;
    private static boolean initialized = false; // 是否进行过搜索

    /**
     * Set to the hosting activity in onActivityCreated and used as the Context for new views, the
     * adapter and SearchController calls.
     */
    Context context = null;
    /**
     * 点击清除时所显示的View
     */
    View historyClearView;

    /**
     * 历史记录的标题View
     */
    private TextView historyTitle;

    /**
     * 热词的标题View
     */
    private TextView hotTitle;

    /**
     * 联想词的标题View
     */
    private TextView resultTitle;

    /**
     * 搜索历史的容器
     */
    LinearLayout historyContainer;

    /**
     * Flow布局的搜索历史列表Layout
     */
    FlowLayout historyFlow;

    //@链接列表布局
    private LinearLayout resultTitleLayout;

    //热门搜索标题栏布局
    private LinearLayout hotTitleLayout;

    //文章热门词容器
    private LinearLayout hotWordsLayout;

    //联想的文章布局
    private LinearLayout associateLayout;

    //最右侧的清除标签
    ImageView clearHistoryIcon;

    private CYZSRecyclerView resultList;

    /**
     * 最近搜索的关键词列表
     */
    private List<String> historyKeywords = new ArrayList<String>();

    private List<SearchArticleItem> articles = new ArrayList<SearchArticleItem>();
    /**
     * Rows shown in resultList; this same list object is handed to SearchArticleAdapter, so adding
     * or removing entries here changes what the adapter shows once it is notified.
     */
    private List<SearchItemBase> items = new ArrayList<SearchItemBase>();

    /**
     * Recreated by showAssociateItems on every call; showArticleResults reuses it when resultList
     * already has an adapter.
     */
    private SearchArticleAdapter adapter6;

    /**
     * 状态值 <br>
     * <ol>
     * <li>0：初始状态</li>
     * <li>1：历史记录和联想词</li>
     * <li>2：搜索结果</li>
     * </ol>
     */
    private int state = 0;

    /**
     * 实际搜索的关键字
     */
    String currentKeyword = null;

    int pageNumber = 1;

    int pageCount = -1;

    boolean isLoading = false;
    /**
     * 站位View
     */
    private View placeholderView;

    /**
     * 是否开启广告位
     */
    boolean adEnabled;
    /**
     * Standalone advertisement block; updateAdView shows it only when an ad image is set,
     * SearchActivity.showAdvertise is true and resultList is not visible.
     */
    private View adView;

    public List<String> searchKeywords = new ArrayList<String>();

    /**
     * Fragment的单例模式, 不是线程安全
     */
    public static SearchAritcleFragment getInstance() {
        if (instance == null) {
            instance = new SearchAritcleFragment();
        }
        return instance;
    }

    @Override
    protected void startLoad() {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Saved state is passed straight to onViewStateRestored before the context is set and the
        // views are synced with the search box.
        if (savedInstanceState != null) {
            onViewStateRestored(savedInstanceState);
        }
        context = getActivity();
        syncWithSearchBox();
        activity.hideLoading();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Every view reference below comes from this layout, and the hide and show methods assume
        // all of them were found.
        View rootView = inflater.inflate(R.layout.fragment_search_result, container, false);
        historyTitle = (TextView) rootView.findViewById(R.id.history_labal);
        historyContainer = (LinearLayout) rootView.findViewById(R.id.history_container);
        historyFlow = (FlowLayout) rootView.findViewById(R.id.history_list);
        adView = rootView.findViewById(R.id.search_advertisement_topics);
        hotTitle = (TextView) rootView.findViewById(R.id.hot_tag);
        hotTitleLayout = (LinearLayout) rootView.findViewById(R.id.search_hot_head_layout);
        hotWordsLayout = (LinearLayout) rootView.findViewById(R.id.search_hot_labels);
        resultTitleLayout = (LinearLayout) rootView.findViewById(R.id.keyword_tag_layout);
        associateLayout = (LinearLayout) rootView.findViewById(R.id.article_list_container);
        resultTitle = (TextView) rootView.findViewById(R.id.keyword_tag);
        resultList = (CYZSRecyclerView) rootView.findViewById(R.id.list_search_result);
        historyClearView = rootView.findViewById(R.id.search_history_fragment);
        placeholderView = rootView.findViewById(R.id.result_placeholder_view);
        // Vertical list with a 1dp divider in the common line colour between rows; the scroll
        // listener is given this fragment.
        resultList.createLinearLayoutManager(android.support.v7.widget.LinearLayoutManager.VERTICAL, false);
        resultList.addItemDecoration(new ListDividerDecoration(context, android.support.v7.widget.LinearLayoutManager.VERTICAL,
                ScreenUtils.dpToPx(1), getResources().getColor(R.color.common_line_color)));
        resultList.addOnScrollListener(new LoadMoreListener(this));
        clearHistoryIcon = (ImageView) rootView.findViewById(R.id.search_history_clear_icon);
        clearHistoryIcon.setOnClickListener(new ClearSearchListener(this));
        return rootView;
    }

    @Override
    protected void onDone() {
        // History is drawn first, then refresh adds the hot words without hiding the history
        // views, then the ad is re-evaluated.
        showHistory(loadHistory());
        refresh();
        updateAdView();
    }

    @Override
    protected void refreshOnVisible() {
        // Each time the tab becomes visible the views are matched to the current search box text
        // and the ad state.
        syncWithSearchBox();
        updateAdView();
    }

    private void updateAdView() {
        if (adView != null && getContext() != null) {
            // getContext is cast to SearchActivity, so this fragment must be hosted by it; the ad
            // needs both a non-empty image and the static showAdvertise flag.
            if (!TextUtils.isEmpty(((SearchActivity) getContext()).advertiseImage.image) && SearchActivity.showAdvertise) {
                // While results are on screen the standalone adView stays hidden; otherwise it is
                // bound with this fragment as click listener so onImageClick can dismiss it.
                if (resultList.getVisibility() == View.VISIBLE) {
                    adView.setVisibility(View.GONE);
                } else {
                    adView.setVisibility(View.VISIBLE);
                    AdvertisementImageVH.Companion.bindAd(adView, ((SearchActivity) getContext()).advertiseImage, true, this);
                }
            } else {
                // Without an ad, a MaxCountItem that showArticleResults put at the head of items
                // is removed and the adapter refreshed, leaving only article rows.
                if (items.size() > 0 && items.get(0) instanceof MaxCountItem) {
                    items.remove(0);
                    if (adapter6 != null) {
                        adapter6.setItems(items);
                        adapter6.notifyDataSetChanged();
                    }
                }
                adView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 尝试同步搜索框和结果内容
     */
    private void syncWithSearchBox() {
        // Text in the box while state is 0 and the activity is not submitting asks the activity
        // for delayed suggestions; an empty box returns to history and hot words.
        String keywordText = ((SearchActivity) activity).searchInput.getText().toString();
        if (!TextUtils.isEmpty(keywordText) && !((SearchActivity) activity).submitting && state == 0) {
            ((SearchActivity) activity).postSuggestionDelayed();
        }

        if (TextUtils.isEmpty(keywordText)) {
            showHistory(loadHistory());
            refresh();
        }
    }

    /**
     * 保存搜索历史记录
     *
     * @param keyword 要保存的关键字
     */
    final void saveHistory(String keyword) {
        // The new keyword goes to the front, so the stored array runs from newest to oldest.
        activity.hideLoading();
        String[] history = AppSettings.getInstance().getStringArray("last_search_aritcle");
        List<String> list = new ArrayList<String>();
        if (history != null && history.length > 0) {
            list.addAll(Arrays.asList(history));
            // The stored list is trimmed to 15 before the new keyword is inserted.
            while (list.size() > 15) {
                list.remove(list.size() - 1);
            }
        }
        list.add(0, keyword);
        // Example: 14 stored entries plus the new one make 15, and the oldest is dropped, leaving
        // 14; 15 stored make 16 and end at 15.
        if (list.size() >= 15) {
            list.remove(list.size() - 1);
        }
        // LinkedHashSet keeps the first occurrence in order, so a repeated keyword stays at the
        // front and its older copy is dropped: [b, a, b, c] becomes [b, a, c].
        LinkedHashSet<String> set = new LinkedHashSet<String>(list);
        list.clear();
        list.addAll(set);
        AppSettings.getInstance().putStringArray("last_search_aritcle", list.toArray(new String[list.size()]));
    }

    private List<String> loadHistory() {
        List<String> list = new ArrayList<String>();
        String[] history = AppSettings.getInstance().getStringArray("last_search_aritcle");
        if (history != null && history.length > 0) {
            list.addAll(Arrays.asList(history));
            // Reading drops entries from the end past 15; saveHistory inserts at index 0, so these
            // are the oldest.
            while (list.size() > 15) {
                list.remove(list.size() - 1);
            }
        }
        return list;
    }

    /**
     * 开始搜索关键字
     *
     * @param keyword 要搜索的关键字
     */
    public void searchKeyword(String keyword) {
        if (TextUtils.isEmpty(keyword))
            return;

        // String.valueOf lets the comparison run while currentKeyword is still null; searching the
        // current keyword again returns without a request.
        if (String.valueOf(currentKeyword).equals(keyword))
            return;

        currentKeyword = keyword;
        activity.showLoading();

        // The tip request carries a SearchResultCallback bound to this fragment; loading is hidden
        // as soon as the call returns.
        SearchController.getInstance(context).getArticleSearchTip(keyword, new SearchResultCallback(this));
        activity.hideLoading();
    }

    /**
     * 创建显示文字的视图
     *
     * @param keyword 关键字
     * @param toKeys  @前缀的数据
     * @param title   要高亮的文字
     * @param url     二次访问地址
     * @return 显示文字的视图，关键字为空或不包含高亮文字时为null
     */
    private TextView createAssociateView(String keyword, String toKeys, String title, String url) {
        // The view shows keyword in full and colours the first occurrence of title inside it.
        if (TextUtils.isEmpty(keyword)) {
            return null;
        }
        TextView tv = new TextView(context);
        // Example: keyword "red summer dress" and title "summer" give start 4, so characters 4 to
        // 10 are coloured; a title not found yields null and no view.
        int start = keyword.indexOf(title);
        if (start != -1) {
            int end = title.length();
            SpannableString style = new SpannableString(keyword); //设置字体颜色
            style.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.x_nine_color)), start, start + end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            tv.setText(style);
            tv.setTextColor(resources.getColor(R.color.b_color_one));
            tv.setTextSize(12);
            tv.setGravity(Gravity.CENTER_VERTICAL);
            tv.setHeight(ScreenUtils.dpToPx(40));
            tv.setMaxLines(1);
            tv.setEllipsize(TextUtils.TruncateAt.END);
            // The click listener carries the link url and the toKeys string from the same JSON
            // entry.
            tv.setOnClickListener(new AssociateClickListener(this, url, toKeys));
            return tv;
        } else {
            return null;
        }
    }

    /**
     * 填充并显示文章联想词条目
     */
    void showKeywordLinks(JSONArray links) {
        // Without an array or while detached from an activity, the views are left as they are.
        if (links == null || getActivity() == null) {
            return;
        }
        int count = links.length();
        activity.hideLoading();
        hideHistoryViews();
        hideLoadingViews();
        associateLayout.setVisibility(View.VISIBLE);
        placeholderView.setVisibility(View.VISIBLE);
        // Old link views are removed so repeated calls replace rather than stack the list.
        if (associateLayout.getChildCount() > 0) {
            associateLayout.removeAllViews();
        }
        JSONObject view;
        // A divider follows every index but the last, even when createAssociateView returned null
        // for that entry; three links give view, line, view, line, view.
        for (int i = 0; i < count; i++) {
            try {
                view = links.getJSONObject(i);
                if (view != null) {
                    TextView throughTV = createAssociateView(view.optString("title"), view.optString("keywords") , view.optString("highlight"), view.optString("link"));
                    if (throughTV != null) {
                        associateLayout.addView(throughTV);
                    }
                    //每行都是1px的划线
                    if (i != count - 1) {
                        View line = createDivider();
                        associateLayout.addView(line);
                    }
                }
            } catch (JSONException e) {
                // A malformed entry is logged and skipped, and the remaining links are still
                // added.
                LogUtil.debug("SearchAritcleFragment -- 174");
            }
        }
    }

    private View createDivider() {
        View line = new View(getActivity());
        LinearLayout.LayoutParams linelayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils.dpToPx(1));
        // The negative left margin extends each divider 5dp past the container's left edge.
        linelayoutParams.setMargins(ScreenUtils.dpToPx(-5), 0, 0, 0);
        line.setLayoutParams(linelayoutParams);
        line.setBackgroundColor(resources.getColor(R.color.common_line_color));
        return line;
    }

    /**
     * Entries that are not JSON objects are logged and skipped, so the result can be shorter than
     * the array.
     */
    private List<SearchAssociateItem> parseAssociateList(JSONArray array) {
        List<SearchAssociateItem> associates = new ArrayList<SearchAssociateItem>();
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                try {
                    SearchAssociateItem associate = parseAssociate(array.getJSONObject(i));
                    if (associate != null) {
                        associates.add(associate);
                    }
                } catch (JSONException e) {
                    LogUtil.debug("SearchAritcleFragment -- 303");
                }
            }
        }
        return associates;
    }

    private SearchAssociateItem parseAssociate(JSONObject object) {
        if (object == null) {
            return null;
        }
        SearchAssociateItem associate = new SearchAssociateItem();
        // The title maps to keyword, highlight to icon and link to url;
        // SearchArticleAssociateViewHolder reads them to colour the shared part and to build its
        // click listener.
        associate.setKeyword(object.optString("title"));
        associate.setIcon(object.optString("highlight"));
        associate.setUrl(object.optString("link"));
        return associate;
    }

    void showAssociateItems(JSONArray items) {
        if (items == null || getActivity() == null) {
            return;
        }
        activity.hideLoading();
        hideHistoryViews();
        hideLoadingViews();
        // Resetting state to 0 lets syncWithSearchBox ask for suggestions again.
        state = 0;
        resultList.setVisibility(View.VISIBLE);
        placeholderView.setVisibility(View.VISIBLE);
        List<SearchAssociateItem> parsedItems = parseAssociateList(items);
        // items is replaced and a new adapter built, discarding earlier results and any ad row.
        this.items.clear();
        this.items.addAll(parsedItems);
        adapter6 = new SearchArticleAdapter(context, this.items, this);
        resultList.setAdapter(adapter6);
        adapter6.notifyDataSetChanged();
        updateAdView();
    }

    /**
     * 显示搜索历史记录，并且动态添加历史关键字到列表中
     *
     * @param history 搜索历史记录
     */
    public synchronized void showHistory(List<String> history) {
        // A null or empty history returns before any view changes, so the history area keeps
        // whatever it showed.
        if (history == null || history.size() == 0 || getActivity() == null)
            return;

        int count = history.size();
        state = 1;
        hideLoadingViews();
        hideHotViews();
        // Past the guard count is at least 1, so each of these visibility checks picks VISIBLE.
        historyContainer.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        historyTitle.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        historyFlow.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        clearHistoryIcon.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        if (historyFlow.getChildCount() > 0) {
            historyFlow.removeAllViews();
        }
        if (count > 0) {
            historyTitle.setText(R.string.search_history_tip);
            // One tag view per keyword, in stored order, newest first.
            for (String key : history) {
                View keyView = createTagView(key);
                historyFlow.addView(keyView);
            }
        }
    }

    public void reloadHistory() {
        showHistory(loadHistory());
    }

    @Override
    public void onKeywordChanged(String keyword) {

    }

    /**
     * 使用给定的热词列表刷新热词
     */
    @Override
    public void refresh() {
        if (getActivity() == null)
            return;
        updateAdView();
        //动态填充热词列表:文章搜索

        List<String> keywords = ((SearchActivity) getContext()).keywordList;
        // A null hot word list from SearchActivity leaves the hot word area unchanged.
        if (keywords != null) {
            // 显示刷新过的热词
            int count = keywords.size();
            hideLoadingViews();
            hideHotViews();
            // The clear view appears only when saved history is non-empty.
            historyClearView.setVisibility(loadHistory().size() > 0 ? View.VISIBLE : View.GONE);
            state = 1;
            hotTitleLayout.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
            hotTitle.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
            hotTitle.setText(R.string.hot_tip);
            hotWordsLayout.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
            if (hotWordsLayout.getChildCount() > 0) {
                hotWordsLayout.removeAllViews();
            }
            // Hot words are laid out three per row, rounding up: 7 words give 2 + 1 = 3 rows
            // covering [0,3), [3,6) and [6,7); 6 give 2 rows; 0 give none.
            int hotColum = count / 3 + (count % 3 == 0 ? 0 : 1);
            View child;
            for (int i = 0; i < hotColum; i++) {
                List<String> itemKeywords;
                // The last row takes the remainder, which can be one to three words.
                if (i == hotColum - 1) {
                    itemKeywords = keywords.subList(i * 3, count);
                } else {
                    itemKeywords = keywords.subList(i * 3, (i + 1) * 3);
                }
                child = createHotWordRow(itemKeywords);
                hotWordsLayout.addView(child);
                child = createDivider();
                hotWordsLayout.addView(child);
            }
        }
    }

    private View createHotWordRow(List<String> keywords) {
        RelativeLayout layout = new RelativeLayout(getActivity());
        // Each cell is a third of the screen width less 50dp. Slot 0 aligns left, slot 1 is
        // centred with 15dp left and 5dp right margins, and slot 2 aligns right. refresh never
        // passes more than three words.
        int width = (AppContext.getScreenWidth() - ScreenUtils.dpToPx(50)) / 3;
        int count = keywords.size();

        for (int j = 0; j < count; j++) {
            String key = keywords.get(j);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
            switch (j) {
                case 0:
                    params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    break;
                case 1:
                    params.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    params.setMargins(ScreenUtils.dpToPx(15), 0, ScreenUtils.dpToPx(5), 0);
                    break;
                case 2:
                    params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    break;
                default:
                    break;
            }
            View child = createHotWordView(key);
            layout.addView(child, params);
        }
        layout.setPadding(0, 0, 0, ScreenUtils.dpToPx(10f));
        return layout;
    }

    /**
     * 创建热词条目
     *
     * @param key 要显示的关键字
     * @return 用来显示关键字的View
     */
    private View createHotWordView(String key) {
        //热门搜索
        TextView tv = new TextView(getActivity());
        tv.setText(key);
        tv.setTextColor(resources.getColor(R.color.w_color_three));
        tv.setTextSize(14);
        tv.setGravity(Gravity.LEFT);
        tv.setMaxLines(1);
        tv.setEllipsize(TextUtils.TruncateAt.END);
        int padding = ScreenUtils.dpToPx(3);
        tv.setPadding(0, padding, ScreenUtils.dpToPx(10), padding);
        // Tapping a hot word hands that word to HotKeywordClickListener with this fragment.
        tv.setOnClickListener(new HotKeywordClickListener(this, key));
        return tv;
    }

    /**
     * 从网络获取文章搜索结果
     *
     * @param source 搜索关键字
     */
    void requestSearchArticles(String source, int page, int count, int type) {
        activity.showLoadingDelayed(true);
        // The callback receives the page and source so the response can be tied to this request.
        SearchController.getInstance(context).searchArticles(source, page, count, type, new KeywordSearchCallback(this, page, source));
    }

    void showArticleResults(JSONArray articles, int type) {
        // State 2 marks that results are on screen.
        state = 2;
        activity.hideLoading();
        placeholderView.setVisibility(View.GONE);
        resultList.setVisibility(View.VISIBLE);
        hideHistoryViews();
        hideHotViews();
        List<SearchArticleItem> articleList = parseArticles(articles);
        // With ads enabled (set by searchArticles), items restarts with a MaxCountItem whose
        // maxCount is 100, plus a SearchBlankItem when type is 1. With ads off, parsed articles
        // are appended to whatever items already holds.
        if (adEnabled) {
            this.items.clear();
            MaxCountItem maxCountItem = new MaxCountItem();
            maxCountItem.maxCount = 100;
            this.items.add(0, maxCountItem);
            if (type == 1) {
                items.add(new SearchBlankItem());
            }
        }
        this.items.addAll(articleList);
        // An adapter already attached is given the list again rather than replaced, keeping the
        // list's adapter instance.
        if (resultList.getAdapter() != null && adapter6 != null) {
            adapter6.setItems(items);
        } else {
            adapter6 = new SearchArticleAdapter(context, this.items, this);
            resultList.setAdapter(adapter6);
        }
        adapter6.notifyDataSetChanged();
        ((SearchActivity) activity).articleSearchPending = false;
        // The ad check runs last, after resultList has been made visible, so the standalone adView
        // is hidden here.
        updateAdView();
    }

    /**
     * Hides the history block, its clear controls and the hot word block together.
     */
    private void hideHistoryViews() {
        historyContainer.setVisibility(View.GONE);
        historyFlow.setVisibility(View.GONE);
        clearHistoryIcon.setVisibility(View.GONE);
        historyClearView.setVisibility(View.GONE);
        hotTitleLayout.setVisibility(View.GONE);
        hotTitle.setVisibility(View.GONE);
        hotWordsLayout.setVisibility(View.GONE);
    }

    /**
     * Hides the result list and placeholder, then re-evaluates the ad, which may now show because
     * resultList is gone.
     */
    private void hideLoadingViews() {
        resultTitleLayout.setVisibility(View.GONE);
        resultTitle.setVisibility(View.GONE);
        resultList.setVisibility(View.GONE);
        placeholderView.setVisibility(View.GONE);
        updateAdView();
    }

    /**
     * Only the keyword link layout is hidden here.
     */
    private void hideHotViews() {
        associateLayout.setVisibility(View.GONE);
    }

    /**
     * Entries that are not JSON objects are logged and skipped.
     */
    public List<SearchArticleItem> parseArticles(JSONArray articles) {
        List<SearchArticleItem> aritcles = new ArrayList<SearchArticleItem>();
        if (articles != null) {
            for (int i = 0; i < articles.length(); i++) {
                try {
                    SearchArticleItem aritcle = parseArticle(articles.getJSONObject(i));
                    if (aritcle != null) {
                        aritcles.add(aritcle);
                    }
                } catch (JSONException e) {
                    LogUtil.debug("SearchAritcleFragment -- 212");
                }
            }
        }
        return aritcles;
    }

    /**
     * The field mapping is: image.image to name, width to count, height to flag, desc to author,
     * clickCount to position, link to summary, contentType to count. SearchArticleResultViewHolder
     * reads them under these names, and the tag is set even without an "image" object.
     */
    public SearchArticleItem parseArticle(JSONObject object) {
        if (object == null) {
            return null;
        }
        SearchArticleItem aritcle = new SearchArticleItem();
        ArticleImage tag = new ArticleImage();
        JSONObject tagObj = object.optJSONObject("image");
        if (tagObj != null) {
            tag.setName(tagObj.optString("image"));
            tag.setCount(tagObj.optInt("width"));
            tag.setFlag(tagObj.optInt("height"));
        }
        aritcle.setTag(tag);
        aritcle.setTitle(object.optString("title"));
        aritcle.setAuthor(object.optString("desc"));
        aritcle.setPosition(object.optInt("clickCount"));
        aritcle.setSummary(object.optString("link"));
        aritcle.setCount(object.optInt("contentType"));
        return aritcle;
    }

    public void searchArticles(String keyword) {
        // Each new keyword search turns ads on and requests page 1 with 20 articles and type 0.
        if (TextUtils.isEmpty(keyword) || activity == null)
            return;
        adEnabled = true; // 搜索关键字时开启广告
        requestSearchArticles(keyword, 1, 20, 0);
    }

    @Override
    protected void loadNextPage() {

    }

    @Override
    protected void loadFirstPage() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the static instance keeps getInstance from returning a destroyed fragment.
        instance = null;
    }

    /**
     * 用户点击广告清除
     */
    @Override
    public void onImageClick(@NonNull CYZSImage image) {
        // Clearing both the static flag and the activity's image makes later updateAdView calls
        // hide the ad and drop the MaxCountItem row.
        SearchActivity.showAdvertise = false;
        ((SearchActivity) getContext()).advertiseImage.image = "";
        adView.setVisibility(View.GONE);
    }
}
