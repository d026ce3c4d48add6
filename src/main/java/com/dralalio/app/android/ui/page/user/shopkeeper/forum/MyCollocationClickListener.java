/*
 * Debounced click handler for the collection header; it opens ForumMyCollocationListActivity
 * without reading viewUserId, whoever's summary the activity shows.
 */
package com.dralalio.app.android.ui.page.user.shopkeeper.forum;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.user.forum.ForumMyCollocationListActivity;

class MyCollocationClickListener extends DebouncedClickListener {

    final ForumViewUserActivity activity;

    MyCollocationClickListener(ForumViewUserActivity activity){
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        ForumMyCollocationListActivity.start(activity);
    }
}
