/*
 * Opens a single-choice dialog over the fragment's hour array, with the current preview hour
 * preselected. The dialog gets a DiscoveryCategorySelectListener, which writes the chosen entry
 * back as the preview hour.
 */
package com.dralalio.app.android.ui.page.main.tab.fragment.discovery;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.kotlin.ContextExtensions;
import com.dralalio.app.android.kotlin.ItemSelectCallback;

final class DiscoveryCategoryPickClickListener
  implements View.OnClickListener
{
  final DiscoveryFragment fragment;

  DiscoveryCategoryPickClickListener(DiscoveryFragment discoveryFragment)
  {
    fragment = discoveryFragment;
  }

  @Override
  @Instrumented
  public final void onClick(View view)
  {
    // Reports the click to the GrowingIO analytics agent before any handling.
    VdsAgent.onClick(this, view);
    String[] hours = DiscoveryFragment.getPreHourArrayOf(fragment);
    // preselect the last entry matching the current hour, the first one when none does
    int selected = 0;
    for (int index = 0; index < hours.length; index++)
    {
      // With ignoreCase false the match is exact, and two nulls count as equal; for example,
      // entries "08","09","10" with preview "09" give selected 1.
      if (kotlin.text.StringsKt.equals(hours[index], DiscoveryFragment.getPreviewHour(fragment), false))
        selected = index;
    }
    // selected indexes into this second fetch of the array, so both fetches must return the same
    // contents.
    ContextExtensions.showSingleChoiceDialog(fragment.getContext(), DiscoveryFragment.getPreHourArrayOf(fragment), selected, (ItemSelectCallback)new DiscoveryCategorySelectListener(this));
  }
}
