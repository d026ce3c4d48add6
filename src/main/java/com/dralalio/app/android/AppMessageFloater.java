/*
 * Shows a short text banner in a floating system window at the top of the screen, below the header
 * height. It removes the banner five seconds later through message 6 on AppContext's handler,
 * which MainHandler turns into dismiss(). show() adds a view only when tips are enabled, the app
 * is in the foreground, the frequency window has passed and the top activity is none of the chat
 * or message pages. The single instance keeps at most one banner attached, holds lastShowTime
 * between calls, and reads its enabled flag and frequency from preferences once, at construction.
 */
package com.dralalio.app.android;

import android.app.Activity;
import android.graphics.PixelFormat;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.TextView;

import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.ui.page.chat.detail.MessageBoardActivity;
import com.dralalio.app.android.ui.page.chat.list.UserChatListActivity;
import com.dralalio.app.android.ui.page.feedback.FeedbackListActivity;
import com.dralalio.app.android.ui.page.stylist.StyListWorkCreateActivity;
import com.dralalio.app.android.ui.page.user.message.MessageCenterListActivity;
import com.dralalio.app.android.utils.PrefsUtils;
import com.dralalio.app.android.utils.ProcessUtils;

public class AppMessageFloater
{
    private static AppMessageFloater instance;

    private View floatView;
    private boolean enabled;
    private WindowManager windowManager;
    private LayoutParams layoutParams;

    private int lastShowTime; // last show time in seconds
    private int frequencySeconds;

    private AppMessageFloater()
    {
        initLayoutParams();

        loadSettings();
    }

    public static AppMessageFloater getInstance()
    {
        if (instance == null)
        {
            synchronized (Object.class)
            {
                if (instance == null)
                {
                    instance = new AppMessageFloater();
                }
            }
        }
        return instance;
    }

    private void loadSettings()
    {
        boolean enabled = PrefsUtils.getBooleanOrDefault("app_message_open",
                true);
        int freq = PrefsUtils.getIntOrDefault("app_message_frequency",
                300);
        // A stored 0 falls back to the same 300-second default that is used when the key is
        // missing.
        freq = freq == 0 ? 300 : freq;

        setEnabled(enabled);
        setFrequency(freq);
    }

    private void initLayoutParams()
    {
        windowManager = (WindowManager) AppContext.instance
                .getSystemService("window");
        int type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ?
                WindowManager.LayoutParams.TYPE_TOAST
                : WindowManager.LayoutParams.TYPE_PHONE;
        layoutParams = new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                type,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                PixelFormat.TRANSLUCENT);
        // Shifts the banner down from the top gravity by the header height, so it sits just below
        // the header at full width with x at 0.
        layoutParams.y = AppContext.instance.getResources().getDimensionPixelOffset(
                R.dimen.header_height);
        layoutParams.x = 0;
        layoutParams.gravity = Gravity.TOP;
    }

    public void show(String text, String jumpLink)
    {
        // The checks run left to right and stop at the first false one; isFrequencyAllowed updates
        // lastShowTime when it passes, so a tip refused afterwards because a chat page is on top
        // still starts a new frequency window.
        if (enabled && ProcessUtils.isAppInForeground() && isFrequencyAllowed()
                && !isOnChatPage())
        {
            // stat
            StatisticsController.getInstance(AppContext.baseContext)
                    .recordClickWithSubTypeId(188, "",
                            "", new MessageTipStatCallback(this));

            // Removes any banner still showing, and its pending timer, before the new one is
            // added, so only one view is attached.
            dismiss();
            floatView = createView(text, jumpLink);
            windowManager.addView(floatView, layoutParams);
            // Sent after dismiss() has removed the earlier message 6, so this five-second timer
            // belongs to the new banner.
            AppContext.getHandler().sendEmptyMessageDelayed(6, 5000); // auto dismiss after appear
        }
    }

    private boolean isOnChatPage()
    {
        Activity topActivity = ActivityStack.getInstance().getTopActivity();
        // A null top activity counts as not being on a chat page.
        return topActivity != null && (topActivity instanceof UserChatListActivity ||
            topActivity instanceof MessageBoardActivity || topActivity instanceof MessageCenterListActivity
            || topActivity instanceof FeedbackListActivity || topActivity instanceof StyListWorkCreateActivity );
    }

    private boolean isFrequencyAllowed()
    {
        int curTime = (int) (System.currentTimeMillis() / 1000);
        // lastShowTime is set whenever a tip is allowed. With a show at 1000 and
        // a frequency of 300, tips are refused through 1300 and allowed from 1301.
        if (lastShowTime == 0)
        {
            lastShowTime = curTime;
            return true;
        }
        else
        {
            if (curTime - lastShowTime <= frequencySeconds)
            {
                return false;
            }
        }
        lastShowTime = curTime;
        return true;
    }

    private View createView(String text, String jumpLink)
    {
        View v = LayoutInflater.from(AppContext.baseContext).inflate(R.layout.app_message_lay, null);
        TextView txtText = (TextView) v.findViewById(R.id.message_txt);
        txtText.setText(text);
        // Without a jump link the banner gets no click listener and goes away only by timer or by
        // dismiss().
        if (!TextUtils.isEmpty(jumpLink))
        {
            v.setOnClickListener(new MessageTipClickListener(this, jumpLink));
        }
        return v;
    }

    public void dismiss()
    {
        if (windowManager != null && floatView != null)
        {
            // Cancelling message 6 here stops an old timer from dismissing a banner shown later;
            // when no banner is attached the call does nothing.
            AppContext.getHandler().removeMessages(6);
            windowManager.removeView(floatView);
            floatView = null;
        }
    }

    public void setEnabled(boolean enabled)
    {
        this.enabled = enabled;
    }

    public void setFrequency(int seconds)
    {
        this.frequencySeconds = seconds;
    }

    /**
     * 重置lastShowTime , dismiss view
     */
    public void reset()
    {
        // With lastShowTime at 0, the next frequency check passes at once.
        lastShowTime = 0;
        dismiss();
    }

}
