/*
 * Singleton-scoped controller that posts pfeed.getUnreadFollowCount with empty parameters and
 * reports the unread follow count through the given handler.
 */
package com.dralalio.app.android.controller;

import android.content.Context;

import com.google.inject.Singleton;
import com.loopj.android.http.RequestParams;

@Singleton
public class PFeedController extends BaseController {

    public PFeedController(Context context) {
        super(context);
    }

    public final void fetchUnreadFollowCount(JsonResponseHandler callback) {
        postDefault("pfeed.getUnreadFollowCount", new RequestParams(), callback);
    }
}
