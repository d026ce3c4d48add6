/*
 * Debounced click handler that opens the collection screen for the given user, using the head
 * view's context and a fixed category label.
 */
package com.dralalio.app.android.ui.page.user.person.view;

import android.view.View;

import com.dralalio.app.android.bean.CYZSUser;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.user.collect.MyCollectActivity;

/**
 * 收藏点击监听
 */
class CollectClickListener extends DebouncedClickListener {

    final PersonalHeadView headView;
    final CYZSUser user;

    CollectClickListener(PersonalHeadView headView, CYZSUser user) {
        this.headView = headView;
        this.user = user;
    }

    @Override
    public void onDebouncedClick(View v) {
        // The user id is read at click time, so later changes to the shared user object are picked
        // up.
        MyCollectActivity.start(headView.getContext(), "搭配", user.userId);
    }
}
