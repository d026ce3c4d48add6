/*
 * Click handler for the dress manual guide. It opens owner.guideText as a deep link when it is
 * non-empty, then tells the owner's optional listener.
 */
package com.dralalio.app.android.ui.page.main.home.widget;

import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.DeepLinkRouter;

class DressManualGuideClick extends DebouncedClickListener {

    final HomeDressManualGuideLay owner;

    DressManualGuideClick(HomeDressManualGuideLay owner){
        this.owner = owner;
    }

    @Override
    public void onDebouncedClick(View v) {
        // With an empty guideText there is no fallback page; only the listener below runs.
        if (!TextUtils.isEmpty(owner.guideText)) {
            DeepLinkRouter.openUri(owner.guideText, owner.getContext(), true);
        }

        if(owner.listener!=null){
            // The listener receives dressImage rather than the clicked view.
            owner.listener.onClick(owner.dressImage);
        }
    }
}
