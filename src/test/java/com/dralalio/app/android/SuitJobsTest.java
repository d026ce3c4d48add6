package com.dralalio.app.android;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Suits and collocation (issue 8, jobs 28-35): each job opened from its link or opener on the data of
 * stubs/server/data.json, checked by what the screen shows and what the server holds after its actions.
 */
public class SuitJobsTest extends AppTest {

    /** Job 28: a suit link shows the suit, its goods and comments; collecting it is stored for the user. */
    @Test
    public void viewSuitCommentsAndCollect() throws Exception {
        Activity detail = openLink("cyzs://suit?suitId=201&userId=2");
        List<String> texts = shownTexts(detail);
        assertTrue(texts.toString(), texts.contains("碎花裙配开衫"));
        assertTrue(texts.toString(), texts.contains("搭配师Lin"));
        assertTrue(texts.toString(), texts.contains("开衫颜色很温柔"));
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.contains("法式碎花连衣裙")));

        detail.findViewById(R.id.suit_collect).performClick();
        settle(1000);
        JSONObject suit = api("suit.getInfo", "suitId", "201").getJSONObject("data");
        assertTrue(suit.getBoolean("isCollected"));
        assertEquals(1, suit.getInt("collectCount"));

        detail.findViewById(R.id.comment_entry).performClick();
        Activity comments = follow(detail);
        assertTrue(shownTexts(comments).contains("开衫颜色很温柔"));
    }

    /** Job 29: the buy button lists the suit's goods on sale; a chosen colour and size go to the cart. */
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
    }

    // ---------------------------------------------------------------- helpers

    /** Clicks the shown text view with exactly this text. */
    private static void click(Activity activity, String text) {
        View v = findText(activity.getWindow().getDecorView(), text);
        assertNotNull("no view shows " + text, v);
        v.performClick();
        settleQuietly();
    }

    private static View findText(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void settleQuietly() {
        try {
            settle(300);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Calls the server as the app's signed-in user and returns its answer. */
    private static JSONObject api(String method, String... keyValues) throws Exception {
        StringBuilder body = new StringBuilder("method=").append(method)
                .append("&session=").append(AppContext.session).append("&userId=").append(AppContext.userId);
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            body.append('&').append(keyValues[i]).append('=')
                    .append(URLEncoder.encode(keyValues[i + 1], "UTF-8"));
        }
        HttpURLConnection http = (HttpURLConnection) new URL(server.baseUrl() + "api.php").openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = http.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = http.getInputStream()) {
            in.transferTo(bytes);
        }
        JSONObject answer = new JSONObject(bytes.toString("UTF-8"));
        assertEquals(answer.toString(), 0, answer.getInt("result"));
        return answer;
    }
}
