/*
 * Forwards each integer value it is given to DiscoveryAdapter.openSuitDetailOf, together with the
 * adapter it was built with.
 */
package com.dralalio.app.android.ui.page.main.tab.fragment.discovery.adapter;

import com.dralalio.app.android.listener.ValueListener;

final class PageIndexListener<T> implements ValueListener<Integer> {
   final DiscoveryAdapter adapter;

   PageIndexListener(DiscoveryAdapter adapter) {
      this.adapter = adapter;
   }

   @Override
   public final void onValueChanged(Integer it) {
      DiscoveryAdapter target = this.adapter;
      // Unboxing means a null value throws NullPointerException here.
      DiscoveryAdapter.openSuitDetailOf(target, it.intValue());
   }
}
