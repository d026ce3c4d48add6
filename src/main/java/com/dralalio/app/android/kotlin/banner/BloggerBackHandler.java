/*
 * Forwards a back press from a BloggerActivityHost to its activity's onBackPressed.
 */
package com.dralalio.app.android.kotlin.banner;

public final class BloggerBackHandler {

    public static void onPageClose(BloggerActivityHost host) {
    }

    public static void handleBackPressed(BloggerActivityHost host) {
        host.getActivity().onBackPressed();
    }

}
