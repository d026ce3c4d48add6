/*
 * Handles a debounced tap on the author's avatar in a work item. It opens the model's avatarLink
 * through DeepLinkRouter when one is set, and otherwise opens the author's personal page from
 * userId and userType.
 */
package com.dralalio.app.android.ui.page.stylist.view.workdetail;

import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.bean.stylist.workdetail.WorkDetailViewModel;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.DeepLinkRouter;
import com.dralalio.app.android.utils.ProfileNavigator;

class AvatarClickListener extends DebouncedClickListener {
    final WorkDetailWorkItemView view;
    final WorkDetailViewModel model;

    AvatarClickListener(WorkDetailWorkItemView view, WorkDetailViewModel model) {
        this.view = view;
        this.model = model;
    }

    @Override // com.dralalio.app.android.listener.DebouncedClickListener
    public void onDebouncedClick(View view) {
        // An empty or null avatarLink falls through to ProfileNavigator, which still receives that
        // empty link along with a fixed 0 and false.
        if (!TextUtils.isEmpty(this.model.avatarLink)) {
            DeepLinkRouter.openUri(this.model.avatarLink, this.view.getContext(), true);
        } else {
            ProfileNavigator.openPersonalPage(this.view.getContext(), this.model.avatarLink, this.model.userId, 0, false, this.model.userType);
        }
    }
}
