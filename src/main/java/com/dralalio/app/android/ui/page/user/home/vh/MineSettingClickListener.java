/*
 * Opens MyCommonSettingsActivity when the settings row is tapped. It records the tap twice: an
 * EventStats event before starting the activity, and a StatisticsController default click stat
 * afterwards. Both use the context of the MineSettingVH it wraps.
 */
package com.dralalio.app.android.ui.page.user.home.vh;

import android.content.Intent;
import android.view.View;

import com.dralalio.app.android.EventStats;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.ui.page.user.setting.MyCommonSettingsActivity;
import com.dralalio.app.android.ui.recyclerAdapter.ItemClickListener;

class MineSettingClickListener implements ItemClickListener {
    final MineSettingVH settingVH;

    MineSettingClickListener(MineSettingVH settingVH) {
        this.settingVH = settingVH;
    }

    @Override
    public void onItemClick(int position, View v) {
        EventStats.trackEventWithType("mine", "setting", "mine", "click", null);
        Intent intent = new Intent(settingVH.mContext, MyCommonSettingsActivity.class);
        settingVH.mContext.startActivity(intent);
        StatisticsController.getInstance(settingVH.mContext).statClickDefault(234, "14", "");
    }
}
