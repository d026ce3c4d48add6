/*
 * Flips the remind_open setting on a debounced click, animating the remind panel toward the new
 * state before saving it. Turning it on starts the what_to_wear_origin alarm at the saved
 * remind_time; turning it off cancels that alarm.
 */
package com.dralalio.app.android.ui.page.tomorrow;

import android.view.View;

import com.dralalio.app.android.AppSettings;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.service.CYZSService;

class RemindToggleListener extends DebouncedClickListener {
    final WhatToWearRecommendFragment fragment;

    RemindToggleListener(WhatToWearRecommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDebouncedClick(View v) {
        boolean remindOpen = AppSettings.getInstance().getBooleanWithDefault("remind_open", false);
        fragment.animateRemindPanel(!remindOpen);
        AppSettings.getInstance().putBoolean("remind_open", !remindOpen);
        if (!remindOpen) {
            // remind_time falls back to 72000 when it has never been saved.
            CYZSService.startAlarm(fragment.activity, AppSettings.getInstance().getIntWithDefault("remind_time", 72000), "what_to_wear_origin");
            return;
        }
        CYZSService.cancelAlarm(fragment.activity, "what_to_wear_origin");
    }
}
