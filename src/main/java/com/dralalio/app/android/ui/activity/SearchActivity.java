/*
 * Runs a search screen made of an auto-complete input and a SearchResultFragment below it. Intent
 * extras choose the starting tab, the suit-only mode, an initial keyword, or a list of keywords
 * with a preselected position. Typing leads to a debounced suggestion request through
 * searchHandler; suggestions come from SearchController or, in suit-only mode, from local
 * adapters. performSearch either posts a delayed search for the typed text or, when the input is
 * empty, opens the preselected keyword's link and records it in the stored search history.
 * suitHistory is loaded from AppConfig under "goods_suit_history" with at most 15 entries, re-read
 * after request 43 returns, and saved in onDestroy.
 */
package com.dralalio.app.android.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListAdapter;

import com.dralalio.app.android.AppConfig;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.adapter.HistoryAdapter;
import com.dralalio.app.android.adapter.ResultAdapter;
import com.dralalio.app.android.adapter.SingleSuggestAdapter;
import com.dralalio.app.android.adapter.SuitSuggestAdapter;
import com.dralalio.app.android.bean.CYZSBoard;
import com.dralalio.app.android.bean.CYZSSearchKeyword;
import com.dralalio.app.android.bean.DPTags;
import com.dralalio.app.android.bean.HotSearchUser;
import com.dralalio.app.android.bean.SearchDirectLink;
import com.dralalio.app.android.bean.SearchGoodsHot;
import com.dralalio.app.android.bean.SuitTag;
import com.dralalio.app.android.controller.ApiController;
import com.dralalio.app.android.controller.SearchController;
import com.dralalio.app.android.ui.fragment.ChildTabFragment;
import com.dralalio.app.android.ui.fragment.SearchResultFragment;
import com.dralalio.app.android.ui.fragment.SuitTabFragment;
import com.dralalio.app.android.util.AppContextHolder;
import com.dralalio.common.util.ScreenUtils;
import com.dralalio.app.android.util.SuitTagUtil;
import com.dralalio.app.android.util.ThreadUtil;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.utils.DeepLinkRouter;
import com.dralalio.app.android.widget.MyAutoCompleteTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SearchActivity extends BaseActivity {

    View clearButton;
    public MyAutoCompleteTextView searchEdit;
    private View searchButton;
    InputMethodManager inputManager;
    // 从哪个tab点击进入搜索页面的，默认为单品
    public String searchTab = "单品";
    // applyKeyword 设置输入框文字期间为 false
    boolean suppressTextWatcher = true;
    /**
     * While true, onResume does not reopen the suggestion drop-down.
     */
    public boolean searchInProgress = false;
    /**
     * Set in onCreate from the EXTRA_SEARCH_KEYWORD list at EXTRA_SEARCH_KEYWORD_POS.
     * performSearch uses it when the input is empty.
     */
    private CYZSSearchKeyword selectedKeyword;
    /**
     * Ensures the selected keyword is written to "search_tip_history" at most once per activity
     * instance, however often performSearch runs.
     */
    private boolean historySaved;
    HistoryAdapter historyAdapter;
    ResultAdapter resultAdapter;
    SingleSuggestAdapter singleSuggestAdapter;
    SearchResultFragment resultFragment;
    private List<SuitTag> suitTags = SuitTagUtil.getSuitTags();
    private SuitSuggestAdapter suitSuggestAdapter;

    // 只搜索搭配
    public boolean suitOnly = false;

    ArrayList<DPTags> dpTags = new ArrayList<DPTags>();
    public ArrayList<String> historyKeywords = new ArrayList<>();
    public ArrayList<String> hotKeywords = new ArrayList<>();
    public ArrayList<HotSearchUser> hotUsers = new ArrayList<>();
    public ArrayList<SearchGoodsHot> hotGoods = new ArrayList<>();
    List<SearchDirectLink> directLinks = new ArrayList<>();
    /**
     * Cleared to an empty string by clearSuggestions.
     */
    public String lastInput = "";

    /**
     * Kept to the first 15 entries wherever it is loaded here. It is written back to AppConfig by
     * saveSuitHistory.
     */
    public List<String>suitHistory = new ArrayList<>();

    /**
     * Message 6 is the debounced suggestion request. onDestroy removes all pending messages.
     */
    public Handler searchHandler = new SearchHandler(this);

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results are handled. Any other request code falls through the switch
        // unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 33: {
                    if (data != null) {
                        int enterPosition = data.getIntExtra("enter_position", -1);
                        int exitPosition = data.getIntExtra("exit_position", -1);
                        // The suit tab is scrolled only if the returned exit position is set and
                        // differs from the entry position. For example, enter 3 and exit 7 scrolls
                        // to 7, while exit -1 or exit 3 does nothing.
                        if (enterPosition != exitPosition && exitPosition != -1) {
                            ChildTabFragment tab = resultFragment.getCurrentFragment();
                            if (tab != null && tab instanceof SuitTabFragment) {
                                // 滚动到返回时所在的位置
                                ((SuitTabFragment) resultFragment.getCurrentFragment()).scrollToPosition(exitPosition);
                            }
                        }
                    }
                }
                break;
                case 43: {
                    // The list is re-read from AppConfig and capped at 15, so memory matches the
                    // stored array before a value is picked from it.
                    String[] suitHis = AppConfig.getInstance().getStringArray("goods_suit_history");
                    suitHistory.clear();
                    if (suitHis != null && suitHis.length > 0) {
                        suitHistory.addAll(Arrays.asList(suitHis));
                        while (suitHistory.size() > 15) {
                            suitHistory.remove(suitHistory.size() - 1);
                        }
                    }
                    if (data != null) {
                        // An explicit "inputKey" extra wins. Otherwise the first history entry is
                        // filled in, but only when it differs from the current text.
                        if (data.hasExtra("inputKey")) {
                            searchEdit.setText(data.getStringExtra("inputKey"));
                        } else {
                            if (suitHistory.size() > 0 && !TextUtils.equals(suitHistory.get(0), searchEdit.getText().toString())) {
                                searchEdit.setText(suitHistory.get(0));
                            }
                        }
                    } else {
                        if (suitHistory.size() > 0 && !TextUtils.equals(suitHistory.get(0), searchEdit.getText().toString())) {
                            searchEdit.setText(suitHistory.get(0));
                        }
                    }
                }
                break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_activity_lay);
        Intent intent = getIntent();
        String tabName = intent.getStringExtra("extra_tab");
        // Tab ids map as "1" to 单品, "2" to 品牌 and "0" to 搭配, and the tab names themselves are also
        // accepted. Any other non-empty value falls back to 单品. A missing or empty extra keeps the
        // default.
        if (!TextUtils.isEmpty(tabName)) {
            if (tabName.equals("1") || tabName.equals("单品"))
                searchTab = "单品";
            else if (tabName.equals("2") || tabName.equals("品牌"))
                searchTab = "品牌";
            else if (tabName.equals("0") || tabName.equals("搭配"))
                searchTab = "搭配";
            else
                searchTab = "单品";
        }
        String[] suitHis = AppConfig.getInstance().getStringArray("goods_suit_history");
        if (suitHis != null && suitHis.length > 0) {
            suitHistory.addAll(Arrays.asList(suitHis));
            while (suitHistory.size() > 15) {
                suitHistory.remove(suitHistory.size() - 1);
            }
        }
        suitOnly = intent.getBooleanExtra("EXTRA_SUIT_ONLY", false);
        // Suit-only mode always forces the 搭配 tab, whatever extra_tab said.
        if (suitOnly) {
            searchTab = "搭配";
        }

        ArrayList<CYZSSearchKeyword> keywords = intent.getParcelableArrayListExtra("EXTRA_SEARCH_KEYWORD");
        int pos = intent.getIntExtra("EXTRA_SEARCH_KEYWORD_POS", -1);
        // A keyword is preselected only when the list is non-empty and a position was passed.
        if (keywords != null && keywords.size() > 0 && pos != -1)
            selectedKeyword = keywords.get(pos);
        // initViews must run before initFragment and before the code below, which uses searchEdit
        // and resultFragment.
        initViews();
        initFragment();
        // With no initial keyword, the keyboard opens 300 ms later, and a preselected keyword's
        // name is loaded into the results. With an initial keyword, the fragment already received
        // it in initFragment.
        if (TextUtils.isEmpty(intent.getStringExtra("extra_key_word"))) {
            // 界面显现时弹出键盘
            searchEdit.postDelayed(new ShowKeyboardTask(this), 300);
            if (selectedKeyword != null)
                resultFragment.loadKeyword(selectedKeyword.name);
        }
        SearchController.getInstance(this).loadHotWords(new HotWordsCallback(this));
    }


    @Override
    protected void onResume() {
        super.onResume();
        if (!TextUtils.isEmpty(searchEdit.getText().toString()) && !searchInProgress) {
            // The drop-down is reopened only when there is text, no search is running, and the
            // current adapter has items.
            if (searchEdit.getAdapter() != null && !searchEdit.getAdapter().isEmpty()) {
                searchEdit.showDropDown();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // History is saved before pending handler messages are dropped. Passing null to
        // removeCallbacksAndMessages removes every pending callback and message.
        saveSuitHistory();
        if (searchHandler != null) {
            searchHandler.removeCallbacksAndMessages(null);
        }
    }


    public void saveSuitHistory() {
        AppConfig.getInstance().putStringArray("goods_suit_history", suitHistory.toArray(new String[suitHistory.size()]));
    }

    private void initViews() {
        inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        searchEdit = (MyAutoCompleteTextView) findViewById(R.id.edit);
        clearButton = findViewById(R.id.edit_clear);
        searchButton = findViewById(R.id.do_search);
        // The drop-down spans the screen width and the screen height minus 105 dp. It is anchored
        // to my_title and offset 1 dp below it.
        searchEdit.setDropDownHeight(AppContext.getScreenHeight() - ScreenUtils.dpToPx(105.0F));
        searchEdit.setDropDownWidth(AppContext.getScreenWidth());
        searchEdit.setDropDownVerticalOffset(ScreenUtils.dpToPx(1.0F));
        searchEdit.setDropDownAnchor(R.id.my_title);
        int left = ScreenUtils.dpToPx(10.0F);
        int right = ScreenUtils.dpToPx(25.0F);
        searchEdit.setPadding(left, 0, right, 0);

        // The "怎么搭" label is passed only in suit-only mode. Otherwise the adapter gets an empty
        // string.
        suitSuggestAdapter = new SuitSuggestAdapter(this, suitTags, suitOnly ? "怎么搭" : "");

        ThreadUtil.post(new InitSuggestTask(this));

        searchEdit.addTextChangedListener(new SearchTextWatcher(this));
        searchEdit.setOnEditorActionListener(new EditorActionListener(this));
        clearButton.setOnClickListener(new ClearClickListener(this));
        searchButton.setOnClickListener(new SearchClickListener(this));

        // Both adapters are built over the same directLinks list.
        historyAdapter = new HistoryAdapter(this, directLinks, "");
        resultAdapter = new ResultAdapter(this, directLinks);
    }


    private void initFragment() {
        // word may be null or empty. It is passed on to the fragment as it is.
        String word = getIntent().getStringExtra("extra_key_word");
        resultFragment = SearchResultFragment.newInstance(searchTab, word, suitOnly);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.add(R.id.body_fragment, resultFragment);
        // The commit is skipped while finishing. commitAllowingStateLoss lets it proceed even
        // after state has been saved, at the cost of possibly losing it on restore.
        if (!isFinishing())
            ft.commitAllowingStateLoss();
    }

    public void showNoResultDialog(CYZSBoard board) {
        // The input is cleared and the clear button hidden before the dialog opens. The retry
        // listener receives the board.
        searchEdit.setText("");
        clearButton.setVisibility(View.GONE);
        ImageLoadUtils.createDialogText(this, "", "啊哦,小助手还在学习中,您搜索的衣衣小助手还不会搭,去社区问问达人们的意见吧!", "换个词儿试试", "去社区提问", new AskCommunityListener(this), new RetryKeywordListener(this, board));
    }

    public void setFragmentPosition(int pos) {
        resultFragment.selectTab(pos);
    }

    /**
     * 将关键词填入输入框
     */
    public void applyKeyword(String text) {
        // suppressTextWatcher is false only around the setText below, and is restored to true
        // right after it.
        inputManager.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
        suppressTextWatcher = false;

        if (searchTab.equals("搭配")) {
            // Only the current tab's suggestion adapter is switched to filtering. Each adapter is
            // null-checked, so this works before they exist, and the 品牌 tab touches neither.
            if (suitSuggestAdapter != null) {
                suitSuggestAdapter.setFiltering(true);
            }
        } else if (searchTab.equals("单品")) {
            if (singleSuggestAdapter != null) {
                singleSuggestAdapter.setFiltering(true);
            }
        }

        searchEdit.setText(text);

        suppressTextWatcher = true;
    }

    public void performSearch() {
        // The text is trimmed first, so input of only spaces counts as empty and takes the
        // preselected-keyword branch.
        String key = searchEdit.getText().toString().trim();
        if (!TextUtils.isEmpty(key)) {
            inputManager.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
            // The search runs 200 ms after the keyboard is hidden.
            searchEdit.postDelayed(new SearchRunnable(this, key), 200);
        } else if (selectedKeyword != null) {
            // With empty input and a preselected keyword, its link is opened, it is recorded in
            // history once, and request 170 is sent with its keywordId.
            DeepLinkRouter.openUri(selectedKeyword.link, this, true);
            if (!historySaved) {
                String[] words = AppConfig.getInstance().getStringArray("search_tip_history");
                ArrayList<String> list = new ArrayList<>();
                if (words != null && words.length > 0) {
                    list.addAll(Arrays.asList(words));
                }
                if (list.isEmpty()) {
                    list.add(0, selectedKeyword.name);
                } else {
                    // New names go to the front, and the list is capped at 10 by dropping the last
                    // entry; for example, 10 stored entries plus a new one leaves 10. A name
                    // already present leaves the list unchanged rather than moving it to the
                    // front.
                    if (!list.contains(selectedKeyword.name)) {
                        list.add(0, selectedKeyword.name);
                        if (list.size() > 10) {
                            list.remove(list.size() - 1);
                        }
                    }
                }
                AppConfig.getInstance().putStringArray("search_tip_history", list.toArray(new String[list.size()]));
                AppContextHolder.saveKeywordId(selectedKeyword.keywordId);
                historySaved = true;
            }
            // Unlike the history write, this request is sent on every call that takes this branch.
            ApiController.getInstance(AppContext.instance).request(170, selectedKeyword.keywordId, "", new KeywordCallback(this));
        }
    }

    /**
     * 填入关键词并进行搜索
     */
    public void searchWithKeyword(String text) {
        // performSearch reads the input text, so applyKeyword must set it first.
        applyKeyword(text);
        performSearch();

    }

    public void clearSuggestions() {
        searchEdit.dismissDropDown();
        // Detaching the adapter means the next showSuggestionAdapter call always installs a
        // suggestion adapter.
        searchEdit.setAdapter(null);
        lastInput = "";
    }

    public void postSuggestionRequest() {
        // This is a debounce: each call cancels the pending message 6 and schedules a new one 500
        // ms later. Keystrokes less than 500 ms apart therefore lead to a single request, after
        // the last one.
        searchHandler.removeMessages(6);
        searchHandler.sendEmptyMessageDelayed(6, 500);
    }

    /**
     * 加载悬浮列表
     * @param key
     */
    private void loadSuggestions(String key) {
        // Suit-only mode uses the local adapters. Otherwise the server is queried with itemType 1
        // for 单品, 2 for 搭配 or 3 for 品牌.
        if (suitOnly) {
            showSuggestionAdapter(key);
        } else {
            int itemType = 1; //1->单品  2->搭配    3-》品牌
            if ("搭配".equals(searchTab)) {
                itemType = 2;
            } else if ("品牌".equals(searchTab)) {
                itemType = 3;
            }
            SearchController.getInstance(this).search(itemType, key, new SearchCallback(this, key));
        }
    }

    /**
     * 根据关键字设置悬浮列表的adapter
     * @param key
     */
    private void showSuggestionAdapter(String key) {
        ListAdapter preAdapter = searchEdit.getAdapter();
        if ("单品".equals(searchTab)) {
            // The adapter is swapped only when a different kind is installed. The text is then set
            // again and the cursor moved to its end; for example, key "abc" gives selection 3.
            if (preAdapter == null || !(preAdapter instanceof SingleSuggestAdapter)) {
                singleSuggestAdapter.setKeyword(key);
                searchEdit.setAdapter(singleSuggestAdapter);
                searchEdit.setText(key);
                searchEdit.setSelection(key.length());
            }
        } else if ("搭配".equals(searchTab)) {
            if (preAdapter == null || !(preAdapter instanceof SuitSuggestAdapter)) {
                suitSuggestAdapter.setKeyword(key);
                searchEdit.setAdapter(suitSuggestAdapter);
                searchEdit.setText(key);
                searchEdit.setSelection(key.length());
            }
        } else {
            // The 品牌 tab has no local adapter, so the drop-down is just closed.
            searchEdit.dismissDropDown();
        }
    }

    public static void startActivity(Context context) {
        // Opens the search screen in normal mode, not suit-only.
        startSuitOnly(context, false);
    }

    public static void startSuitOnly(Context context, boolean suitOnly) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra("EXTRA_SUIT_ONLY", suitOnly);
        context.startActivity(intent);
    }

    public static void startWithTab(Context context, String tabId) {
        // The empty keyword counts as no keyword in onCreate, so the keyboard still opens.
        startWithTabAndKeyword(context, tabId, "");
    }

    public static void startWithKeywordList(Context context, ArrayList<CYZSSearchKeyword> keywords, int pos) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putParcelableArrayListExtra("EXTRA_SEARCH_KEYWORD", keywords);
        // pos indexes into keywords. -1 leaves no keyword preselected.
        intent.putExtra("EXTRA_SEARCH_KEYWORD_POS", pos);
        context.startActivity(intent);
    }

    public static void startWithTabAndKeyword(Context context, String tabId, String keyWord) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra("extra_tab", tabId);
        intent.putExtra("extra_key_word", keyWord);
        context.startActivity(intent);
    }

    public void hideKeyboard() {
        // Hides the soft keyboard for the search input.
        ImageLoadUtils.hideSoftInput(this, searchEdit);
    }

}
