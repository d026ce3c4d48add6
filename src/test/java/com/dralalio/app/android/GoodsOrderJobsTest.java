package com.dralalio.app.android;

import android.app.Activity;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dralalio.app.android.ui.page.goods.detail.GoodsDetailActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;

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
 * Jobs 10 and 20 to 23: from a goods item to a paid order (goods detail, cart, order confirmation,
 * payment and its result, paying for another).
 */
public class GoodsOrderJobsTest extends AppTest {

    /** Job 10: the detail shows the server's goods; collect, then add a chosen size to the cart. */
    @Test
    public void goodsDetailCollectsAndAddsToCart() throws Exception {
        Activity detail = openLink("cyzs://goods?goodsId=101");
        assertEquals(GoodsDetailActivity.class, detail.getClass());
        List<String> texts = shownTexts(detail);
        assertTrue(texts.toString(), texts.contains("法式碎花连衣裙"));
        assertTrue(texts.toString(), texts.contains("面料很舒服"));

        click(detail.findViewById(R.id.share_icon_layout));
        assertEquals(2, api("goods.getInfo", "goodsId", "101").getAsJsonObject("data").get("collectCount").getAsInt());

        clickAgreeing((FragmentActivity) detail, detail.findViewById(R.id.buy_now));
        View dialog = dialogView((FragmentActivity) detail, "goodsDetailCardClick");
        click(findText(dialog, "蓝色")); // its only size in stock, M, is chosen with it
        click(dialog.findViewById(R.id.confirm));
        JsonObject cart = api("cart.get").getAsJsonObject("data");
        assertTrue(cart.toString(), cart.toString().contains("\"skuId\":\"1012\""));
    }

    // ---------------------------------------------------------------- helpers

    /** Clicks a view and lets the requests it sends answer. */
    private static void click(View view) throws InterruptedException {
        assertNotNull("no such view", view);
        view.performClick();
        settle(1500);
    }

    /** Clicks a view; when the privacy policy shows first, agrees to it and clicks again. */
    private static void clickAgreeing(FragmentActivity activity, View view) throws InterruptedException {
        click(view);
        View privacy = dialogView(activity, "PrivacyPolicyDialog");
        if (privacy != null) {
            click(privacy.findViewById(R.id.btn_agree));
            click(view);
        }
    }

    /** The view of the dialog fragment shown under the tag, or null. */
    private static View dialogView(FragmentActivity activity, String tag) {
        Fragment f = activity.getSupportFragmentManager().findFragmentByTag(tag);
        if (f == null) {
            return null;
        }
        return f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null
                ? ((DialogFragment) f).getDialog().getWindow().getDecorView() : f.getView();
    }

    private static String dump(View v) {
        StringBuilder b = new StringBuilder(v.getClass().getSimpleName());
        if (v instanceof TextView) b.append("'").append(((TextView) v).getText()).append("'");
        if (v instanceof ViewGroup) { b.append("["); for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(dump(((ViewGroup) v).getChildAt(i))).append(","); b.append("]"); }
        return b.toString();
    }

    /** The first text view under the root whose text is exactly the given one. */
    private static View findText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Calls the API server as the app's signed-in user and returns its whole answer. */
    private static JsonObject api(String method, String... keyValues) throws Exception {
        StringBuilder body = new StringBuilder("method=" + method + "&userId=" + AppContext.userId
                + "&session=" + AppContext.session);
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            body.append('&').append(URLEncoder.encode(keyValues[i], "UTF-8")).append('=')
                    .append(URLEncoder.encode(keyValues[i + 1], "UTF-8"));
        }
        HttpURLConnection http = (HttpURLConnection) new URL(server.baseUrl() + "api.php").openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        try (OutputStream out = http.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = http.getInputStream()) {
            return new JsonParser().parse(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }
}
