package com.dralalio.app.android;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import com.dralalio.app.android.bean.SearchDirectLink;
import com.dralalio.app.android.ui.base.fragment.BaseViewPagerFragment;
import com.dralalio.app.android.ui.page.code.scanner.CodeScannerActivity;
import com.dralalio.app.android.ui.page.search.combine.views.SearchCombineCommunityView;
import com.dralalio.app.android.ui.page.search.index.SearchActivity;

import org.junit.Test;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.dralalio.app.android.ArticleJobsTest.listedTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Combined search, the search hub's custom link keywords and tabs, goods, suit and user search, the code scanner. */
public class SearchJobsTest extends AppTest {

    /** The combined search shows one section per kind with what matches the keyword. */
    @Test
    public void combinedSearchShowsMatchesByKind() throws Exception {
        List<String> texts = listedTexts(openLink("cyzs://comprehensiveSearch?types=31&keyword=%E8%A1%AC"));
        assertTrue(texts.toString(), texts.contains("商品") && texts.contains("白衬衫的五种穿法"));
        // the 时尚 row's click count is the media's read count
        assertTrue(texts.toString(), texts.contains("80"));
    }

    /** A 社区 row shows the post's text and the counts its thread page has (clicks, praises, replies). */
    @Test
    public void combinedSearchPostRowShowsTextAndCounts() throws Exception {
        startApp();
        apiData("forum.praise", "threadId", "401");
        closeScreens();
        Activity combined = openLink("cyzs://comprehensiveSearch?types=16&keyword=%E9%80%9A%E5%8B%A4");
        List<String> row = new ArrayList<>();
        texts(find(combined.getWindow().getDecorView(), SearchCombineCommunityView.class), row);
        assertEquals(Arrays.asList("求推荐通勤鞋", "预算三百以内", "0", "1", "1"), row);
    }

    /** A section's 查看更多 opens the search hub's tab for its kind, searching the keyword there. */
    @Test
    public void combinedSearchMoreOpensHubTab() throws Exception {
        Activity combined = openLink("cyzs://comprehensiveSearch?types=4&keyword=%E8%A1%AC");
        settle(1500);
        find(combined.getWindow().getDecorView(), com.dralalio.app.android.ui.page.search.combine.views.SearchCombineMoreView.class).performClick();
        SearchActivity hub = (SearchActivity) follow(combined);
        settle(1500);
        assertEquals("文章", hub.currentTab);
        assertTrue(pageTexts(hub).toString(), pageTexts(hub).contains("白衬衫的五种穿法"));
    }

    /** The combined search opened without a keyword lists the server's hot keywords (search.getCombineDefine). */
    @Test
    public void combinedSearchDefineGivesHotKeywords() throws Exception {
        List<String> texts = listedTexts(openLink("cyzs://comprehensiveSearch?types=31"));
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("连衣裙", "衬衫", "牛仔裤")));
    }

    /** A hot-search answer without hot keywords still gives its hint, with no keywords. */
    @Test
    public void hotSearchWithoutKeywordsKeepsHint() throws Exception {
        com.dralalio.app.android.ui.page.search.model.HotSearchData data =
                com.dralalio.app.android.ui.page.search.model.HotSearchData.fromJson(new org.json.JSONObject("{\"hint\":\"连衣裙\"}"));
        assertEquals("连衣裙", data.hint);
        assertEquals(List.of(), data.keywords);
    }

    /** On a first run (no tag cache yet) typing in the combined search suggests nothing and throws nothing. */
    @Test
    public void combinedSearchTypingOnFirstRun() throws Exception {
        List<Throwable> thrown = new java.util.concurrent.CopyOnWriteArrayList<>();
        Activity combined = openLink("cyzs://comprehensiveSearch?types=31");
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> thrown.add(e));
        try {
            ((TextView) combined.findViewById(R.id.search_input)).setText("针");
            settle(1500);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
        assertEquals(List.of(), thrown);
        assertFalse(combined.findViewById(R.id.suggest_list).isShown());
    }

    /** A start after a stop in the background sends user.init, whose tagsUpdated caches the goods tags; typing in the combined search suggests them, and typing one in a shop's goods search asks for its recommended keywords. */
    @Test
    public void combinedSearchSuggestsCachedTags() throws Exception {
        com.dralalio.app.android.utils.PrefsUtils.putBoolean("config_init", true);
        Activity main = startApp();
        settle(1500);
        assertTrue(com.dralalio.app.android.utils.DeepLinkRouter.openUri("cyzs://comprehensiveSearch?types=31", main, true));
        Activity combined = follow(main);
        ((TextView) combined.findViewById(R.id.search_input)).setText("针");
        settle(1500);
        ListView suggestions = (ListView) combined.findViewById(R.id.suggest_list);
        assertTrue(suggestions.isShown());
        assertEquals("针织", suggestions.getAdapter().getItem(0));
        // one shop's goods search asks the server for a typed tag's recommended keywords (the answer this fails is the app's)
        assertTrue(com.dralalio.app.android.utils.DeepLinkRouter.openUri("cyzs://searchShopGoods?viewUserId=1", main, true));
        Activity shop = follow(main);
        server.failNext("goods.getPropertiesByTags", "服务器忙");
        ((TextView) shop.findViewById(R.id.auto_input_search)).setText("针织");
        settle(1500);
        assertEquals(0, api("goods.getPropertiesByTags", "tags[0]", "针织").getInt("result"));
    }

    /** The hub's goods tab shows the hot keywords, suggests goods while typing and keeps a search in its history. */
    @Test
    public void hubSuggestsAndKeepsHistory() throws Exception {
        SearchActivity search = (SearchActivity) openLink("cyzs://search?type=%E5%8D%95%E5%93%81");
        // the hot keywords come with the server's answer (later on a loaded machine)
        for (int i = 0; i < 40 && !pageTexts(search).contains("连衣裙"); i++) {
            settle(250);
        }
        List<String> texts = pageTexts(search);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("连衣裙", "衬衫", "牛仔裤")));
        search.searchInput.setText("衬");
        settle(1500);
        ListAdapter tips = search.searchInput.getAdapter();
        assertEquals(1, tips.getCount());
        assertEquals("基础白衬衫", ((SearchDirectLink) tips.getItem(0)).title);
        search.searchWithKeyword("衬");
        Activity goods = follow(search);
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(search);
        assertTrue(listedTexts(goods).contains("基础白衬衫"));
        goods.finish();
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(search);
        settle(500);
        assertTrue(pageTexts(search).toString(), pageTexts(search).contains("衬"));
    }

    /** The suit-only search (opened from the manual) shows no empty-result tip for a suit search that finds nothing. */
    @Test
    public void suitOnlySearchHidesEmptyTip() throws Exception {
        Activity main = startApp();
        SearchActivity.startSuitOnly(main, true);
        SearchActivity search = (SearchActivity) follow(main);
        search.searchWithKeyword("无此搭配");
        settle(1500);
        assertFalse(shownTexts(search).toString(), shownTexts(search).contains(search.getString(R.string.search_result_empty)));
    }

    /** A custom link keyword opens its link only as many times as its limit allows. */
    @Test
    public void customLinkKeywordOpensUpToItsLimit() throws Exception {
        SearchActivity search = (SearchActivity) openLink("cyzs://search?type=%E5%8D%95%E5%93%81");
        settle(1000);
        search.searchInput.setText("新品");
        for (int i = 0; i < 3; i++) {
            search.customLinksEnabled = true;
            search.handleCustomLink();
        }
        for (int i = 0; i < 2; i++) {
            Intent opened = nextStarted(search, 1000);
            assertNotNull("the link opened " + i + " times", opened);
            assertTrue(opened.toString(), opened.getComponent().getClassName().contains("Goods"));
        }
        for (Intent more = nextStarted(search, 1000); more != null; more = nextStarted(search, 500)) {
            assertTrue("opened past its limit: " + more, more.getComponent() == null
                    || !more.getComponent().getClassName().contains("Goods"));
        }
    }

    /** Goods search shows the goods that match the keyword, in the order asked and within the price range. */
    @Test
    public void goodsSearchSortsAndFiltersByPrice() throws Exception {
        List<String> texts = listedTexts(openLink("cyzs://searchGoods?keyword=%E8%A1%AB&sortType=3"));
        assertTrue(texts.toString(), texts.indexOf("针织开衫") >= 0 && texts.indexOf("针织开衫") < texts.indexOf("基础白衬衫"));
        assertFalse(texts.toString(), texts.contains("法式碎花连衣裙"));
        closeScreens();
        Activity search = openLink("cyzs://searchGoods?keyword=%E8%A1%AB&lowerPrice=95");
        texts = listedTexts(search);
        assertTrue(texts.toString(), texts.contains("针织开衫") && !texts.contains("基础白衬衫"));
        // the filter's reset and confirm search again without the price bound
        search.findViewById(R.id.size_filter_title).performClick();
        search.findViewById(R.id.size_filter_title_2).performClick();
        settle(1500);
        assertTrue(listedTexts(search).toString(), listedTexts(search).contains("基础白衬衫"));
    }

    /** A goods search that matches nothing (operator 1) says so over the hot keywords' goods, not the loading footer alone. */
    @Test
    public void goodsSearchWithNoMatchShowsSuggestions() throws Exception {
        Activity search = openLink("cyzs://searchGoods?keyword=%E6%97%A0%E6%AD%A4%E7%89%A9");
        List<String> texts = listedTexts(search);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("没有找到相关商品", "法式碎花连衣裙", "高腰直筒牛仔裤"))
                && !texts.contains("针织开衫") && !texts.contains(search.getString(R.string.loading)));
    }

    /** Search in one shop starts with its hot tags and goods categories; a tapped category lists the shop's goods in it. */
    @Test
    public void shopSearchStartsWithHotTagsAndCategories() throws Exception {
        Activity search = openLink("cyzs://searchShopGoods?viewUserId=1");
        List<String> texts = listedTexts(search);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("碎花", "牛仔裤", "上衣（1）", "裤装（1）")));
        assertFalse(texts.toString(), texts.contains("针织"));
        View category = findText(search.getWindow().getDecorView(), "上衣（1）");
        while (!(category.getParent() instanceof android.widget.AdapterView)) {
            category = (View) category.getParent();
        }
        android.widget.AdapterView<?> grid = (android.widget.AdapterView<?>) category.getParent();
        grid.performItemClick(category, grid.indexOfChild(category), 0);
        settle(1500);
        texts = listedTexts(search);
        assertTrue(texts.toString(), texts.contains("基础白衬衫") && !texts.contains("针织开衫") && !texts.contains("高腰直筒牛仔裤"));
    }

    /** In one shop's goods search, the tapped 销量 tab shows its own icon selected, not 价格's. */
    @Test
    public void shopSearchTabSelectsItsOwnIcon() throws Exception {
        Activity search = openLink("cyzs://searchShopGoods?viewUserId=1&keyword=%E7%A2%8E%E8%8A%B1");
        search.findViewById(R.id.view_item_sortbybrand).performClick();
        settle(1500);
        assertTrue(search.findViewById(R.id.view_tab_shaixuan_icon).isSelected());
        assertFalse(search.findViewById(R.id.view_sort_icon).isSelected());
    }

    /** Suit search shows the suits whose text holds the keyword. */
    @Test
    public void suitSearchShowsMatches() throws Exception {
        List<String> texts = shownTexts(openLink("cyzs://searchSuit?keyword=%E7%A2%8E%E8%8A%B1"));
        assertTrue(texts.toString(), texts.contains("碎花裙配开衫"));
        assertFalse(texts.toString(), texts.contains("白衬衫配牛仔裤"));
    }

    /** The hub's topic, blogger, dynamic and article tabs each list what matches the keyword searched in them. */
    @Test
    public void hubTabsListTheirMatches() throws Exception {
        SearchActivity search = (SearchActivity) openLink("cyzs://search?type=%E4%B8%93%E9%A2%98&keywords=%E9%80%9A%E5%8B%A4");
        List<String> texts = pageTexts(search);
        assertTrue(texts.toString(), texts.contains("春季通勤") && !texts.contains("约会穿搭"));
        String[][] tabs = {{"3", "搭配师", "搭配师Lin"}, {"0", "白衬衫", "白衬衫的五种穿法"}, {"6", "白衬衫", "白衬衫的五种穿法"}};
        for (String[] tab : tabs) {
            search.selectTab(Integer.parseInt(tab[0]));
            search.searchWithKeyword(tab[1]);
            settle(1500);
            texts = pageTexts(search);
            assertTrue(tab[0] + " " + texts, texts.contains(tab[2]));
        }
    }

    /** The shown texts of the hub's current tab page. */
    private static List<String> pageTexts(SearchActivity search) {
        BaseViewPagerFragment pager = (BaseViewPagerFragment) search.getSupportFragmentManager()
                .findFragmentById(R.id.pager_content);
        List<String> out = new ArrayList<>();
        texts(pager.getCurrentFragment().getView(), out);
        return out;
    }

    private static void texts(View view, List<String> out) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** Users are found by the start of their name; the search is stored with its time (in seconds). */
    @Test
    public void userSearchByNamePrefix() throws Exception {
        List<String> texts = shownTexts(openLink("cyzs://searchUser?keyword=%E6%90%AD"));
        assertTrue(texts.toString(), texts.contains("搭配师Lin"));
        assertFalse(texts.toString(), texts.contains("alice"));
        assertEquals(System.currentTimeMillis() / 1000.0, com.dralalio.app.android.db.UserDb.getUser("搭").searchTime, 60);
    }

    /** A web page asks for a scan; the code the scanner decodes goes back to the page's callback. */
    @Test
    public void scannedCodeGoesBackToThePage() throws Exception {
        Activity web = openLink("cyzs://webviewlink?link=" + server.baseUrl() + "m/page/help.html");
        WebView page = web.findViewById(R.id.cyzs_webview);
        Object bridge = shadowOf(page).getJavascriptInterface("cyzsNative");
        Method invoke = bridge.getClass().getMethod("invoke", String.class);
        invoke.setAccessible(true);
        invoke.invoke(bridge, "{\"method\":\"barcodeScanning\",\"params\":{\"callbackName\":\"onScan\"}}");
        Intent asked = nextStarted(web, 2000);
        assertNotNull(asked);
        CodeScannerActivity scanner = (CodeScannerActivity) launch(asked);
        scanner.handleResult(new Result("6901234567890", null, null, BarcodeFormat.EAN_13));
        assertTrue(scanner.isFinishing());
        shadowOf(web).receiveResult(asked, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        settle(1000);
        String js = shadowOf(page).getLastEvaluatedJavascript();
        assertTrue(String.valueOf(js), js != null && js.startsWith("javascript:onScan(") && js.contains("6901234567890"));
    }
}
