/*
 * On a debounced click, starts ForumMyCollocationListActivity with the page as its only argument.
 */
package com.dralalio.app.android.ui.page.user.person;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.user.forum.ForumMyCollocationListActivity;

class CollocationClickListener extends DebouncedClickListener {

    final PersonalPage page;

    CollocationClickListener(PersonalPage page) {
        super();
        this.page = page;
    }

    @Override
    public void onDebouncedClick(View view) {
        ForumMyCollocationListActivity.start(this.page);
    }
}
