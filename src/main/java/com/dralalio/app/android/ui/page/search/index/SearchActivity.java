/*
 * Runs the search screen. It reads the starting tab, the keyword and an optional preset keyword
 * from the launching Intent, restores the saved search history, wires up the auto-complete input
 * and adds a pager fragment that shows results per tab. Typed text reaches dispatchSearch through
 * the text watcher and the handler's delayed message 6; dispatchSearch picks a suggestion type
 * from currentTab and asks either the search controller or the article fragment for suggestions.
 * Submitted input goes through performSearch and handleCustomLink, which opens a keyword's custom
 * link only a limited number of times per user, counted in the "keyword_limit" preferences. The
 * static start methods build the Intents that onCreate reads.
 */
package com.dralalio.app.android.ui.page.search.index;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListAdapter;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.AppSettings;
import com.dralalio.app.android.EventStats;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSBoard;
import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.bean.CYZSSearchKeyword;
import com.dralalio.app.android.bean.DPTags;
import com.dralalio.app.android.bean.HotAritcle;
import com.dralalio.app.android.bean.HotSearchCustomLink;
import com.dralalio.app.android.bean.HotSearchUser;
import com.dralalio.app.android.bean.SearchDirectLink;
import com.dralalio.app.android.bean.SearchGoodsHot;
import com.dralalio.app.android.controller.SearchController;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.ui.base.activity.BaseActivity;
import com.dralalio.app.android.ui.base.fragment.BaseFragment;
import com.dralalio.app.android.ui.base.fragment.BaseWaterfallWithViewPagerFragment;
import com.dralalio.app.android.ui.page.search.aritcle.SearchAritcleFragment;
import com.dralalio.app.android.ui.page.search.goods.SearchGoodsInputLay;
import com.dralalio.app.android.utils.BroadcastSender;
import com.dralalio.app.android.utils.CategoryTagsUtils;
import com.dralalio.app.android.utils.DeepLinkRouter;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.MyAutoCompleteTextView;
import com.dralalio.common.util.Md5Utils;
import com.dralalio.common.util.ScreenUtils;
import com.dralalio.common.util.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import com.dralalio.app.android.bean.SuitTag;
import java.util.Map;

public class SearchActivity extends BaseActivity {
    InputMethodManager inputMethodManager;
    SearchViewPagerFragment pagerFragment;
    public MyAutoCompleteTextView searchInput;
    View clearView;
    public SearchGoodsInputLay searchInputLay;
    /**
     * Set from EXTRA_SUIT_ONLY. When true, onCreate forces the 搭配 tab and dispatchSearch shows
     * local tag suggestions instead of requesting tips.
     */
    public boolean suitOnly = false;
    /**
     * Holds a tab label, not an index. onCreate maps extra_tab onto it, and dispatchSearch,
     * applyKeyword and showSuggestions branch on it.
     */
    public String currentTab = "专题";
    SearchTagAdapter suitAdapter;
    SearchProductTagAdapter productAdapter;
    SearchKeywordAdapter keywordAdapter;
    /**
     * Static, so it is shared by every instance and outlives this activity. Only a request-43
     * result with showAdvertise set to false turns it off.
     */
    public static boolean showAdvertise = true;
    SearchSuggestAdapter topicAdapter;
    /**
     * Cleared only while applyKeyword sets the input text programmatically, and restored right
     * after.
     */
    boolean suppressTextWatch = true;
    SearchDirectLinkAdapter boardAdapter;
    /**
     * Set by performSearch. While it is true, onResume does not reopen the suggestion dropdown.
     */
    public boolean submitting = false;
    ArrayList<DPTags> tags = new ArrayList<DPTags>();
    public ArrayList<String> hotKeywords = new ArrayList<String>();
    public ArrayList<String> tipKeywords = new ArrayList<String>();
    public ArrayList<HotSearchUser> hotUsers = new ArrayList<HotSearchUser>();
    public ArrayList<HotAritcle> hotArticles = new ArrayList<HotAritcle>();
    public ArrayList<String> keywordList = new ArrayList<String>();
    public Map<String, HotSearchCustomLink> customLinks = new HashMap<String, HotSearchCustomLink>();
    public ArrayList<String> recommendWords = new ArrayList<String>();
    public CYZSImage advertiseImage = new CYZSImage();
    public ArrayList<SearchGoodsHot> goodsHot = new ArrayList<SearchGoodsHot>();
    List<SearchDirectLink> directLinks = new ArrayList<SearchDirectLink>();
    public String lastKeyword = "";
    /**
     * Loaded from "goods_suit_history" and kept to at most 15 entries. Entry 0 is treated as the
     * latest search when a request-43 result refills the input.
     */
    public List<String> historyList = new ArrayList<String>();
    public boolean customLinksEnabled = true;
    /**
     * Static flag. onNewIntent clears it so that the next article-type dispatchSearch skips one
     * article search; dispatchSearch then sets it back to true.
     */
    public static boolean articleSearchPending = true;
    /**
     * Taken from EXTRA_SEARCH_KEYWORD at EXTRA_SEARCH_KEYWORD_POS. It supplies the input hint and,
     * on the 单品 tab with empty input, the link to open.
     */
    private CYZSSearchKeyword selectedKeyword;
    /**
     * Ensures the selected keyword is written to "search_tip_history" and broadcast at most once
     * per activity instance.
     */
    private boolean keywordTipSaved;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case 33:
                    if (data != null) {
                        int enter = data.getIntExtra("enter_position", -1);
                        int exit = data.getIntExtra("exit_position", -1);
                        // The waterfall scrolls only when the position changed and was actually
                        // returned; -1 is the value when the extra is missing.
                        if (enter != exit && -1 != exit) {
                            BaseFragment fragment = pagerFragment.getCurrentFragment();
                            if (fragment != null && fragment instanceof BaseWaterfallWithViewPagerFragment) {
                                BaseWaterfallWithViewPagerFragment waterfall = ((BaseWaterfallWithViewPagerFragment) pagerFragment.getCurrentFragment());
                                // Scrolls the current waterfall list to the returned position,
                                // e.g. enter 3 and exit 7 select row 7. Other fragment types are
                                // left alone.
                                waterfall.refreshView.getRefreshableView().setSelection(exit);
                            }
                        }
                    }
                    break;
                case 43:
                    // Rebuilds historyList from the stored array instead of the in-memory copy,
                    // then trims it from the end; 18 stored entries leave the first 15.
                    historyList.clear();
                    String[] arrays = AppSettings.getInstance().getStringArray("goods_suit_history");
                    if (arrays != null && arrays.length > 0) {
                        List<String> history = Arrays.asList(arrays);
                        historyList.addAll(history);
                        while (historyList.size() > 15) {
                            historyList.remove(historyList.size() - 1);
                        }
                    }
                    if (data != null) {
                        if (data.hasExtra("inputKey")) {
                            String keyword = data.getStringExtra("inputKey");
                            // An empty inputKey switches the input layout back to mode 1 and sends
                            // an empty keyword to the pager before the input is cleared.
                            if (keyword.length() == 0) {
                                resetSearch();
                            }
                            searchInput.setText(keyword);
                        } else if (historyList.size() > 0 && !TextUtils.equals(historyList.get(0), searchInput.getText().toString())) {
                            searchInput.setText(historyList.get(0));
                        }

                        // A missing extra defaults to true, so only an explicit false hides the
                        // advertisement. Because the flag is static, it stays off for later
                        // instances too.
                        if (!data.getBooleanExtra("showAdvertise", true)) {
                            showAdvertise = false;
                            advertiseImage.image = "";
                        }
                    } else {
                        if (historyList.size() > 0 && !TextUtils.equals(historyList.get(0), searchInput.getText().toString())) {
                            searchInput.setText(historyList.get(0));
                        }
                    }
                    break;
            }

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        Intent intent = getIntent();
        // extra_tab may be an index "0" to "6" or the tab label itself, and both map to the same
        // label. Unknown values fall back to 专题, and an absent extra keeps the initial 专题.
        String text = intent.getStringExtra("extra_tab");

        if (!TextUtils.isEmpty(text)) {
            switch (text) {
                case "0":
                case "搭配":
                    currentTab = "搭配";
                    break;
                case "1":
                case "单品":
                    currentTab = "单品";
                    break;
                case "2":
                case "店铺":
                    currentTab = "店铺";
                    break;
                case "3":
                case "文章":
                    currentTab = "文章";
                    break;
                case "4":
                case "专题":
                    currentTab = "专题";
                    break;
                case "5":
                case "ICON":
                    currentTab = "ICON";
                    break;
                case "6":
                case "动态":
                    currentTab = "动态";
                    break;
                default:
                    currentTab = "专题";
                    break;
            }
        }

        String[] arrays = AppSettings.getInstance().getStringArray("goods_suit_history");

        if (arrays != null && arrays.length > 0) {
            List<String> history = Arrays.asList(arrays);
            historyList.addAll(history);
            // Same 15-entry cap as in onActivityResult: extra entries are dropped from the end.
            while (historyList.size() > 15) {
                historyList.remove(historyList.size() - 1);
            }
        }

        // Read after the tab mapping, so suit-only mode overrides any extra_tab.
        suitOnly = intent.getBooleanExtra("EXTRA_SUIT_ONLY", false);
        if (suitOnly) {
            currentTab = "搭配";
        }

        ArrayList<CYZSSearchKeyword> parcelableArrayListExtra = intent.getParcelableArrayListExtra("EXTRA_SEARCH_KEYWORD");
        int intExtra = intent.getIntExtra("EXTRA_SEARCH_KEYWORD_POS", -1);
        // A preset keyword needs both a non-empty list and a position other than -1, the default
        // when the extra is missing.
        if (parcelableArrayListExtra != null && parcelableArrayListExtra.size() > 0 && intExtra != -1) {
            selectedKeyword = parcelableArrayListExtra.get(intExtra);
        }

        // initViews must run first because initPagerFragment and the lines below use searchInput,
        // and the hint override needs pagerFragment.
        initViews();
        initPagerFragment();
        String keyword = intent.getStringExtra("extra_key_word");
        if (TextUtils.isEmpty(keyword)) {//需要搜索的关键字为空，弹出键盘
            // With no keyword to search, the keyboard runnable is queued on the input's message
            // queue instead of running inside onCreate.
            searchInput.postDelayed(new ShowKeyboardRunnable(this), 0);
            if (selectedKeyword != null) {
                pagerFragment.setHintOverride(selectedKeyword.name);
            }
        }

        SearchController controller = SearchController.getInstance(this);
        // Two asynchronous requests, one for the custom-link keywords and one for the hot keyword
        // data; each callback holds a reference to this activity.
        controller.getCustomLinkKeywords(new CustomLinkCallback(this));
        controller.getKeywords(new SearchDataCallback(this));

        queryParams = "keywords=" + keyword + "&type=" + text;
        // The usage counts in "keyword_limit" belong to one user. If the stored user_id (default
        // "1") differs from the current user, all counts are wiped before the current id is
        // stored.
        if (!getKeywordPrefs().getString("user_id", "1").equals(AppContext.userId)) {
            getKeywordPrefs().edit().clear().apply();
        }
        getKeywordPrefs().edit().putString("user_id", AppContext.userId).apply();
    }

    @Override
    @Instrumented
    protected void onNewIntent(Intent intent) {
        VdsAgent.onNewIntent(this, intent);
        super.onNewIntent(intent);
        // Replaces the stored Intent so later getIntent calls see the new extras.
        setIntent(intent);
        String keyword = intent.getStringExtra("extra_key_word");
        String tab = intent.getStringExtra("extra_tab");
        if (pagerFragment != null) {
            searchInput.setText(keyword);
            // A 搭配 tab value selects pager tab 1. Any other value, including a numeric index,
            // searches the keyword in the current tab.
            if ("搭配".equals(tab)) {
                pagerFragment.selectTab(1);
            } else {
                pagerFragment.searchInCurrentTab(keyword);
            }
            articleSearchPending = false;

            Editable editable = searchInput.getText();
            // Moves the cursor to the end of the newly set text.
            Selection.setSelection(editable, editable.length());
        }
    }

    @Override
    protected String getPageUrlPath() {
        return "search";
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reopens the dropdown only if the input has text, no search has been submitted, the input
        // layout is editing and the adapter has items.
        if (!TextUtils.isEmpty(searchInput.getText().toString()) && !submitting
                && searchInputLay != null && searchInputLay.isEditing()
                && searchInput.getAdapter() != null && !searchInput.getAdapter().isEmpty()) {
            searchInput.showDropDown();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // History is persisted only here and through direct saveHistory calls.
        saveHistory();
        if (handler != null) {
            // Drops pending messages, including a delayed suggestion message 6, so none is handled
            // after destroy.
            handler.removeCallbacksAndMessages(null);
        }
    }

    public void saveHistory() {
        // Writes the whole current list, at most 15 entries, back under the same key onCreate
        // reads.
        AppSettings.getInstance().putStringArray("goods_suit_history",
                historyList.toArray(new String[historyList.size()]));
    }

    private void initViews() {
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        searchInput = (MyAutoCompleteTextView) findViewById(R.id.search_input);
        searchInput.setHint(getString(R.string.search_input_hint));
        searchInputLay = (SearchGoodsInputLay) findViewById(R.id.search_input_lay);
        clearView = findViewById(R.id.search_clear);
        int leftPadding = ScreenUtils.dpToPx(10.0F);
        int rightPadding = ScreenUtils.dpToPx(25.0F);
        searchInput.setPadding(leftPadding, 0, rightPadding, 0);
        // Emits an empty SuitTag list on the io scheduler, where TagListMapper also runs. The
        // mapped result is delivered to SuitTagCallback on the main thread.
        rx.Observable.<List<SuitTag>>just(new ArrayList<SuitTag>())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .map(new TagListMapper(this)).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new SuitTagCallback(this));
        CategoryTagsUtils.refreshCategoryTags(new CategoryTagsCallback(this));
        // Detaches the input layout's own watcher, so edits reach SearchTextWatcher instead.
        searchInput.removeTextChangedListener(searchInputLay.textWatcher);
        searchInput.addTextChangedListener(new SearchTextWatcher(this));
        searchInput.setOnEditorActionListener(new SearchEditorActionListener(this));
        findViewById(R.id.search_back).setOnClickListener(new SearchClickListener(this));
        clearView.setOnClickListener(new ClearInputClickListener(this));

        // All three adapters are built on the same directLinks list.
        keywordAdapter = new SearchKeywordAdapter(this, directLinks, "");
        boardAdapter = new SearchDirectLinkAdapter(this, directLinks);
        topicAdapter = new SearchSuggestAdapter(this, directLinks);

        View view = getWindow().getDecorView();
        view.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardLayoutListener(this, view));

        // The suggestion dropdown spans the screen width, sizes to its content and hangs from the
        // search_guide view.
        searchInput.setDropDownWidth(AppContext.getScreenWidth());
        searchInput.setDropDownVerticalOffset(0);
        searchInput.setDropDownHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        searchInput.setDropDownAnchor(R.id.search_guide);
    }

    public void resetSearch() {
        // Mode 1 is set on the input layout first; the pager is notified only once it exists.
        searchInputLay.setMode(1);
        if (pagerFragment != null) {
            pagerFragment.sendKeyword("");
        }
    }

    // 创建分页Fragment
    private void initPagerFragment() {
        Intent intent = getIntent();
        String keyword = intent.getStringExtra("extra_key_word");
        // Uses currentTab after onCreate's mapping and the suit-only override, plus the original
        // keyword extra.
        pagerFragment = SearchViewPagerFragment.newInstance(currentTab, keyword, suitOnly);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.pager_content, pagerFragment);
        if (!isFinishing()) {
            // The commit is skipped when the activity is finishing. commitAllowingStateLoss does
            // not throw if state has already been saved.
            transaction.commitAllowingStateLoss();
        }
    }

    @Override
    public void goBack(View view) {
        if (inputMethodManager != null && searchInput != null) {
            // Hides the keyboard before leaving, so it does not stay open over the previous
            // screen.
            inputMethodManager.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
        }
        super.goBack(view);
    }

    public void showNoMatchDialog(CYZSBoard board) {
        // Clears the input and hides the clear button before the dialog appears. The second action
        // opens the given board, and the first only dismisses.
        searchInput.setText("");
        clearView.setVisibility(View.GONE);

        ImageLoadUtils.createDialogText(this, "", "啊哦,小助手还在学习中,您搜索的衣衣小助手还不会搭,去社区问问达人们的意见吧!", "换个词儿试试", "去社区提问", new DismissDialogCallback(this), new BoardDialogCallback(this, board));
    }

    public void selectTab(int which) {
        pagerFragment.selectTab(which);
    }

    public void applyKeyword(String keyword) {
        inputMethodManager.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
        // Order matters: the flag and the adapter's skip-filter are set before setText so the
        // change is not treated as typing; the flag is then restored.
        suppressTextWatch = false;
        if (currentTab.equals("搭配")) {
            if (suitAdapter != null) {
                suitAdapter.setSkipFilter(true);
            }
        } else if (currentTab.equals("单品")) {
            if (productAdapter != null) {
                productAdapter.setSkipFilter(true);
            }
        }
        searchInput.setText(keyword);
        Editable editable = searchInput.getText();
        Selection.setSelection(editable, editable.length());
        suppressTextWatch = true;
    }

    public void onSearchClicked() {
        // Whitespace-only input counts as empty and sends an empty keyword to the pager instead of
        // searching.
        if (TextUtils.isEmpty(searchInput.getText().toString().trim())) {
            pagerFragment.sendKeyword("");
        } else {
            performSearch();
        }
    }

    final SharedPreferences getKeywordPrefs() {
        return getSharedPreferences("keyword_limit", Context.MODE_PRIVATE);
    }

    public void performSearch() {
        // Set even when the input is empty and nothing else happens.
        submitting = true;
        String keyword = searchInput.getText().toString().trim();
        // Tags come from the trimmed keyword, and are set even when it is empty.
        searchInputLay.setTags(StringUtils.splitToUniqueList(keyword));
        if (!TextUtils.isEmpty(keyword)) {
            inputMethodManager.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
            // The suggestion update is posted so it runs after the keyboard hide call returns.
            searchInput.post(new UpdateSuggestRunnable(this, keyword));
        } else if ((selectedKeyword != null) && currentTab.equals("单品")) {
            DeepLinkRouter.openUri(selectedKeyword.link, this, true);
            hideKeyboard();
            if (!keywordTipSaved) {
                String[] arrays = AppSettings.getInstance().getStringArray(
                        "search_tip_history");
                List<String> timeList = new ArrayList<String>();
                if (arrays != null && arrays.length > 0) {
                    List<String> history = Arrays.asList(arrays);
                    timeList.addAll(history);
                }
                // Keeps a most-recent-first list without duplicates, capped at 10. A new name with
                // 10 entries present makes 11, so the last is dropped; a name already present is
                // not moved.
                if (timeList.isEmpty()) {
                    timeList.add(0, selectedKeyword.name);
                } else if (!timeList.contains(selectedKeyword.name)) {
                    timeList.add(0, selectedKeyword.name);
                    if (timeList.size() > 10) {
                        timeList.remove(timeList.size() - 1);
                    }
                }

                AppSettings.getInstance().putStringArray(
                        "search_tip_history",
                        timeList.toArray(new String[timeList.size()]));
                BroadcastSender.sendSearchKeywordSuccessBroadcast(selectedKeyword.keywordId);
                keywordTipSaved = true;
            }

            // This click statistic is sent on every such open, not only the first.
            StatisticsController.getInstance(AppContext.baseContext).statClickWithSubType(170,selectedKeyword.keywordId,"",new EmptyRequestCallback(this));
        }
    }

    // 获取搜索关键字，如果存在于自定义链接关键字中，尝试打开自定义链接，并且更新访问次数
    public void handleCustomLink() {
        String key = searchInput.getText().toString().trim();
        // Matches the trimmed input exactly against the custom-link keys.
        if (customLinksEnabled && customLinks.containsKey(key)) {
            HotSearchCustomLink linkObj = customLinks.get(key);
            // Uses are counted under the MD5 of the link's keyword. With limit 3 the link opens
            // for counts 0, 1 and 2, and later searches do nothing; limit 0 never opens it.
            String keyMD5 = Md5Utils.md5Hex(linkObj.keyword);
            int used = getKeywordPrefs().getInt(keyMD5, 0);
            if (used < linkObj.limit) {
                DeepLinkRouter.openUri(linkObj.link, this, true);
                getKeywordPrefs().edit().putInt(keyMD5, used + 1).apply();
                Map<String, String> prop = new HashMap<>();
                prop.put("keyword", key);
                EventStats.trackEventWithType("", "", "activity", "searchKeyword",prop);
            }
        }
    }

    public void searchWithKeyword(String keyword) {
        // applyKeyword must come first because performSearch reads the keyword back from the
        // input.
        applyKeyword(keyword);
        performSearch();
    }

    public void clearSuggestions() {
        searchInput.dismissDropDown();
        // Removing the adapter keeps the dropdown from reopening with old suggestions.
        searchInput.setAdapter(null);
        lastKeyword = "";
    }

    /**
     * Message 6 drives delayed suggestions; onDestroy clears this handler's queue.
     */
    public Handler handler = new SearchHandler(this);

    public void postSuggestionDelayed() {
        // Debounces: each call cancels the pending message, so calls at 0, 200 and 400 ms produce
        // one message at 900 ms.
        handler.removeMessages(6);
        handler.sendEmptyMessageDelayed(6, 500L);
    }

    // 搜索后获取联想词典
    void dispatchSearch(String keyword) {
        // Suit-only mode uses the local tag adapters and never requests remote tips.
        if (suitOnly) {
            showSuggestions(keyword);
        } else {
            // Type 1 covers 单品 and any label not matched below.
            int type = 1;
            if ("搭配".equals(currentTab)) {
                // 获取搭配的联想词
                type = 2;
            } else if ("店铺".equals(currentTab)) {
                // 获取店铺的联想词
                type = 3;
            } else if ("文章".equals(currentTab)) {
                type = 4;
            } else if ("ICON".equals(currentTab)) {
                type = 5;
            } else if ("专题".equals(currentTab)) {
                type = 6;
            } else if ("动态".equals(currentTab)) {
                type = 7;
            }
            if (type == 4) {
                // The article type goes to the article fragment instead of the controller, and is
                // skipped once after onNewIntent.
                if (articleSearchPending) {
                    SearchAritcleFragment.getInstance().searchArticles(keyword);
                }
                articleSearchPending = true;
            } else {
                // The callback keeps the keyword, so the response can be tied to the text it was
                // requested for.
                SearchController.getInstance(this).getTip(type, keyword, new SearchRequestCallback(this, keyword));
            }
        }
    }

    void showSuggestions(String keyword) {
        ListAdapter adapter = searchInput.getAdapter();
        if ("单品".equals(currentTab) && productAdapter != null) {
            // The product adapter is installed only if it is not already there; setText then shows
            // the keyword with the cursor at the end. If it is already installed, nothing changes.
            if (adapter == null || !(adapter instanceof SearchProductTagAdapter)) {
                productAdapter.setKeyword(keyword);
                searchInput.setAdapter(productAdapter);
                searchInput.setText(keyword);
                searchInput.setSelection(keyword.length());
            }
        } else if ("搭配".equals(currentTab) && suitAdapter != null) {
            // Same as the 单品 branch, but uses the suit tag adapter and setCurrentKeyword.
            if (adapter == null || !(adapter instanceof SearchTagAdapter)) {
                suitAdapter.setCurrentKeyword(keyword);
                searchInput.setAdapter(suitAdapter);
                searchInput.setText(keyword);
                searchInput.setSelection(keyword.length());
            }
        } else {
            // Other tabs, or a tab whose adapter is still null, only close the dropdown.
            searchInput.dismissDropDown();
        }
    }

    public static void start(Context context) {
        // Tab "4" maps to 专题 in onCreate, and the empty keyword makes the screen open the
        // keyboard.
        start(context, "4", "");
    }

    public static void startSuitOnly(Context context, boolean is) {
        // No tab or keyword extras: onCreate forces 搭配 when the flag is true and opens the
        // keyboard.
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra("EXTRA_SUIT_ONLY", is);
        context.startActivity(intent);
    }

    public static void startWithTab(Context context, String tabIndex) {
        start(context, tabIndex, "");
    }

    /**
     * 传递关键字对象
     */
    public static void startWithKeywords(Context context, ArrayList<CYZSSearchKeyword> parcelableArrayListExtra, int intExtra, String tabIndex) {
        // intExtra must index into the list, because onCreate reads the keyword at that position.
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putParcelableArrayListExtra("EXTRA_SEARCH_KEYWORD", parcelableArrayListExtra);
        intent.putExtra("EXTRA_SEARCH_KEYWORD_POS", intExtra);
        intent.putExtra("extra_tab", tabIndex);
        context.startActivity(intent);
    }

    public static void start(Context context, String tabIndex, String keyword) {
        Intent intent = new Intent(context, SearchActivity.class);
        // An empty tabIndex falls back to "4", the same default as start(Context).
        if (!TextUtils.isEmpty(tabIndex)) {
            intent.putExtra("extra_tab", tabIndex);
        } else {
            intent.putExtra("extra_tab", "4");
        }
        intent.putExtra("extra_key_word", keyword);
        context.startActivity(intent);
    }

    /**
     * 跳转页面自动显示关键字
     */
    public static void startWithKeywordItem(Context context, String tabIndex, String keyword, CYZSSearchKeyword item) {
        // Wraps the single item at position 0, so onCreate takes it as selectedKeyword.
        List<CYZSSearchKeyword> parcelableArrayListExtra = new ArrayList<>();
        parcelableArrayListExtra.add(item);
        Intent intent = new Intent(context, SearchActivity.class);
        if (!TextUtils.isEmpty(tabIndex)) {
            intent.putExtra("extra_tab", tabIndex);
        } else {
            intent.putExtra("extra_tab", "4");
        }
        intent.putExtra("extra_key_word", keyword);
        // The raw cast is needed because putParcelableArrayListExtra takes an ArrayList.
        intent.putParcelableArrayListExtra("EXTRA_SEARCH_KEYWORD", (ArrayList) parcelableArrayListExtra);
        intent.putExtra("EXTRA_SEARCH_KEYWORD_POS", 0);
        context.startActivity(intent);
    }

    public void hideKeyboard() {
        // Goes through ImageLoadUtils, using the input as the focused view.
        ImageLoadUtils.hideSoftInput(this, searchInput);
    }
}
