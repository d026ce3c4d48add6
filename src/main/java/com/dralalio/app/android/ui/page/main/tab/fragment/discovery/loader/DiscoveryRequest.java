/*
 * Holds one shared DiscoveryApi instance that the loaders reach through the static api field.
 */
package com.dralalio.app.android.ui.page.main.tab.fragment.discovery.loader;

import com.dralalio.app.android.controller.RequestManager;

public final class DiscoveryRequest extends RequestManager {

   public static final DiscoveryApi api = new DiscoveryApi(null);
}
