package com.dralalio.app.android;

import android.app.Activity;
import android.widget.EditText;

import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.List;

import static com.dralalio.app.android.ForumJobsTest.api;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Issue 10: chat with a user, customer service and the message center. */
public class ChatJobsTest extends AppTest {

    /** Job 42: a text typed in a chat is sent to the other user, and the chat list shows the talk. */
    @Test
    public void chatSendsTextAndListsTheTalk() throws Exception {
        Activity chat = openLink("cyzs://dialog?viewUserId=1");
        ((EditText) chat.findViewById(R.id.edit)).setText("请问有S码吗");
        chat.findViewById(R.id.send).performClick();
        settle(2000);
        JsonObject sent = api("chat.getList", "viewUserId", "1", "fromChatId", "", "pageSize", "20");
        assertEquals("请问有S码吗", sent.getAsJsonObject("list").getAsJsonObject("0").get("message").getAsString());
        closeScreens();
        List<String> texts = ForumJobsTest.listedTexts(openLink("cyzs://chatlist"));
        assertTrue(texts.toString(), texts.contains("衣橱小铺"));
    }

    /** Job 43: a message to customer service is sent and shown. */
    @Test
    public void feedbackSendsMessage() throws Exception {
        Activity feedback = openLink("cyzs://feedback?reserve=1");
        ((EditText) feedback.findViewById(R.id.edit)).setText("发货慢");
        feedback.findViewById(R.id.send).performClick();
        settle(2000);
        JsonObject d = api("feedback.getList", "isRightOrService", "1");
        assertEquals("发货慢", d.getAsJsonObject("list").getAsJsonObject("0").get("message").getAsString());
    }

    /** Job 45: the message center lists the user's notices with their unread state. */
    @Test
    public void messageCenterListsNotices() throws Exception {
        List<String> texts = ForumJobsTest.listedTexts(openLink("cyzs://notifylist"));
        assertTrue(texts.toString(), texts.contains("春季新品上架"));
    }
}
