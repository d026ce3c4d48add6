package com.dralalio.app.android;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dralalio.app.android.db.UserDb;
import com.dralalio.app.android.im.go.GoIMPushService;
import com.dralalio.app.android.service.CYZSService;
import com.dralalio.app.android.service.NotificationHelper;
import com.dralalio.app.android.ui.activity.SingleImageChooser;
import com.dralalio.app.android.service.xiaomiPush.MiPushMessageReceiver;
import com.dralalio.app.android.utils.PrefsUtils;
import com.dralalio.app.android.ui.activity.DefaultPageActivity;
import com.dralalio.app.android.ui.page.chat.detail.MessageBoardActivity;
import com.dralalio.app.android.ui.page.main.MainActivity;
import com.dralalio.app.android.ui.page.user.person.PersonalPageActivity;
import com.dralalio.app.android.ui.page.user.setting.AboutActivity;
import com.dralalio.app.android.ui.page.user.setting.MyCommonSettingsActivity;
import com.dralalio.app.android.ui.page.web.CyzsWebActivity;
import com.dralalio.app.android.ui.page.web.article.ArticleCommentListActivity;
import com.dralalio.app.android.utils.DeepLinkRouter;
import com.dralalio.app.android.utils.DeviceUuidUtils;
import com.dralalio.app.android.utils.FileUtils;
import com.huawei.android.pushagent.api.PushManager;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.mipush.sdk.MiPushMessage;

import com.google.gson.JsonObject;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.List;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Links, in-app web pages, push, background service, update, telemetry. */
public class LinksPushJobsTest extends FreshDbAppTest {

    /** A web link of a known page is turned into its route and opens the user's page. */
    @Test
    public void webLinkOpensRoutedScreen() throws Exception {
        Activity page = openLink("http://127.0.0.1:8080/m/page/shop_owner/index.html?userId=2");
        assertEquals(PersonalPageActivity.class, page.getClass());
        assertTrue(shownTexts(page).toString(), shownTexts(page).contains("搭配师Lin"));
    }

    /** A host the app does not know is resolved by the server into a route that opens. */
    @Test
    public void unknownHostIsResolvedByServer() throws Exception {
        MainActivity main = startApp();
        assertFalse(DeepLinkRouter.openUri("cyzs://userpage?userId=2", main, true));
        Activity page = follow(main);
        assertEquals(PersonalPageActivity.class, page.getClass());
    }

    /** A route missing its required parameter opens the fallback page. */
    @Test
    public void routeWithoutItsParameterOpensFallback() throws Exception {
        MainActivity main = startApp();
        assertFalse(DeepLinkRouter.openUri("cyzs://profilecomment", main, true));
        assertEquals(DefaultPageActivity.class, follow(main).getClass());
    }

    /** A link route's direct download is taken only from the app's servers, and only a web link goes to the browser. */
    @Test
    public void linkRouteTakesNoOutsidePackageNorOtherSchemes() throws Exception {
        MainActivity main = startApp();
        String apk = "http://files.other.example/app.apk";
        assertTrue(DeepLinkRouter.openUri("cyzs://link?directDownload=1&link=" + URLEncoder.encode(apk, "UTF-8"), main, true));
        for (Intent started; (started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            assertFalse("com.dralalio.service.DOWNLOAD_APK".equals(started.getAction()));
        }
        assertEquals(apk, nextStarted(main, 1000).getDataString());
        assertFalse(DeepLinkRouter.openUri("cyzs://link?link=" + URLEncoder.encode("file:///sdcard/a.html", "UTF-8"), main, true));
        assertEquals(null, nextStarted(main, 500));
    }

    /** The web page's cyzsNative bridge sets up the title bar and closes the page. */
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

    /** A page of another server, loaded in the web view, cannot drive the app through the bridge. */
    @Test
    public void foreignPageCannotUseTheBridge() throws Exception {
        Activity web = openLink("cyzs://webviewlink?link=http://pages.other.example/a.html");
        Object bridge = shadowOf(findWebView(web.getWindow().getDecorView())).getJavascriptInterface("cyzsNative");
        Method invoke = bridge.getClass().getMethod("invoke", String.class);
        invoke.setAccessible(true);
        invoke.invoke(bridge, "{\"method\":\"close\",\"params\":{}}");
        assertFalse(web.isFinishing());
    }

    /** A daily notice a web page sets through the bridge is an alarm that shows its notification. */
    @Test
    public void webPageDailyNoticeBecomesNotification() throws Exception {
        Activity web = openLink("cyzs://webviewlink?link=" + server.baseUrl() + "m/page/help.html");
        Object bridge = shadowOf(findWebView(web.getWindow().getDecorView())).getJavascriptInterface("cyzsNative");
        Method invoke = bridge.getClass().getMethod("invoke", String.class);
        invoke.setAccessible(true);
        long start = System.currentTimeMillis() / 1000 + 3600;
        invoke.invoke(bridge, "{\"method\":\"manageLocalNotice\",\"params\":{\"actionType\":1,\"noticeName\":\"morning\","
                + "\"content\":\"今天穿什么\",\"parseLink\":\"cyzs://profile?userId=2\",\"startTime\":" + start
                + ",\"badgeNumberAndroid\":5}}");
        settle(500);
        AlarmManager alarms = (AlarmManager) web.getSystemService(Context.ALARM_SERVICE);
        org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
        assertEquals(start * 1000, alarm.triggerAtTime);
        Robolectric.buildService(CYZSService.class, shadowOf(alarm.operation).getSavedIntent()).create().startCommand(0, 1);
        List<Notification> shown = shadowOf((NotificationManager) web.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("今天穿什么", shadowOf(shown.get(0)).getContentText().toString());
    }

    /**
     * The bridge answers the page's uuid and location callbacks, sends it the picture chosen for it, refreshes
     * the cart count and the user from the server, hides the bar and opens the share dialog.
     */
    @Test
    public void webPageBridgeCallsShowTheirEffects() throws Exception {
        Activity web = openLink("cyzs://webviewlink?link=" + server.baseUrl() + "m/page/help.html");
        WebView page = findWebView(web.getWindow().getDecorView());
        Object bridge = shadowOf(page).getJavascriptInterface("cyzsNative");
        Method invoke = bridge.getClass().getMethod("invoke", String.class);
        invoke.setAccessible(true);
        invoke.invoke(bridge, "{\"method\":\"getUUID\",\"params\":{\"callbackName\":\"gotUuid\"}}");
        settle(300);
        String js = shadowOf(page).getLastEvaluatedJavascript();
        assertTrue(js, js.startsWith("javascript:gotUuid(") && js.contains(DeviceUuidUtils.getDeviceUuid()));

        File photo = new File(web.getCacheDir(), "look.jpg");
        ImageIO.write(new BufferedImage(40, 60, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        invoke.invoke(bridge, "{\"method\":\"uploadPicture\",\"params\":{\"callbackName\":\"gotPicture\"}}");
        Intent chooser = nextStarted(web, 2000);
        assertEquals(SingleImageChooser.class.getName(), chooser.getComponent().getClassName());
        shadowOf(web).receiveResult(chooser, Activity.RESULT_OK, new Intent().putExtra("image", photo.getAbsolutePath()));
        settle(1000);
        js = shadowOf(page).getLastEvaluatedJavascript();
        JSONObject picture = new JSONObject(js.substring("javascript:gotPicture(".length(), js.length() - 1));
        assertEquals(1, picture.getInt("result"));
        assertFalse(picture.getJSONObject("data").getString("image").isEmpty());

        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(31.25);
        here.setLongitude(121.5);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((LocationManager) web.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        invoke.invoke(bridge, "{\"method\":\"getLocation\",\"params\":{\"callbackName\":\"gotPlace\"}}");
        settle(1000);
        js = shadowOf(page).getLastEvaluatedJavascript();
        assertTrue(js, js.startsWith("javascript:gotPlace(") && js.contains("\"latitude\":31.25"));

        int count = apiData("cart.add", "goods[0][goodsId]", "101", "goods[0][skuId]", "1011", "goods[0][count]", "2")
                .get("count").getAsInt();
        invoke.invoke(bridge, "{\"method\":\"updateCart\",\"params\":{}}");
        settle(1500);
        TextView cartCount = web.findViewById(R.id.nav_right_image_count);
        assertEquals(View.VISIBLE, cartCount.getVisibility());
        assertEquals(String.valueOf(count), cartCount.getText().toString());

        apiData("user.modifyInfo", "signature", "今天也要好看");
        invoke.invoke(bridge, "{\"method\":\"userStatusChange\",\"params\":{}}");
        settle(1500);
        assertEquals("今天也要好看", AppContext.user.userSignature);
        assertEquals("今天也要好看", UserDb.getUser(AppContext.userId).userSignature); // kept for the next start

        invoke.invoke(bridge, "{\"method\":\"naviBarHidden\",\"params\":{\"hidden\":1}}");
        settle(300);
        assertEquals(View.GONE, web.findViewById(R.id.navbar).getVisibility());

        invoke.invoke(bridge, "{\"method\":\"share\",\"params\":{\"platform\":0,\"showtype\":\"more\"}}");
        settle(300);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.share_capture_view) != null);
    }

    /** A file chosen for the web page that is no picture is refused with a message; the page stays open. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void webPagePictureThatIsNoImageIsRefused() throws Exception {
        Activity web = openLink("cyzs://webviewlink?link=" + server.baseUrl() + "m/page/help.html");
        Object bridge = shadowOf(findWebView(web.getWindow().getDecorView())).getJavascriptInterface("cyzsNative");
        Method invoke = bridge.getClass().getMethod("invoke", String.class);
        invoke.setAccessible(true);
        File notes = new File(web.getCacheDir(), "notes.jpg");
        Files.write(notes.toPath(), "not a picture".getBytes("UTF-8"));
        invoke.invoke(bridge, "{\"method\":\"uploadPicture\",\"params\":{\"callbackName\":\"gotPicture\"}}");
        Intent chooser = nextStarted(web, 2000);
        shadowOf(web).receiveResult(chooser, Activity.RESULT_OK, new Intent().putExtra("image", notes.getAbsolutePath()));
        settle(500);
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.toast_textview);
        assertEquals("图片错误,请重试", toast.getText().toString());
        assertFalse(web.isFinishing());
    }

    /**
     * An article page's comment bar opens its comment list, which shows the server's comments and sends one; its
     * collect icon collects the article and, tapped again, cancels it and shows the uncollected icon.
     */
    @Test
    public void articlePageCommentsShowAndSend() throws Exception {
        Activity web = openLink("cyzs://webviewlink?link=" + server.baseUrl() + "m/page/article.html?linkId=31");
        assertEquals("1", ((TextView) web.findViewById(R.id.commentCount)).getText().toString());
        ImageView collect = web.findViewById(R.id.first_icon);
        collect.performClick();
        settle(1500);
        collect.performClick();
        settle(1500);
        assertEquals(0, apiData("contentlink.getInfo", "linkId", "31").get("hasCollected").getAsInt());
        assertEquals(R.drawable.post_detail_like, shadowOf(collect.getDrawable()).getCreatedFromResId());
        web.findViewById(R.id.edit_container).performClick();
        Activity comments = follow(web);
        assertEquals(ArticleCommentListActivity.class, comments.getClass());
        assertTrue(shownTexts(comments).toString(), shownTexts(comments).contains("防晒衣选浅色更凉快"));
        ((EditText) comments.findViewById(R.id.editText)).setText("想看更多防晒搭配");
        comments.findViewById(R.id.sendButton).performClick();
        // The anonymous reader logs in first, then sends.
        signIn(comments);
        comments.findViewById(R.id.sendButton).performClick();
        settle(1500);
        assertEquals(2, apiData("contentlink.getInfo", "linkId", "31").get("commentCount").getAsInt());
    }

    /** A push message becomes a notification whose click opens the message's link. */
    @Test
    public void pushMessageNotificationOpensLink() throws Exception {
        MainActivity main = startApp();
        String message = "{\"data\":{\"message\":{\"noticeId\":\"9\",\"userId\":\"2\",\"content\":\"搭配师Lin 关注了你\","
                + "\"created\":1500000000,\"param\":{\"link\":\"cyzs://profile?userId=2\"}}}}";
        assertEquals(1, MiPushClient.deliverMessage(main, new MiPushMessage("m9", message, null, null, false)));
        settle(500);
        NotificationManager manager = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        assertEquals(1, shown.size());
        Activity agent = launch(shadowOf(shown.get(0).contentIntent).getSavedIntent());
        assertEquals(PersonalPageActivity.class, follow(agent).getClass());
    }

    /** A push message without a data part shows no notification and the app goes on. */
    @Test
    public void pushMessageWithoutDataShowsNothing() throws Exception {
        MainActivity main = startApp();
        assertEquals(1, MiPushClient.deliverMessage(main, new MiPushMessage("m10", "{\"type\":1}", null, null, false)));
        settle(500);
        NotificationManager manager = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(0, shadowOf(manager).getAllNotifications().size());
    }

    /** A pass-through message of the Huawei push reaches the app's receiver and becomes a notification. */
    @Test
    public void huaweiPushMessageBecomesNotification() throws Exception {
        MainActivity main = startApp();
        String message = "{\"data\":{\"message\":{\"noticeId\":\"8\",\"userId\":\"2\",\"content\":\"新品上架提醒\","
                + "\"created\":1500000000,\"param\":{\"link\":\"cyzs://profile?userId=2\"}}}}";
        assertEquals(1, PushManager.deliverMessage(main, message.getBytes("UTF-8")));
        settle(500);
        List<Notification> shown = shadowOf((NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("新品上架提醒", shadowOf(shown.get(0)).getContentText().toString());
    }

    /**
     * After a login, the GoIM push service signs in to the comet server that user.init names; a
     * chat message sent to the user is pushed to it as the app's new-message broadcast, and the open chat with the
     * writer reloads and shows it.
     */
    @Test
    public void goImPushShowsNewChatMessage() throws Exception {
        MainActivity main = startApp();
        // the app's login opener (cyzs://login opens nothing when an earlier test of the class left alice logged in)
        main.launchLogin(false);
        signIn(main);
        Intent start;
        do {
            start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (!GoIMPushService.class.getName().equals(start.getComponent().getClassName()));
        ServiceController<GoIMPushService> push = Robolectric.buildService(GoIMPushService.class, start).create()
                .startCommand(0, 1);
        try {
            for (int i = 0; i < 100 && !AppContext.isGoImClientCanUse; i++) {
                settle(100);
            }
            assertTrue(AppContext.isGoImClientCanUse);
            // the seller (user 4) has written to alice before: the chat opens at the end of a long talk, where its
            // list does not reload on scrolling (it does so only near the top)
            String seller = apiData("user.login", "loginId", "小铺客服", "password", "shop123").get("session")
                    .getAsString();
            for (int i = 1; i <= 15; i++) {
                sendChat(seller, "第" + i + "条");
            }
            assertTrue(DeepLinkRouter.openUri("cyzs://dialog?viewUserId=4", main, true));
            MessageBoardActivity chat = (MessageBoardActivity) follow(main);
            ListView rows = (ListView) chat.refreshListView.getRefreshableView();
            assertTrue(rows.getFirstVisiblePosition() > 3);
            assertFalse(ForumJobsTest.listedTexts(chat).contains("新款到了"));
            sendChat(seller, "新款到了");
            for (int i = 0; i < 50 && !ForumJobsTest.listedTexts(chat).contains("新款到了"); i++) {
                settle(100);
            }
            assertTrue(ForumJobsTest.listedTexts(chat).toString(), ForumJobsTest.listedTexts(chat).contains("新款到了"));
        } finally {
            push.destroy();
        }
    }

    /** The seller (user 4) sends alice (user 3) a chat message through the server. */
    private static void sendChat(String sellerSession, String text) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(server.baseUrl() + "api.php").openConnection();
        http.setDoOutput(true);
        http.getOutputStream().write(("method=chat.doSend&userId=4&session=" + sellerSession + "&viewUserId=3&message="
                + URLEncoder.encode(text, "UTF-8")).getBytes("UTF-8"));
        assertEquals(200, http.getResponseCode());
    }

    /**
     * A start after the background asks user.init, whose push settings register the push service; the token
     * it gives is sent to the server for the user.
     */
    @Test
    public void pushTokenIsRegistered() throws Exception {
        PrefsUtils.putBoolean("config_init", true);
        startApp();
        settle(1500);
        assertEquals(MiPushMessageReceiver.mRegId, apiData("user.getUserInfo").get("device").getAsString());
    }

    /** Clearing the cache from the settings runs in the background service and empties the image cache. */
    @Test
    public void serviceClearsImageCache() throws Exception {
        MainActivity main = startApp();
        File cached = new File(FileUtils.getImageCacheDir(), "cached.jpg");
        Files.write(cached.toPath(), new byte[]{1, 2, 3});
        Activity settings = launch(new Intent(main, MyCommonSettingsActivity.class));
        settings.findViewById(R.id.clearCacheView).performClick();
        Intent start = startedService(CYZSService.class);
        Robolectric.buildService(CYZSService.class, start).create().startCommand(0, 1);
        for (int i = 0; i < 50 && cached.exists(); i++) {
            settle(100);
        }
        assertFalse(cached.exists());
    }

    /**
     * On a start after the background, user.init gives the reminder window; at the date change the
     * receiver sets the daily reminder alarm in it, and its run on a day the app was not opened shows the
     * server's remind message.
     */
    @Test
    public void dateChangeSetsReminderThatNotifies() throws Exception {
        PrefsUtils.putBoolean("config_init", true);
        MainActivity main = startApp();
        main.sendBroadcast(new Intent(Intent.ACTION_DATE_CHANGED));
        settle(500);
        AlarmManager alarms = (AlarmManager) main.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
        Intent remind = shadowOf(alarm.operation).getSavedIntent();
        assertEquals("com.dralalio.service.PUSH_ALARM", remind.getAction());
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.triggerAtTime);
        int second = at.get(Calendar.HOUR_OF_DAY) * 3600 + at.get(Calendar.MINUTE) * 60 + at.get(Calendar.SECOND);
        JsonObject window = apiData("user.init").getAsJsonObject("remindTime");
        assertTrue(second + " s", second >= window.get("startTime").getAsInt() && second < window.get("endTime").getAsInt());
        // the alarm repeats daily and reminds on a day the app was not opened: here the last open was yesterday
        PrefsUtils.putLong("open_app_sp", System.currentTimeMillis() - 24 * 3600 * 1000L);
        Robolectric.buildService(CYZSService.class, remind).create().startCommand(0, 1);
        settle(1000);
        List<Notification> shown = shadowOf((NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals(apiData("user.getRemindMessage").getAsJsonObject("message").get("content").getAsString(),
                shadowOf(shown.get(0)).getContentText().toString());
    }

    /** After boot the receiver sets the daily cache clean, whose alarm runs the service that empties the cache. */
    @Test
    public void bootSchedulesDailyCacheClean() throws Exception {
        MainActivity main = startApp();
        File cached = new File(FileUtils.getImageCacheDir(), "daily.jpg");
        Files.write(cached.toPath(), new byte[]{1, 2, 3});
        main.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        settle(500);
        AlarmManager alarms = (AlarmManager) main.getSystemService(Context.ALARM_SERVICE);
        Intent clean = shadowOf(shadowOf(alarms).getNextScheduledAlarm().operation).getSavedIntent();
        assertEquals("com.dralalio.service.CLEAR_CACHE_ON_TIME", clean.getAction());
        Robolectric.buildService(CYZSService.class, clean).create().startCommand(0, 1);
        for (int i = 0; i < 50 && cached.exists(); i++) {
            settle(100);
        }
        assertFalse(cached.exists());
    }

    /**
     * The about page's update check reports the app up to date; once a newer release is published, the
     * check offers it, and confirming downloads its package from the server and hands it to the installer.
     */
    @Test
    public void updateCheckOffersDownloadsAndInstallsNewerRelease() throws Exception {
        MainActivity main = startApp();
        Activity about = launch(new Intent(main, AboutActivity.class));
        about.findViewById(R.id.feedback).performClick();
        settle(2500);
        AlertDialog result = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("您当前已经是最新版本", shadowOf(result).getMessage().toString());

        // an Android archive: the build's resources apk, which holds the app's compiled manifest
        byte[] apk = Files.readAllBytes(new File("target/resources.ap_").toPath());
        server.publishRelease("1114", apk);
        // The device is on wifi with its storage mounted.
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0,
                        true, NetworkInfo.State.CONNECTED));
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        about.findViewById(R.id.feedback).performClick();
        settle(2500);
        ShadowDialog.getLatestDialog().findViewById(R.id.um_update_confirm).performClick();
        Intent download = startedService(CYZSService.class);
        assertEquals("com.dralalio.service.DOWNLOAD_APK", download.getAction());
        File saved = new File(Environment.getExternalStorageDirectory(), "cyzs/cyzs_1114.apk");
        Robolectric.buildService(CYZSService.class, download).create().startCommand(0, 1);
        Intent install = nextStarted(null, 5000);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("file://" + saved.getAbsolutePath(), install.getDataString());
        assertArrayEquals(apk, Files.readAllBytes(saved.toPath()));
        // a tap on the download's progress notification opens the app; it does not stop the download
        PendingIntent tap = NotificationHelper.buildUpdateProgressBuilder(main).build().contentIntent;
        assertTrue(shadowOf(tap).isActivityIntent());
        assertEquals(MainActivity.class.getName(), shadowOf(tap).getSavedIntent().getComponent().getClassName());
    }

    /** After the user cancels a check's progress, that answer is dropped and the next check still reports. */
    @Test
    public void updateCheckAnswersAfterCancelledCheck() throws Exception {
        MainActivity main = startApp();
        Activity about = launch(new Intent(main, AboutActivity.class));
        about.findViewById(R.id.feedback).performClick();
        ShadowDialog.getLatestDialog().cancel();
        settle(2500);
        about.findViewById(R.id.feedback).performClick();
        settle(2500);
        AlertDialog result = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("您当前已经是最新版本", shadowOf(result).getMessage().toString());
    }

    /** An exception escaping a thread of the started app is written to the crash log. */
    @Test
    public void crashIsWrittenToLog() throws Exception {
        startApp();
        Thread worker = new Thread(() -> {
            throw new IllegalStateException("broken task");
        }, "crash-worker");
        worker.start();
        worker.join();
        String log = new String(Files.readAllBytes(new File(AppSettings.logsDir, "crash.log").toPath()), "UTF-8");
        assertTrue(log, log.contains("crash-worker") && log.contains("broken task"));
    }

    /** The intent that started the given service, skipping the services started before it. */
    private static Intent startedService(Class<?> service) {
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (service.getName().equals(next.getComponent().getClassName())) {
                return next;
            }
        }
        throw new AssertionError(service.getSimpleName() + " was not started");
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
