/*
 * On a debounced click, starts MyCollectActivity from the page, passing the page as context, a
 * fixed label string and page.user.userId.
 */
package com.dralalio.app.android.ui.page.user.person;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.user.collect.MyCollectActivity;

class CollectClickListener extends DebouncedClickListener {

    final PersonalPage page;

    CollectClickListener(PersonalPage page) {
        super();
        this.page = page;
    }

    @Override
    public void onDebouncedClick(View view) {
        MyCollectActivity.start(this.page, "搭配", this.page.user.userId);
    }
}
