/*
 * Debounced click handler that opens MyCollectActivity for the stored user. Both references are
 * fixed at construction.
 */
package com.dralalio.app.android.ui.page.user.person.view;

import android.view.View;

import com.dralalio.app.android.bean.CYZSUser;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.user.collect.MyCollectActivity;

class OpenCollectClickListener extends DebouncedClickListener {
    final PersonalHeadView headView;
    final CYZSUser user;

    OpenCollectClickListener(PersonalHeadView headView, CYZSUser user) {
        this.headView = headView;
        this.user = user;
    }

    @Override
    public void onDebouncedClick(View view) {
        // The head view supplies the context for the launch, the string is a fixed tab label, and
        // the user's id selects whose collection opens.
        MyCollectActivity.start(this.headView.getContext(), "搭配", this.user.userId);
    }
}
