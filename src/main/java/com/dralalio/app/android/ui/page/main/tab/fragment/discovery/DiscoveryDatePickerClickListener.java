/*
 * Opens a date picker seeded with the fragment's current preview date string and a title from
 * string resources. The picked date is passed to a DiscoveryDateSelectListener.
 */
package com.dralalio.app.android.ui.page.main.tab.fragment.discovery;

import android.content.Context;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.kotlin.ContextExtensions;
import com.dralalio.app.android.kotlin.DateSetCallback;

final class DiscoveryDatePickerClickListener
  implements View.OnClickListener
{
  final DiscoveryFragment fragment;

  DiscoveryDatePickerClickListener(DiscoveryFragment discoveryFragment)
  {
    fragment = discoveryFragment;
  }

  @Override
  @Instrumented
  public final void onClick(View view)
  {
    VdsAgent.onClick(this, view);
    // Fragment.getContext() returns null while the fragment is detached, and it is read twice
    // below, so the fragment must be attached.
    Context context = fragment.getContext();
    // This is the dot-separated year.month.day string that DiscoveryDateSelectListener writes.
    String previewDate = DiscoveryFragment.getPreviewData(fragment);
    String title = fragment.getContext().getString(2131231623);
    ContextExtensions.showDatePicker(context, previewDate, title, (DateSetCallback)new DiscoveryDateSelectListener(this));
  }
}
