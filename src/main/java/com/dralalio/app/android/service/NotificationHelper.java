/*
 * Builds and posts the app's status-bar notifications through one cached NotificationManager. The
 * builder methods return either a finished Notification or a NotificationCompat.Builder that
 * callers keep updating for progress. Callers pass the result to showNotification with an id, and
 * a repeated id replaces the earlier notification. Tapping a notice or link notification opens
 * NewsAgentActivity. Progress notifications open MainActivity when tapped and send a stop action
 * to CYZSService when dismissed. cancelAllNotifications clears every posted notification and also
 * calls XiaomiPushHelper.unregisterMiPush.
 */
package com.dralalio.app.android.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSNotice;
import com.dralalio.app.android.service.xiaomiPush.XiaomiPushHelper;
import com.dralalio.app.android.ui.activity.NewsAgentActivity;
import com.dralalio.app.android.ui.page.main.MainActivity;
import com.dralalio.app.android.utils.DateUtils;

public class NotificationHelper {

    /**
     * These fixed ids let a caller replace or cancel one kind of notification without touching the
     * others.
     */
    public static int messageNotificationId = 19172349;
    public static int feedbackNotificationId = 19172439;
    public static int downloadNotificationId = 19172539;
    public static int remindNotificationId = 19172639; // 定时提醒
    /**
     * Filled lazily on the first getNotificationManager call and kept for the life of the process.
     */
    private static NotificationManager notificationManager;

    /**
     * Only the first caller's context is used to fetch the manager; later calls return the cached
     * instance and ignore their argument.
     */
    public static NotificationManager getNotificationManager(Context context){
        if(notificationManager == null)
            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        return notificationManager;
    }

    /**
     * Because of request code 0 and FLAG_CANCEL_CURRENT, the PendingIntent for NewsAgentActivity
     * is cancelled and re-created on each call. Intent equality ignores extras, so this is the
     * same identity used by buildUnreadNotification, and an older notification built either way
     * loses its tap action.
     */
    public static Notification buildNoticeNotification(Context context, CYZSNotice notice, boolean backToNewsList){
        Intent nextIntent = new Intent(context, NewsAgentActivity.class);
        nextIntent.putExtra("cyzs_back_news_list", backToNewsList);
        nextIntent.putExtra("extra_notice", notice);
        nextIntent.putExtra("extra_need_statistics", true);
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, nextIntent, PendingIntent.FLAG_CANCEL_CURRENT);

        Notification notification = new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.cyzs_logo)
                .setTicker(notice.title)
                .setWhen(System.currentTimeMillis())
                .setContentTitle(notice.title)
                .setContentText(notice.content)
                .setDefaults(Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS)
                .setAutoCancel(true)
                .setSound(Uri.parse("android.resource://com.dralalio.app.android/2131165188"))
                .setContentIntent(contentIntent)
                .build();
        return notification;
    }

    /**
     * The title and ticker carry the count, for example unreadCeunt 3 gives "您有3条未读消息". The
     * timestamp comes from notice.created parsed by DateUtils.toDate rather than from the current
     * time.
     */
    public static Notification buildUnreadNotification(Context context, int unreadCeunt, CYZSNotice notice, boolean backToNewsList){
        Intent nextIntent = new Intent(context, NewsAgentActivity.class);
        nextIntent.putExtra("cyzs_back_news_list", backToNewsList);
        nextIntent.putExtra("extra_noticeId", notice.noticeId);
        nextIntent.putExtra("extra_notice", notice);
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, nextIntent, PendingIntent.FLAG_CANCEL_CURRENT);

        Notification notification = new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.cyzs_logo)
                .setTicker(String.format("您有%s条未读消息", unreadCeunt))
                .setWhen(DateUtils.toDate(notice.created).getTime())
                .setContentTitle(String.format("您有%s条未读消息", unreadCeunt))
                .setContentText(notice.content)
                .setDefaults(Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS)
                .setAutoCancel(true)
                .setSound(Uri.parse("android.resource://com.dralalio.app.android/2131165188"))
                .setContentIntent(contentIntent)
                .build();
        return notification;
    }

    /**
     * FLAG_UPDATE_CURRENT keyed on the caller's requestCode keeps link notifications with
     * different codes independent. A repeated code overwrites the extra_link of the earlier
     * PendingIntent, so both notifications open the newest link.
     */
    public static Notification buildLinkNotification(Context context, String link, String tickerText, int requestCode){
        Intent nextIntent = new Intent(context, NewsAgentActivity.class);
        nextIntent.putExtra("extra_link", link);
        PendingIntent contentIntent = PendingIntent.getActivity(context, requestCode, nextIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        Notification notification = new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.cyzs_logo)
                .setTicker(tickerText)
                .setContentTitle("")
                .setContentText(tickerText)
                .setDefaults(Notification.DEFAULT_ALL)
                .setAutoCancel(true)
                .setContentIntent(contentIntent)
                .build();
        return notification;
    }

    /**
     * The caller supplies the tap intent; it shares request code 0 with FLAG_CANCEL_CURRENT, so an
     * earlier PendingIntent that equals it is cancelled.
     */
    public static Notification buildTextNotification(Context context, String tickerText, Intent nextIntent){
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, nextIntent, PendingIntent.FLAG_CANCEL_CURRENT);

        Notification notification = new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.cyzs_logo)
                .setTicker(tickerText)
                .setContentTitle("")
                .setContentText(tickerText)
                .setDefaults(Notification.DEFAULT_ALL)
                .setAutoCancel(true)
                .setContentIntent(contentIntent)
                .build();
        return notification;
    }

    /**
     * Returns an unbuilt builder so the caller can keep changing the text from "0%" and re-post it
     * under one id. The content intent is an activity and the delete intent is a service, so they
     * stay distinct PendingIntents despite both using request code 0.
     */
    public static NotificationCompat.Builder buildProgressBuilder(Context context){
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, createClearCacheIntent(context, false), 0);
        PendingIntent deleteIntent = PendingIntent.getService(context, 0, createClearCacheIntent(context, true), 0);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.cyzs_logo)
                .setTicker("")
                .setContentTitle("")
                .setWhen(System.currentTimeMillis())
                .setContentText("0%")
                .setContentIntent(contentIntent)
                .setDeleteIntent(deleteIntent);
        return builder;
    }

    /**
     * Same as buildProgressBuilder but wired to the download intents, so dismissing the
     * notification sends DOWNLOAD_APK with extra_is_stop true to CYZSService.
     */
    public static NotificationCompat.Builder buildUpdateProgressBuilder(Context context){
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, createDownloadIntent(context, false), 0);
        PendingIntent deleteIntent = PendingIntent.getService(context, 0, createDownloadIntent(context, true), 0);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context).setSmallIcon(R.drawable.cyzs_logo).setTicker("")
                .setContentTitle("正在下载新版本").setWhen(System.currentTimeMillis()).setContentText("0%")
                .setContentIntent(contentIntent).setDeleteIntent(deleteIntent);
        return builder;
    }

    public static NotificationCompat.Builder buildNamedProgressBuilder(Context context, String name) {
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, createDownloadIntent(context, false), 0);
        PendingIntent deleteIntent = PendingIntent.getService(context, 0, createDownloadIntent(context, true), 0);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.icon)
                .setTicker(name + "")
                .setContentTitle(name + "")
                .setWhen(System.currentTimeMillis())
                .setContentText("0%")
                .setContentIntent(contentIntent)
                .setDeleteIntent(deleteIntent);
        return builder;
    }

    /**
     * With isStop false the intent opens MainActivity with init_tab_extras 3; with isStop true it
     * targets CYZSService with the CLEAR_CACHE action and extra_is_stop true.
     */
    private static Intent createClearCacheIntent(Context context, boolean isStop){
        Intent intent;
        if (!isStop) {
            intent = new Intent(context, MainActivity.class);
            intent.putExtra("init_tab_extras", 3);
        } else {
            intent = new Intent(context, CYZSService.class);
            intent.setAction("com.dralalio.service.CLEAR_CACHE");
            intent.putExtra("extra_is_stop", isStop);
        }
        return intent;
    }

    private static Intent createDownloadIntent(Context context, boolean isStop) {
        Intent intent;
        if (!isStop) {
            intent = new Intent(context, MainActivity.class);
            intent.putExtra("init_tab_extras", 3);
        } else {
            intent = new Intent(context, CYZSService.class);
            intent.setAction("com.dralalio.service.DOWNLOAD_APK");
            intent.putExtra("extra_is_stop", isStop);
        }
        return intent;
    }

    /**
     * 在状态栏上显示通知
     * @param id Notification Id
     * @param notification 通知
     */
    public static void showNotification(int id, Notification notification) {
        // Uses AppContext.baseContext, so this works from any caller but needs that field set
        // before the first call.
        NotificationHelper.getNotificationManager(AppContext.baseContext).notify(id, notification);

    }

    /**
     * 从状态栏上移除通知
     *
     * @param id Notification Id
     */
    public static void cancel(int id) {
        NotificationHelper.getNotificationManager(AppContext.baseContext).cancel(id);
    }

    /**
     * 从状态栏上移除所有通知
     */
    public static void cancelAllNotifications() {
        // Clears every notification this app posted, including ones from unrelated callers, before
        // the Xiaomi push unregistration.
        NotificationHelper.getNotificationManager(AppContext.baseContext).cancelAll();
        XiaomiPushHelper.unregisterMiPush();
    }
}
