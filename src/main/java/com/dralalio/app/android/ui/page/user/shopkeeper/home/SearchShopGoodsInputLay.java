/*
 * Search bar that shows keywords either as editable text or as a scrollable row of tag chips, and
 * moves the keywords between the two forms when setMode switches. Text changes and editor actions
 * are handled by listener classes, suggestion lookups run on the app thread pool, and results come
 * back through callbacks into filterSuggestions and updateSuggestions. getKeywords reads from
 * whichever form the current mode shows. The handler is cleared on detach so that no queued work
 * touches a detached view.
 */
package com.dralalio.app.android.ui.page.user.shopkeeper.home;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.DPTags;
import com.dralalio.app.android.controller.GoodsController;
import com.dralalio.app.android.ui.page.search.goods.SearchGoodsActivity;
import com.dralalio.app.android.ui.page.search.goods.SearchTagAdapter;
import com.dralalio.app.android.utils.CategoryTagsUtils;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.utils.LogUtil;
import com.dralalio.app.android.utils.SearchTipsManager;
import com.dralalio.app.android.widget.NoAutoCompleteTextView;
import com.dralalio.common.util.ScreenUtils;
import com.dralalio.common.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchShopGoodsInputLay extends RelativeLayout {

    /**
     * 状态-折叠模式
     */
    private static final int MODE_NORMAL = 1;
    /**
     * 状态-展开模式
     */
    private static final int MODE_SEARCH = 2;
    /**
     * 搜索输入框
     */
    NoAutoCompleteTextView searchInput;
    /**
     * Taken from getContext() in initView; every constructor calls initView, so it is set before
     * any other use.
     */
    Context context;
    /**
     * 标签容器
     */
    LinearLayout tagContainer;
    /**
     * 标签滚动框
     */
    HorizontalScrollView tagScrollView;
    /**
     * 放大镜图标
     */
    private ImageView searchIcon;
    private LayoutInflater inflater;
    private View rootView;
    /**
     * Starts at 0, which matches neither mode, so the first setMode call always applies its
     * layout.
     */
    int mode;
    /**
     * 关键词列表
     */
    ArrayList<DPTags> selectedTags = new ArrayList<DPTags>();
    private GoodsController suggestController;
    SearchTagAdapter suggestAdapter;
    View inputLayout;
    /**
     * Sum of measured tag text widths plus 5dp per tag, rebuilt in addTagViews and used in
     * onMeasure to size the right padding.
     */
    private int tagsWidth = 0;

    public SearchShopGoodsInputLay(Context context) {
        super(context);
        initView();
    }

    public SearchShopGoodsInputLay(Context context, AttributeSet attr) {
        super(context, attr);
        initView();
    }

    public SearchShopGoodsInputLay(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
        initView();
    }

    public Handler handler = new SearchHandler(this);

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (handler != null) {
            // A null token removes every pending callback and message.
            handler.removeCallbacksAndMessages(null);
        }
    }

    public void setHint(String hint){
        searchInput.setHint(hint);
    }

    void searchGoods(String searchKeywords) {
        // Empty or null keywords start no background lookup.
        if (!TextUtils.isEmpty(searchKeywords)) {
            AppContext.threadPoolExecutor.execute(new SearchKeywordsTask(this, searchKeywords));
        }
    }
    final void loadSuggestionsFor(KeywordLists keywordLists, String keywords) {
        // The controller is fetched lazily on the first suggestion request and then reused.
        if (suggestController == null){
            suggestController = GoodsController.getInstance(context);

        }
        suggestController.getPropertiesByTags(keywordLists.tags, new RecommendKeywordsCallback(this, keywordLists, keywords));
    }

    /**
     * 初始化布局
     */
    private void initView() {
        context = getContext();
        inflater = LayoutInflater.from(context);
        rootView = inflater.inflate(R.layout.search_goods_input_layout, this);
        tagContainer = (LinearLayout) rootView.findViewById(R.id.ll_keywords);
        tagScrollView = (HorizontalScrollView) rootView.findViewById(R.id.hrz_keywords);
        searchIcon = (ImageView) rootView.findViewById(R.id.iv_title_left);
        searchInput = (NoAutoCompleteTextView) rootView.findViewById(R.id.auto_input_search);
        inputLayout = rootView.findViewById(R.id.search_input_lay);
        // The drop-down fills the screen height minus 50dp and stretches to full width under the
        // top input anchor.
        searchInput.setDropDownHeight(AppContext.mScreenHeight - ScreenUtils.dpToPx(50));
        searchInput.setDropDownVerticalOffset(0);
        searchInput.setDropDownWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        searchInput.setDropDownBackgroundResource(R.drawable.goods_filter_top_status);
        searchInput.setDropDownAnchor(R.id.hrz_top_input);
        searchInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // The shared search tip is used as the hint only when the view sits inside
        // SearchGoodsActivity.
        if (!TextUtils.isEmpty(SearchTipsManager.goodsTip) && this.context instanceof SearchGoodsActivity){
            setHint(SearchTipsManager.goodsTip);
        }
        bindListeners();
        loadTags();
    }

    /**
     * 设置监听
     */
    private void bindListeners() {
        // 展开模式
        rootView.setOnClickListener(new ExpandKeywordsClick(this));
        inputLayout.setOnClickListener(new ClearSearchClick(this));
        searchInput.addTextChangedListener(new SearchTextWatcher(this));

        // 搜索事件
        searchInput.setOnEditorActionListener(new SearchEditorActionListener(this));
    }

    private void loadTags() {
        CategoryTagsUtils.refreshCategoryTags(new TagsLoadCallback(this));
    }

    final void dismissSuggestions() {
        searchInput.dismissDropDown();
    }

    /**
     * 设置关键词
     */
    public void setSelectedTags(List<String> tags) {
        // A null list is treated as empty, which leads to text mode.
        if (tags == null) {
            tags = new ArrayList<String>();
        }
        refreshTags(tags);
        int tagCount = tags.size();
        // Any tag selects chip mode; no tags selects text mode.
        setMode(tagCount == 0 ? MODE_NORMAL : MODE_SEARCH);
    }

    /**
     * 过滤推荐词
     */
    void filterSuggestions(String keywords) {
        // The selected keywords are cleared before filtering, so no earlier selection limits the
        // new suggestions.
        suggestAdapter.setSelectedKeywords(new ArrayList<String>());
        suggestAdapter.getFilter().filter(keywords, searchInput);
        searchInput.setAdapter(suggestAdapter);
        searchInput.setSelection(searchInput.getText().length());
    }

    /**
     * 更新推荐词
     */
    void updateSuggestions(List<String> tags) {
        suggestAdapter.setSelectedKeywords(tags);
        suggestAdapter.getFilter().filter(searchInput.getText().toString(), searchInput);
        searchInput.setAdapter(suggestAdapter);
    }

    /**
     * 设置模式
     */
    public void setMode(int newMode) {
        // Calling with the current mode does nothing, so the views are not rebuilt twice.
        if (this.mode != newMode) {
            this.mode = newMode;
            switch (newMode) {
                case MODE_NORMAL:
                    searchInput.setVisibility(VISIBLE);
                    inputLayout.setVisibility(VISIBLE);
                    searchInput.requestFocus();
                    ImageLoadUtils.showSoftInput(context, searchInput);
                    tagScrollView.setVisibility(GONE);
                    searchIcon.setVisibility(GONE);
                    // The current chips are joined back into the input text, so the keywords carry
                    // over into text mode.
                    fillInput(collectTags());
                    break;
                case MODE_SEARCH:
                    searchInput.setVisibility(GONE);
                    inputLayout.setVisibility(GONE);
                    tagScrollView.setVisibility(VISIBLE);
                    searchIcon.setVisibility(VISIBLE);
                    // The typed text is split into unique words, and each one becomes a chip.
                    addTagViews(StringUtils.splitToUniqueList(searchInput.getText().toString()));
                    break;
            }
        }
    }

    private void scrollTagsToEnd() {
        // 滚动到最右侧
        tagScrollView.postDelayed(new ScrollToEndRunnable(this), 200);
    }

    /**
     * Chips and input text are filled from the same list so that both modes start in sync.
     */
    private void refreshTags(List<String> tags) {
        if (tags != null) {
            addTagViews(tags);
            fillInput(tags);
        }
    }

    /**
     * 添加标签布局
     */
    private void addTagViews(List<String> tags) {
        // Reset first, because the chip row is rebuilt from scratch below.
        tagsWidth = 0;
        int itWidth = getMeasuredWidth();
        tagContainer.removeAllViews();
        for (int i = 0; i < tags.size(); i++) {
            String tag = tags.get(i);
            View tagView = createTagView();
            TextView tagTitle = (TextView) tagView.findViewById(R.id.tv_tag_name);
            View filterX = tagView.findViewById(R.id.tv_tag_remove);
            // The remove mark is forced to 5dp wide, and that width is counted into tagsWidth; for
            // example, two tags of 60px and 80px text with 5dp at 10px sum to 160.
            filterX.getLayoutParams().width = ScreenUtils.dpToPx(5);
            tagsWidth += tagTitle.getPaint().measureText(tag) + filterX.getLayoutParams().width;
            tagTitle.setText(tag);
            tagView.setTag(tag);
            tagContainer.addView(tagView);
        }
        LogUtil.debug("SearchGooods itemWidth:" + itWidth + ",itemAllWidth:" + tagsWidth);
        // A click on the chip row itself, outside any chip, is handled by ShowKeywordsClick.
        tagContainer.setOnClickListener(new ShowKeywordsClick(this));
        scrollTagsToEnd();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int itWidth = getMeasuredWidth();
        LogUtil.debug("SearchGooods itemWidth:" + itWidth + ",itemAllWidth:" + tagsWidth + ",paddingReight:" + tagContainer.getPaddingRight());

        // The padding is set only while it is still 0, so it is fixed once. If the view measures 0
        // wide, both branches give 0 and the next measure tries again.
        if (tagContainer.getPaddingRight() == 0) {
            // The padding leaves the unused width, with a floor of one third of the view. At 900px
            // width, 400px of tags give 500 padding, but 700px of tags give 300.
            if (itWidth - tagsWidth > itWidth / 3) {
                tagContainer.setPadding(0, 0, itWidth - tagsWidth, 0);
            } else {
                tagContainer.setPadding(0, 0, itWidth / 3, 0);
            }
        }
    }

    /**
     * 创建标签布局
     */
    private View createTagView() {
        View tagView = inflater.inflate(R.layout.search_goods_keywords, null);
        // Each chip gets its own remove listener.
        tagView.setOnClickListener(new ChipRemoveClick(this));
        return tagView;
    }

    /**
     * 收集标签
     */
    final ArrayList<String> collectTags() {
        ArrayList<String> tags = new ArrayList<String>();
        for (int i = 0; i < tagContainer.getChildCount(); i++) {
            Object tag = tagContainer.getChildAt(i).getTag();
            // Only String tags count, so children without a keyword tag are skipped.
            if (tag != null && tag instanceof String) {
                tags.add((String) tag);
            }
        }
        return tags;
    }

    /**
     * 填写输入框
     */
    final void fillInput(List<String> keywords) {
        String keywordStr = joinTags(keywords);
        searchInput.setText(keywordStr);
        // The caret goes to the end of the joined text.
        searchInput.setSelection(keywordStr.length());
    }

    /**
     * 连接标签
     */
    public String joinTags(List<String> tags) {
        return StringUtils.joinList(tags, " ");
    }

    /**
     * 获取关键词集合
     */
    public ArrayList<String> getKeywords() {
        // Text mode reads deduplicated words from the input; chip mode reads the chip tags.
        return mode == MODE_NORMAL ?
                StringUtils.splitToUniqueList(searchInput.getText().toString())
                : collectTags();
    }
}
