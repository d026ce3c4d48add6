/*
 * Holds one shared TaobaoTransitionService, created when this class loads.
 */
package com.dralalio.app.android.ui.page.icon.transition.api;

public final class TaobaoTransitionServiceHolder {
    public static final TaobaoTransitionService instance=new TaobaoTransitionService(null);
}
