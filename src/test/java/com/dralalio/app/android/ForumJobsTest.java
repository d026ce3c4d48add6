package com.dralalio.app.android;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.opengl.GLSurfaceView;
import android.os.Looper;
import android.os.Parcel;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralalio.app.android.bean.CYZSBoard;
import com.dralalio.app.android.db.ForumRecordDb;
import com.dralalio.app.android.filter.FilterType;
import com.dralalio.app.android.ui.page.forum.board.ForumBoardActivity;
import com.dralalio.app.android.ui.page.forum.post.MultiImageChooser;
import com.dralalio.app.android.ui.page.forum.post.PostActivity;
import com.dralalio.app.android.ui.page.forum.post.filter.EditPhotoActivity;
import com.dralalio.app.android.ui.page.forum.post.filter.model.FilterItem;
import com.dralalio.app.android.ui.page.main.MainActivity;
import com.dralalio.app.android.ui.page.user.forum.ForumViewUserPostListActivity;
import com.dralalio.app.android.utils.DeepLinkRouter;
import com.dralalio.app.android.utils.PrefsUtils;
import com.dralalio.app.android.widget.PostProgressLayout;
import com.dralalio.app.android.widget.ShapeArrowView;
import com.dralalio.app.android.widget.draggridview.DraggableGridView;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowGLSurfaceView;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The forum (boards, threads, replies, posting, one's own threads) and comments. */
public class ForumJobsTest extends AppTest {

    /** The progress rows live in a process-wide holder that outlives each test's application: each test starts with none. */
    @Before
    public void clearPostProgress() {
        AppContext.instance.getPostProgressController().clearAll();
    }

    /** A content column lists the threads filed under it. */
    @Test
    public void columnListsItsContent() throws Exception {
        List<String> texts = shownTexts(openLink("cyzs://column?columnId=1"));
        assertTrue(texts.toString(), texts.contains("本周穿搭合集"));
    }

    /** The viewed-content records, once 500, are trimmed to the newer half. */
    @Test
    public void viewedRecordsTrimToNewerHalf() throws Exception {
        ForumRecordDb.recordList = null;
        for (int i = 1; i <= 500; i++) {
            ForumRecordDb.addRecord(i, 1);
            ForumRecordDb.recordList.get(i - 1).time = i;
        }
        ForumRecordDb.flushRecords();
        ForumRecordDb.getRecords();
        ForumRecordDb.trimRecordsIfNeeded();
        assertEquals(250, ForumRecordDb.getRecords().size());
    }

    /** A column row bound again to content without reads hides the read icon the earlier content showed. */
    @Test
    public void columnRowReboundWithoutReadsHidesReadIcon() throws Exception {
        Activity column = openLink("cyzs://column?columnId=1");
        com.dralalio.app.android.ui.page.section.vh.SectionCommonVH row =
                new com.dralalio.app.android.ui.page.section.vh.SectionCommonVH(column, find(column.getWindow().getDecorView(), RecyclerView.class));
        com.google.gson.Gson gson = new com.google.gson.Gson();
        Class<com.dralalio.app.android.ui.page.forum.home.model.ForumContentListModel> type = com.dralalio.app.android.ui.page.forum.home.model.ForumContentListModel.class;
        row.bindTo(gson.fromJson("{\"title\":\"本周穿搭合集\",\"author\":\"Lin\",\"readCount\":80}", type), 0);
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.read_icon).getVisibility());
        row.bindTo(gson.fromJson("{\"title\":\"求推荐通勤鞋\",\"author\":\"alice\",\"readCount\":0}", type), 1);
        assertEquals(View.GONE, row.itemView.findViewById(R.id.read_icon).getVisibility());
    }

    /** A board lists its threads newest first under the board's name. */
    @Test
    public void boardListsItsThreads() throws Exception {
        List<String> texts = listedTexts(openLink("cyzs://forumBoard?boardId=1"));
        assertTrue(texts.toString(), texts.contains("穿搭求助"));
        assertTrue(texts.toString(), texts.indexOf("本周穿搭合集") < texts.indexOf("求推荐通勤鞋"));
    }

    /** A board with channels shows its channels' strip and its threads. */
    @Test
    public void boardWithChannelsListsItsThreads() throws Exception {
        List<String> texts = listedTexts(openLink("cyzs://forumBoard?boardId=2"));
        assertTrue(texts.toString(), texts.contains("高腰线加同色鞋") && !texts.contains("预算三百以内"));
    }

    /** A board's arrow label given gradient colours fills its body with them. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void arrowLabelFillsWithGradient() {
        ShapeArrowView arrow = new ShapeArrowView(RuntimeEnvironment.getApplication());
        arrow.setGradientStartColor(Color.RED);
        arrow.setGradientEndColor(Color.RED);
        arrow.measure(View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20, View.MeasureSpec.EXACTLY));
        arrow.layout(0, 0, 40, 20);
        Bitmap bitmap = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        arrow.draw(new Canvas(bitmap));
        assertEquals(Color.RED, bitmap.getPixel(20, 10));
    }

    /** A board made again from its saved state, as on turning the phone, keeps one thread list. */
    @Test
    public void recreatedBoardKeepsOneList() throws Exception {
        MainActivity main = startApp();
        assertTrue(DeepLinkRouter.openUri("cyzs://forumBoard?boardId=1", main, true));
        ActivityController<ForumBoardActivity> board = Robolectric.buildActivity(ForumBoardActivity.class, nextStarted(main, 5000)).setup();
        settle(1500);
        board.recreate();
        settle(1500);
        int lists = ((ViewGroup) board.get().findViewById(R.id.content_layout)).getChildCount();
        board.pause().stop().destroy();
        assertEquals(1, lists);
    }

    /** A channel shows its threads, and collecting it is stored for the user. */
    @Test
    public void channelShowsThreadsAndIsCollected() throws Exception {
        // As after a stop without network: the next start sends user.init, whose follow switch shows the controls.
        PrefsUtils.putBoolean("config_init", true);
        Activity channel = openLink("cyzs://forumChannel?channelId=1&boardId=2");
        assertTrue(shownTexts(channel).contains("小个子"));
        assertTrue(shownTexts(channel).toString(), shownTexts(channel).toString().contains("小个子显高技巧"));
        channel.findViewById(R.id.follow_btn).performClick();
        settle(1500);
        assertTrue(shownTexts(channel).toString(), shownTexts(channel).contains(channel.getString(R.string.common_followed_text)));
        JsonObject d = apiData("forum.getThreadListByChannel", "channelId", "1");
        assertEquals(1, d.getAsJsonObject("channel").get("isCollected").getAsInt());
    }

    /** A thread shows its title, body and replies, and the collect button collects it. */
    @Test
    public void threadShowsBodyAndReplies() throws Exception {
        Activity thread = openLink("cyzs://forumThread?threadId=401");
        // the replies lie below the thread's body: each row is scrolled to and read
        RecyclerView rows = thread.findViewById(R.id.cyzs_recycler_view);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            rows.scrollToPosition(i);
            settle(200);
            texts.addAll(shownTexts(thread));
        }
        rows.scrollToPosition(0);
        settle(200);
        assertTrue(texts.toString(), texts.contains("求推荐通勤鞋"));
        assertTrue(texts.toString(), texts.contains("预算三百以内"));
        assertTrue(texts.toString(), texts.contains("试试乐福鞋"));
        thread.findViewById(R.id.first_icon).performClick();
        settle(1500);
        assertEquals("401", apiData("forum.getCollectThreadList").getAsJsonObject("list").getAsJsonObject("0").get("threadId").getAsString());
        // the icon turns to the collected one
        assertEquals(R.drawable.discuss_item_like_icon_pressed,
                shadowOf(((ImageView) thread.findViewById(R.id.first_icon)).getDrawable()).getCreatedFromResId());
        // the screen holds it as collected: a second tap takes it back
        thread.findViewById(R.id.first_icon).performClick();
        settle(1500);
        assertEquals(0, apiData("forum.getCollectThreadList").get("total").getAsInt());
        // all comments: the reply as a row, not the error row
        thread.findViewById(R.id.edit_container).performClick();
        Activity all = follow(thread);
        assertTrue(shownTexts(all).toString(), shownTexts(all).contains("试试乐福鞋"));
    }

    /** A thread whose recommendations the server refuses once ends its loading with the error view. */
    @Test
    public void threadWithRefusedRecommendShowsError() throws Exception {
        server.failNext("forum.getRecommend", "服务器忙");
        Activity thread = openLink("cyzs://forumThread?threadId=401");
        settle(1500);
        assertEquals(View.VISIBLE, thread.findViewById(R.id.error_layout).getVisibility());
    }

    /** A thread's reply entry asks for a sign-in, then opens the reply editor for the thread. */
    @Test
    public void threadReplyEntryOpensEditorOnceSignedIn() throws Exception {
        Activity thread = openLink("cyzs://forumThread?threadId=401");
        // an earlier test of the class may have left alice signed in
        if (AppContext.isAnoymouseUser()) {
            thread.findViewById(R.id.like_container).performClick();
            signIn(thread);
        }
        thread.findViewById(R.id.like_container).performClick();
        Activity editor = follow(thread);
        assertTrue(editor instanceof PostActivity);
        assertEquals("401", editor.getIntent().getStringExtra("extra_thread_id"));
    }

    /** A tag's threads, the refined threads of all boards and the top users. */
    @Test
    public void tagRefinedAndTopUserLists() throws Exception {
        Activity tag = openLink("cyzs://forumTag?tagIds=1");
        settle(1000);
        assertTrue(shownTexts(tag).toString(), shownTexts(tag).contains("高腰线加同色鞋"));
        assertTrue(com.dralalio.app.android.utils.DeepLinkRouter.openUri("cyzs://forumRefined", tag, true));
        Activity refined = follow(tag);
        settle(1000);
        assertTrue(listedTexts(refined).toString(), listedTexts(refined).contains("七天七套"));
        assertTrue(com.dralalio.app.android.utils.DeepLinkRouter.openUri("cyzs://forumTopUsers", refined, true));
        Activity top = follow(refined);
        settle(1000);
        assertTrue(listedTexts(top).toString(), listedTexts(top).contains("搭配师Lin"));
    }

    /** A thread written in the post screen, with a photo from the chooser, is sent in the background and stored. */
    @Test
    public void postScreenSendsThread() throws Exception {
        // as after a stop without network: the next start sends user.init, which hands out the upload token
        PrefsUtils.putBoolean("config_init", true);
        MainActivity main = startApp();
        CYZSBoard board = new CYZSBoard();
        board.boardId = "1";
        board.name = "穿搭求助";
        PostActivity.start(main, 1, board);
        Activity post = follow(main);
        ((EditText) post.findViewById(R.id.et_post_title)).setText("新人报到");
        ((EditText) post.findViewById(R.id.et_post_content)).setText("大家好");
        // the grid's add cell opens the image chooser; the photo picked there goes with the thread
        DraggableGridView grid = post.findViewById(R.id.grid_drag);
        tapFirstCell(grid);
        Intent chooser = nextStarted(post, 3000);
        assertEquals(MultiImageChooser.class.getName(), chooser.getComponent().getClassName());
        File photo = new File(post.getCacheDir(), "post.jpg");
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        ArrayList<FilterItem> picked = new ArrayList<>();
        picked.add(new FilterItem(photo.getPath()));
        shadowOf(post).receiveResult(chooser, Activity.RESULT_OK, new Intent().putExtra("image_list_back", picked));
        post.findViewById(R.id.tv_post_action).performClick();
        settle(4000);
        JsonObject mine = apiData("forum.getMineThread", "page", "1", "pageSize", "20");
        JsonObject thread = mine.getAsJsonObject("list").getAsJsonObject("0");
        assertEquals("新人报到", thread.get("title").getAsString());
        assertTrue(thread.toString(), thread.getAsJsonObject("images").getAsJsonObject("0").get("image").getAsString()
                .startsWith(server.baseUrl() + "img/"));
    }

    /**
     * A photo tapped in the post screen opens in the editor; a filter picked there is kept on the photo,
     * and the edited picture the editor saves is the one posted with the thread.
     */
    @Test
    @Config(shadows = DrawingGLSurfaceView.class)
    public void editedPhotoIsPosted() throws Exception {
        PrefsUtils.putBoolean("config_init", true);
        ConfigurationInfo gles2 = new ConfigurationInfo();
        gles2.reqGlEsVersion = 0x20000;
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                .setDeviceConfigurationInfo(gles2);
        MainActivity main = startApp();
        PostActivity.start(main, 1, new CYZSBoard());
        PostActivity post = (PostActivity) follow(main);
        ((EditText) post.findViewById(R.id.et_post_title)).setText("滤镜试试");
        ((EditText) post.findViewById(R.id.et_post_content)).setText("修过的图");
        File photo = new File(post.getCacheDir(), "edit.jpg");
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        ArrayList<FilterItem> picked = new ArrayList<>();
        picked.add(new FilterItem(photo.getPath()));
        post.startActivityForResult(new Intent(post, MultiImageChooser.class), 36);
        shadowOf(post).receiveResult(nextStarted(post, 1000), Activity.RESULT_OK, new Intent().putExtra("image_list_back", picked));
        settle(500);
        DraggableGridView grid = post.findViewById(R.id.grid_drag);
        tapFirstCell(grid);
        Intent toEditor = nextStarted(post, 3000);
        assertEquals(EditPhotoActivity.class.getName(), toEditor.getComponent().getClassName());
        Activity editor = launch(parceled(toEditor));
        // one of the server's stickers (forum.getStickers) goes on the photo; its picture is the server's file
        File sticker = new File(post.getCacheDir(), "sticker1.png");
        ImageIO.write(new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB), "png", sticker);
        uploadPicture(editor, sticker);
        // the bottom bar's tabs as FilterBottomLayout binds them: tag_btn the stickers, sticker_btn the filters
        editor.findViewById(R.id.tag_btn).performClick();
        settle(1500);
        RecyclerView stickers = editor.findViewById(R.id.sticker_list);
        assertEquals(3, stickers.getAdapter().getItemCount());
        stickers.getChildAt(1).performClick();
        settle(1500);
        // a tag typed at a tapped spot of the photo (the bar's filter_btn tab) stays on it
        editor.findViewById(R.id.filter_btn).performClick();
        assertNotNull("tag mode without tags shows the hint", findText(editor.getWindow().getDecorView(), "点击图片添加标签"));
        View tags = editor.findViewById(R.id.tag);
        tags.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        tags.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 10, 10, 0));
        settle(800);
        android.app.Dialog tagInput = ((DialogFragment) ((FragmentActivity) editor).getSupportFragmentManager()
                .findFragmentByTag("addTagClick")).getDialog();
        ((EditText) tagInput.findViewById(R.id.tag_name)).setText("小白鞋");
        tagInput.findViewById(R.id.confirm_btn).performClick();
        settle(800);
        // a tap beside the placed tag opens the panel again, which lists the tag among the used ones
        tags.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 300, 200, 0));
        tags.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 300, 200, 0));
        settle(800);
        tagInput = ((DialogFragment) ((FragmentActivity) editor).getSupportFragmentManager()
                .findFragmentByTag("addTagClick")).getDialog();
        assertNull("a placed tag hides the hint", findText(editor.getWindow().getDecorView(), "点击图片添加标签"));
        View used = tagInput.findViewById(R.id.tag_list);
        assertNotNull(findText(used, "小白鞋"));
        assertNotNull(findText(used, "删除"));
        tagInput.findViewById(R.id.tag_background).performClick();
        settle(800);
        // the closed panel's row no longer runs its mark's icon loop: only the tag on the photo does, once
        assertEquals(1, pendingMessagesTo("MoveMarkHandler"));
        editor.findViewById(R.id.sticker_btn).performClick();
        editor.findViewById(R.id.filter_list).findViewWithTag("selectFilterView_2").performClick();
        settle(600);
        editor.findViewById(R.id.tv_complete).performClick();
        settle(3000);
        assertTrue(editor.isFinishing());
        shadowOf(post).receiveResult(toEditor, Activity.RESULT_OK, parceled(shadowOf(editor).getResultIntent()));
        FilterItem edited = post.getSelectedPhotos().get(0);
        assertEquals(FilterType.I_RISE, edited.getSelected().getType());
        assertEquals(server.baseUrl() + "img/sticker1.png", edited.getDefaults().getRange().getName());
        assertEquals("小白鞋", edited.getDefaults().getItems().get(0).name);
        File saved = new File(edited.getSelected().getName());
        assertTrue(saved.getPath(), saved.exists() && !saved.equals(photo));
        BufferedImage savedImage = ImageIO.read(saved);
        post.findViewById(R.id.tv_post_action).performClick();
        settle(4000);
        JsonObject image = apiData("forum.getMineThread").getAsJsonObject("list").getAsJsonObject("0")
                .getAsJsonObject("images").getAsJsonObject("0");
        assertEquals(image.toString(), savedImage.getWidth(), image.get("width").getAsInt());
        assertEquals(image.toString(), savedImage.getHeight(), image.get("height").getAsInt());
    }

    /** How many messages the main looper holds for handlers of the given class (its dump names each one's target). */
    private static int pendingMessagesTo(String handlerClass) {
        int[] count = {0};
        Looper.getMainLooper().dump(line -> {
            if (line.contains("target=") && line.contains("." + handlerClass + " ")) {
                count[0]++;
            }
        }, "");
        return count[0];
    }

    /** The intent as the other activity gets it: its extras copied through a parcel, as between activities. */
    private static Intent parceled(Intent intent) {
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        copy.setExtrasClassLoader(FilterItem.class.getClassLoader());
        return copy;
    }

    /**
     * Stands in for the device's GL surface, which Robolectric has not: a render request draws one frame of the
     * view's renderer on the calling thread (Robolectric's GL calls draw nothing).
     */
    @Implements(GLSurfaceView.class)
    public static class DrawingGLSurfaceView extends ShadowGLSurfaceView {
        @RealObject
        private GLSurfaceView view;
        private GLSurfaceView.Renderer renderer;
        private boolean created;

        @Implementation
        protected void setRenderer(GLSurfaceView.Renderer renderer) {
            this.renderer = renderer;
        }

        @Implementation
        protected void setRenderMode(int mode) {
        }

        @Implementation
        protected synchronized void requestRender() {
            if (!created) {
                renderer.onSurfaceCreated(null, null);
                renderer.onSurfaceChanged(null, view.getWidth(), view.getHeight());
                created = true;
            }
            renderer.onDrawFrame(null);
        }
    }

    /** A thread the server refuses once shows the failure on its progress row, whose retry sends it. */
    @Test
    public void refusedThreadIsSentOnRetry() throws Exception {
        MainActivity main = startApp();
        PostActivity.start(main, 1, new CYZSBoard());
        Activity post = follow(main);
        ((EditText) post.findViewById(R.id.et_post_title)).setText("再发一次");
        ((EditText) post.findViewById(R.id.et_post_content)).setText("第一次没发出去");
        server.failNext("forum.sendThread", "服务器忙");
        post.findViewById(R.id.tv_post_action).performClick();
        settle(3000);
        PostProgressLayout row = AppContext.instance.getPostProgressController().findProgressLayout(1);
        assertEquals(View.VISIBLE, row.findViewById(R.id.btn_retry).getVisibility());
        assertFalse(apiData("forum.getMineThread").toString().contains("再发一次"));
        row.findViewById(R.id.loading_icon).performClick();
        settle(3000);
        assertEquals(post.getString(R.string.status_post_success),
                ((TextView) row.findViewById(R.id.status_text)).getText().toString());
        assertEquals("再发一次", apiData("forum.getMineThread").getAsJsonObject("list").getAsJsonObject("0").get("title").getAsString());
    }

    /** Text left in the post screen is kept as a draft and is back when the screen opens again. */
    @Test
    public void leftTextIsRestoredFromDraft() throws Exception {
        MainActivity main = startApp();
        PostActivity.start(main, 1, new CYZSBoard());
        Activity post = follow(main);
        ((EditText) post.findViewById(R.id.et_post_title)).setText("没写完的帖子");
        ((EditText) post.findViewById(R.id.et_post_content)).setText("明天接着写");
        closeScreens();
        settle(1000);
        main = startApp();
        PostActivity.start(main, 1, new CYZSBoard());
        Activity again = follow(main);
        assertEquals("没写完的帖子", ((EditText) again.findViewById(R.id.et_post_title)).getText().toString());
        assertEquals("明天接着写", ((EditText) again.findViewById(R.id.et_post_content)).getText().toString());
    }

    /** A reply written in the post screen is sent to its thread in the background. */
    @Test
    public void replyScreenSendsReply() throws Exception {
        MainActivity main = startApp();
        PostActivity.startReply(main, 2, "求推荐通勤鞋", "402", "0", "");
        Activity reply = follow(main);
        ((EditText) reply.findViewById(R.id.et_post_content)).setText("同求");
        reply.findViewById(R.id.tv_post_action).performClick();
        settle(3000);
        JsonObject replies = apiData("forum.getReplyList", "threadId", "402");
        assertEquals("同求", replies.getAsJsonObject("list").getAsJsonObject("0").get("content").getAsString());
        // the first floor of the thread: the app offers to go to it
        assertEquals(reply.getString(R.string.goto_post_tip),
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_textview)).getText().toString());
    }

    /** A title shorter than two characters is refused before anything is sent. */
    @Test
    public void shortTitleIsNotSent() throws Exception {
        MainActivity main = startApp();
        PostActivity.start(main, 1, new CYZSBoard());
        Activity post = follow(main);
        ((EditText) post.findViewById(R.id.et_post_title)).setText("新");
        ((EditText) post.findViewById(R.id.et_post_content)).setText("大家好");
        int before = apiData("forum.getMineThread").get("total").getAsInt();
        post.findViewById(R.id.tv_post_action).performClick();
        settle(2000);
        assertFalse(post.isFinishing());
        assertEquals(before, apiData("forum.getMineThread").get("total").getAsInt());
    }

    /** The user's own threads list shows what the user posted; another user's list shows that user's threads. */
    @Test
    public void myThreadsListsOwnThreads() throws Exception {
        startApp();
        apiData("forum.sendThread", "title", "我的第一帖", "content", "你好");
        closeScreens();
        Activity mine = openLink("cyzs://forumMyThread");
        assertTrue(listedTexts(mine).toString(), listedTexts(mine).contains("我的第一帖"));
        ForumViewUserPostListActivity.start(mine, "2");
        List<String> theirs = listedTexts(follow(mine));
        assertTrue(theirs.toString(), theirs.contains("本周穿搭合集") && !theirs.contains("我的第一帖"));
    }

    /** My replies list each reply with its thread's title; my collected threads list the collected thread. */
    @Test
    public void myRepliesAndCollectedThreads() throws Exception {
        startApp();
        apiData("forum.sendReply", "threadId", "403", "content", "第三套最好看");
        apiData("forum.collectThread", "threadId", "403");
        closeScreens();
        List<String> replies = listedTexts(openLink("cyzs://forumMyReply"));
        assertTrue(replies.toString(), replies.contains("第三套最好看") && replies.contains("回复了帖子：小个子显高技巧"));
        closeScreens();
        List<String> collected = listedTexts(openLink("cyzs://forumMyCollect"));
        assertTrue(collected.toString(), collected.contains("小个子显高技巧") && !collected.contains("本周穿搭合集"));
    }

    /**
     * A media item's comments are listed; a guest's comment is not sent but leads to sign-in, and once
     * signed in the comment is sent and listed.
     */
    @Test
    public void mediaCommentsListAndSentOnceSignedIn() throws Exception {
        Activity comments = openLink("cyzs://mediacommentlist?mediaId=1&title=春装");
        assertTrue(listedTexts(comments).toString(), listedTexts(comments).contains("这篇很实用"));
        ((EditText) comments.findViewById(R.id.editText)).setText("学到了");
        comments.findViewById(R.id.sendButton).performClick();
        signIn(comments);
        assertEquals(1, apiData("media.getCommentList", "mediaId", "1").get("total").getAsInt());
        comments.findViewById(R.id.sendButton).performClick();
        settle(1500);
        assertEquals(2, apiData("media.getCommentList", "mediaId", "1").get("total").getAsInt());
        assertTrue(listedTexts(comments).toString(), listedTexts(comments).contains("学到了"));
    }

    /** A suit's comments screen, started by its built opener, is declared and lists the suit's comments. */
    @Test
    public void suitCommentsAreListed() throws Exception {
        MainActivity main = startApp();
        // as a device does: an undeclared screen is not started
        shadowOf(main.getApplication()).checkActivities(true);
        com.dralalio.app.android.ui.page.comment.CommentSuitListActivity.startSuitComments(main,
                new com.dralalio.app.android.bean.CYZSSuit("201", "2"));
        Activity comments = follow(main);
        assertTrue(listedTexts(comments).toString(), listedTexts(comments).contains("开衫颜色很温柔"));
    }

    /** The shown texts of a screen plus the texts of every row its list views' adapters give. */
    static List<String> listedTexts(Activity activity) {
        List<String> out = new ArrayList<>(shownTexts(activity));
        collectRows(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collectRows(View view, List<String> out) {
        if (view instanceof AbsListView && ((AbsListView) view).getAdapter() != null) {
            AbsListView list = (AbsListView) view;
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                collectAll(list.getAdapter().getView(i, null, list), out);
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectRows(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static void collectAll(View view, List<String> out) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectAll(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Taps the grid's first cell as a finger does: the grid finds the cell from the touch, then the click. */
    private static void tapFirstCell(DraggableGridView grid) {
        View cell = grid.getChildAt(0);
        grid.onTouch(grid, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, cell.getLeft() + cell.getWidth() / 2f,
                cell.getTop() + cell.getHeight() / 2f, 0));
        grid.performClick();
    }
}
