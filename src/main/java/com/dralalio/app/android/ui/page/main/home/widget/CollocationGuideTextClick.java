/*
 * Click handler for the collocation guide's text button. It opens the guide link or the
 * collocation page, then notifies the owner's listener.
 */
package com.dralalio.app.android.ui.page.main.home.widget;

import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.collocation.CollocationActivity;
import com.dralalio.app.android.utils.DeepLinkRouter;

class CollocationGuideTextClick extends DebouncedClickListener {

    final HomeSuitCollocationGuideLay owner;

    CollocationGuideTextClick(HomeSuitCollocationGuideLay owner){
        this.owner = owner;
    }

    @Override
    public void onDebouncedClick(View v) {
        // Same routing as CollocationGuideClick: a non-empty guideLink is opened as a deep link,
        // otherwise CollocationActivity starts.
        if (!TextUtils.isEmpty(owner.guideLink)) {
            DeepLinkRouter.openUri(owner.guideLink, owner.getContext(), true);
        } else {
            CollocationActivity.start(owner.getContext());
        }

        // The listener is passed confirmButton whichever view was clicked.
        if(owner.listener!=null){
            owner.listener.onClick(owner.confirmButton);
        }
    }
}
