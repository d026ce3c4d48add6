/*
 * Dialog callback that stores the picked entry as the fragment's preview hour. It reaches the
 * fragment through the click listener that created it.
 */
package com.dralalio.app.android.ui.page.main.tab.fragment.discovery;

import com.dralalio.app.android.kotlin.ItemSelectCallback;

public final class DiscoveryCategorySelectListener
  implements ItemSelectCallback
{
  final DiscoveryCategoryPickClickListener parent;

  DiscoveryCategorySelectListener(DiscoveryCategoryPickClickListener listener)
  {
    parent = listener;
  }

  @Override
  public void onItemSelected(String value)
  {
    // Only the stored value changes; no reload starts here.
    DiscoveryFragment.setPreviewHour(parent.fragment, value);
  }
}
