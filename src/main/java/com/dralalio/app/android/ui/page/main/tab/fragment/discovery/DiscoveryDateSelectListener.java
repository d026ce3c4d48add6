/*
 * Applies a picked date. It stores the date as the preview date, gives the presenter a time built
 * from the date and the current preview hour and minute, scrolls the list to the top and starts a
 * pull-to-refresh.
 */
package com.dralalio.app.android.ui.page.main.tab.fragment.discovery;

import com.dralalio.app.android.kotlin.DateSetCallback;
import com.dralalio.app.android.utils.DateUtils;

public final class DiscoveryDateSelectListener
  implements DateSetCallback
{
  final DiscoveryDatePickerClickListener parent;

  DiscoveryDateSelectListener(DiscoveryDatePickerClickListener listener)
  {
    parent = listener;
  }

  @Override
  public void onDateSelected(int year, int month, int day)
  {
    // The month arrives zero-based, hence the +1, and the parts are not zero-padded; for example,
    // month 11 and day 3 give the suffix ".12.3".
    DiscoveryFragment.setPreviewData(parent.fragment, year + "." + (month + 1) + "." + day);
    // The text parsed is the date string just stored, then a space, then hour:minute from the
    // preview fields.
    DiscoveryFragment.getPresenter(parent.fragment).setPreviewTime(DateUtils.parseDotDateTime(DiscoveryFragment.getPreviewData(parent.fragment) + " " + DiscoveryFragment.getPreviewHour(parent.fragment) + ":" + DiscoveryFragment.getPreviewMinute(parent.fragment)));
    DiscoveryFragment.getLoadMoreRecyclerView(parent.fragment).scrollToPosition(0);
    // Runs after the presenter's time is set and the list is back at position 0.
    DiscoveryFragment.getPtrFrameLayout(parent.fragment).autoRefresh();
  }
}
