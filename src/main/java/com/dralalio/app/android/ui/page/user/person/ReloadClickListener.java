/*
 * On a debounced click, calls PersonalPage.fetchUserInfo for the page's current user with the flag
 * false, where RefreshClickListener passes true.
 */
package com.dralalio.app.android.ui.page.user.person;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class ReloadClickListener extends DebouncedClickListener {

    final PersonalPage page;

    ReloadClickListener(PersonalPage page) {
        super();
        this.page = page;
    }

    @Override
    public void onDebouncedClick(View view) {
        PersonalPage.fetchUserInfo(this.page, this.page.user, false);
    }
}
