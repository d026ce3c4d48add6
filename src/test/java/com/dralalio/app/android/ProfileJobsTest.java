package com.dralalio.app.android;

import android.app.Activity;
import android.content.Intent;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralalio.app.android.ui.activity.PhotoVerifyActivity;
import com.dralalio.app.android.utils.LogUtil;
import com.dralalio.app.android.widget.CYZSDraweeView;
import com.dralalio.app.android.widget.recycler.HeaderFooterAdapter;
import com.facebook.drawee.interfaces.DraweeController;
import com.dralalio.app.android.bean.personal.PersonalContentDetailModel;
import com.dralalio.app.android.ui.page.blogger.model.BloggerContentModel;
import com.dralalio.app.android.ui.page.main.MainActivity;
import com.dralalio.app.android.ui.page.user.collect.article.CollectArticleFragment;
import com.dralalio.app.android.ui.page.user.person.WorkListActivity;
import com.dralalio.app.android.ui.page.user.collect.MyCollectActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Editing one's profile, a user's page, following people and one's collections. */
public class ProfileJobsTest extends FreshDbAppTest {

    /** A user's page shows the user's name, fans and favourites counts from the server. */
    @Test
    public void userPageShowsUser() throws Exception {
        Activity page = openLink("cyzs://profile?userId=3");
        assertTrue(shownTexts(page).toString(), shownTexts(page).contains("alice"));
        JsonObject user = apiData("user.getUserInfo", "viewUserId", "3");
        assertEquals(user.get("fansCount").getAsString(), ((TextView) page.findViewById(R.id.fans_count_view)).getText().toString());
        assertEquals(user.get("collectCount").getAsString(), ((TextView) page.findViewById(R.id.favorite_count_view)).getText().toString());
    }

    /** A user's profile details page shows the user's location from the server. */
    @Test
    public void profileDetailsShowLocation() throws Exception {
        List<String> texts = shownTexts(openLink("cyzs://profileinfo?userId=1"));
        assertTrue(texts.toString(), texts.contains("衣橱小铺的资料"));
        assertTrue(texts.toString(), texts.contains(apiData("user.getUserInfo", "viewUserId", "1").get("location").getAsString()));
    }

    /** Following from a user's page is stored, and the followed list shows the user. */
    @Test
    public void followFromUserPage() throws Exception {
        Activity page = openLink("cyzs://profile?userId=2");
        page.findViewById(R.id.special_follow_lay).performClick();
        settle(1500);
        assertTrue(shownTexts(page).toString(), shownTexts(page).contains("已关注"));
        JsonObject follows = apiData("social.getFollowList", "page", "1", "pageSize", "20");
        assertEquals("2", follows.getAsJsonArray("list").get(0).getAsJsonObject().get("userId").getAsString());
    }

    /** A user's fans list, opened from the fans count, lists the server's followers of that user. */
    @Test
    public void fansListFromUserPage() throws Exception {
        Activity page = openLink("cyzs://profile?userId=2");
        page.findViewById(R.id.fans_section_view).performClick();
        Activity fans = follow(page);
        List<String> texts = shownTexts(fans);
        assertTrue(texts.toString(), texts.contains("搭配师Lin的粉丝"));
        assertTrue(texts.toString(), texts.contains("alice"));
    }

    /** Finding interesting users lists the users the app user does not follow yet. */
    @Test
    public void findInterestingUsersListsUnfollowed() throws Exception {
        Activity find = openLink("cyzs://findinterest");
        List<String> texts = shownTexts(find);
        assertTrue(texts.toString(), texts.contains("衣橱小铺"));
        // the search header leaves the users on screen
        int[] at = new int[2];
        findText(find.getWindow().getDecorView(), "衣橱小铺").getLocationOnScreen(at);
        assertTrue(at[1] + " px down", at[1] < find.getWindow().getDecorView().getHeight());
        boolean followsLin = apiData("user.getUserInfo", "viewUserId", "2").get("isFollowed").getAsBoolean();
        assertEquals(texts.toString(), !followsLin, texts.contains("搭配师Lin"));
    }

    /** The suits tab of my collections shows a suit the user collected; its heart un-collects it, and the row bound again shows it so. */
    @Test
    public void collectionsShowCollectedSuit() throws Exception {
        startApp();
        apiData("suit.collectSuit", "suitId", "201");
        closeScreens();
        Activity collect = openLink("cyzs://profilesuitcollect");
        List<String> texts = shownTexts(collect);
        assertTrue(texts.toString(), texts.contains("碎花裙配开衫"));
        View row = collect.findViewById(R.id.like_num_txt);
        row.performClick();
        settle(1500);
        assertEquals(0, apiData("suit.getCollectSuitList", "page", "1", "pageSize", "20").getAsJsonObject("suitList").size());
        // another holder takes the row, as the list gives one when the row comes back on screen: the heart stays empty
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        RecyclerView list = (RecyclerView) row.getParent();
        HeaderFooterAdapter rows = (HeaderFooterAdapter) list.getAdapter();
        RecyclerView.Adapter suits = rows.getInnerAdapter();
        int at = list.getChildAdapterPosition(row) - rows.getLeadingCount();
        RecyclerView.ViewHolder again = suits.createViewHolder(list, suits.getItemViewType(at));
        suits.bindViewHolder(again, at);
        ImageView heart = again.itemView.findViewById(R.id.like_image);
        assertEquals(((GradientDrawable) collect.getDrawable(R.drawable.love_normal)).getColor().getDefaultColor(),
                ((GradientDrawable) heart.getDrawable()).getColor().getDefaultColor());
    }

    /** With no suit collected, the suits tab shows the server's guessed suits below its empty row. */
    @Test
    public void collectionsGuessSuitsWhenNoneCollected() throws Exception {
        List<String> texts = shownTexts(openLink("cyzs://profilesuitcollect"));
        JsonArray guesses = apiData("suit.getCollectSuitAppendList", "page", "1", "pageSize", "20").getAsJsonArray("suitList");
        assertTrue(guesses.size() > 0);
        for (JsonElement guess : guesses) {
            assertTrue(texts.toString(), texts.contains(guess.getAsJsonObject().get("content").getAsString()));
        }
    }

    /** A new nickname typed in the name screen of the profile editor is saved on the server. */
    @Test
    public void editProfileSavesNickname() throws Exception {
        Activity editor = openLink("cyzs://modifyprofile");
        editor.findViewById(R.id.nickname).performClick();
        Activity name = follow(editor);
        ((EditText) name.findViewById(R.id.cqblue_clear_nameEditText)).setText("新名字");
        name.findViewById(R.id.saveButton).performClick();
        settle(1500);
        assertEquals("新名字", apiData("user.getUserInfo").get("username").getAsString());
    }

    /**
     * The avatar tap opens the photo chooser; the gallery's image, confirmed in the crop screen,
     * is uploaded with the profile and becomes the server's avatar, and the editor shows it.
     */
    @Test
    public void editProfileUploadsPickedAvatar() throws Exception {
        Activity editor = openLink("cyzs://modifyprofile");
        File picture = new File(editor.getExternalFilesDir(null), "DCIM/me.jpg");
        picture.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        MatrixCursor rows = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
        rows.addRow(new Object[]{picture.getPath()});
        SettingsMediaJobsTest.MediaStoreProvider.rows = rows;
        Robolectric.buildContentProvider(SettingsMediaJobsTest.MediaStoreProvider.class).create(MediaStore.AUTHORITY);

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        editor.findViewById(R.id.upload_avatar).performClick();
        Activity chooser = follow(editor);
        chooser.findViewById(R.id.from_photo).performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(chooser).getNextStartedActivity().getAction());
        shadowOf(chooser).callOnActivityResult(2, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1")));
        Activity crop = follow(chooser);
        settle(1500);
        crop.findViewById(R.id.verify_button).performClick();
        shadowOf(chooser).callOnActivityResult(16, Activity.RESULT_OK, shadowOf(crop).getResultIntent());
        // A debug build sends API calls as GETs, which carry no file: the avatar goes up as a release build posts it.
        boolean debug = LogUtil.debugEnabled;
        LogUtil.debugEnabled = false;
        try {
            shadowOf(editor).callOnActivityResult(4, Activity.RESULT_OK, shadowOf(chooser).getResultIntent());
            settle(2000);
        } finally {
            LogUtil.debugEnabled = debug;
        }
        String avatar = apiData("user.getUserInfo").get("avatar").getAsString();
        assertTrue(avatar, avatar.startsWith(server.baseUrl() + "img/upload/"));
        assertEquals(PhotoVerifyActivity.lastSavedPath, AppContext.user.userAvatarUrl);
        DraweeController shown = ((CYZSDraweeView) editor.findViewById(R.id.avatar)).getController();
        assertTrue(String.valueOf(shown), String.valueOf(shown).contains(PhotoVerifyActivity.lastSavedPath));
    }

    /** The goods tab of my collections shows the collected goods and their count. */
    @Test
    public void collectionsGoodsTabShowsCategories() throws Exception {
        startApp();
        apiData("goods.collect", "outerGoodsId", "101");
        closeScreens();
        List<String> texts = shownTexts(openLink("cyzs://profilegoodscollect"));
        assertTrue(texts.toString(), texts.contains("法式碎花连衣裙"));
        assertTrue(texts.toString(), texts.contains("全部分类(1)"));
    }

    /** With no goods collected, the goods tab's guessed goods mark the sold-out one (针织开衫, no stock) 已售罄. */
    @Test
    public void collectionsGuessGoodsMarkSoldOut() throws Exception {
        List<String> texts = shownTexts(openLink("cyzs://profilegoodscollect"));
        assertTrue(texts.toString(), texts.contains("法式碎花连衣裙"));
        assertEquals(texts.toString(), texts.indexOf("针织开衫") - 1, texts.indexOf("已售罄"));
        assertEquals(texts.toString(), texts.indexOf("已售罄"), texts.lastIndexOf("已售罄"));
    }

    /** My collections open at the forum tab, placed by the server's tab order, listing the collected thread. */
    @Test
    public void collectionsForumTabShowsCollectedThread() throws Exception {
        startApp();
        apiData("forum.collectThread", "threadId", "403");
        closeScreens();
        Activity collect = openLink("cyzs://profileforumcollect");
        ViewPager pager = collect.findViewById(R.id.view_pager);
        assertEquals(collect.getString(R.string.my_collect_tab_title_threads), pager.getAdapter().getPageTitle(pager.getCurrentItem()));
        List<String> texts = shownTexts(collect);
        assertTrue(texts.toString(), texts.contains("小个子显高技巧"));
    }

    /** My collections, opened without a tab, open at the kind collected last: the articles tab lists it. */
    @Test
    public void collectionsOpenAtLatestCollectedArticle() throws Exception {
        MainActivity main = startApp();
        apiData("fashion.collectArticle", "articleId", "301", "actionType", "0");
        MyCollectActivity.start(main, null, null);
        Activity collect = follow(main);
        ViewPager pager = collect.findViewById(R.id.view_pager);
        assertEquals(collect.getString(R.string.my_collect_tab_title_articles), pager.getAdapter().getPageTitle(pager.getCurrentItem()));
        CollectArticleFragment articles = (CollectArticleFragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
        assertEquals(301, ((BloggerContentModel) articles.adapter.getItems().get(0)).getArticleId());
    }

    /** The works tab lists a liked stylist's work with its author; the media tab a collected media. */
    @Test
    public void collectionsWorksAndMediaTabs() throws Exception {
        startApp();
        apiData("stylist.praise", "workId", "2", "type", "1");
        apiData("media.collect", "mediaId", "13");
        closeScreens();
        List<String> texts = shownTexts(openLink("cyzs://profileworkcollect"));
        assertTrue(texts.toString(), texts.contains("衣橱小铺"));
        closeScreens();
        texts = shownTexts(openLink("cyzs://profilemediacollect"));
        assertTrue(texts.toString(), texts.contains("小个子牛仔裤指南"));
    }

    /** The followed list's first tab shows the bloggers the user follows. */
    @Test
    public void followedListShowsFollowedBlogger() throws Exception {
        startApp();
        apiData("blogger.follow", "bloggerId", "2", "actionType", "0");
        closeScreens();
        List<String> texts = ArticleJobsTest.listedTexts(openLink("cyzs://followedlist"));
        assertTrue(texts.toString(), texts.contains("衣橱小铺"));
    }

    /** A shopkeeper's suits open with the latest work, whose row lists all the shopkeeper's works. */
    @Test
    public void shopkeeperSuitsOpenWorkList() throws Exception {
        Activity suits = openLink("cyzs://shopSuitList?viewUserId=1");
        assertTrue(shownTexts(suits).toString(), clickRowOf(suits.getWindow().getDecorView(), "白衬衫的约会"));
        WorkListActivity works = (WorkListActivity) follow(suits);
        assertEquals(1, works.adapter.getItemCount());
        assertEquals("2", ((PersonalContentDetailModel) works.adapter.getItems().get(0)).workId);
    }

    /** Deleting two of one's works in a row from the works list takes those two off it, the one below the first too, also when confirmed before the first one's answer. */
    @Test
    public void worksListDeletesTwoWorksInARow() throws Exception {
        MainActivity main = startApp();
        for (int i = 0; i < 5; i++) {
            apiData("stylist.uploadWork", "issueId", "1");
        }
        WorkListActivity.start(main, AppContext.userId);
        WorkListActivity works = (WorkListActivity) follow(main);
        assertEquals(5, works.adapter.getItemCount());
        String third = ((PersonalContentDetailModel) works.adapter.getItems().get(2)).workId;
        String fifth = ((PersonalContentDetailModel) works.adapter.getItems().get(4)).workId;
        RecyclerView list = works.findViewById(R.id.cyzs_recycler_view);
        int leading = ((HeaderFooterAdapter) list.getAdapter()).getLeadingCount();
        // the second card comes on screen below the first, so both are bound
        list.scrollBy(0, list.getHeight());
        settle(500);
        assertTrue(list.findViewHolderForAdapterPosition(leading + 1) != null);
        for (int i = 0; i < 2; i++) {
            list.findViewHolderForAdapterPosition(leading).itemView.findViewById(R.id.work_edit_view).performClick();
            settle(300);
            findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
            settle(1500);
        }
        assertEquals(3, works.adapter.getItemCount());
        assertEquals(third, ((PersonalContentDetailModel) works.adapter.getItems().get(0)).workId);
        // the second card's delete asked for before the first one's answer comes in
        list.scrollToPosition(0);
        settle(300);
        list.scrollBy(0, list.getHeight());
        settle(500);
        for (int i = 0; i < 2; i++) {
            Thread.sleep(600);
            list.findViewHolderForAdapterPosition(leading + i).itemView.findViewById(R.id.work_edit_view).performClick();
            settle(300);
            findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        }
        settle(1500);
        assertEquals(fifth, ((PersonalContentDetailModel) works.adapter.getItems().get(0)).workId);
    }

    /** Clicks the row (the nearest clickable holder) of the shown text; false when the text is not shown. */
    private static boolean clickRowOf(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            for (View row = view; row != null; row = row.getParent() instanceof View ? (View) row.getParent() : null) {
                if (row.hasOnClickListeners()) {
                    return row.performClick();
                }
            }
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (clickRowOf(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }
}
