/*
 * Guide callback whose show and hide events both do nothing; the activity it is given is never
 * read.
 */
package com.dralalio.app.android.ui.page.smartyservice;

import com.dralalio.app.android.widget.guide.GuideCallback;

class GuideNoopCallback implements GuideCallback {
    final SmartYChatActivity activity;

    GuideNoopCallback(final SmartYChatActivity parent) {
        activity = parent;
    }

    @Override
    public void onShow() {

    }

    @Override
    public void onHide() {

    }
}
