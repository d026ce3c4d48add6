package com.dralalio.app.android;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dralalio.app.android.bean.stylist.StyListWork;
import com.dralalio.app.android.bean.stylist.StyListWorkList;
import com.dralalio.app.android.bean.stylist.workdetail.StyWorkDetailList;
import com.dralalio.app.android.bean.stylist.workdetail.WorkDetailViewModel;
import com.dralalio.app.android.ui.page.collocation.fragment.CollocationSuitGuideLay;
import com.dralalio.app.android.ui.page.collocation.otherSelect.CollocationOption;
import com.dralalio.app.android.ui.page.collocation.otherSelect.CollocationSelectAdapter;
import com.dralalio.app.android.ui.page.collocation.step.StepShortLay;
import com.dralalio.app.android.ui.page.stylist.StyListMyWorkActivity;
import com.dralalio.app.android.ui.page.stylist.adapter.MyWorkAdapter;
import com.dralalio.app.android.ui.page.stylist.view.workdetail.WorkDetailGoodsItemView;
import com.dralalio.app.android.widget.recycler.HeaderFooterAdapter;
import com.dralalio.app.android.ui.page.stylist.loader.WorkListLoader;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Suits and collocation: each job opened from its link or opener on the data of
 * stubs/server/data.json, checked by what the screen shows and what the server holds after its actions.
 */
public class SuitJobsTest extends AppTest {

    /** A suit link shows the suit, its goods and comments; collecting it is stored for the user. */
    @Test
    public void viewSuitCommentsAndCollect() throws Exception {
        // as after a stop in the background: the start's user.init names the goods categories' version, which the app then loads
        com.dralalio.app.android.utils.PrefsUtils.putBoolean("config_init", true);
        Activity detail = openLink("cyzs://suit?suitId=201&userId=2");
        List<String> texts = shownTexts(detail);
        assertTrue(texts.toString(), texts.contains("碎花裙配开衫"));
        assertTrue(texts.toString(), texts.contains("搭配师Lin"));
        assertTrue(texts.toString(), texts.contains("开衫颜色很温柔"));
        assertTrue(texts.toString(), texts.contains("裙装：法式碎花连衣裙"));
        // each goods picture, sized for two columns, fits its cell of the grid
        View cell = ((android.widget.GridView) detail.findViewById(R.id.goods_grid_view)).getChildAt(0);
        assertTrue(cell.findViewById(R.id.goods_image).getWidth() + " > " + cell.getWidth(), cell.findViewById(R.id.goods_image).getWidth() <= cell.getWidth());

        detail.findViewById(R.id.suit_collect).performClick();
        settle(1000);
        JSONObject suit = api("suit.getInfo", "suitId", "201").getJSONObject("data");
        assertTrue(suit.getBoolean("isCollected"));
        assertEquals(1, suit.getInt("collectCount"));

        detail.findViewById(R.id.comment_entry).performClick();
        Activity comments = follow(detail);
        assertTrue(shownTexts(comments).contains("开衫颜色很温柔"));
    }

    /** The buy button lists the suit's goods on sale; a chosen colour and size go to the cart. */
    @Test
    public void buySuitItemsToCart() throws Exception {
        Activity detail = openLink("cyzs://suit?suitId=201&userId=2");
        detail.findViewById(R.id.suit_buy).performClick();
        Activity chooser = follow(detail);
        List<String> texts = shownTexts(chooser);
        assertTrue(texts.toString(), texts.contains("法式碎花连衣裙"));
        // goods 104 of the suit has no stock left, so it gets no row
        assertTrue(texts.toString(), !texts.contains("针织开衫"));

        // blue comes in M only, so choosing it picks M too
        click(chooser, "蓝色");
        chooser.findViewById(R.id.btn_cart).performClick();
        settle(1500);
        JSONObject cart = api("cart.getCount").getJSONObject("data");
        assertEquals(1, cart.getInt("count"));

        // suit 202 keeps 80 percent of its two goods' 218 once both are chosen
        Activity discounted = launchLink("cyzs://suitbuy?suitId=202&viewUserId=2");
        texts = shownTexts(discounted);
        assertTrue(texts.toString(), texts.contains("搭配购享8折") && texts.contains("¥ 174.4"));
    }

    /** A tag's page shows the tag and its suits; following the tag is stored; a goods item's suits are listed. */
    @Test
    public void browseSuitsByTagAndGoods() throws Exception {
        Activity tag = openLink("cyzs://suitlistbytag?tag=约会");
        assertTrue(shownTexts(tag).toString(), shownTexts(tag).contains("温柔的颜色，轻盈的面料"));
        tag.findViewById(R.id.follow_btn).performClick();
        settle(1000);
        assertEquals(1, api("suit.getListByTag", "tag", "约会").getJSONObject("data").getInt("isCollected"));
        assertTrue(shownTexts(tag).toString(), shownTexts(tag).contains("已关注"));

        RecyclerView list = tag.findViewById(R.id.cyzs_recycler_view);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        settle(500);
        assertTrue(shownTexts(tag).toString(), shownTexts(tag).contains("碎花裙配开衫"));
        assertTrue(shownTexts(tag).toString(), !shownTexts(tag).contains("白衬衫配牛仔裤"));

        // suit 202 holds goods 102 and 103: two items, 328 before and 174.4 after their prices drop and the suit's 8折
        Activity related = launchLink("cyzs://goodsRelatedSuits?goodsId=102");
        assertTrue(shownTexts(related).toString(), shownTexts(related).contains("立省 153.6元"));
        assertTrue(shownTexts(related).toString(), shownTexts(related).contains(related.getString(R.string.related_suit_tip, 154)));
    }

    /** A category's page shows its banner, the server's tag groups and its suits only; so do a card's and an age's lists. */
    @Test
    public void browseSuitsByCategory() throws Exception {
        // as a user's taps put a phone in touch mode: out of it the clickable banner pages take focus, and the
        // banner's page turn every 3 s brings the focused page back on screen, scrolling the suits out of view
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        Activity category = openLink("cyzs://suitcategorylist?category=一周热门");
        settle(1000);
        List<String> texts = shownTexts(category);
        assertTrue(texts.toString(), texts.contains("最IN搭配"));
        // the tag groups follow the banner, the suits follow both
        RecyclerView suits = ((PullToRefreshRecyclerView) category.findViewById(R.id.refresh_view)).getRefreshableView();
        suits.scrollToPosition(1);
        settle(500);
        texts = shownTexts(category);
        assertTrue(texts.toString(), texts.contains("场合"));
        assertTrue(texts.toString(), texts.contains("约会"));
        suits.scrollToPosition(suits.getAdapter().getItemCount() - 1);
        settle(500);
        texts = shownTexts(category);
        assertTrue(texts.toString(), texts.contains("碎花裙配开衫"));
        assertTrue(texts.toString(), !texts.contains("白衬衫配牛仔裤"));

        Activity card = launchLink("cyzs://suitsListCard?cardId=1&type=2");
        settle(1000);
        texts = shownTexts(card);
        assertTrue(texts.toString(), texts.contains("本周人气搭配"));
        assertTrue(texts.toString(), texts.contains("收藏最多的通勤搭配"));

        Activity age = launchLink("cyzs://agecategorysuit?type=2");
        settle(1000);
        texts = shownTexts(age);
        assertTrue(texts.toString(), texts.contains("Lady"));
        assertTrue(texts.toString(), texts.contains("白衬衫配牛仔裤"));
        assertTrue(texts.toString(), !texts.contains("碎花裙配开衫"));
    }

    /** The manual lists single items of an index; an item opens the suits under its tags. */
    @Test
    public void suitManualOpensItemSuits() throws Exception {
        Activity manual = openLink("cyzs://howtodress");
        assertTrue(shownTexts(manual).toString(), shownTexts(manual).contains("一件单品的多种搭法"));
        click(manual, "白衬衫");
        Activity detail = follow(manual);
        List<String> texts = shownTexts(detail);
        assertTrue(texts.toString(), texts.contains("白衬衫配牛仔裤"));
        assertTrue(texts.toString(), !texts.contains("碎花裙配开衫"));
    }

    /** An issue shows its rules and tips; praising a work in a card list is stored; the work's page lists its goods, cents and all; deleting one of my works. */
    @Test
    public void stylistIssueWorksAndPraise() throws Exception {
        // as after a stop in the background: the start sends user.init (upload settings among its answer)
        com.dralalio.app.android.utils.PrefsUtils.putBoolean("config_init", true);
        Activity issue = openLink("cyzs://stylistIssue?issueId=1");
        List<String> texts = shownTexts(issue);
        assertTrue(texts.toString(), texts.contains("春日约会"));
        assertTrue(texts.toString(), texts.contains("添加单品贴纸"));

        Activity card = launchLink("cyzs://stylistWorkCard?cardId=1");
        assertTrue(shownTexts(card).toString(), shownTexts(card).contains("本周佳作"));
        org.robolectric.shadows.ShadowToast.reset();
        card.findViewById(R.id.follow).performClick();
        settle(1000);
        // the praise's answer is read as a CYZSModel (an int success): no error shows
        assertEquals(null, org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        JSONObject works = api("stylist.getListByCard", "cardId", "1").getJSONObject("data");
        assertEquals(1, works.getJSONArray("list").getJSONObject(0).getInt("fansCount"));

        Activity work = launchLink("cyzs://stylistWorkDetail?workId=1&viewUserId=2");
        // the goods rows lie below the work's picture: each row is scrolled to and read
        android.support.v7.widget.RecyclerView rows = work.findViewById(R.id.cyzs_recycler_view);
        List<String> workTexts = new java.util.ArrayList<>();
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            rows.scrollToPosition(i);
            settle(200);
            workTexts.addAll(shownTexts(work));
        }
        rows.scrollToPosition(0);
        settle(200);
        assertTrue(workTexts.toString(), workTexts.containsAll(List.of("针织开衫", "¥99", "¥169")));
        // a goods price with cents shows them
        StyWorkDetailList.WorkGoods cents = new StyWorkDetailList.WorkGoods();
        cents.price = 59.9;
        WorkDetailGoodsItemView row = (WorkDetailGoodsItemView) LayoutInflater.from(work).inflate(R.layout.av_work_detail_goods_item_layout, null);
        row.bind(WorkDetailViewModel.setGoodsPart(cents));
        assertEquals("¥59.9", ((TextView) row.findViewById(R.id.price)).getText().toString());
        // the work's share, built from the server's shareInfo, opens from its picture
        work.findViewById(R.id.coverImage).performClick();
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof
                com.dralalio.app.android.ui.page.stylist.dialog.WorkShareDialog);

        // the editor, from the issue page: a sticker picked from a group goes on the cover, which is published as my work
        issue.findViewById(R.id.join_button).performClick();
        Activity editor = launch(nextStarted(issue, 5000));
        settle(1500);
        RecyclerView groups = editor.findViewById(R.id.recyclerview_work_create);
        groups.getChildAt(1).performClick();
        settle(1500);
        RecyclerView stickers = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.material_list);
        stickers.getChildAt(0).performClick();
        // in this version the top bar's left icon publishes; the view named publish reloads the materials after an error
        editor.findViewById(R.id.iv_sty_top_menu_quit).performClick();
        settle(3000);
        JSONObject made = api("stylist.getMyWork", "issueId", "1").getJSONObject("data").getJSONArray("list").getJSONObject(0);
        assertTrue(made.getString("image"), made.getString("image").startsWith("stylist/"));
        assertEquals("高腰直筒牛仔裤", api("stylist.getWork", "workId", made.getString("workId")).getJSONObject("data")
                .getJSONArray("goods").getJSONObject(0).getString("name"));
        // my work shows among my works; deleting it asks first, then the server drops it
        Activity again = launchLink("cyzs://stylistIssue?issueId=1");
        again.findViewById(R.id.item_my_work).performClick();
        Activity mine = follow(again);
        RecyclerView myWorks = mine.findViewById(R.id.cyzs_recycler_view);
        assertEquals(1, ((HeaderFooterAdapter) myWorks.getAdapter()).getInnerAdapter().getItemCount());
        // the page is titled with the issue and its header counts my work
        assertTrue(shownTexts(mine).toString(), shownTexts(mine).contains("春日约会"));
        assertTrue(shownTexts(mine).toString(), shownTexts(mine).contains("作品"));
        WorkListLoader loader = (WorkListLoader) ((StyListMyWorkActivity) mine).dataModel;
        assertEquals(1, ((StyListWorkList) loader.dataModel).myWork.workCount);
        mine.findViewById(R.id.layout_owner).performClick();
        settle(300);
        // the button that reads 确定 deletes
        findText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        settle(1500);
        assertEquals(0, ((HeaderFooterAdapter) myWorks.getAdapter()).getInnerAdapter().getItemCount());
        assertEquals(0, api("stylist.getMyWork", "issueId", "1").getJSONObject("data").getJSONArray("list").length());
    }

    /** Deleting two of my works in a row from an issue's my works takes those two off it, the one below the first too. */
    @Test
    public void myWorksDeletesTwoWorksInARow() throws Exception {
        startApp();
        for (int i = 0; i < 3; i++) {
            apiData("stylist.uploadWork", "issueId", "1");
        }
        Activity issue = launchLink("cyzs://stylistIssue?issueId=1");
        issue.findViewById(R.id.item_my_work).performClick();
        Activity mine = follow(issue);
        RecyclerView list = mine.findViewById(R.id.cyzs_recycler_view);
        HeaderFooterAdapter rows = (HeaderFooterAdapter) list.getAdapter();
        List<?> works = ((MyWorkAdapter) rows.getInnerAdapter()).getItems();
        assertEquals(3, works.size());
        String third = ((StyListWork) works.get(2)).workId;
        // the second card comes on screen below the first, so both are bound
        list.scrollBy(0, list.getHeight());
        settle(500);
        assertNotNull(list.findViewHolderForAdapterPosition(rows.getLeadingCount() + 1));
        for (int i = 0; i < 2; i++) {
            list.findViewHolderForAdapterPosition(rows.getLeadingCount()).itemView.findViewById(R.id.layout_owner).performClick();
            settle(300);
            findText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
            settle(1500);
        }
        assertEquals(1, works.size());
        assertEquals(third, ((StyListWork) works.get(0)).workId);
    }

    /** What to wear shows the day's weather at the user's place and a suit for it, with its goods; the daily reminder. */
    @Test
    public void whatToWearShowsTodaysSuit() throws Exception {
        // the screen runs endless view animations: frames follow the test's clock, as a display's would
        ShadowChoreographer.setPaused(true);
        Activity wear = openLink("cyzs://dressplanning");
        settle(5000);
        List<String> texts = shownTexts(wear);
        assertTrue(texts.toString(), texts.contains("18℃"));
        assertTrue(texts.toString(), texts.contains("上海"));
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.contains("法式碎花连衣裙")));

        // the drawer's daily reminder: switching it on sets the alarm; a time picked in its dialog is kept
        wear.findViewById(R.id.daily_remind_switch).performClick();
        settle(500);
        assertTrue(AppSettings.getInstance().getBooleanWithDefault("remind_open", false));
        org.robolectric.shadows.ShadowAlarmManager alarms = org.robolectric.Shadows.shadowOf((android.app.AlarmManager) wear
                .getSystemService(android.content.Context.ALARM_SERVICE));
        assertNotNull(alarms.peekNextScheduledAlarm());
        wear.findViewById(R.id.daily_remind_panel).performClick();
        android.app.TimePickerDialog dialog = (android.app.TimePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        dialog.updateTime(7, 5);
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("07:05", ((TextView) wear.findViewById(R.id.time_remind_text)).getText().toString());
        assertEquals(7 * 3600 + 5 * 60, AppSettings.getInstance().getIntWithDefault("remind_time", 0));
        // the alarm going off notifies the next day's suit
        android.content.Intent alarm = org.robolectric.Shadows.shadowOf(alarms.getNextScheduledAlarm().operation).getSavedIntent();
        org.robolectric.Robolectric.buildService(com.dralalio.app.android.service.CYZSService.class, alarm).create().startCommand(0, 1);
        android.app.Notification shown = org.robolectric.Shadows.shadowOf((android.app.NotificationManager) wear
                .getSystemService(android.content.Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        assertEquals("明天穿什么：周末出游", shown.extras.getString(android.app.Notification.EXTRA_TEXT));
    }

    /** The like icon tapped before the day's suit has come does nothing; the suit then shows. */
    @Test
    public void whatToWearLikeBeforeTheSuit() throws Exception {
        ShadowChoreographer.setPaused(true);
        startApp();
        org.robolectric.android.controller.ActivityController<?> wear = org.robolectric.Robolectric.buildActivity(
                com.dralalio.app.android.ui.page.tomorrow.WhatToWearActivity.class).setup();
        wear.get().findViewById(R.id.iv_suit_like).performClick();
        settle(5000);
        assertTrue(shownTexts(wear.get()).contains("18℃"));
        wear.pause().stop().destroy();
    }

    /** The collocation steps send the chosen answers; the result page shows the report the server made of them; the body info screen edits them; the page then lists suits. */
    @Test
    public void collocationStepsSubmitAndShowReport() throws Exception {
        Activity steps = openLink("cyzs://customsuit");
        pick(steps, R.id.step_body, 2);       // 沙漏形
        pick(steps, R.id.step_face, 1);       // 圆脸
        pick(steps, R.id.step_skin_color, 0); // 晶莹白皙
        click(steps, "脸大");
        pick(steps, R.id.step_short, -1);
        pick(steps, R.id.step_style, 0);      // 韩剧女主角
        pick(steps, R.id.step_basic_info, -1);
        // the server's report link is a web page: the result page opens first, the page on top of it
        android.content.Intent next;
        do {
            next = nextStarted(steps, 5000);
            assertNotNull("the result page was not opened", next);
        } while (!next.getComponent().getClassName().endsWith("CollocationResultActivity"));
        Activity result = launch(next);
        settle(1500);
        JSONObject body = api("customsuit.getBodyInfo").getJSONObject("data");
        assertEquals("沙漏形", body.getString("bodyType"));
        assertEquals("圆脸", body.getString("faceShape"));
        assertEquals("韩剧女主角", body.getJSONArray("styles").getString(0));
        assertEquals("脸大", body.getJSONArray("weaknesses").getString(0));
        List<String> texts = shownTexts(result);
        assertTrue(texts.toString(), texts.contains("沙漏形"));

        // the body info screen shows the stored answers; a weakness picked there is saved with them
        Activity info = launchLink("cyzs://smartServiceSureBodyInfo");
        android.widget.GridView weakness = info.findViewById(R.id.weakness);
        weakness.performItemClick(weakness.getChildAt(1), 1, 1); // 肩宽
        info.findViewById(R.id.submit).performClick();
        settle(1500);
        body = api("customsuit.getBodyInfo").getJSONObject("data").getJSONObject("bodyInfo");
        assertEquals("[\"脸大\",\"肩宽\"]", body.getJSONArray("weaknesses").toString());
        assertEquals("沙漏形", body.getString("bodyType"));
        assertEquals("韩剧女主角", body.getJSONArray("styles").getString(0));
        assertTrue(info.isFinishing());
        // once tested, the collocation page also lists the report's groups and the suits for it
        Activity page = launchLink("cyzs://customsuit");
        texts = shownTexts(page);
        assertTrue(texts.toString(), texts.contains("身形") && texts.contains("碎花裙配开衫"));
        // the page draws: its guide is placed below the report's trigger
        assertNotNull(find(page.getWindow().getDecorView(), CollocationSuitGuideLay.class));
    }

    /** A weakness that the body shape selects at the start counts as chosen, untouched. */
    @Test
    public void collocationStepsCountPreselectedWeakness() throws Exception {
        Activity steps = openLink("cyzs://customsuittest");
        pick(steps, R.id.step_body, 1);       // 梨形: PP大 starts selected
        pick(steps, R.id.step_face, 1);       // 圆脸
        pick(steps, R.id.step_skin_color, 0); // 晶莹白皙
        StepShortLay weaknesses = steps.findViewById(R.id.step_short);
        assertEquals("[PP大]", weaknesses.getSelectedItems().toString());
    }

    /** A one-answer step keeps one answer when its earlier pick is no longer on screen. */
    @Test
    public void singleChoiceStepKeepsOneAnswer() {
        List<CollocationOption> options = new java.util.ArrayList<>();
        options.add(new CollocationOption(0, 0, false, "沙漏形", "", "沙漏形"));
        options.add(new CollocationOption(0, 0, false, "梨形", "", "梨形"));
        CollocationSelectAdapter adapter = new CollocationSelectAdapter(RuntimeEnvironment.getApplication(), options, 10, 10, 3);
        // the grid holds neither row, as when the first pick has scrolled out of view
        android.widget.GridView grid = new android.widget.GridView(RuntimeEnvironment.getApplication());
        adapter.onItemClick(grid, adapter.getView(0, null, grid), 0, 0);
        adapter.onItemClick(grid, adapter.getView(1, null, grid), 1, 1);
        assertEquals("[梨形]", adapter.getSelectedItems().toString());
    }

    /** Style test: a practice shows its question; the chosen answer is judged and scored by the server. */
    @Test
    public void styleTestAnswersAndScores() throws Exception {
        Activity practice = openLink("cyzs://practice?practiceId=1");
        assertTrue(shownTexts(practice).toString(), shownTexts(practice).contains("梨形身材怎么选下装？"));
        click(practice, "A字半身裙");
        // judged on the spot from the practice's correct options
        assertTrue(shownTexts(practice).toString(), shownTexts(practice).contains(practice.getString(R.string.correct_title_text)));
        settle(1500);
        JSONObject answered = api("content.getPractice", "practiceId", "1").getJSONObject("data");
        assertEquals(1, answered.getInt("isLog"));
        assertEquals(11, answered.getJSONArray("selectedOptionIds").getInt(0));
        assertTrue(shownTexts(practice).toString(), shownTexts(practice).contains("答对了！A字裙盖住胯部，腿显得更长"));
    }

    // ---------------------------------------------------------------- helpers

    /** Opens a further link through the app's router from the main screen the test started. */
    private Activity launchLink(String link) throws Exception {
        Activity top = com.dralalio.app.android.ActivityStack.getInstance().peekTopActivity();
        assertTrue(com.dralalio.app.android.utils.DeepLinkRouter.openUri(link, top, true));
        return follow(top);
    }

    /** Clicks the shown text view with exactly this text, or the nearest clickable view holding it. */
    private static void click(Activity activity, String text) {
        View v = findText(activity.getWindow().getDecorView(), text);
        assertNotNull("no view shows " + text, v);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        settleQuietly();
    }

    /** Chooses the option at the index in a collocation step (none for -1) and presses next. */
    private static void pick(Activity activity, int stepId, int index) {
        settleQuietly();
        View step = activity.findViewById(stepId);
        if (index >= 0) {
            android.widget.GridView grid = ((com.dralalio.app.android.ui.page.collocation.step.StepBaseLay) step).getGridView();
            grid.performItemClick(grid.getChildAt(index), index, index);
        }
        activity.findViewById(R.id.next_button).performClick();
        try {
            settle(1200);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private static void settleQuietly() {
        try {
            settle(300);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

}
