/*
 * Applies a date picked in the market tab. It stores the date as the preview date, combines it
 * with the stored preview hour and minute into a date-time, and passes the parsed value to the
 * presenter's setChannel. It then returns the list to the top and starts a refresh.
 */
package com.dralalio.app.android.ui.page.main.tab.market;

import com.dralalio.app.android.kotlin.DateSetCallback;
import com.dralalio.app.android.utils.DateUtils;

public final class DateSelectedCallback implements DateSetCallback {
    final DatePickerClickListener parent;

    DateSelectedCallback(DatePickerClickListener listener) {
        this.parent = listener;
    }

    @Override
    public void onDateSelected(int year, int month, int day) {
        // month arrives zero-based
        MarketTabFragment.setPreviewData(this.parent.fragment, String.valueOf(year) + "." + String.valueOf(month + 1) + "." + String.valueOf(day));
        // The parsed text has the form year.month.day hour:minute. Example: month 0 and day 5 with
        // hour 08 and minute 30 give a date ending ".1.5" followed by " 08:30". The date is stored
        // first because this line reads it back.
        MarketTabFragment.getPresenter(this.parent.fragment).setChannel(DateUtils.parseDotDateTime(MarketTabFragment.getPreviewData(this.parent.fragment) + " " + MarketTabFragment.getPreviewHour(this.parent.fragment) + ":" + MarketTabFragment.getPreviewMinute(this.parent.fragment)));
        MarketTabFragment.getRecyclerView(this.parent.fragment).scrollToPosition(0);
        MarketTabFragment.getRefreshLayout(this.parent.fragment).autoRefresh();
    }
}
