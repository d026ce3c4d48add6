package com.dralalio.app.android;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import com.dralalio.app.android.bean.CYZSGoods;
import com.dralalio.app.android.bean.CYZSModel;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.controller.SuitController;
import com.dralalio.app.android.controller.api.GoodsApi;
import com.dralalio.app.android.ui.page.goods.detail.GoodsDetailActivity;
import com.dralalio.app.android.ui.page.image.show.antuso.AntusoGoodsActivity;
import com.dralalio.app.android.ui.page.image.show.antuso.vh.AntusoSuitGoodsVH;
import com.dralalio.app.android.ui.page.main.MainActivity;
import com.dralalio.app.android.ui.page.suit.detail.DPYXNewDetailActivity;
import com.dralalio.app.android.utils.DeepLinkRouter;
import com.dralalio.app.android.utils.PrefsUtils;
import com.dralalio.app.android.widget.CYZSDraweeView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Browsing goods: each screen, opened by its link through the app's router from the
 * main screen, shows what its code makes of the server replacement's data. Pictures are decoded by
 * Robolectric's native graphics (its own BitmapFactory fills the bitmap Fresco hands in for reuse).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BrowseJobsTest extends AppTest {

    private MainActivity main;

    private Activity screen;

    @Before
    public void reopenAppDatabase() throws Exception {
        reopenDatabase();
    }

    /** Opens the link through the router from the main screen (started once a test) and returns the texts shown. */
    private List<String> open(String link) throws Exception {
        if (main == null) {
            main = startApp();
        }
        assertTrue(DeepLinkRouter.openUri(link, main, true));
        screen = follow(main);
        settle(1000);
        return shownTexts(screen);
    }

    /** Clicks the shown text (or the first parent that takes the click) on the last opened screen; lets replies come in. */
    private void click(String text) throws Exception {
        View view = findText(screen.getWindow().getDecorView(), text);
        assertTrue(text + " not shown", view != null);
        while (!view.performClick()) {
            assertTrue(text + " takes no click", view.getParent() instanceof View);
            view = (View) view.getParent();
        }
        settle(1500);
    }

    /** A category's page names it, its goods' tags and goods (only its own); the hot list shows only that category's goods. */
    @Test
    public void goodsByCategory() throws Exception {
        List<String> page = open("cyzs://fashionCategory?categoryId=2&sortType=1");
        assertTrue(page.toString(), page.contains("上衣") && page.contains("衬衫"));
        assertTrue(page.toString(), page.contains("基础白衬衫") && page.contains("针织开衫")); // answered on the pool thread
        assertFalse(page.toString(), page.contains("法式碎花连衣裙") || page.contains("高腰直筒牛仔裤"));
        List<String> hot = open("cyzs://goodscategory?categoryId=2");
        assertTrue(hot.toString(), hot.contains("¥89.0") && hot.contains("¥99.0"));
        assertFalse(hot.toString(), hot.contains("¥159.0"));
    }

    /** The category page's price tab lists its goods again, the cheapest first, and tapped again the dearest first. */
    @Test
    public void categoryGoodsSortByPrice() throws Exception {
        open("cyzs://fashionCategory?categoryId=2");
        click(screen.getString(R.string.goods_filter_price));
        List<String> sorted = shownTexts(screen);
        assertTrue(sorted.toString(), sorted.indexOf("基础白衬衫") >= 0 && sorted.indexOf("基础白衬衫") < sorted.indexOf("针织开衫"));
        click(screen.getString(R.string.goods_filter_price));
        sorted = shownTexts(screen);
        assertTrue(sorted.toString(), sorted.indexOf("针织开衫") >= 0 && sorted.indexOf("针织开衫") < sorted.indexOf("基础白衬衫"));
    }

    /** A start after a stop fetches the tag table; all categories lists each category's goods tags, a tag its goods. */
    @Test
    public void allCategoriesAfterSecondStart() throws Exception {
        PrefsUtils.putBoolean("config_init", true);
        main = startApp();
        settle(2000);
        List<String> sort = open("cyzs://categorygoods");
        assertTrue(sort.toString(), sort.contains("裤装") && sort.contains("碎花") && !sort.contains("衬衫"));
        click("上衣");
        assertTrue(shownTexts(screen).toString(), shownTexts(screen).contains("衬衫") && shownTexts(screen).contains("针织"));
        click("衬衫");
        screen = follow(screen);
        settle(1500);
        List<String> goods = shownTexts(screen);
        assertTrue(goods.toString(), goods.contains("¥89.0") && !goods.contains("¥99.0"));
    }

    /** Daily picks show the newest day first; a goods card shows its goods; weekly hot puts the most collected first. */
    @Test
    public void curatedLists() throws Exception {
        List<String> daily = open("cyzs://dailyChoiceness");
        assertTrue(daily.toString(), daily.indexOf("通勤也要好看") >= 0
                && daily.indexOf("通勤也要好看") < daily.indexOf("碎花季"));
        List<String> card = open("cyzs://goodsListCard?cardId=1&type=1");
        assertTrue(card.toString(), card.contains("春季上新") && card.contains("法式碎花连衣裙"));
        // the card's goods row, reused for goods without a picture, no longer shows the earlier goods' picture
        com.dralalio.app.android.ui.adapter.GoodsAdapter rows = new com.dralalio.app.android.ui.adapter.GoodsAdapter(screen, java.util.Arrays.asList(
                CYZSGoods.parseObjectFromJSON(new JSONObject("{\"goodsId\":\"101\",\"name\":\"法式碎花连衣裙\",\"image\":\"img/dress.jpg\"}")),
                CYZSGoods.parseObjectFromJSON(new JSONObject("{\"goodsId\":\"102\",\"name\":\"针织开衫\"}"))));
        View row = rows.getView(0, null, new FrameLayout(screen));
        CYZSDraweeView picture = row.findViewById(R.id.goods_image);
        assertTrue(String.valueOf(picture.getController()), String.valueOf(picture.getController()).contains("dress.jpg"));
        rows.getView(1, row, new FrameLayout(screen));
        assertFalse(String.valueOf(picture.getController()), String.valueOf(picture.getController()).contains("dress.jpg"));
        List<String> weekly = open("cyzs://weeklyhotgoods");
        assertTrue(weekly.toString(), weekly.indexOf("¥159.0") >= 0
                && weekly.indexOf("¥159.0") < weekly.indexOf("¥89.0"));
    }

    /** The brand street lists its brands with their goods counts; a brand group-buy shows the brand's goods. */
    @Test
    public void brandStreetAndGroupBuy() throws Exception {
        List<String> street = open("cyzs://brandsListCard?cardId=1&type=7");
        assertTrue(street.toString(), street.contains("衣橱小铺") && street.contains("搭配师Lin"));
        assertTrue(street.toString(), street.get(street.indexOf("衣橱小铺") + 2).startsWith("3件商品"));
        List<String> brand = open("cyzs://brandgroupon?brandGrouponId=1");
        assertTrue(brand.toString(), brand.contains("衣橱小铺品牌团") && brand.contains("基础白衬衫"));
        assertFalse(brand.toString(), brand.contains("针织开衫"));
    }

    /**
     * The brand street's goods list, goods grid, suit grid and suit card kinds (types 1, 4, 5, 6) show the card's
     * rows, under the card's picture sections.
     */
    @Test
    public void brandStreetKinds() throws Exception {
        List<String> list = open("cyzs://brandsListCard?cardId=1&type=1");
        assertTrue(list.toString(), list.contains("基础白衬衫") && list.contains("¥89.0"));
        assertTrue(list.toString(), list.contains("衣橱小铺春装上新") && list.contains("搭配师Lin的通勤穿搭"));
        List<String> grid = open("cyzs://brandsListCard?cardId=1&type=4");
        assertTrue(grid.toString(), grid.contains("纯棉 宽松") && grid.contains("¥89.0"));
        List<String> suits = open("cyzs://brandsListCard?cardId=1&type=5");
        assertTrue(suits.toString(), suits.contains("搭配师Lin"));
        List<String> cards = open("cyzs://brandsListCard?cardId=1&type=6");
        assertTrue(cards.toString(), cards.contains("搭配师Lin"));
    }

    /** The night market shows its subject, goods groups and coupon, which the user claims; the group-buy its sections. */
    @Test
    public void groupBuyAndNightMarket() throws Exception {
        List<String> texts = open("cyzs://nightmarket?nightMarketId=1");
        assertTrue(texts.toString(), texts.contains("八点夜市") && texts.contains("上衣")
                && texts.contains("满100元可用"));
        assertFalse(api("coupon.getList").toString().contains("满100减20"));
        click("点击领取");
        assertTrue(api("coupon.getList").toString().contains("满100减20"));
        List<String> groupBuy = open("cyzs://newGoodsGroupBuy?activityId=1");
        assertTrue(groupBuy.toString(), groupBuy.contains("新品团购") && groupBuy.contains("今日单品")
                && groupBuy.contains("高腰直筒牛仔裤"));
    }

    /** A shop's home shows its name and goods blocks; following it is stored on the server. */
    @Test
    public void shopHomeAndFollow() throws Exception {
        List<String> home = open("cyzs://profile?userId=1&type=16");
        assertTrue(home.toString(), home.contains("衣橱小铺") && home.contains("新品") && home.contains("全部商品"));
        assertFalse(api("social.getFollowList").toString().contains("衣橱小铺"));
        View follow = screen.findViewById(R.id.shopkeeper_follow_lay);
        assertTrue(follow.performClick());
        settle(1500);
        assertTrue(api("social.getFollowList").toString().contains("衣橱小铺"));
        assertTrue(screen.findViewById(R.id.circle_head_avatar).performClick());
        List<String> desc = shownTexts(follow(screen));
        assertTrue(desc.toString(), desc.contains("衣橱小铺") && desc.contains("店铺描述：每日上新"));
    }

    /** A shop's goods sorted by price and by sales, one of its goods groups, and the suits made with its goods. */
    @Test
    public void shopPages() throws Exception {
        List<String> goods = open("cyzs://businessusergoodslist?viewUserId=1&sort=4");
        assertTrue(goods.toString(), goods.indexOf("基础白衬衫") >= 0
                && goods.indexOf("基础白衬衫") < goods.indexOf("法式碎花连衣裙"));
        assertFalse(goods.toString(), goods.contains("针织开衫"));
        List<String> sales = open("cyzs://businessusergoodslist?viewUserId=1&sort=2"); // the paid orders' pieces: 2, 2, 1
        assertTrue(sales.toString(), sales.indexOf("高腰直筒牛仔裤") >= 0 && sales.indexOf("高腰直筒牛仔裤") < sales.indexOf("法式碎花连衣裙"));
        List<String> group = open("cyzs://businessgoodsgroup?userId=1&groupId=1&title=G");
        assertTrue(group.toString(), group.contains("店长推荐") && group.contains("高腰直筒牛仔裤"));
        assertFalse(group.toString(), group.contains("基础白衬衫"));
        List<String> suits = open("cyzs://shopKeeperSuitListByTag?viewUserId=1&tagName=约会");
        assertTrue(suits.toString(), suits.contains("碎花裙配开衫") && !suits.contains("白衬衫配牛仔裤"));
    }

    /** The collection store's home (its 精选 advertisements), its series page with the series' goods, its suits page with the suits of its goods. */
    @Test
    public void collectionStore() throws Exception {
        List<String> home = open("cyzs://collectionstore?collectionStoreUserId=1");
        assertTrue(home.toString(), home.contains("全部商品"));
        // the 精选 tab lists the store's advertisements: its banner, then its goods block's goods
        RecyclerView select = find(screen.getWindow().getDecorView(), RecyclerView.class);
        select.scrollToPosition(select.getAdapter().getItemCount() - 1);
        settle(500);
        assertTrue(shownTexts(screen).toString(), shownTexts(screen).contains("法式碎花连衣裙"));
        click("全部商品");
        home = shownTexts(screen);
        assertTrue(home.toString(), home.contains("春日系列") || home.contains("高腰直筒牛仔裤"));
        List<String> series = open("cyzs://icySeries?collectionStoreUserId=1&seriesId=1");
        assertTrue(series.toString(), series.contains("春日系列") && series.contains("基础白衬衫")
                && !series.contains("高腰直筒牛仔裤"));
        List<String> suits = open("cyzs://icySuitList?collectionStoreUserId=1");
        // the store's suit cards show picture and likes; each binds its suit's text, which the card keeps hidden
        RecyclerView cards = screen.findViewById(R.id.suit_recyclerView);
        List<String> names = new java.util.ArrayList<>();
        for (int i = 0; i < cards.getChildCount(); i++) {
            names.add(((android.widget.TextView) cards.getChildAt(i).findViewById(R.id.desc_txt)).getText().toString());
        }
        assertTrue(suits + " " + names, suits.contains("约会") && names.contains("白衬衫配牛仔裤"));
    }

    /** An article picture's Taobao goods come grouped by tag, the asked tag first; the transition page shows one and its source. */
    @Test
    public void taobaoGoods() throws Exception {
        List<String> related = open("cyzs://similary_goods?image=http://127.0.0.1/img/a.jpg&tagName=包&articleId=301");
        assertTrue(related.toString(), related.indexOf("包") >= 0 && related.indexOf("包") < related.indexOf("连衣裙"));
        List<String> texts = open("cyzs://transition_goods?image=http://127.0.0.1/img/a.jpg&goodsId=9001&articleId=301");
        assertTrue(texts.toString(), texts.contains("碎花茶歇裙") && texts.contains("来源：淘宝"));
    }

    /** A picture the server holds, opened for search as its link does, shows the tags of the goods worn in it. */
    @Test
    public void pictureSearch() throws Exception {
        // as after a stop in the background: the start sends user.init, whose answer gives the upload address
        PrefsUtils.putBoolean("config_init", true);
        main = startApp();
        File photo = new File(main.getCacheDir(), "s202.jpg");
        ImageIO.write(new BufferedImage(60, 90, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        uploadPicture(main, photo);
        open("cyzs://antuso?path=" + server.baseUrl() + "img/s202.jpg&height=900");
        settle(3000);
        List<String> texts = shownTexts(screen);
        assertTrue(texts.toString(), texts.contains("衬衫"));
        assertFalse(texts.toString(), texts.contains("碎花"));
        // below the dressings, the suits that wear their goods (antuso.getSuits); one opens its suit page
        RecyclerView list = find(screen.getWindow().getDecorView(), RecyclerView.class);
        View suit = null;
        for (int i = 0; i < 5 && suit == null; i++) {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            settle(1000);
            for (int p = 0; p < list.getChildCount() && suit == null; p++) {
                if (list.getChildViewHolder(list.getChildAt(p)) instanceof AntusoSuitGoodsVH) {
                    suit = list.getChildAt(p);
                }
            }
        }
        assertNotNull("no similar suit shown", suit);
        suit.performClick();
        assertEquals(DPYXNewDetailActivity.class.getName(), nextStarted(screen, 3000).getComponent().getClassName());
    }

    /** The goods of a dressing the picture search found are the goods of that category. */
    @Test
    public void pictureSearchGoods() throws Exception {
        main = startApp();
        AntusoGoodsActivity.start(main, "上衣");
        screen = follow(main);
        settle(1000);
        List<String> texts = shownTexts(screen);
        assertTrue(texts.toString(), texts.contains("基础白衬衫") && texts.contains("针织开衫"));
        assertFalse(texts.toString(), texts.contains("法式碎花连衣裙"));
    }

    /** The goods and the suits the user opened show in the history's tabs, the latest first; a goods row opens it. */
    @Test
    public void browsingHistory() throws Exception {
        main = startApp();
        GoodsApi.createSecondaryApiService().getInfo("103", "", CYZSModel.class).subscribe();
        settle(500);
        GoodsApi.createSecondaryApiService().getInfo("101", "", CYZSModel.class).subscribe();
        SuitController.getInstance(main).getSuitInfo("202", "2", "", new JsonResponseHandler() {
            @Override
            public void onSuccess(JSONObject response) {
            }

            @Override
            public void onFailure(Throwable throwable, String errorCode) {
            }
        });
        settle(500);
        List<String> goods = open("cyzs://browsingHistory?tab=1&viewUserId=" + AppContext.userId);
        assertTrue(goods.toString(), goods.indexOf("法式碎花连衣裙") >= 0
                && goods.indexOf("法式碎花连衣裙") < goods.indexOf("高腰直筒牛仔裤"));
        click("高腰直筒牛仔裤"); // a goods row opens its goods
        assertTrue(follow(screen) instanceof GoodsDetailActivity);
        List<String> suits = open("cyzs://browsingHistory?tab=0&viewUserId=" + AppContext.userId);
        assertTrue(suits.toString(), suits.contains("白衬衫配牛仔裤") && !suits.contains("碎花裙配开衫"));
    }
}
