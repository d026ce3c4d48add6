/*
 * A singleton Kotlin zero-argument lambda whose invoke returns a new String array of length 60,
 * with every slot null.
 */
package com.dralalio.app.android.ui.page.main.tab.fragment.discovery;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class DiscoveryLargeArrayProvider extends Lambda<String[]>
implements Function0<String[]>
{
  public static final DiscoveryLargeArrayProvider INSTANCE = new DiscoveryLargeArrayProvider();

  DiscoveryLargeArrayProvider()
  {
    // The 0 passed to Lambda is the function's arity.
    super(0);
  }

  @Override
  public String[] invoke()
  {
    return createStringArray();
  }

  public final String[] createStringArray()
  {
    // A new array on each call, so callers never share one.
    return new String[60];
  }
}
