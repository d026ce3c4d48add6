package com.dralalio.app.android;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dralalio.app.android.bean.CYZSNotice;
import com.dralalio.app.android.ui.activity.NewsAgentActivity;
import com.dralalio.app.android.ui.page.chat.detail.more.ChatOperatorMarkLay;
import com.dralalio.app.android.ui.page.chat.detail.more.QuickReplyItemLay;
import com.dralalio.app.android.ui.page.forum.detail.ForumPostDetailActivity;
import com.dralalio.app.android.ui.page.main.MainActivity;
import com.dralalio.app.android.ui.page.smartyservice.SmartYChatActivity;
import com.dralalio.app.android.utils.DeepLinkRouter;

import com.dralalio.app.android.ui.page.forum.post.filter.model.FilterItem;
import com.dralalio.app.android.utils.PrefsUtils;
import com.dralalio.app.android.controller.api.SmartServiceApi;
import com.dralalio.app.android.ui.page.smartyservice.detect.SmartyServiceDetectImageModel;
import com.dralalio.app.android.utils.LogUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;
import rx.observers.TestSubscriber;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Chat with a user, customer service and the message center. */
public class ChatJobsTest extends AppTest {

    /** A text typed in a chat is sent to the other user, and the chat list shows the talk. */
    @Test
    public void chatSendsTextAndListsTheTalk() throws Exception {
        Activity chat = openLink("cyzs://dialog?viewUserId=1");
        ((EditText) chat.findViewById(R.id.edit)).setText("请问有S码吗");
        chat.findViewById(R.id.send).performClick();
        settle(2000);
        JsonObject sent = apiData("chat.getList", "viewUserId", "1", "fromChatId", "", "pageSize", "20");
        assertEquals("请问有S码吗", sent.getAsJsonObject("list").getAsJsonObject("0").get("message").getAsString());
        assertTrue(ForumJobsTest.listedTexts(chat).toString(), ForumJobsTest.listedTexts(chat).contains("请问有S码吗"));
        closeScreens();
        List<String> texts = ForumJobsTest.listedTexts(openLink("cyzs://chatlist"));
        assertTrue(texts.toString(), texts.contains("衣橱小铺"));
    }

    /**
     * A seller's chat (user type 16): its "more" panel lists the seller's quick replies
     * (chat.getQuickReplyList), a picked one goes into the input, and ending the talk is sent
     * (chat.doSetTaskStatus); a refusal without a message is told as a failure, not as done.
     */
    @Test
    public void sellerPicksQuickReplyAndEndsTalk() throws Exception {
        MainActivity main = startApp();
        assertTrue(DeepLinkRouter.openUri("cyzs://login", main, true));
        Activity login = follow(main);
        ((DialogFragment) ((FragmentActivity) login).getSupportFragmentManager().findFragmentByTag("PrivacyPolicyDialog"))
                .getDialog().findViewById(R.id.btn_agree).performClick();
        ((EditText) login.findViewById(0x7f100124)).setText("小铺客服");
        ((EditText) login.findViewById(0x7f100125)).setText("shop123");
        login.findViewById(0x7f100129).performClick();
        settle(2000);
        assertEquals("4", AppContext.userId);
        // the mine tab reloads the user's info, and with it the seller's user type
        main.tabHost.setCurrentTab(MainActivity.TAB_MINE);
        MainTabsJobsTest.frames(2000);

        assertTrue(DeepLinkRouter.openUri("cyzs://dialog?viewUserId=3", main, true));
        Activity chat = follow(main);
        chat.findViewById(R.id.display_add).performClick();
        settle(1000);
        QuickReplyItemLay reply = find(chat.getWindow().getDecorView(), QuickReplyItemLay.class);
        assertTrue(shownTexts(chat).toString(), reply != null && reply.isShown());
        reply.performClick();
        assertEquals("亲，在的，请问有什么可以帮您", ((EditText) chat.findViewById(R.id.edit)).getText().toString());

        settle(1000);
        server.failNext("chat.doSetTaskStatus", "");
        find(chat.getWindow().getDecorView(), ChatOperatorMarkLay.class).performClick();
        settle(1500);
        assertEquals(chat.getString(R.string.http_request_failure),
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_textview)).getText().toString());
        find(chat.getWindow().getDecorView(), ChatOperatorMarkLay.class).performClick();
        settle(1500);
        assertEquals(chat.getString(R.string.action_dialog_complete_success),
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_textview)).getText().toString());
    }

    /** Customer service lists its earlier answer, and a message sent to it is sent and shown. */
    @Test
    public void feedbackSendsMessage() throws Exception {
        MainActivity main = startApp();
        // the app's login opener (cyzs://login opens nothing when an earlier test of the class left alice logged in)
        main.launchLogin(false);
        signIn(main);
        assertTrue(DeepLinkRouter.openUri("cyzs://feedback?reserve=1", main, true));
        Activity feedback = follow(main);
        ((EditText) feedback.findViewById(R.id.edit)).setText("发货慢");
        feedback.findViewById(R.id.send).performClick();
        settle(2000);
        JsonObject d = apiData("feedback.getList", "isRightOrService", "1");
        assertEquals("发货慢", d.getAsJsonObject("list").getAsJsonObject("1").get("message").getAsString());
        // the service's earlier answer and the sent message (messages without a card) are listed
        List<String> listed = ForumJobsTest.listedTexts(feedback);
        assertTrue(listed.toString(), listed.contains("您好，有问题请留言") && listed.contains("发货慢"));
    }

    /** The assistant's goods and suit lists show what it recommended in that conversation. */
    @Test
    public void assistantListsShowRecommendations() throws Exception {
        List<String> texts = shownTexts(openLink("cyzs://smartServiceRecommendGoods?userContextId=1"));
        assertTrue(texts.toString(), texts.contains("法式碎花连衣裙"));
        closeScreens();
        Activity suitList = openLink("cyzs://smartServiceRecommendSuit?userContextId=1");
        List<String> suits = shownTexts(suitList);
        // suit 201: goods 101 and 104
        assertTrue(suits.toString(), suits.contains("2件商品") && suits.contains(suitList.getString(R.string.dpyx_price, 258f)));
    }

    /**
     * The assistant chat offers its functions, answers a message with the goods and suits
     * its tags pick, and lists the talk when opened again.
     */
    @Test
    public void assistantAnswersFromTagsAndListsHistory() throws Exception {
        // the chat's reveal background slides endlessly: frames follow the test's clock
        ShadowChoreographer.setPaused(true);
        Activity chat = openLink("cyzs://smartService");
        assertTrue(shownTexts(chat).toString(), shownTexts(chat).contains("约会穿什么"));
        ((EditText) chat.findViewById(R.id.edit)).setText("想要一条碎花连衣裙");
        chat.findViewById(R.id.send).performClick();
        settle(6000);
        List<String> texts = shownTexts(chat);
        assertTrue(texts.toString(), texts.contains("为你找到1件单品、1套连衣裙、碎花搭配"));
        assertTrue(texts.toString(), texts.contains("周末出游"));
        closeScreens();
        JsonArray stored = apiData("smartservice.messageList", "messageId", "-1", "pageSize", "20").getAsJsonArray("messageList");
        assertEquals("想要一条碎花连衣裙", stored.get(stored.size() - 1).getAsJsonObject().get("content").getAsString());
        List<String> history = shownTexts(launch(new Intent(chat, SmartYChatActivity.class)));
        assertTrue(history.toString(), history.contains("周末出游"));
    }

    /**
     * A photo picked from the assistant's camera button is uploaded and recognised as the
     * suit picture the server holds; its clothes come back as tags, and the one picked is asked of
     * the assistant, which answers with its goods and suits.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void assistantPhotoFindsClothes() throws Exception {
        ShadowChoreographer.setPaused(true);
        // the start then sends user.init, whose answer gives the upload address
        PrefsUtils.putBoolean("config_init", true);
        Activity chat = openLink("cyzs://smartService");
        File photo = new File(chat.getCacheDir(), "s202.jpg");
        BufferedImage picture = new BufferedImage(60, 90, BufferedImage.TYPE_INT_RGB);
        picture.createGraphics().fillRect(0, 0, 60, 40);
        ImageIO.write(picture, "jpg", photo);
        // suit 202's picture, as the server holds it
        uploadPicture(chat, photo);
        chat.findViewById(R.id.display_camera).performClick();
        Intent chooser = nextStarted(chat, 5000);
        ArrayList<FilterItem> picked = new ArrayList<>(Arrays.asList(new FilterItem(photo.getPath())));
        shadowOf(chat).receiveResult(chooser, Activity.RESULT_OK, new Intent().putExtra("image_list_back", picked));
        Activity detect = follow(chat);
        settle(5000);
        List<String> tags = shownTexts(detect);
        assertTrue(tags.toString(), tags.contains("衬衫") && tags.contains("牛仔裤"));
        findText(detect.getWindow().getDecorView(), "衬衫").performClick();
        Activity answer = follow(detect);
        settle(5000);
        List<String> texts = shownTexts(answer);
        assertTrue(texts.toString(), texts.stream().anyMatch(x -> x.startsWith("为你找到") && x.endsWith("衬衫搭配")));
    }

    /**
     * A release build posts the assistant's photo itself with its detection request, and so does a debug build
     * (as the app runs here): the server keeps its bytes.
     */
    @Test
    public void detectionRequestPostsThePhoto() throws Exception {
        File photo = new File(startApp().getCacheDir(), "photo.jpg");
        ImageIO.write(new BufferedImage(30, 30, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        boolean debug = LogUtil.debugEnabled;
        LogUtil.debugEnabled = false;
        try {
            SmartServiceApi.detectImage(30, 30, server.baseUrl() + "img/s202.jpg", photo.getPath(),
                    SmartyServiceDetectImageModel.class).subscribe(new TestSubscriber<>());
            settle(2000);
        } finally {
            LogUtil.debugEnabled = debug;
        }
        assertServerKeeps(photo);
        File debugPhoto = new File(photo.getParentFile(), "debug-photo.jpg");
        ImageIO.write(new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB), "jpg", debugPhoto);
        SmartServiceApi.detectImage(40, 40, server.baseUrl() + "img/s202.jpg", debugPhoto.getPath(),
                SmartyServiceDetectImageModel.class).subscribe(new TestSubscriber<>());
        settle(2000);
        assertServerKeeps(debugPhoto);
    }

    /** The server holds the photo's bytes under img/upload/, by their SHA-1. */
    private static void assertServerKeeps(File photo) throws Exception {
        byte[] sent = Files.readAllBytes(photo.toPath());
        StringBuilder key = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-1").digest(sent)) {
            key.append(String.format("%02x", b));
        }
        try (InputStream kept = new URL(server.baseUrl() + "img/upload/" + key).openStream()) {
            assertArrayEquals(sent, kept.readAllBytes());
        }
    }

    /** The message center lists the user's notices with their unread state. */
    @Test
    public void messageCenterListsNotices() throws Exception {
        List<String> texts = ForumJobsTest.listedTexts(openLink("cyzs://notifylist"));
        assertTrue(texts.toString(), texts.contains("春季新品上架"));
    }

    /** "clear all" marks the notices read on the server, and a talk opened is read. */
    @Test
    public void clearAllAndOpenedTalkLeaveNothingUnread() throws Exception {
        Activity center = openLink("cyzs://notifylist");
        // the row of notice 702 shows it unread, then read
        assertEquals(View.VISIBLE, center.findViewById(R.id.isreadty).getVisibility());
        center.findViewById(R.id.clear_all).performClick();
        settle(1500);
        assertEquals(View.GONE, center.findViewById(R.id.isreadty).getVisibility());
        assertEquals(0, apiData("notify.getMessageUnreadCount").get("count").getAsInt());
        // alice (user 3) writes to the user, who opens the talk
        HttpURLConnection http = (HttpURLConnection) new URL(server.baseUrl() + "api.php").openConnection();
        http.setDoOutput(true);
        http.getOutputStream().write(("method=chat.doSend&userId=3&session=alicesession1&viewUserId=" + AppContext.userId
                + "&message=" + URLEncoder.encode("在吗", "UTF-8")).getBytes("UTF-8"));
        assertEquals(200, http.getResponseCode());
        assertEquals(1, apiData("chat.getUserList").get("unreadCount").getAsInt());
        assertTrue(DeepLinkRouter.openUri("cyzs://dialog?viewUserId=3", center, true));
        assertTrue(ForumJobsTest.listedTexts(follow(center)).contains("在吗"));
        assertEquals(0, apiData("chat.getUserList").get("unreadCount").getAsInt());
    }

    /**
     * A clicked notification opens the notice's link and marks the notice read on the server; one whose notice
     * is not stored closes at once.
     */
    @Test
    public void notificationClickOpensLinkAndMarksRead() throws Exception {
        MainActivity main = startApp();
        assertEquals(1, apiData("notify.getMessageUnreadCount").get("2").getAsInt());
        CYZSNotice notice = new CYZSNotice();
        notice.noticeId = "703";
        notice.contentType = 1;
        notice.link = "cyzs://forumThread?threadId=402";
        notice.isread = 1;
        Activity agent = launch(new Intent(main, NewsAgentActivity.class).putExtra("extra_notice", notice));
        Intent next = nextStarted(agent, 3000);
        assertEquals(ForumPostDetailActivity.class.getName(), next.getComponent().getClassName());
        settle(2000);
        assertEquals(0, apiData("notify.getMessageUnreadCount").get("2").getAsInt());
        assertTrue(launch(new Intent(main, NewsAgentActivity.class).putExtra("extra_noticeId", "999")).isFinishing());
    }
}
