package com.dralalio.app.android;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.dralalio.app.android.ui.activity.DefaultPageActivity;
import com.dralalio.app.android.ui.page.main.MainActivity;
import com.dralalio.app.android.ui.page.user.person.PersonalPageActivity;
import com.dralalio.app.android.ui.page.web.CyzsWebActivity;
import com.dralalio.app.android.utils.DeepLinkRouter;

import org.junit.Test;

import java.lang.reflect.Method;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 16: links, in-app web pages, push, background service, update, telemetry. */
public class LinksPushJobsTest extends FreshDbAppTest {

    /** Job 79: a web link of a known page is turned into its route and opens the user's page. */
    @Test
    public void webLinkOpensRoutedScreen() throws Exception {
        Activity page = openLink("http://127.0.0.1:8080/m/page/shop_owner/index.html?userId=2");
        assertEquals(PersonalPageActivity.class, page.getClass());
        assertTrue(shownTexts(page).toString(), shownTexts(page).contains("搭配师Lin"));
    }

    /** Job 79: a host the app does not know is resolved by the server into a route that opens. */
    @Test
    public void unknownHostIsResolvedByServer() throws Exception {
        MainActivity main = startApp();
        assertFalse(DeepLinkRouter.openUri("cyzs://userpage?userId=2", main, true));
        Activity page = follow(main);
        assertEquals(PersonalPageActivity.class, page.getClass());
    }

    /** Job 79: a route missing its required parameter opens the fallback page. */
    @Test
    public void routeWithoutItsParameterOpensFallback() throws Exception {
        MainActivity main = startApp();
        assertFalse(DeepLinkRouter.openUri("cyzs://profilecomment", main, true));
        assertEquals(DefaultPageActivity.class, follow(main).getClass());
    }

    /** Job 80: the web page's cyzsNative bridge sets up the title bar and closes the page. */
    @Test
    public void webPageBridgeSetsTitleAndCloses() throws Exception {
        Activity web = openLink("cyzs://webviewlink?link=" + server.baseUrl() + "m/page/help.html");
        assertEquals(CyzsWebActivity.class, web.getClass());
        Object bridge = shadowOf(findWebView(web.getWindow().getDecorView())).getJavascriptInterface("cyzsNative");
        Method invoke = bridge.getClass().getMethod("invoke", String.class);
        invoke.setAccessible(true);
        invoke.invoke(bridge, "{\"method\":\"setupUI\",\"params\":{\"title\":\"帮助中心\"}}");
        settle(500);
        assertTrue(shownTexts(web).toString(), shownTexts(web).contains("帮助中心"));
        invoke.invoke(bridge, "{\"method\":\"close\",\"params\":{}}");
        assertTrue(web.isFinishing());
    }

    private static WebView findWebView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = findWebView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
