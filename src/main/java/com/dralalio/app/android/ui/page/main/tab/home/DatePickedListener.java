/*
 * Handles a picked date by writing it into the navibar preview as year.month.day. It then rebuilds
 * a "date hour:minute" text from the navibar's preview values, parses that into the fragment's
 * preview time, and calls onDone.
 */
package com.dralalio.app.android.ui.page.main.tab.home;

import com.dralalio.app.android.R;
import com.dralalio.app.android.kotlin.DateSetCallback;
import com.dralalio.app.android.ui.page.main.tab.home.custom.HomePageNavibarView;
import com.dralalio.app.android.utils.DateUtils;

/**
 * 选择日期后更新导航栏上的日期
 *
 */
public final class DatePickedListener implements DateSetCallback {
    final HomePageTabFragment fragment;

    DatePickedListener(HomePageTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDateSelected(int year, int month, int day) {
        HomePageNavibarView homePageNavibarView1 = (HomePageNavibarView) fragment.getViewById(R.id.navibarView);
        if (homePageNavibarView1 != null) {
            // The incoming month is shifted by one before display, so month 0 with day 9 shows as
            // year.1.9.
            int i = month + 1;

            homePageNavibarView1.setPreviewDate(year + "." + i + "." + day);
        }

        // Builds text such as "<date> <hour>:<minute>". If the navibar view is absent, the text
        // "null" is appended in place of each missing part.
        StringBuilder builder = new StringBuilder();
        HomePageNavibarView homePageNavibarView2 = (HomePageNavibarView) fragment.getViewById(R.id.navibarView);
        builder.append(homePageNavibarView2 != null ? homePageNavibarView2.getPreviewDate() : null).append(" ");
        HomePageNavibarView homePageNavibarView3 = (HomePageNavibarView) fragment.getViewById(R.id.navibarView);
        builder.append(homePageNavibarView3 != null ? homePageNavibarView3.getPreviewHour() : null).append(":");
        HomePageNavibarView homePageNavibarView4 = (HomePageNavibarView) fragment.getViewById(R.id.navibarView);
        builder.append(homePageNavibarView4 != null ? homePageNavibarView4.getPreviewMinute() : null);

        HomePageTabFragment.setPreviewTime(fragment, DateUtils.parseDotDateTime(builder.toString()));

        fragment.onDone();
    }
}
