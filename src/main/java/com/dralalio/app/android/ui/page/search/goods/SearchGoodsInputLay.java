/*
 * A search bar for goods with two modes: editing, where keywords are typed as space-separated text
 * with a suggestion dropdown, and tag mode, where each keyword is a tag view in a horizontal
 * scroll. The input text and the tag views are kept in step: setTags and addTag rebuild both, and
 * setMode copies the tags into the text on entering editing and rebuilds the tags from the text on
 * leaving it. Suggestions are looked up on AppContext's thread pool and through GoodsController,
 * and pending handler messages are dropped when the view leaves the window.
 */
package com.dralalio.app.android.ui.page.search.goods;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.dralalio.app.android.utils.CategoryTagsUtils;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.utils.LogUtil;
import com.dralalio.app.android.utils.SearchTipsManager;
import com.dralalio.app.android.widget.NoAutoCompleteTextView;
import com.dralalio.common.util.ScreenUtils;
import com.dralalio.common.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchGoodsInputLay extends RelativeLayout {

    Context context;

    /**
     * 输入标签容器
     */
    LinearLayout tagLay;

    /**
     * 保存输入标签的集合
     */
    ArrayList<DPTags> tags = new ArrayList<>();

    private LayoutInflater inflater;//布局加载对象
    private View contentView;//容器视图

    /**
     * 输入标签容器 滚动视图
     */
    HorizontalScrollView tagScroll;

    /**
     * 清空
     */
    private ImageView clearImage;

    public TextWatcher textWatcher;
    /**
     * 输入框
     */
    NoAutoCompleteTextView inputText;

    /**
     * 清空输入按钮
     */
    View tipView;

    /**
     * 自动补全输入框的adapter
     */
    SearchTagAdapter adapter;

    /**
     * 当前模式 mode=1：编辑状态  mode=2：非编辑状态
     */
    int mode;//用户当前编辑的状态

    /**
     * 控制器
     */
    private GoodsController controller;

    /**
     * 标签文本总宽度
     */
    private int tagsWidth = 0;

    public SearchGoodsInputLay(Context context) {
        super(context);
        // Each constructor ends in initView, so views, listeners and the category refresh are set
        // up however the view is created.
        initView();
    }

    public SearchGoodsInputLay(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SearchGoodsInputLay(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * 主线程的handler
     */
    public Handler handler = new SearchResultHandler(this);

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (handler != null) {
            // Drops everything queued on the handler so nothing runs against a detached view.
            handler.removeCallbacksAndMessages(null);
        }
    }

    public void setHint(String hintString) {
        inputText.setHint(hintString);
    }

    /**
     * 在后台线程中查找联想关键字
     *
     * @param keyword
     */
    void searchKeyword(String keyword) {
        // A null or empty keyword starts no lookup.
        if (!TextUtils.isEmpty(keyword)) {
            AppContext.threadPoolExecutor.execute(new KeywordSearchRunnable(this, keyword));
        }
    }

    final void loadCategory(KeywordTagResult result, String keyword) {
        if (controller == null) {
            // Created on first use and reused for later lookups.
            controller = GoodsController.getInstance(context);
        }
        RecommendKeywordsCallback callback = new RecommendKeywordsCallback(this, result, keyword);
        // The callback carries both the tag result and the keyword it came from.
        controller.getPropertiesByTags(result.tags, callback);
    }

    private void initView() {
        context = getContext();
        inflater = LayoutInflater.from(context);

        //添加容器
        contentView = inflater.inflate(R.layout.search_goods_input_lay, this);
        // The layout was inflated into this view, so these ids are looked up among its own
        // children.
        tagLay = (LinearLayout) contentView.findViewById(R.id.searchTags);
        tagScroll = (HorizontalScrollView) contentView.findViewById(R.id.searchTagScroll);
        clearImage = (ImageView) contentView.findViewById(R.id.clear_input);
        inputText = (NoAutoCompleteTextView) contentView.findViewById(R.id.due_input);
        tipView = contentView.findViewById(R.id.input_tip);
        // The suggestion dropdown is screen height less 50dp tall, full width, and anchored to
        // btn_titlebar.
        inputText.setDropDownHeight(AppContext.mScreenHeight - ScreenUtils.dpToPx(50.0F));
        inputText.setDropDownVerticalOffset(0);
        inputText.setDropDownWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        inputText.setDropDownBackgroundResource(R.mipmap.category_drawable_cover);
        inputText.setDropDownAnchor(R.id.btn_titlebar);
        inputText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);

        // The shared goods tip becomes the hint only when it is non-empty and the host is
        // SearchGoodsActivity.
        if (!TextUtils.isEmpty(SearchTipsManager.goodsTip) && context instanceof SearchGoodsActivity) {
            setHint(SearchTipsManager.goodsTip);
        }

        // Listeners come after the views are found, since they attach to them; initData runs last.
        initListeners();

        initData();
    }

    private void initListeners() {
        //结果组件容器点击查看
        contentView.setOnClickListener(new ExpandSearchClickListener(this));

        //清空按钮
        tipView.setOnClickListener(new ClearInputClickListener(this));

        //输入框监听
        textWatcher = new SearchInputTextWatcher(this);
        // The watcher is attached here, so the setText calls in setInputText also reach it.
        inputText.addTextChangedListener(textWatcher);

        //输入法监听
        inputText.setOnEditorActionListener(new SearchEditorActionListener(this));
    }

    /**
     * 刷新分类标签
     */
    private void initData() {
        // TagsDataCallback receives the refreshed category tags for this view.
        CategoryTagsUtils.refreshCategoryTags(new TagsDataCallback(this));
    }

    /**
     * 隐藏提示框
     */
    final void dismissDropDown() {
        inputText.dismissDropDown();
    }

    public void setTags(List<String> tagsList) {
        // null is treated as an empty list.
        if (tagsList == null) tagsList = new ArrayList<String>();


        // refreshTags fills both the tag views and the text before setMode, so either mode starts
        // from the same keywords.
        refreshTags(tagsList);
        int tmpmode = tagsList.size() == 0 ? 1 : 2;//标签为空，则用户进入编辑模式
        setMode(tmpmode);

        if (tagsList.size() > 0) {
            // Runs after setMode, so with tags the clear view ends up visible even though mode 2
            // hides it.
            tipView.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 输入框内容过滤
     *
     * @param text
     */
    void filterByText(String text) {
        // Unlike setAdapterData, this filters the given text with an empty selection and moves the
        // caret to the end.
        adapter.setSelectedKeywords(new ArrayList<String>());
        adapter.getFilter().filter(text, inputText);
        inputText.setAdapter(adapter);
        inputText.setSelection(inputText.getText().length());
    }

    void setAdapterData(List<String> selectedKeywords) {
        // Filters the current input text against the given selection, without moving the caret.
        adapter.setSelectedKeywords(selectedKeywords);
        adapter.getFilter().filter(inputText.getText().toString(), inputText);
        inputText.setAdapter(adapter);
    }

    /**
     * 设置当前模式
     *
     * @param mode
     */
    public void setMode(int mode) {
        // mode starts at 0, so the first call always runs a branch; calling with the current mode
        // does nothing, and values other than 1 or 2 only store the mode.
        if (this.mode != mode) {
            this.mode = mode;
            switch (mode) {
                case 1://用户在编辑
                    inputText.setVisibility(VISIBLE);
                    tipView.setVisibility(View.VISIBLE);
                    inputText.requestFocus();
                    ImageLoadUtils.showSoftInput(context, inputText);

                    tagScroll.setVisibility(GONE);
                    clearImage.setVisibility(View.GONE);

                    // The tag views still hold the keywords, so they are copied into the text as
                    // one space-joined string.
                    ArrayList<String> tagList = getTags();//标签词添加到联想搜索框
                    setInputText(tagList);

                    break;
                case 2:
                    inputText.setVisibility(GONE);
                    tipView.setVisibility(GONE);

                    tagScroll.setVisibility(VISIBLE);
                    clearImage.setVisibility(View.VISIBLE);

                    // The tags are rebuilt from the typed text, as split by splitToUniqueList.
                    addTagViews(StringUtils.splitToUniqueList(inputText.getText().toString()));
                    break;
            }
        }
    }

    public boolean isEditing() {
        return mode == 1;
    }

    /**
     * 添加一个标签，重复的合并
     *
     * @param tag
     */
    public void addTag(String tag) {
        // In editing mode the keywords come from the text, otherwise from the tag views.
        final ArrayList<String> tagsList = getTagList();
        if (tagsList.contains(tag)) {
            // A repeated tag is removed and re-added, so it moves to the end: [a, b] plus a gives
            // [b, a].
            tagsList.remove(tag);
        }
        tagsList.add(tag);
        addTagViews(tagsList);
        // Both the views and the text are updated, whichever mode is active.
        setInputText(tagsList);
    }

    /**
     * 滑动条到最后
     */
    private void scrollToEnd() {
        // Delayed 200 ms so the scroll happens after the newly added tags have had time to be laid
        // out.
        tagScroll.postDelayed(new ScrollToBottomRunnable(this), 200);
    }

    /**
     * 刷新标签
     *
     * @param tags
     */
    private void refreshTags(List<String> tags) {
        // null leaves both the views and the text unchanged.
        if (tags != null) {
            addTagViews(tags);
            setInputText(tags);
        }
    }

    /**
     * 添加所有的标签
     *
     * @param tags
     */
    private void addTagViews(List<String> tags) {
        // tagsWidth and itemWidth are only logged, here and in onMeasure.
        tagsWidth = 0;
        int itemWidth = getMeasuredWidth();
        // All tag views are replaced, so the list passed in must be the full set, not an addition.
        tagLay.removeAllViews();
        for (int i = 0; i < tags.size(); i++) {
            String tag = tags.get(i);
            View tagView = createTagView();
            TextView tagText = (TextView) tagView.findViewById(R.id.tag_name);
            View tagImage = tagView.findViewById(R.id.tag_iv);
            tagImage.getLayoutParams().width = ScreenUtils.dpToPx(5.0F);
            // Each tag adds its text width in pixels plus the 5dp icon width; the float sum is
            // truncated into the int field.
            tagsWidth += tagText.getPaint().measureText(tag) + tagImage.getLayoutParams().width;
            tagText.setText(tag);
            // The tag string is stored on the view; getTags reads it back from there.
            tagView.setTag(tag);
            tagLay.addView(tagView);
        }
        LogUtil.debug("SearchGooods itemWidth:" + itemWidth + ",itemAllWidth:" + tagsWidth);
        // Set again on every rebuild; tapping the tag area goes through SearchModeClickListener.
        tagLay.setOnClickListener(new SearchModeClickListener(this));
        scrollToEnd();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        LogUtil.debug("SearchGooods itemWidth:" + getMeasuredWidth() + ",itemAllWidth:" + tagsWidth + ",paddingReight:" + tagLay.getPaddingRight());
    }

    /**
     * 标签视图
     *
     * @return
     */
    private View createTagView() {
        // Inflated without a parent; addTagViews adds it to tagLay.
        View tagView = inflater.inflate(R.layout.search_goods_tag_lay, null);
        tagView.setOnClickListener(new TagRemoveClickListener(this));
        return tagView;
    }

    /**
     * 返回标签容器中的标签
     *
     * @return
     */
    final ArrayList<String> getTags() {
        ArrayList<String> tags = new ArrayList<>();
        for (int i = 0; i < tagLay.getChildCount(); i++) {
            Object tag = tagLay.getChildAt(i).getTag();
            // Children without a String tag are skipped.
            if (tag != null && tag instanceof String) {
                tags.add((String) tag);
            }
        }
        return tags;
    }

    /**
     * 设置输入框内容
     *
     * @param inputTags
     */
    public void setInputText(List<String> inputTags) {
        String inputString = joinTags(inputTags);
        inputText.setText(inputString);
        inputText.setSelection(inputString.length());
    }

    /**
     * 拼接字符串
     *
     * @param strList
     * @return
     */
    public String joinTags(List<String> strList) {
        return StringUtils.joinList(strList, " ");
    }

    /**
     * 返回当前关键字集合
     *
     * @return
     */
    public ArrayList<String> getTagList() {
        // Before the first setMode, mode is 0, so the keywords come from the tag views.
        return mode == 1 ? StringUtils.splitToUniqueList(inputText.getText().toString()) : getTags();
    }

    /**
     * 隐藏键盘
     */
    public void hideKeyboard() {
        ImageLoadUtils.hideSoftInput(getContext(), inputText);
    }
}
