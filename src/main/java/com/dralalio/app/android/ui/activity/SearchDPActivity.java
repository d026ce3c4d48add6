/*
 * Search screen for outfit matches: onCreate shows a progress pane, asks a SuitTagLoader to load
 * tags, and showCombinations later turns the loader's tag combinations into rows of two tappable
 * pairs, each shown as two images and two tag names. The hotTags and suggestTags lists back the
 * hot-search grid adapter and the autocomplete adapter. setKeyword accepts only non-blank text,
 * and showState picks which of the content, error or progress panes is visible. Every listener
 * object built here receives this activity, so several methods are left package-visible rather
 * than private.
 */
package com.dralalio.app.android.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.adapter.HotSearchAdapter;
import com.dralalio.app.android.adapter.SuggestTagAdapter;
import com.dralalio.app.android.bean.SuitTag;
import com.dralalio.app.android.bean.SuitTagCombination;
import com.dralalio.app.android.loader.SuitTagLoader;
import com.dralalio.common.util.ScreenUtils;
import com.dralalio.app.android.utils.ImageLoadUtils;

import java.util.ArrayList;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

/**
 * 搭配搜索
 */
@ContentView(R.layout.search_dp_layout)
public class SearchDPActivity extends BaseActivity {
    /**
     * Extra key that startWithKeyboard sets to true; start leaves it out.
     */
    public static String showKeyboardExtra = "show_keyboard";
    /**
     * Passed as the third argument to every SuggestTagAdapter this screen builds.
     */
    static String suggestHint = "？";
    /**
     * Created in onCreate; showCombinations reads its combinations list, so that method must not
     * run before onCreate.
     */
    SuitTagLoader tagLoader;

    @InjectView(R.id.title_txt)
    TextView titleTxt;

    @InjectView(R.id.edit)
    AutoCompleteTextView searchEdit;
    @InjectView(R.id.search)
    TextView searchBtn;
    @InjectView(R.id.cancel)
    TextView cancelBtn;
    @InjectView(R.id.hot_search_grid)
    GridView hotSearchGrid;
    @InjectView(R.id.mask)
    View maskView;
    @InjectView(R.id.dp_combination)
    LinearLayout combinationLay;
    @InjectView(R.id.dp_combination_txt)
    TextView combinationTxt;

    /**
     * The autocomplete adapter is built on this list object, and the hot-search grid adapter on
     * hotTags below.
     */
    ArrayList<SuitTag> suggestTags = new ArrayList<SuitTag>();
    ArrayList<SuitTag> hotTags = new ArrayList<SuitTag>();
    /**
     * Holds the last search text that setKeyword accepted; it starts empty.
     */
    String keyword = "";
    /**
     * Replaced wholesale by the loader's list each time showCombinations runs.
     */
    ArrayList<SuitTagCombination> combinations = new ArrayList<SuitTagCombination>();
    /**
     * These three panes are looked up in onCreate, and showState switches between them.
     */
    private View contentLay;
    private View requestBadLay;
    private View progressLay;

    @Override
    protected final String getPageTitle() {
        return "怎么搭搜索页面";
    }

    void showCancelButton() {
        cancelBtn.setVisibility(View.VISIBLE);
    }

    /**
     * The TextUtils.isEmpty test runs first, so a null keyword never reaches trim(). A value such
     * as "   " passes that test but trims to length 0, so it gets the toast and changes nothing.
     * An accepted keyword hides the keyboard, is stored, and is written into the search field.
     */
    void setKeyword(String keyword) {
        if (!TextUtils.isEmpty(keyword) && keyword.trim().length() > 0) {
            hideKeyboard();
            this.keyword = keyword;
            searchEdit.setText(keyword);
            // Places the cursor after the last character of the keyword just set.
            searchEdit.setSelection(keyword.length());
        } else {
            ImageLoadUtils.showToast("你还没有输入关键字哦~");
        }
    }

    void initHotSearchGrid() {
        hotSearchGrid.setAdapter(new HotSearchAdapter(this, hotTags));
        hotSearchGrid.setOnItemClickListener(new HotSearchItemClickListener(this));
    }

    void initSuggestAdapter() {
        if (searchEdit != null) {
            searchEdit.setAdapter(new SuggestTagAdapter(this, suggestTags, suggestHint));
        }
    }

    /**
     * Rebuilds every row from scratch. The removeAllViews call keeps a second call from stacking
     * duplicate rows under the old ones.
     */
    void showCombinations() {
        combinations = tagLoader.combinations;
        combinationLay.removeAllViews();
        if (combinations.size() == 0) {
            combinationTxt.setVisibility(View.GONE);
        } else {
            combinationTxt.setVisibility(View.VISIBLE);
            // two combinations per row
            for (int i = 0; i < (combinations.size() + 1) / 2; i++) {
                LinearLayout container = combinationLay;
                // Inflated with no parent, so the row's layout params are set by hand on the next
                // lines.
                LinearLayout rowLay = (LinearLayout) inflater.inflate(R.layout.dp_combination_lay, null);
                LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                // Leaves a 5dp gap under each row.
                rowParams.setMargins(0, 0, 0, ScreenUtils.dpToPx(5.0F));
                rowLay.setLayoutParams(rowParams);
                LinearLayout firstLay = (LinearLayout) rowLay.findViewById(R.id.dp_com1);
                LinearLayout secondLay = (LinearLayout) rowLay.findViewById(R.id.dp_com2);
                // Four square images share one row: the screen width minus 21dp, divided by 4 with
                // integer division. For example, with a 1080px screen and 21dp coming to 63px,
                // (1080 - 63) / 4 = 254px per side.
                int imgSize = (AppContext.getScreenWidth() - ScreenUtils.dpToPx(21.0F)) / 4;
                LinearLayout.LayoutParams imgParams = new LinearLayout.LayoutParams(imgSize, imgSize);
                ImageView img1 = (ImageView) rowLay.findViewById(R.id.dp_img1);
                ImageView img2 = (ImageView) rowLay.findViewById(R.id.dp_img2);
                ImageView img3 = (ImageView) rowLay.findViewById(R.id.dp_img3);
                ImageView img4 = (ImageView) rowLay.findViewById(R.id.dp_img4);
                img1.setLayoutParams(imgParams);
                img2.setLayoutParams(imgParams);
                img3.setLayoutParams(imgParams);
                img4.setLayoutParams(imgParams);
                TextView txt1 = (TextView) rowLay.findViewById(R.id.dp_txt1);
                TextView txt2 = (TextView) rowLay.findViewById(R.id.dp_txt2);
                TextView txt3 = (TextView) rowLay.findViewById(R.id.dp_txt3);
                TextView txt4 = (TextView) rowLay.findViewById(R.id.dp_txt4);
                TextView txt5 = (TextView) rowLay.findViewById(R.id.dp_txt5);
                TextView txt6 = (TextView) rowLay.findViewById(R.id.dp_txt6);
                // A combination with fewer than two tags leaves this slot's images and texts
                // unset, but the slot stays visible and keeps its click listener.
                if (i * 2 < combinations.size() && combinations.get(i * 2).tagList.size() >= 2) {
                    ImageLoadUtils.loadImageWithHolder(combinations.get(i * 2).tagList.get(0).image, img1,
                            Integer.valueOf(R.drawable.loading_img));
                    ImageLoadUtils.loadImageWithHolder(combinations.get(i * 2).tagList.get(1).image, img2,
                            Integer.valueOf(R.drawable.loading_img));
                    txt1.setText(combinations.get(i * 2).tagList.get(0).tagName);
                    txt2.setText(" + ");
                    txt3.setText(combinations.get(i * 2).tagList.get(1).tagName);
                }
                // With an odd count, the last row has no partner at index 2i+1. INVISIBLE, unlike
                // GONE, keeps that slot's layout space, so the first slot does not shift.
                if (i * 2 + 1 < combinations.size()) {
                    if (combinations.get(i * 2 + 1).tagList.size() >= 2) {
                        ImageLoadUtils.loadImageWithHolder(combinations.get(i * 2 + 1).tagList.get(0).image, img3,
                                Integer.valueOf(R.drawable.loading_img));
                        ImageLoadUtils.loadImageWithHolder(combinations.get(i * 2 + 1).tagList.get(1).image, img4,
                                Integer.valueOf(R.drawable.loading_img));
                        txt4.setText(combinations.get(i * 2 + 1).tagList.get(0).tagName);
                        txt5.setText(" + ");
                        txt6.setText(combinations.get(i * 2 + 1).tagList.get(1).tagName);
                    }
                } else {
                    secondLay.setVisibility(View.INVISIBLE);
                }
                // Both listeners get only the row index i; which slot was tapped is told apart by
                // the listener class.
                firstLay.setOnClickListener(new FirstCombinationClickListener(this, i));
                secondLay.setOnClickListener(new SecondCombinationClickListener(this, i));
                container.addView(rowLay);
            }
        }
    }

    /**
     * The order here matters. The loader must exist before load is called, and the three panes
     * must be found before showState, because showState does nothing while any of them is null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tagLoader = new SuitTagLoader();

        titleTxt.setText(R.string.how_to_match);

        searchEdit.setOnClickListener(new SearchEditClickListener(this));

        contentLay = findViewById(R.id.content_lay);
        requestBadLay = findViewById(R.id.request_bad);
        progressLay = findViewById(R.id.progress_lay);

        // The search and cancel buttons start hidden; showCancelButton can bring back only the
        // cancel button.
        hideSearchButtons();
        searchBtn.setOnClickListener(new SearchClickListener(this));
        cancelBtn.setOnClickListener(new CancelClickListener(this));

        // State 2 shows only the progress pane while the tags load.
        showState(2);
        tagLoader.load(new TagLoadCallback(this), false);
        // Moving focus to the title keeps the search field from holding focus when the screen
        // opens.
        titleTxt.setFocusable(true);
        titleTxt.setFocusableInTouchMode(true);
        titleTxt.requestFocus();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Runs both when the window gains focus and when it loses focus; whenever the field holds
     * text, the suggestion dropdown is reopened.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if(!TextUtils.isEmpty(searchEdit.getText())) {
            searchEdit.showDropDown();
        }
    }

    /**
     * The mask is made clickable in both cases, so while visible it takes taps instead of the
     * views beneath it.
     */
    private void setMaskVisible(boolean visible) {
        maskView.setVisibility(visible ? View.VISIBLE : View.GONE);
        maskView.setClickable(true);
    }

    /**
     * Gets touches that no child view consumed; it hides the keyboard and the mask, and returns
     * true to consume the event.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        hideKeyboard();
        setMaskVisible(false);
        return true;
    }

    /**
     * State 0 shows the content, 1 the error pane, and 2 (or any other value) the progress pane.
     * Before onCreate has found all three panes, the call does nothing.
     */
    private void showState(int state) {
        if (contentLay != null && requestBadLay != null && progressLay != null) {
            switch (state) {
                case 0:
                    contentLay.setVisibility(View.VISIBLE);
                    requestBadLay.setVisibility(View.GONE);
                    progressLay.setVisibility(View.GONE);
                    break;
                case 1:
                    contentLay.setVisibility(View.GONE);
                    requestBadLay.setVisibility(View.VISIBLE);
                    progressLay.setVisibility(View.GONE);
                    break;
                case 2:
                    contentLay.setVisibility(View.GONE);
                    requestBadLay.setVisibility(View.GONE);
                    progressLay.setVisibility(View.VISIBLE);
                    break;
                default:
                    contentLay.setVisibility(View.GONE);
                    requestBadLay.setVisibility(View.GONE);
                    progressLay.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    final void hideSearchButtons() {
        searchBtn.setVisibility(View.GONE);
        cancelBtn.setVisibility(View.GONE);
    }

    final void hideKeyboard() {
        ImageLoadUtils.hideSoftInput(this, searchEdit);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, SearchDPActivity.class);
        context.startActivity(intent);
    }

    /**
     * The same as start, except the intent carries showKeyboardExtra set to true.
     */
    public static void startWithKeyboard(Context context) {
        Intent intent = new Intent(context, SearchDPActivity.class);
        intent.putExtra(showKeyboardExtra, true);
        context.startActivity(intent);
    }
}
