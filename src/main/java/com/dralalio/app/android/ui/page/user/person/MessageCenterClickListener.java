/*
 * On a debounced click, starts MessageCenterListActivity when page.fromMessageCenter is set, then
 * finishes the page in either case.
 */
package com.dralalio.app.android.ui.page.user.person;

import android.content.Intent;
import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.user.message.MessageCenterListActivity;

class MessageCenterClickListener extends DebouncedClickListener {

    final PersonalPage page;

    MessageCenterClickListener(PersonalPage page) {
        super();
        this.page = page;
    }

    @Override
    public void onDebouncedClick(View view) {
        if(this.page.fromMessageCenter) {
            Intent intent = new Intent(this.page, MessageCenterListActivity.class);
            this.page.startActivity(intent);
        }

        // finish comes after startActivity, so the list screen is launched before this page
        // closes.
        this.page.finish();
    }
}
