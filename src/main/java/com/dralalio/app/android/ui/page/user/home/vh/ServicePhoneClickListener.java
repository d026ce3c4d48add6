/*
 * Decides whether a tap on the customer-service phone item dials or shows leave-a-message tips by
 * comparing the current GMT+8 time of day with the support hours in AppContext.supportTime. If
 * that setting parses, its bounds are used; if not, a fixed window based only on the hour applies.
 * In every case the click is recorded afterwards.
 */
package com.dralalio.app.android.ui.page.user.home.vh;

import android.view.View;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.EventStats;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.ui.recyclerAdapter.ItemClickListener;
import com.dralalio.app.android.utils.DateUtils;
import com.dralalio.app.android.utils.LogUtil;
import com.dralalio.common.util.StringUtils;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * 客服电话点击事件;
 */

class ServicePhoneClickListener implements ItemClickListener {

    final ServicePhoneVH holder;

    ServicePhoneClickListener(ServicePhoneVH vh) {
        this.holder = vh;
    }
    @Override
    public void onItemClick(int pos, View v) {
        //在服务时间内拨打客服电话，否则提示留言
        TimeZone tz = TimeZone.getTimeZone("GMT+8");
        // The time of day is read in GMT+8; the process's default time zone stays as it is.
        Calendar calendar = Calendar.getInstance(tz);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);

        // A non-null result must hold at least four entries, read as begin hour, begin minute, end
        // hour and end minute.
        int[] time = StringUtils.parseTimeRange(AppContext.supportTime);
        if (time != null) {
            LogUtil.info("----AppContext.supportTime----" + time[0] + "--------" + time[1] + "-----" + time[2] + "--------" + time[3]);
            long current = DateUtils.hoursMinutesToSeconds(hour, minute);
            long begin = DateUtils.hoursMinutesToSeconds(time[0], time[1]);
            long end = DateUtils.hoursMinutesToSeconds(time[2], time[3]);
            // Both bounds are inclusive: with a range of 9:00 to 21:30, a tap at 21:30 dials and a
            // tap at 21:31 shows the message tips.
            if (current >= begin && current <= end) {
                //统计
                EventStats.trackEventWithType("mine", "CSPhone", "mine", "click", null);
                AppContext.goToDialActivity(holder.mContext);
            } else {
                holder.displayLeaveMessageTips();
            }
        } else {
            // Only the hour is checked here, so the fallback window runs from 10:00 through 20:59.
            if (hour >= 10 && hour <= 20) {
                //统计
                EventStats.trackEventWithType("mine", "CSPhone", "mine", "click", null);
                AppContext.goToDialActivity(holder.mContext);
            } else {
                holder.displayLeaveMessageTips();
            }
        }

        //统计，客服模块"客服电话"
        StatisticsController.getInstance(holder.mContext).statClickDefault(234, "12", "");
    }

}
