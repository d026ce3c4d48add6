/*
 * Notification settings screen. Each onResume finds the views, attaches listeners and asks
 * NotifyController for the current CYZSNoticeSetting. Each onPause sends the held setting back.
 * applySettings maps bits of switchInt onto the switches and turns the do-not-disturb start and
 * end into the hour and minute fields. Listener classes share the package-visible fields
 * noticeSetting, the hour and minute values, restoringTime and the time text views. refreshOnUi
 * and showToast move work onto the UI thread.
 */
package com.dralalio.app.android.ui.page.user.setting;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSNoticeSetting;
import com.dralalio.app.android.controller.NotifyController;
import com.dralalio.app.android.ui.base.activity.BaseActivity;
import com.dralalio.app.android.utils.DateUtils;
import com.dralalio.app.android.utils.LogUtil;
import com.dralalio.app.android.widget.SwitchButton;
import com.dralalio.common.util.StringUtils;

public class MySettingActivity extends BaseActivity {

    private SwitchButton pushSwitch;
    private SwitchButton orderSwitch;
    private SwitchButton likeSwitch;
    private SwitchButton commentSwitch;
    private SwitchButton followSwitch;
    private SwitchButton systemSwitch;
    private SwitchButton dynamicSwitch;
    private SwitchButton priceSwitch;
    private SwitchButton activitySwitch;
    private SwitchButton antiDisturbSwitch;

    private View startTimeRow;
    View endTimeRow;
    TextView startTimeText;
    TextView endTimeText;
    ScrollView scrollView;
    /**
     * The do-not-disturb window defaults to 23:00 to 07:00. When do-not-disturb is on,
     * applySettings overwrites these from the setting. When it is off, applySettings writes them
     * into the setting.
     */
    int startHour = 23, startMinute = 0, endHour = 7, endMinute = 0;
    /**
     * saveSettings and applySettings both skip all work while this is null.
     */
    CYZSNoticeSetting noticeSetting;
    private NotifyController notifyController;
    /**
     * When true, the next toggleTimeRows(true) skips the delayed scroll and clears this flag.
     */
    boolean restoringTime;

    private TimePickerDialog.OnTimeSetListener startTimeListener = new StartTimeSetListener(this);

    private TimePickerDialog.OnTimeSetListener endTimeListener = new EndTimeSetListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the layout is set here. Views and listeners are set up in onResume, so every return
        // to the screen finds them again and reloads the setting.
        setContentView(R.layout.activity_mysetting);
    }

    @Override
    protected void onResume() {
        super.onResume();
        setUpAndLoadSettings();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Saving on every pause sends any switch or time changes made while the screen was
        // visible. Nothing is sent if noticeSetting was never set.
        saveSettings();
    }

    private void setUpAndLoadSettings() {
        // getInstance receives the application's base context rather than this activity.
        notifyController = NotifyController.getInstance(AppContext.baseContext);
        initViews();
        loadSettings();
    }

    private void initViews() {
        scrollView = (ScrollView) findViewById(R.id.scroll_view);
        dynamicSwitch = (SwitchButton) findViewById(R.id.switch_dynamic);
        pushSwitch = (SwitchButton) findViewById(R.id.switch_custom);
        systemSwitch = (SwitchButton) findViewById(R.id.switch_system_message);
        orderSwitch = (SwitchButton) findViewById(R.id.switch_order);
        antiDisturbSwitch = (SwitchButton) findViewById(R.id.switch_do_not_disturb);
        activitySwitch = (SwitchButton) findViewById(R.id.switch_activity);
        likeSwitch = (SwitchButton) findViewById(R.id.switch_like);
        commentSwitch = (SwitchButton) findViewById(R.id.switch_comment);
        followSwitch = (SwitchButton) findViewById(R.id.switch_mefollowed);
        priceSwitch = (SwitchButton) findViewById(R.id.switch_lowest_price);
        startTimeRow = findViewById(R.id.start_time_row);
        endTimeRow = findViewById(R.id.end_time_row);
        startTimeText = (TextView) findViewById(R.id.start_time_text);
        endTimeText = (TextView) findViewById(R.id.end_time_text);

        bindListeners();
    }

    private void bindListeners() {
        // Listener names match the bit numbers that applySettings reads for the same switch, for
        // example dynamicSwitch with bit 1 and priceSwitch with bit 9.
        dynamicSwitch.setOnCheckedChangeListener(new SwitchBit1Listener(this));
        systemSwitch.setOnCheckedChangeListener(new SwitchBit3Listener(this));
        orderSwitch.setOnCheckedChangeListener(new SwitchBit4Listener(this));
        activitySwitch.setOnCheckedChangeListener(new SwitchBit5Listener(this));
        likeSwitch.setOnCheckedChangeListener(new SwitchBit6Listener(this));
        followSwitch.setOnCheckedChangeListener(new SwitchBit8Listener(this));
        commentSwitch.setOnCheckedChangeListener(new SwitchBit7Listener(this));
        pushSwitch.setOnCheckedChangeListener(new SwitchBit2Listener(this));
        priceSwitch.setOnCheckedChangeListener(new SwitchBit9Listener(this));

        antiDisturbSwitch.setOnCheckedChangeListener(new AntiDisturbListener(this));
        // onCreateDialog builds the start-time picker for id 0 and the end-time picker for id 1.
        startTimeRow.setOnClickListener(new DialogZeroClickListener(this));
        endTimeRow.setOnClickListener(new DialogOneClickListener(this));

    }

    private void loadSettings() {
        // The setting comes back through NoticeSettingCallback, not as a return value.
        notifyController.getAntiDisturb(new NoticeSettingCallback(this));
    }

    private void saveSettings() {
        if (noticeSetting != null) {
            LogUtil.debug("消息设置 setConfigToServer notice = " + noticeSetting);

            // The reply goes to MessageSettingCallback, which may run after the activity has
            // paused or finished.
            notifyController.setAntiDisturb(noticeSetting, new MessageSettingCallback(this));
        }
    }

    final void refreshOnUi() {
        // Posts to the UI thread, so it can be called from a callback running on another thread.
        runOnUiThread(new NoticeLoadedRunnable(this));
    }

    void showToast(String text) {
        // Like refreshOnUi, this switches to the UI thread before LoadFailRunnable runs with the
        // given text.
        runOnUiThread(new LoadFailRunnable(this, text));
    }

    final void applySettings() {
        // When isBitSet is true, the switch is unchecked, so a set bit means that notification is
        // off.
        if (noticeSetting != null) {
            // 推送开关
            orderSwitch.setChecked(!StringUtils.isBitSet(noticeSetting.switchInt, 4));
            likeSwitch.setChecked(!StringUtils.isBitSet(noticeSetting.switchInt, 6));
            commentSwitch.setChecked(!StringUtils.isBitSet(noticeSetting.switchInt, 7));
            followSwitch.setChecked(!StringUtils.isBitSet(noticeSetting.switchInt, 8));
            systemSwitch.setChecked(!StringUtils.isBitSet(noticeSetting.switchInt, 3));
            dynamicSwitch.setChecked(!StringUtils.isBitSet(noticeSetting.switchInt, 1));
            activitySwitch.setChecked(!StringUtils.isBitSet(noticeSetting.switchInt, 5));
            pushSwitch.setChecked(!StringUtils.isBitSet(noticeSetting.switchInt, 2));
            priceSwitch.setChecked(!StringUtils.isBitSet(noticeSetting.switchInt, 9));

            // DateUtils splits the stored start and end into the hour and minute fields that the
            // pickers and labels use.
            if (noticeSetting.isAntiDisturb) {
                startHour = DateUtils.secondsToHours(noticeSetting.startTime);
                endHour = DateUtils.secondsToHours(noticeSetting.endTime);
                startMinute = DateUtils.secondsToMinutes(noticeSetting.startTime);
                endMinute = DateUtils.secondsToMinutes(noticeSetting.endTime);
                // Checked after the hours are set, as checking shows the time rows with them.
                antiDisturbSwitch.setChecked(true);
            } else {
                // With do-not-disturb off, the switch is unchecked and restoringTime is cleared,
                // so a later toggleTimeRows(true) posts the scroll. The current hour and minute
                // fields (23:00 and 07:00 unless changed) are then written into the setting, so a
                // later save carries a window even while it is off.
                antiDisturbSwitch.setChecked(false);
                restoringTime = false;
                noticeSetting.startTime = DateUtils.hoursMinutesToSeconds(startHour, startMinute);
                noticeSetting.endTime = DateUtils.hoursMinutesToSeconds(endHour, endMinute);
            }
        }
    }

    /**
     * Shows or hides both time rows. When showing, it labels each row HH:MM, padding values below
     * 10 with a zero, so hour 7 and minute 5 give "07:05".
     */
    void toggleTimeRows(boolean isEnable) {
        if (isEnable) {
            startTimeRow.setVisibility(View.VISIBLE);
            endTimeRow.setVisibility(View.VISIBLE);
            startTimeText.setText(new StringBuilder().append((startHour < 10) ? "0" + startHour : startHour).append(":")
                    .append(startMinute < 10 ? "0" + startMinute : startMinute));
            endTimeText.setText(new StringBuilder().append((endHour < 10) ? "0" + endHour : endHour).append(":")
                    .append(endMinute < 10 ? "0" + endMinute : endMinute));
            // The scroll is posted with a 100 ms delay rather than run at once. When restoringTime
            // is set, the scroll is skipped once and the flag is cleared.
            if(!restoringTime) {
                scrollView.postDelayed(new ScrollToBottomRunnable(this), 100);
            }else{
                restoringTime = false;
            }
        } else {
            startTimeRow.setVisibility(View.GONE);
            endTimeRow.setVisibility(View.GONE);
        }
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        TimePickerDialog dialog = null;
        switch (id) {
            case 0:
                // 设置TimePickerDialog的属性这个方法
                dialog = new TimePickerDialog(this, startTimeListener, startHour, startMinute, false);
                break;
            case 1:
                dialog = new TimePickerDialog(this, endTimeListener, endHour, endMinute, false);
                break;
        }

        return dialog;
    }


    @Override
    protected String getPageUrlPath() {
        // Fixed page path that BaseActivity reads through this override.
        return "notifystatus";
    }
}
