package com.dralalio.app.android;

import android.app.Activity;
import android.content.Intent;

import com.dralalio.app.android.ui.page.search.index.SearchActivity;

import org.junit.Test;

import java.util.List;

import static com.dralalio.app.android.ArticleJobsTest.listedTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Issue 12: combined search, the search hub's custom link keywords, goods, suit and user search. */
public class SearchJobsTest extends AppTest {

    /** Job 55: the combined search shows one section per kind with what matches the keyword. */
    @Test
    public void combinedSearchShowsMatchesByKind() throws Exception {
        List<String> texts = listedTexts(openLink("cyzs://comprehensiveSearch?types=31&keyword=%E8%A1%AC"));
        assertTrue(texts.toString(), texts.contains("商品") && texts.contains("白衬衫的五种穿法"));
    }

    /** Job 55: a custom link keyword opens its link only as many times as its limit allows. */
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

    /** Job 56: goods search shows the goods that match the keyword, in the order asked and within the price range. */
    @Test
    public void goodsSearchSortsAndFiltersByPrice() throws Exception {
        List<String> texts = listedTexts(openLink("cyzs://searchGoods?keyword=%E8%A1%AB&sortType=3"));
        assertTrue(texts.toString(), texts.indexOf("针织开衫") >= 0 && texts.indexOf("针织开衫") < texts.indexOf("基础白衬衫"));
        assertFalse(texts.toString(), texts.contains("法式碎花连衣裙"));
        closeScreens();
        texts = listedTexts(openLink("cyzs://searchGoods?keyword=%E8%A1%AB&lowerPrice=95"));
        assertTrue(texts.toString(), texts.contains("针织开衫") && !texts.contains("基础白衬衫"));
    }

    /** Job 57: suit search shows the suits whose text holds the keyword. */
    @Test
    public void suitSearchShowsMatches() throws Exception {
        List<String> texts = shownTexts(openLink("cyzs://searchSuit?keyword=%E7%A2%8E%E8%8A%B1"));
        assertTrue(texts.toString(), texts.contains("碎花裙配开衫"));
        assertFalse(texts.toString(), texts.contains("白衬衫配牛仔裤"));
    }

    /** Job 57: users are found by the start of their name. */
    @Test
    public void userSearchByNamePrefix() throws Exception {
        List<String> texts = shownTexts(openLink("cyzs://searchUser?keyword=%E6%90%AD"));
        assertTrue(texts.toString(), texts.contains("搭配师Lin"));
        assertFalse(texts.toString(), texts.contains("alice"));
    }
}
