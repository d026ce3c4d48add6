/*
 * Dialog callback that saves the chosen entry as the fragment's preview minute, using the fragment
 * held by its parent listener.
 */
package com.dralalio.app.android.ui.page.main.tab.fragment.discovery;

import com.dralalio.app.android.kotlin.ItemSelectCallback;

public final class DiscoveryCitySelectListener
  implements ItemSelectCallback
{
  final DiscoveryCityPickClickListener parent;

  DiscoveryCitySelectListener(DiscoveryCityPickClickListener listener)
  {
    parent = listener;
  }

  @Override
  public void onItemSelected(String value)
  {
    // Stores the value only; nothing is refreshed.
    DiscoveryFragment.setPreviewMinute(parent.fragment, value);
  }
}
