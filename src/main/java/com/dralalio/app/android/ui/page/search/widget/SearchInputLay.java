/*
 * Search bar view with two modes: state 1 shows an editable text field and the keyboard, and state
 * 2 hides the field and shows the keywords as a horizontal row of tag views. Keywords move between
 * modes as text joined by spaces and as tag views whose view tag holds the keyword string;
 * setState converts from one form to the other. Callers feed it through setKeywords or addKeyword
 * and read it back through getKeywords or getText, which pick the source by the current state.
 * renderTags also measures the tags to set the row's right padding, which onMeasure fills in while
 * it is still zero.
 */
package com.dralalio.app.android.ui.page.search.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Filterable;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.utils.LogUtil;
import com.dralalio.app.android.utils.SearchTipsManager;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.MyAutoCompleteTextView;
import com.dralalio.app.android.widget.NoAutoCompleteTextView;
import com.dralalio.common.util.ScreenUtils;
import com.dralalio.common.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchInputLay extends RelativeLayout {
    NoAutoCompleteTextView input;
    LinearLayout tagContainer;
    View clearButton;
    HorizontalScrollView tagScrollView;
    private LayoutInflater inflater;
    private Context context;
    private View rootView;
    private int hintType;
    /**
     * Sum of the estimated tag widths from the last renderTags, in pixels; read again by
     * onMeasure.
     */
    private int totalTagWidth = 0;


    //状态
    int state;
    //情况监听
    OnHistoryEmptyListener listener;
    //监听事件
    OnEventListener tagListener;
    OnKeySelectedListener inputListener;

    public SearchInputLay(Context context) {
        super(context);
        initViews();
    }

    public SearchInputLay(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public SearchInputLay(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Bounded so only adapters that can also filter are accepted, as the input's dropdown needs.
     */
    public <T extends ListAdapter & Filterable> void setAdapter(T adapter) {
        input.setAdapter(adapter);
    }

    public ListAdapter getAdapter() {
        return input.getAdapter();
    }

    public void setHintType(int hintType) {
        this.hintType = hintType;
        String hint = "";
        // Types other than 1 to 3 leave the hint empty.
        switch (this.hintType) {
            case 1:
                hint = SearchTipsManager.goodsTip;
                break;
            case 2:
                hint = SearchTipsManager.suitTip;
                break;
            case 3:
                hint = SearchTipsManager.userTip;
                break;
        }
        input.setHint(hint);
    }

    private void initViews() {
        context = getContext();
        inflater = LayoutInflater.from(context);
        // With this view as root, inflate attaches the layout and returns this view, so rootView
        // and its click listener cover the whole search bar.
        rootView = inflater.inflate(R.layout.search_inpul_lay, this);
        tagContainer = (LinearLayout) rootView.findViewById(R.id.tag_container);
        tagScrollView = (HorizontalScrollView) rootView.findViewById(R.id.tag_scroll);
        input = (NoAutoCompleteTextView) rootView.findViewById(R.id.search_input);
        clearButton = rootView.findViewById(R.id.clear_input_button);
        // The dropdown fills the screen below a 50 dp bar and hangs from content_layout.
        input.setDropDownHeight(AppContext.mScreenHeight - ScreenUtils.dpToPx(50.0F));
        input.setDropDownVerticalOffset(0);
        input.setDropDownWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        input.setDropDownBackgroundResource(R.color.white);
        input.setDropDownAnchor(R.id.content_layout);
        input.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        bindListeners();
    }

    private void bindListeners() {
        rootView.setOnClickListener(new SearchCombineClickListener(this));
        clearButton.setOnClickListener(new ClearHistoryClickListener(this));
        input.addTextChangedListener(new InputTextWatcher(this));
        input.setOnEditorActionListener(new SearchEditorActionListener(this));
    }

    public void dismissDropDown() {
        input.dismissDropDown();
    }

    public void setListener(OnHistoryEmptyListener listener) {
        this.listener = listener;
    }

    public void setTagListener(OnEventListener tagListener) {
        this.tagListener = tagListener;
    }

    public void setInputListener(OnKeySelectedListener inputListener) {
        this.inputListener = inputListener;
    }

    public void setState(int state) {
        // State starts at 0, so the first call with 1 or 2 always applies; repeating the current
        // state does nothing, so text and tags are not rebuilt.
        if (this.state == state)
            return;
        this.state = state;
        switch (state) {
            case 1:
                input.setVisibility(View.VISIBLE);
                clearButton.setVisibility(View.VISIBLE);
                input.requestFocus();
                ImageLoadUtils.showSoftInput(context, input);
                tagScrollView.setVisibility(View.GONE);
                // The field is refilled from the tags, e.g. tags [a, b] become the text a b with
                // the cursor at the end.
                setInputText(readTagTexts());
                break;
            case 2:
                input.setVisibility(View.GONE);
                clearButton.setVisibility(View.GONE);
                tagScrollView.setVisibility(View.VISIBLE);
                // Splits the typed text into distinct keywords and rebuilds the tags from them.
                ArrayList<String> keyList = StringUtils.splitToUniqueList(input.getText().toString());
                renderTags(keyList);
                break;
        }
    }

    public void addKeyword(String keyword) {
        ArrayList<String> keywords = getKeywords();
        // A repeated keyword moves to the end: [a, b] plus a gives [b, a]; tags and text are
        // updated, the state is not.
        if (keywords.contains(keyword)) {
            keywords.remove(keyword);
        }
        keywords.add(keyword);
        renderTags(keywords);
        setInputText(keywords);
    }

    public void setKeywords(List<String> keywords) {
        if (keywords == null) keywords = new ArrayList<String>();
        // Updates both tags and text first, so both match even when setState returns early because
        // the state is unchanged; an empty list opens state 1.
        applyKeywords(keywords);
        setState(keywords.size() == 0 ? 1 : 2);
    }

    public ArrayList<String> getKeywords() {
        // Outside state 1, including the initial state 0, keywords come from the tags.
        return state == 1 ? StringUtils.splitToUniqueList(input.getText().toString()) : this.readTagTexts();
    }

    public int getState() {
        return this.state;
    }

    public String getText() {
        // In tag mode the text is rebuilt from the tags joined by single spaces.
        return state == 1 ? input.getText().toString() : StringUtils.joinList(readTagTexts(), " ");
    }

    private void scrollToEnd() {
        // Deferred by 200 ms, so it runs after the current call returns and the new tags have been
        // added.
        tagScrollView.postDelayed(new ScrollToEndRunnable(this), 200L);
    }

    private void applyKeywords(List<String> keywords) {
        if (keywords != null) {
            renderTags(keywords);
            setInputText(keywords);
        }
    }

    private void renderTags(List<String> keywords) {


        totalTagWidth = 0;
        // Zero before the first measure pass; then the leftover width is negative, the padding is
        // set to 0, and onMeasure later recomputes it.
        int itemWidthScreen = this.getMeasuredWidth();

        tagContainer.removeAllViews();
        for (int i = 0; i < keywords.size(); i++) {
            final String k = keywords.get(i);
            final View tag = createTagView();
            final TextView tagText = (TextView) tag.findViewById(R.id.tag);
            final View tagarrow = tag.findViewById(R.id.tag_sep);
            //计算总宽带
            if (i == 0) {
                // Separator width: 10 dp before the first tag, 5 dp before each later one.
                tagarrow.getLayoutParams().width = ScreenUtils.dpToPx(10.0F);
            } else {
                tagarrow.getLayoutParams().width = ScreenUtils.dpToPx(5.0F);
            }

            // Estimated tag width is the drawn text width plus 35 dp; the running total is cast to
            // int at each step, dropping fractions.
            float itemWidthText = tagText.getPaint().measureText(k) + ScreenUtils.dpToPx(35.0F);

            totalTagWidth = (int) (tagarrow.getLayoutParams().width + itemWidthText + totalTagWidth);
            tagText.setText(k);
            // The view tag holds the keyword, which readTagTexts relies on to read keywords back.
            tag.setTag(k);
            tagContainer.addView(tag);
        }

        int _leftWidth = itemWidthScreen - totalTagWidth;

        LogUtil.debug("SearchGooods itemWidth:" + itemWidthScreen + ",itemAllWidth:" + totalTagWidth);
        // Right padding is the leftover width, but at least a third of the width: with width 1080
        // and tags 300, the padding is 780; with tags 900, the leftover 180 is below 360, so the
        // padding is 360.
        if (_leftWidth > itemWidthScreen / 3) {
            tagContainer.setPadding(0, 0, itemWidthScreen - totalTagWidth, 0);
        } else {
            tagContainer.setPadding(0, 0, itemWidthScreen / 3, 0);
        }


        tagContainer.setOnClickListener(new FilterClickListener(this));
        scrollToEnd();
    }

    private View createTagView() {
        View tag = inflater.inflate(R.layout.tag_view, null);

        tag.setOnClickListener(new TagRemoveClickListener(this));
        return tag;
    }

    private ArrayList<String> readTagTexts() {
        ArrayList<String> keywords = new ArrayList<String>();
        for (int i = 0; i < tagContainer.getChildCount(); i++) {
            View tagView = tagContainer.getChildAt(i);
            Object tag = tagView.getTag();
            // Children without a String tag are skipped; instanceof alone already rejects null.
            if (tag != null && tag instanceof String) {
                keywords.add((String) tag);
            }
        }
        return keywords;
    }

    final void setInputText(List<String> words) {
        String text = joinTags(words);
        input.setText(text);
        input.setSelection(text.length());
    }

    public String joinTags(List<String> words) {
        return StringUtils.joinList(words, " ");
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int itemWidthScreen = getMeasuredWidth();
        LogUtil.debug("SearchGooods itemWidth:" + itemWidthScreen + ",itemAllWidth:" + totalTagWidth + ",paddingReight:" + tagContainer.getPaddingRight());
        // Fills in padding only while the right padding is 0, for example after renderTags ran
        // with a width of 0; otherwise the padding from renderTags stays.
        if (tagContainer.getPaddingRight() == 0) {
            int _leftWidth = itemWidthScreen - totalTagWidth;
            if (_leftWidth > itemWidthScreen / 3) {
                tagContainer.setPadding(0, 0, itemWidthScreen - totalTagWidth, 0);
            } else {
                tagContainer.setPadding(0, 0, itemWidthScreen / 3, 0);
            }
        }
    }

    public MyAutoCompleteTextView getInput() {
        return input;
    }
}
