package com.dralalio.app.android;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ToggleButton;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import androidx.test.platform.app.InstrumentationRegistry;

import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.controller.SocialController;
import com.dralalio.app.android.ui.page.launch.AppStart;
import com.dralalio.app.android.ui.page.launch.pager.RecommendActivity;
import com.dralalio.app.android.ui.dialog.PopupBannerDialog;
import com.dralalio.app.android.ui.page.forum.detail.ForumPostDetailActivity;
import com.dralalio.app.android.ui.page.goods.detail.GoodsDetailActivity;
import com.dralalio.app.android.ui.page.main.DialogWrapParams;
import com.dralalio.app.android.ui.page.main.MainActivity;
import com.dralalio.app.android.ui.page.main.PopupDialogManager;
import com.dralalio.app.android.ui.page.main.birthday.BirthdayGiftActivity;
import com.dralalio.app.android.ui.page.main.followSuit.FollowSuitActivity;
import com.dralalio.app.android.ui.page.suit.detail.DPYXNewDetailActivity;
import com.dralalio.app.android.utils.DeepLinkRouter;
import com.dralalio.app.android.utils.PrefsUtils;
import com.dralalio.stubs.server.ApiServer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main tabs, the followed feed and the onboarding: each screen is opened as the
 * program opens it (tab switch on the main screen, link, opener) and shows what its code computes
 * from the server replacement's data. A tall screen lets the lists lay out all their rows.
 */
@Config(qualifiers = "w400dp-h3000dp")
public class MainTabsJobsTest extends AppTest {

    @Before
    public void reopenAppDatabase() throws Exception {
        reopenDatabase();
    }

    /**
     * On a run with the onboarding flag, the splash opens the recommend screen, which after
     * the anonymous sign-up lists the server's bloggers; the picked tags are saved
     * (blogger.saveRecommend), so the next opening shows them picked.
     */
    @Test
    public void onboardingListsBloggersAndSavesPickedTags() throws Exception {
        AppSettings.getInstance().putBoolean("isShowRecommend", true);
        launch(new Intent(RuntimeEnvironment.getApplication(), AppStart.class));
        Intent next = nextStarted(null, 10000);
        assertEquals(RecommendActivity.class.getName(), next.getComponent().getClassName());
        RecommendActivity recommend = (RecommendActivity) launch(next);
        frames(2000);
        List<String> texts = shownTexts(recommend);
        assertTrue(texts.toString(), texts.containsAll(List.of("搭配师Lin", "衣橱小铺")));

        List<View> toggles = new java.util.ArrayList<>();
        findViews(recommend.getWindow().getDecorView(), ToggleButton.class, toggles);
        toggles.get(0).performClick();
        assertEquals(1, recommend.getSelectedIds().size());
        recommend.getCachedView(com.dralalio.app.android.R.id.nextButton).performClick();
        frames(1000);
        List<View> tags = tagButtons(recommend);
        assertEquals(5, tags.size());
        for (int i = 0; i < 3; i++) {
            tags.get(i).performClick();
        }
        TextView done = (TextView) recommend.getSupportFragmentManager().findFragmentByTag("tag").getView()
                .findViewById(com.dralalio.app.android.R.id.nextButton);
        assertTrue(done.isEnabled());
        done.performClick();
        frames(1500);

        RecommendActivity.launcher.start(recommend);
        RecommendActivity again = (RecommendActivity) follow(recommend);
        frames(1500);
        again.getCachedView(com.dralalio.app.android.R.id.nextButton).performClick();
        frames(1000);
        List<Boolean> picked = new java.util.ArrayList<>();
        for (View tag : tagButtons(again)) {
            picked.add(tag.isSelected());
        }
        assertEquals(List.of(true, true, true, false, false), picked);
    }

    /** A recommend screen whose load failed enables Next; a tap with nothing loaded goes back. */
    @Test
    public void onboardingNextAfterFailedLoadGoesBack() throws Exception {
        MainActivity main = startApp();
        server.failNext("blogger.getRecommend", "服务器忙");
        RecommendActivity.launcher.start(main);
        RecommendActivity recommend = (RecommendActivity) follow(main);
        frames(1500);
        View next = recommend.getCachedView(com.dralalio.app.android.R.id.nextButton);
        assertTrue(next.isEnabled());
        next.performClick();
        assertTrue(recommend.isFinishing());
    }

    /** The home tab shows the server's channels, topic module and the first channel's articles. */
    @Test
    public void homeTabShowsChannelsTopicsAndArticles() throws Exception {
        MainActivity main = startApp();
        frames(1500);
        List<String> texts = shownTexts(main);
        assertTrue(texts.toString(), texts.containsAll(List.of("推荐", "穿搭", "专题", "白衬衫的五种穿法", "衣橱小铺")));
    }

    /** The market tab shows market.getHome's modules, then select.get's collections. */
    @Test
    public void marketTabShowsShelfAndCollections() throws Exception {
        MainActivity main = showTab(MainActivity.TAB_MARKET);
        List<String> texts = shownTexts(main);
        assertTrue(texts.toString(), texts.containsAll(List.of("新品", "夏日裙装", "通勤基础款")));
        assertTrue(texts.indexOf("夏日裙装") < texts.indexOf("通勤基础款"));
        assertTrue(texts.toString(), texts.contains(main.getString(com.dralalio.app.android.R.string.txt_price_result, 159)));
        // a collection's goods open the goods page (the link inside its image)
        clickText(main, main.getString(com.dralalio.app.android.R.string.txt_price_result, 159));
        assertEquals(GoodsDetailActivity.class.getName(), nextStarted(main, 3000).getComponent().getClassName());
        // the 新品 row is as high as its module says; a banner's tap area opens the banner's link
        assertEquals(com.dralalio.common.util.ScreenUtils.dpToPx(160),
                main.findViewById(com.dralalio.app.android.R.id.scrollRecyclerView).getLayoutParams().height);
        settle(600); // past the app's shared tap window
        find(main.getWindow().getDecorView(), com.dralalio.app.android.widget.AnomalyClickLay.class).getChildAt(1).performClick();
        assertEquals(GoodsDetailActivity.class.getName(), nextStarted(main, 3000).getComponent().getClassName());
    }

    /** A banner without a picture leaves the market tab's banner row with the others' pictures. */
    @Test
    public void marketTabSkipsBannerWithoutPicture() throws Exception {
        // a copy of the data where the second banner has no picture
        JsonObject data = dataCopy();
        data.getAsJsonArray("banners").get(1).getAsJsonObject().remove("image");
        restartServer(data.toString());
        try {
            MainActivity main = showTab(MainActivity.TAB_MARKET);
            List<String> texts = shownTexts(main);
            assertTrue(texts.toString(), texts.containsAll(List.of("新品", "夏日裙装", "通勤基础款")));
            ViewGroup hotLinks = main.findViewById(com.dralalio.app.android.R.id.hotLinkLay);
            assertEquals(1, hotLinks.getChildCount());
        } finally {
            restartServer(null);
        }
    }

    /**
     * The discovery tab shows the weather suits of the default city, the notes and the suit
     * rows of select.get; the switch shows the picked city's batch; a note opens its thread, the day's suit its suit page.
     */
    @Test
    public void discoveryTabShowsWeatherSuitsAndNotes() throws Exception {
        MainActivity main = showTab(MainActivity.TAB_DISCOVERY);
        List<String> texts = shownTexts(main);
        assertTrue(texts.toString(), texts.containsAll(List.of("上海 晴 18℃", "今日穿搭", "求推荐通勤鞋", "本周穿搭合集", "碎花裙配开衫")));
        // the switch asks for the next batch in the city picked ("province city", as the city chooser sets it)
        AppContext.sCity = "上海 上海";
        main.findViewById(com.dralalio.app.android.R.id.switchGroupLay).performClick();
        frames(2000);
        AppContext.sCity = "";
        assertTrue(shownTexts(main).toString(), shownTexts(main).contains("上海 上海 晴 18℃"));
        clickText(main, "求推荐通勤鞋");
        assertEquals(ForumPostDetailActivity.class.getName(), nextStarted(main, 3000).getComponent().getClassName());
        clickText(main, main.getString(com.dralalio.app.android.R.string.lit_7f0804ff));
        assertEquals(DPYXNewDetailActivity.class.getName(), nextStarted(main, 3000).getComponent().getClassName());
    }

    /** Clicks the first shown view with the text, or its nearest clickable parent. */
    static void clickText(Activity activity, String text) {
        List<View> views = new java.util.ArrayList<>();
        findViews(activity.getWindow().getDecorView(), TextView.class, views);
        for (View v : views) {
            if (v.isShown() && text.contentEquals(((TextView) v).getText())) {
                while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
                    v = (View) v.getParent();
                }
                v.performClick();
                return;
            }
        }
        throw new AssertionError("no view shows " + text);
    }

    /**
     * The link cyzs://fourthtab opens the main screen on the mine tab, which shows the user
     * card, the entries menu.getHomePageCfg and app.getRecommendApp give, and the service phone and
     * time of user.getUserInfo. The link's intent (clear top, single top) goes to the running main
     * screen, as on a device; the mine tab's refresh after the sign-up then runs on the frames' clock.
     */
    @Test
    public void mineTabShowsServerEntries() throws Exception {
        MainActivity main = startApp();
        assertTrue(DeepLinkRouter.openUri("cyzs://fourthtab", main, true));
        Intent link = nextStarted(main, 5000);
        assertEquals(MainActivity.class.getName(), link.getComponent().getClassName());
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, link);
        assertEquals(MainActivity.TAB_MINE, main.tabHost.getCurrentTab());
        frames(3000);
        List<String> texts = shownTexts(main);
        assertTrue(texts.toString(), texts.containsAll(List.of("注册/登录", "我的收藏", "收货地址", "衣橱助手", "400-000-0000", "9:00-18:00")));
    }

    /** A tap on the service phone reads the hour in China time and leaves the device's time zone as it is. */
    @Test
    public void servicePhoneTapKeepsTheTimeZone() throws Exception {
        MainActivity main = showTab(MainActivity.TAB_MINE);
        java.util.TimeZone zone = java.util.TimeZone.getDefault();
        clickText(main, "400-000-0000");
        assertEquals(zone, java.util.TimeZone.getDefault());
    }

    /** An order shortcut of the mine tab opens my orders at its tab. */
    @Test
    public void mineTabOrderShortcutOpensItsTab() throws Exception {
        MainActivity main = startApp();
        main.tabHost.setCurrentTab(MainActivity.TAB_MINE);
        frames(3000);
        main.findViewById(R.id.to_send_layout).performClick();
        Activity orders = follow(main);
        assertEquals(2, find(orders.getWindow().getDecorView(), ViewPager.class).getCurrentItem());
    }

    /** A mine tab entry whose link host the app has no route for (收货地址, cyzs://address) is tapped without a crash. */
    @Test
    public void mineTabUnroutedEntryTapKeepsTheTab() throws Exception {
        MainActivity main = showTab(MainActivity.TAB_MINE);
        View row = findText(main.getWindow().getDecorView(), "收货地址");
        while (!row.isClickable()) {
            row = (View) row.getParent();
        }
        row.performClick();
        frames(1000);
        assertEquals(MainActivity.TAB_MINE, main.tabHost.getCurrentTab());
    }

    /**
     * The mine tab's new-gift popup offers the coupons the new user was given; its 立即领取 opens
     * my coupons, which lists them. The popup is shown as the queue shows it in an evening slot (the
     * slot is the device clock's hour, which the test does not set); its countdown leaves the device's
     * time zone as it is.
     */
    @Test
    public void newGiftPopupCouponsAreInMyCoupons() throws Exception {
        MainActivity main = showTab(MainActivity.TAB_MINE);
        List<com.dralalio.app.android.bean.Coupon> gifts = main.homeCfg.getNewGiftCouponList();
        assertEquals(2, gifts.size());
        java.util.TimeZone zone = java.util.TimeZone.getDefault();
        main.mainPresenter.show(PopupDialogManager.newGiftCouponType, new DialogWrapParams(gifts),
                new DialogWrapParams(main.homeCfg.getNewGiftCouponLink()));
        frames(500);
        assertEquals(zone, java.util.TimeZone.getDefault());
        ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag(PopupDialogManager.newGiftCouponType))
                .getDialog().findViewById(R.id.btn_confirm).performClick();
        Activity coupons = follow(main);
        String texts = shownTexts(coupons).toString();
        assertTrue(texts, texts.contains("新人满99减10") && texts.contains("新人无门槛5元"));
    }

    /** The new-gift popup's countdown stops with its screen, which is destroyed with the popup still open. */
    @Test
    public void newGiftCountdownStopsWithItsScreen() throws Exception {
        MainActivity main = showTab(MainActivity.TAB_MINE);
        main.mainPresenter.show(PopupDialogManager.newGiftCouponType, new DialogWrapParams(main.homeCfg.getNewGiftCouponList()),
                new DialogWrapParams(main.homeCfg.getNewGiftCouponLink()));
        frames(500);
        TextView second = ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag(PopupDialogManager.newGiftCouponType))
                .getDialog().findViewById(R.id.coupon_second);
        closeScreens();
        String shown = second.getText().toString();
        settle(3000);
        assertEquals(shown, second.getText().toString());
    }

    /** A coupon whose threshold and amount have fractions keeps them: 满99.5减9.9, not 满99减9. */
    @Test
    public void couponKeepsFractionalPrices() throws Exception {
        com.dralalio.app.android.bean.Coupon coupon = com.dralalio.app.android.bean.Coupon.parseCouponFromJson(
                new org.json.JSONObject("{\"definitionId\":1,\"reachPrice\":99.5,\"price\":9.9}"));
        assertEquals("99.5", coupon.getReachPriceStr());
        assertEquals("9.9", coupon.getFavorablePriceStr());
    }

    /**
     * The user.init of a new user holding its new-gift coupons brings the new-user gift: its dialog shows with
     * the picture; the picture's click resets the gift on the server (user.init then says status 0), 关闭 closes it.
     */
    @Test
    public void newUserGiftDialogResetsAndCloses() throws Exception {
        PrefsUtils.putBoolean("config_init", true);
        MainActivity main = startApp();
        frames(1500);
        // the start popup banner is queued first; once closed, the queue shows the gift
        ((PopupBannerDialog) main.getSupportFragmentManager().findFragmentByTag(PopupDialogManager.advertisementType))
                .getDialog().findViewById(R.id.btn_close).performClick();
        frames(1000);
        android.app.Dialog gift = null;
        for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.btn_new_gift_dialog_close) != null) {
                gift = dialog;
            }
        }
        View picture = gift.findViewById(R.id.iv_new_gift_dialog_bg);
        assertTrue(picture.isShown() && ((com.facebook.drawee.view.SimpleDraweeView) picture).hasController());
        assertEquals(1, apiData("user.init").getAsJsonObject("newGift").get("status").getAsInt());
        picture.performClick();
        frames(1000);
        assertEquals(0, apiData("user.init").getAsJsonObject("newGift").get("status").getAsInt());
        gift.findViewById(R.id.btn_new_gift_dialog_close).performClick();
        assertFalse(gift.isShowing());
    }

    /**
     * After following a shop, the main screen's badge count says one unread card; the
     * followed feed (cyzs://pfeedfollowed) shows the shop's card, and having seen it clears the count.
     */
    @Test
    public void followedFeedShowsFollowedShopAndClearsUnread() throws Exception {
        MainActivity main = startApp();
        SocialController.getInstance(main).follow("1", new JsonResponseHandler() {
            @Override
            public void onSuccess(JSONObject response) {
            }

            @Override
            public void onFailure(Throwable throwable, String errorCode) {
            }
        });
        frames(1000);
        main.unreadHandler.sendEmptyMessage(0);
        frames(1000);
        assertEquals(1, AppContext.unReadFollowCount);

        assertTrue(DeepLinkRouter.openUri("cyzs://pfeedfollowed", main, true));
        Activity feed = follow(main);
        assertTrue(feed instanceof FollowSuitActivity);
        frames(1500);
        List<String> texts = shownTexts(feed);
        assertTrue(texts.toString(), texts.containsAll(List.of("关注店铺", "衣橱小铺", "衣橱小铺 上新了  3  件")));

        main.unreadHandler.sendEmptyMessage(0);
        frames(1000);
        assertEquals(0, AppContext.unReadFollowCount);
    }

    /** A followed user's card of four pictures (a large one over three) shows with its count. */
    @Test
    public void followedFeedShowsFourPictureCard() throws Exception {
        // a copy of the data where the stylist has a third suit, so her card holds four pictures
        JsonObject data = dataCopy();
        JsonObject suit = data.getAsJsonArray("suits").get(0).getAsJsonObject().deepCopy();
        suit.addProperty("suitId", "299");
        data.getAsJsonArray("suits").add(suit);
        restartServer(data.toString());
        try {
            MainActivity main = startApp();
            // the earlier user stands until the sign-up on this server answers
            for (int i = 0; i < 40 && api("social.follow", "targetUserId", "2").getInt("result") != 0; i++) {
                settle(250);
            }
            assertTrue(DeepLinkRouter.openUri("cyzs://pfeedfollowed", main, true));
            Activity feed = follow(main);
            frames(1500);
            List<String> texts = shownTexts(feed);
            assertTrue(texts.toString(), texts.contains("搭配师Lin 上新了  4  件"));
        } finally {
            restartServer(null);
        }
    }

    /** A collocation card's row, reused for a card without pictures, shows none of the earlier card's pictures. */
    @Test
    public void reusedCollocationRowDropsEarlierPictures() throws Exception {
        MainActivity main = startApp();
        List<com.dralalio.app.android.bean.CYZSFollow> cards = List.of(
                com.dralalio.app.android.bean.CYZSFollow.parseObjectFromJSON(new JSONObject("{\"feedType\":8192,\"cardId\":\"c1\","
                        + "\"title\":\"{tag} 搭配\",\"tag\":\"通勤\",\"images\":{\"0\":{\"image\":\"img/a.jpg\",\"link\":\"cyzs://goods?goodsId=101\"}}}")),
                com.dralalio.app.android.bean.CYZSFollow.parseObjectFromJSON(new JSONObject("{\"feedType\":8192,\"cardId\":\"c2\",\"title\":\"周末搭配\"}")));
        com.dralalio.app.android.ui.page.main.FollowAdapter<com.dralalio.app.android.bean.CYZSFollow> adapter =
                new com.dralalio.app.android.ui.page.main.FollowAdapter<>(cards, main);
        int first = adapter.getItemCount() - 2;
        android.support.v7.widget.RecyclerView.ViewHolder row =
                adapter.onCreateViewHolder(new android.widget.FrameLayout(main), adapter.getItemViewType(first));
        adapter.onBindViewHolder(row, first);
        View picture = row.itemView.findViewById(R.id.image1);
        assertEquals(View.VISIBLE, picture.getVisibility());
        adapter.onBindViewHolder(row, first + 1);
        assertEquals(View.GONE, picture.getVisibility());
    }

    /**
     * The birthday gift screen (cyzs://birthdayDialog) asks user.getBirthdayBanner; for a user
     * whose birthday is not today the server refuses (its message reaches the toast through
     * onApiError) and the screen closes without marking the dialog shown.
     */
    @Test
    public void birthdayGiftClosesWhenNotTheBirthday() throws Exception {
        MainActivity main = startApp();
        assertTrue(DeepLinkRouter.openUri("cyzs://birthdayDialog", main, true));
        Activity gift = follow(main);
        assertTrue(gift instanceof BirthdayGiftActivity);
        frames(1000);
        assertTrue(gift.isFinishing());
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.toast_textview);
        assertEquals("今天不是你的生日", toast.getText().toString());
        assertFalse(AppSettings.getInstance().getBoolean("birthday_dialog_showed"));
    }

    /**
     * On the user's birthday user.init sets the birthday flag, and the main screen shows the
     * birthday card (user.getBirthdayBanner) once.
     */
    @Test
    public void birthdayCardShowsOnTheBirthday() throws Exception {
        MainActivity main = startApp();
        assertTrue(DeepLinkRouter.openUri("cyzs://login", main, true));
        signIn(main);
        frames(1000);
        apiData("user.modifyInfo", "birthday", String.valueOf(System.currentTimeMillis() / 1000));
        main.initConfig(false);
        Activity card = follow(main);
        assertTrue(card instanceof BirthdayGiftActivity);
        frames(1000);
        assertTrue(shownTexts(card).toString(), shownTexts(card).contains("DEAR alice:"));
        assertTrue(AppSettings.getInstance().getBoolean("birthday_dialog_showed"));
        findText(card.getWindow().getDecorView(), "我知道了").performClick();
        assertTrue(card.isFinishing());
        MainActivity.refreshUserInfo(main, false);
        assertEquals(null, nextStarted(main, 1000));
        apiData("user.modifyInfo", "birthday", "0");
    }

    /**
     * The start popup: a start after the app went to the background (config_init set, as the
     * stopping page sets it) asks user.init, whose latest published popup banner is queued and shown
     * once a day; its image opens the banner's link.
     */
    @Test
    public void startAfterBackgroundShowsPopupBannerOnce() throws Exception {
        PrefsUtils.putBoolean("config_init", true);
        MainActivity main = startApp();
        frames(1500);
        PopupBannerDialog banner = (PopupBannerDialog) main.getSupportFragmentManager()
                .findFragmentByTag(PopupDialogManager.advertisementType);
        assertEquals("p2", banner.getPopupBanner().getBannerId());
        assertFalse(PrefsUtils.getBoolean("config_init"));
        banner.getDialog().findViewById(com.dralalio.app.android.R.id.banner_image).performClick();
        assertEquals(GoodsDetailActivity.class, follow(main).getClass());
        frames(1000);

        MainActivity.refreshUserInfo(main, false);
        frames(1000);
        assertFalse(banner.isAdded());
        AppContext.popupBannerModel = null;
    }

    /** The tab host keeps each tab: switching away and back shows the same fragment, not a new one. */
    @Test
    public void switchingBackKeepsTheTab() throws Exception {
        MainActivity main = startApp();
        frames(1000);
        Fragment home = main.getSupportFragmentManager().findFragmentByTag("firsttab");
        main.tabHost.setCurrentTab(MainActivity.TAB_MINE);
        frames(1000);
        assertTrue(home.isHidden());
        main.tabHost.setCurrentTab(MainActivity.TAB_HOME);
        frames(1000);
        assertSame(home, main.getSupportFragmentManager().findFragmentByTag("firsttab"));
        assertFalse(home.isHidden());
        assertTrue(shownTexts(main).contains("白衬衫的五种穿法"));
    }

    /** The tag buttons of the onboarding's tag page, in the server's order. */
    private static List<View> tagButtons(RecommendActivity activity) {
        ViewGroup flow = (ViewGroup) activity.getSupportFragmentManager().findFragmentByTag("tag").getView()
                .findViewById(com.dralalio.app.android.R.id.flowLayout);
        List<View> out = new java.util.ArrayList<>();
        for (int i = 0; i < flow.getChildCount(); i++) {
            out.add(flow.getChildAt(i));
        }
        return out;
    }

    private static void findViews(View view, Class<?> type, List<View> out) {
        if (type.isInstance(view) && view.isShown()) {
            out.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                findViews(((ViewGroup) view).getChildAt(i), type, out);
            }
        }
    }

    private MainActivity showTab(int tab) throws Exception {
        MainActivity main = startApp();
        main.tabHost.setCurrentTab(tab);
        frames(3000);
        return main;
    }

    /**
     * Runs the main looper like frames of a device: the tasks due now, then 16 ms later. The
     * pull-to-refresh layouts scroll by re-posting a task until their scroller's time is over, which
     * never ends while the clock stands still.
     */
    static void frames(long millis) throws InterruptedException {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            for (int i = 0; i < 300 && !looper.isIdle(); i++) {
                looper.runOneTask();
            }
            ShadowSystemClock.advanceBy(Duration.ofMillis(16));
            Thread.sleep(5);
        }
    }

    /** A copy of the server replacement's data file, to change for one test. */
    private static JsonObject dataCopy() throws Exception {
        return new JsonParser().parse(new String(Files.readAllBytes(Paths.get("stubs/server/data.json")),
                StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /**
     * Restarts the server replacement on its port with the given data (null: the data file). The new
     * server knows no earlier login: the app forgets it, as on a change of server.
     */
    private static void restartServer(String data) throws Exception {
        int port = server.getPort();
        server.stop();
        server = data == null ? ApiServer.start(new File("stubs/server/data.json"), port) : ApiServer.start(data, port);
        AppSettings.getInstance().putString("current_user_id", "");
        AppSettings.getInstance().putString("current_session", "");
    }

}
