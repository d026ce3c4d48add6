/*
 * Holds the single FollowListApi used to request follow lists, reached as
 * FollowListManager.Companion.
 */
package com.dralalio.app.android.ui.page.followed.data;

import com.dralalio.app.android.controller.RequestManager;

public final class FollowListManager extends RequestManager {

    public static final FollowListApi Companion = new FollowListApi(null);

}
