/*
 * Edits the user's notification preferences: eight on/off switches kept as bits 1 to 8 of
 * noticeSetting.switchInt, and a do-not-disturb window with a start and end time. Each onResume
 * looks up the views, binds listeners and fetches the setting from NotifyController; on success it
 * is stored and applied to the switches on the UI thread. Listeners change only the in-memory
 * noticeSetting, and onPause sends it back to the server, so edits are saved whenever the screen
 * leaves the foreground. Until a fetch succeeds noticeSetting is null, every listener returns
 * without change and nothing is saved.
 */
package com.dralalio.app.android.ui.activity;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.app.TimePickerDialog.OnTimeSetListener;
import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSNoticeSetting;
import com.dralalio.app.android.controller.NotifyController;
import com.dralalio.app.android.controller.ResponseCallback;
import com.dralalio.app.android.util.DateFormatter;
import com.dralalio.app.android.utils.LogUtil;
import com.dralalio.app.android.util.NumberUtil;
import com.dralalio.app.android.widget.SwitchButton;

public class MySettingActivity extends BaseActivity {
    private NotifyController notifyController;

    private SwitchButton fansNewsSwitch;
    private SwitchButton commentSwitch;
    private SwitchButton chatSwitch;
    private SwitchButton forumSwitch;
    private SwitchButton noDisturbSwitch;
    private SwitchButton orderHelperSwitch;
    private SwitchButton couponHelperSwitch;
    private SwitchButton activityNoticeSwitch;
    private SwitchButton cyzsNewsSwitch;
    private View timeStartLay;
    ScrollView contentScroll;
    /**
     * When true, the next showTimePickers(true) skips the scroll to the bottom and resets the
     * flag.
     */
    boolean skipScroll;
    CYZSNoticeSetting noticeSetting;

    /**
     * Default do-not-disturb window, 23:00 to 07:00. It is used when the server has the window
     * off, replaced by the server times when it is on, and changed by the pickers.
     */
    int startHour = 23;
    int startMinute = 0;
    int endHour = 7;
    int endMinute = 0;
    TextView startTimeText;
    TextView endTimeText;
    /**
     * Listener for dialog id 0. It stores the chosen start time in the fields, the label and
     * noticeSetting.
     */
    private OnTimeSetListener startTimeListener = new OnTimeSetListener() {
        @Override
        public void onTimeSet(TimePicker view, int hour, int minute) {
            String time;
            startHour = hour;
            startMinute = minute;
            time = DateFormatter.formatTime(hour, minute);
            startTimeText.setText(time);
            noticeSetting.startTime = time;
            // Discarding the cached dialog makes the next showDialog(0) rebuild it in
            // onCreateDialog with the current start time.
            removeDialog(0);
        }
    };
    private OnTimeSetListener endTimeListener = new OnTimeSetListener() {
        @Override
        public void onTimeSet(TimePicker view, int hour, int minute) {
            String time;
            endHour = hour;
            endMinute = minute;
            time = DateFormatter.formatTime(hour, minute);
            endTimeText.setText(time);
            noticeSetting.endTime = time;
            // Discards the cached end-time dialog for the same reason, so id 1 is rebuilt with the
            // current end time.
            removeDialog(1);
        }
    };
    View timeEndLay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_setting);
    }

    /**
     * Setup runs on every resume, so views are looked up again, listeners rebound and settings
     * refetched each time the screen returns.
     */
    @Override
    protected void onResume() {
        super.onResume();
        ensureDelegate();
    }

    /**
     * Saving happens on each pause; if no fetch has succeeded, saveSettings sends nothing.
     */
    @Override
    protected void onPause() {
        super.onPause();
        saveSettings();
    }

    private void ensureDelegate() {
        notifyController = NotifyController.getInstance(AppContext.baseContext);
        reportPageDuration();
        fetchSettings();
    }

    /**
     * Looks up every switch, time row and label, then binds the listeners. It must run before
     * applySettingsToViews can touch these fields.
     */
    private void reportPageDuration() {
        contentScroll = ((ScrollView) findViewById(R.id.content_scroll));

        cyzsNewsSwitch = (SwitchButton) findViewById(R.id.cyzs_news_switch_btn);
        commentSwitch = (SwitchButton) findViewById(R.id.comment_switch_btn);
        fansNewsSwitch = (SwitchButton) findViewById(R.id.fans_news_switch_btn);
        chatSwitch = (SwitchButton) findViewById(R.id.notify_chat_switch_btn);
        noDisturbSwitch = (SwitchButton) findViewById(R.id.no_disturb_switch_btn);
        forumSwitch = (SwitchButton) findViewById(R.id.notify_forum_switch_btn);
        orderHelperSwitch = (SwitchButton) findViewById(R.id.order_helper_switch_btn);
        couponHelperSwitch = (SwitchButton) findViewById(R.id.coupon_helper_switch_btn);
        activityNoticeSwitch = (SwitchButton) findViewById(R.id.activity_notice_switch_btn);

        timeStartLay = findViewById(R.id.time_start_lay);
        timeEndLay = findViewById(R.id.time_end_lay);

        startTimeText = (TextView) findViewById(R.id.start_time);
        endTimeText = (TextView) findViewById(R.id.end_time);

        bindListeners();
    }

    private void bindListeners() {
        // A set bit means that notification is off, so checking clears the bit and unchecking sets
        // it. For example, switchInt 2 (bit 1 set) becomes 0 when checked, and 0 becomes 2 when
        // unchecked. The other switches follow the same pattern with their own bits, and bits they
        // do not own are left untouched.
        cyzsNewsSwitch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton buttonView, boolean isChecked) {
                if (noticeSetting == null) return;
                noticeSetting.switchInt = isChecked ? noticeSetting.switchInt & ~(1 << 1) : noticeSetting.switchInt | (1 << 1);
            }
        });
        fansNewsSwitch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override

            public void onCheckedChanged(SwitchButton buttonView, boolean isChecked) {
                if (noticeSetting == null) return;
                noticeSetting.switchInt = isChecked ? noticeSetting.switchInt & ~(1 << 3) : noticeSetting.switchInt | (1 << 3);
                ;
            }
        });
        chatSwitch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton buttonView, boolean isChecked) {
                if (noticeSetting == null) return;
                noticeSetting.switchInt = isChecked ? noticeSetting.switchInt & ~(1 << 4) : noticeSetting.switchInt | (1 << 4);
            }
        });
        forumSwitch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton buttonView, boolean isChecked) {
                if (noticeSetting == null) return;
                noticeSetting.switchInt = isChecked ? noticeSetting.switchInt & ~(1 << 5) : noticeSetting.switchInt | (1 << 5);
            }
        });
        orderHelperSwitch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton buttonView, boolean isChecked) {
                if (noticeSetting == null) return;
                noticeSetting.switchInt = isChecked ? noticeSetting.switchInt & ~(1 << 6) : noticeSetting.switchInt | (1 << 6);
            }
        });
        activityNoticeSwitch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton buttonView, boolean isChecked) {
                if (noticeSetting == null) return;
                noticeSetting.switchInt = isChecked ? noticeSetting.switchInt & ~(1 << 8) : noticeSetting.switchInt | (1 << 8);
            }
        });
        couponHelperSwitch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton buttonView, boolean isChecked) {
                if (noticeSetting == null) return;
                noticeSetting.switchInt = isChecked ? noticeSetting.switchInt & ~(1 << 7) : noticeSetting.switchInt | (1 << 7);
            }
        });
        commentSwitch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton buttonView, boolean isChecked) {
                if (noticeSetting == null) return;
                noticeSetting.switchInt = isChecked ? noticeSetting.switchInt & ~(1 << 2) : noticeSetting.switchInt | (1 << 2);
                ;
            }
        });
        // Unlike the others, this switch stores a boolean rather than a bit, and also shows or
        // hides the time rows.
        noDisturbSwitch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton buttonView, boolean isChecked) {
                if (noticeSetting == null) return;
                noticeSetting.isAntiDisturb = isChecked;
                showTimePickers(isChecked);
            }
        });

        // Dialog ids 0 and 1 map to the start and end pickers in onCreateDialog.
        timeStartLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(0);
            }
        });

        timeEndLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(1);
            }
        });
    }

    private void fetchSettings() {
        // Both callbacks hand their UI work to runOnUiThread, so they work whichever thread the
        // controller calls them on.
        notifyController.getNoticeSetting(new ResponseCallback<CYZSNoticeSetting>() {

            @Override
            public void onSucceed(CYZSNoticeSetting response) {
                LogUtil.debug("消息设置 getNoticeSetting onSucceed noticeSetting = " + response);
                noticeSetting = response;
                refreshOnUiThread();
            }

            @Override
            public void onFailed(CYZSNoticeSetting response) {
                LogUtil.debug("消息设置 getNoticeSetting onFailed noticeSetting = " + response);
                // Failure leaves noticeSetting as it was. On the first load it stays null, so the
                // switches keep their layout state.
                showMessage("获取数据失败");
            }

        });
    }

    private void saveSettings() {
        if (noticeSetting != null) {
            LogUtil.debug("消息设置 setConfigToServer notice = " + noticeSetting);
            // On success the saved setting is applied to the views again.
            notifyController.saveNoticeSetting(noticeSetting, new ResponseCallback<Object>() {

                @Override
                public void onSucceed(Object response) {
                    LogUtil.debug("消息设置 setConfigToServer onSucceed response = " + response);
                    refreshOnUiThread();
                }

                @Override
                public void onFailed(Object response) {
                    LogUtil.debug("消息设置 setConfigToServer onFailed response = " + response);
                    showMessage("设置失败");
                }

            });
        }
    }

    final void refreshOnUiThread() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                applySettingsToViews();
            }
        });
    }

    private void showMessage(final String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(MySettingActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Each switch is checked when its bit is clear. For example, switchInt 16 (only bit 4 set)
     * turns chat off and leaves the rest on.
     */
    final void applySettingsToViews() {
        if (noticeSetting != null) {
            chatSwitch.setChecked(!NumberUtil.isBitSet(noticeSetting.switchInt, 4));
            orderHelperSwitch.setChecked(!NumberUtil.isBitSet(noticeSetting.switchInt, 6));
            couponHelperSwitch.setChecked(!NumberUtil.isBitSet(noticeSetting.switchInt, 7));
            activityNoticeSwitch.setChecked(!NumberUtil.isBitSet(noticeSetting.switchInt, 8));
            fansNewsSwitch.setChecked(!NumberUtil.isBitSet(noticeSetting.switchInt, 3));
            cyzsNewsSwitch.setChecked(!NumberUtil.isBitSet(noticeSetting.switchInt, 1));
            forumSwitch.setChecked(!NumberUtil.isBitSet(noticeSetting.switchInt, 5));
            commentSwitch.setChecked(!NumberUtil.isBitSet(noticeSetting.switchInt, 2));
            if (noticeSetting.isAntiDisturb) {
                // When do-not-disturb is on, the server times are parsed into the fields so the
                // labels and pickers start from them.
                startHour = DateFormatter.getHour(noticeSetting.startTime);
                endHour = DateFormatter.getHour(noticeSetting.endTime);
                startMinute = DateFormatter.getMinute(noticeSetting.startTime);
                endMinute = DateFormatter.getMinute(noticeSetting.endTime);
                noDisturbSwitch.setChecked(true);
            } else {
                noDisturbSwitch.setChecked(false);
                skipScroll = false;
                // When do-not-disturb is off, the local times are written into noticeSetting, so
                // enabling it later and saving sends a complete window.
                noticeSetting.startTime = DateFormatter.formatTime(startHour, startMinute);
                noticeSetting.endTime = DateFormatter.formatTime(endHour, endMinute);
            }
        }
    }

    /**
     * With flag true, both time rows are shown with zero-padded HH:mm text; for example, hour 7
     * and minute 5 give "07:05".
     */
    private void showTimePickers(boolean flag) {
        if (flag) {
            timeStartLay.setVisibility(View.VISIBLE);
            timeEndLay.setVisibility(View.VISIBLE);

            String time = (startHour < 10) ? "0" + startHour : "" + startHour;
            time += ":";
            time += (startMinute < 10) ? "0" + startMinute : "" + startMinute;
            startTimeText.setText(time);

            time = (endHour < 10) ? "0" + endHour : "" + endHour;
            time += ":";
            time += (endMinute < 10) ? "0" + endMinute : "" + endMinute;
            endTimeText.setText(time);

            // The scroll is posted 100 ms later so the rows just made visible are laid out before
            // scrolling to the bottom. A pending skipScroll is consumed instead of scrolling.
            if (!skipScroll)
                contentScroll.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        contentScroll.fullScroll(ScrollView.FOCUS_DOWN);
                    }

                }, 100);
            else
                skipScroll = false;

        } else {
            timeStartLay.setVisibility(View.GONE);
            timeEndLay.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a picker for id 0 or 1 from the current fields, in 12-hour mode because the last
     * argument is false. Any other id returns null.
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog = null;
        switch (id) {
            case 0:
                dialog = new TimePickerDialog(this, startTimeListener, startHour, startMinute, false);
                break;
            case 1:
                dialog = new TimePickerDialog(this, endTimeListener, endHour, endMinute, false);
                break;
        }

        return dialog;
    }

}
