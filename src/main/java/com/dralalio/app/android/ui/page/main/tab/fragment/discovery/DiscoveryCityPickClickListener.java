/*
 * Opens a single-choice dialog over the fragment's minute array, with the current preview minute
 * preselected. The dialog gets a DiscoveryCitySelectListener, which writes the chosen entry back
 * as the preview minute.
 */
package com.dralalio.app.android.ui.page.main.tab.fragment.discovery;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.kotlin.ContextExtensions;
import com.dralalio.app.android.kotlin.ItemSelectCallback;

final class DiscoveryCityPickClickListener
  implements View.OnClickListener
{
  final DiscoveryFragment fragment;

  DiscoveryCityPickClickListener(DiscoveryFragment discoveryFragment)
  {
    fragment = discoveryFragment;
  }

  @Override
  @Instrumented
  public final void onClick(View view)
  {
    // Hands the click to the GrowingIO analytics agent before the dialog is built.
    VdsAgent.onClick(this, view);
    String[] minutes = DiscoveryFragment.getPreMinuteArrayOf(fragment);
    // preselect the last entry matching the current minute, the first one when none does
    int selected = 0;
    for (int index = 0; index < minutes.length; index++)
    {
      // Case is compared exactly; for example, entries "00","15","30" with preview "30" give
      // selected 2, while no match keeps 0.
      if (kotlin.text.StringsKt.equals(minutes[index], DiscoveryFragment.getPreviewMinute(fragment), false))
        selected = index;
    }
    // The index refers to this second fetch of the minute array, so it is only correct if both
    // fetches agree.
    ContextExtensions.showSingleChoiceDialog(fragment.getContext(), DiscoveryFragment.getPreMinuteArrayOf(fragment), selected, (ItemSelectCallback)new DiscoveryCitySelectListener(this));
  }
}
