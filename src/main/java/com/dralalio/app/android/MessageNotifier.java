/*
 * Shows a short message banner in a floating window across the top of the screen while the app is
 * in the foreground. When the singleton is created it reads an on/off switch and a minimum
 * interval from preferences. show then checks that switch, the foreground state, a list of pages
 * where the banner is skipped and the interval before adding a new banner view. Each banner is
 * removed after five seconds by a delayed message that AppHandler handles, or earlier by a tap, a
 * newer banner or resetShowState.
 */
package com.dralalio.app.android;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.ui.page.chat.detail.MessageBoardActivity;
import com.dralalio.app.android.ui.page.chat.list.UserChatListActivity;
import com.dralalio.app.android.ui.page.feedback.FeedbackListActivity;
import com.dralalio.app.android.ui.page.stylist.StyListWorkCreateActivity;
import com.dralalio.app.android.ui.page.user.message.MessageCenterListActivity;
import com.dralalio.app.android.utils.AppForegroundUtils;
import com.dralalio.app.android.utils.PrefsUtils;

public class MessageNotifier {
    /**
     * Holds the one banner now on screen, or null when none is showing; removeMessageView relies
     * on the null to avoid removing the same view twice.
     */
    private View messageView;
    private WindowManager windowManager;
    private WindowManager.LayoutParams layoutParams;
    /**
     * 消息提示是否开启
     */
    private boolean enabled;
    /**
     * 消息提示显示的频率 单位秒
     */
    private int frequency;
    /**
     * 首次显示消息的时间
     */
    private int lastShowTime;

    private static MessageNotifier instance;

    public static MessageNotifier getInstance() {
        if (instance == null) {
            synchronized (Object.class) {
                if (instance == null) {
                    instance = new MessageNotifier();
                }
            }
        }
        return instance;
    }

    private MessageNotifier() {
        // Both steps read AppContext.baseContext or preferences, so the app context must be ready
        // before the first getInstance.
        initWindowParams();
        loadConfig();
    }

    /**
     * 从配置中读取消息提示相关的配置
     */
    private void loadConfig() {
        boolean enabled = PrefsUtils.getBooleanOrDefault("app_message_open", true);
        int frequency = PrefsUtils.getIntOrDefault("app_message_frequency", 300);//单位秒
        // A stored 0 is treated as unset and becomes 300 seconds.
        if (frequency == 0) {
            frequency = 300;
        }
        setEnabled(enabled);
        setFrequency(frequency);
    }

    private void initWindowParams() {
        windowManager = (WindowManager) AppContext.baseContext.getSystemService(Context.WINDOW_SERVICE);
        // Before KitKat the window uses the phone type, and from KitKat on it uses the toast type.
        int type = WindowManager.LayoutParams.TYPE_PHONE;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            type = WindowManager.LayoutParams.TYPE_TOAST;
        }
        // The window is full width with a height that fits its content. It is not focusable, so
        // key input goes to the app beneath, and the screen stays on while it shows.
        layoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                type,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                PixelFormat.TRANSLUCENT);
        layoutParams.y = AppContext.baseContext.getResources().getDimensionPixelOffset(R.dimen.dimens_auto_55_sw320);
        layoutParams.x = 0;
        layoutParams.gravity = Gravity.TOP;
    }

    /**
     * 显示消息提示
     *
     * @param text 显示的内容
     * @param url  消息提示详情链接，如果为空的话，点击事件无效
     */
    public void show(String text, String url) {
        // Checks run left to right. canShowNow records the show time, but it is reached only
        // when enabled, in the foreground and not on a blacklisted page.
        if (!enabled || !AppForegroundUtils.isAppInForeground() || isInBlacklistPage() || !canShowNow()) {
            //未开启，应用不在前台或者已经达到显示的频率， 所在页面在黑名单页面，都不显示
            return;
        }
        //统计消息提醒出现次数
        StatisticsController.getInstance(AppContext.baseContext).statClickWithSubType(188, "", "", new MessageShowStatCallback(this));

        // Removing the old banner first also cancels its dismiss timer, so the new banner gets a
        // full five seconds.
        removeMessageView();//切换连续的消息显示或者连续点击
        messageView = createMessageView(text, url);
        windowManager.addView(messageView, layoutParams);
        // After 5000 ms, AppHandler handles MSG_NOTIFY_DISMISS by calling removeMessageView.
        AppContext.getAppHandler().sendEmptyMessageDelayed(AppHandler.MSG_NOTIFY_DISMISS, 5000);
    }

    /**
     * 页面是否在黑名单中
     */
    private boolean isInBlacklistPage() {
        Activity activity = ActivityStack.getInstance().peekTopActivity();
        // An empty stack gives a null top activity, which counts as not blacklisted, so the banner
        // may still show.
        return activity != null && (activity instanceof UserChatListActivity || activity instanceof MessageBoardActivity
                || activity instanceof MessageCenterListActivity || activity instanceof FeedbackListActivity || activity instanceof StyListWorkCreateActivity);
    }

    /**
     * Time is in whole seconds. The first call records the time and passes. Later calls pass only
     * when more than frequency seconds have elapsed since the recorded time, which each pass
     * advances. For example, first at 1000 with 300: 1300 is refused, 1301 passes.
     */
    private boolean canShowNow() {
        int current = (int) (System.currentTimeMillis() / 1000);
        if (lastShowTime == 0) {
            lastShowTime = current;
            return true;
        }
        boolean shouldShow = current - lastShowTime > frequency;
        if (shouldShow) {
            lastShowTime = current;
        }
        return shouldShow;
    }

    private View createMessageView(String text, final String url) {
        // The view is inflated with no parent because it is added straight to the window manager.
        View view = LayoutInflater.from(AppContext.baseContext).inflate(R.layout.layout_message_notify_view, null);
        TextView textView = (TextView) view.findViewById(R.id.tv_message_notify_text);
        textView.setText(text);
        // Without a URL the banner gets no click listener, so tapping it does nothing.
        if (!TextUtils.isEmpty(url)) {
            view.setOnClickListener(new MessageClickListener(this, url));
        }
        return view;
    }

    public void removeMessageView() {
        if (windowManager != null && messageView != null) {
            // Any pending dismiss is cancelled before the view is removed, so a queued timer
            // cannot later remove a newer banner.
            AppContext.getAppHandler().removeMessages(AppHandler.MSG_NOTIFY_DISMISS);
            windowManager.removeView(messageView);
            messageView = null;
        }
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setFrequency(int frequency) {
        this.frequency = frequency;
    }

    /**
     * Clearing lastShowTime makes the next canShowNow pass at once, as on the very first call.
     */
    public void resetShowState() {
        this.lastShowTime = 0;
        removeMessageView();
    }
}
