/*
 * Debounced click handler that reads the URL stored as the clicked view's tag and opens it in
 * CyzsWebActivity with the title 个人主页. A view without a tag does nothing.
 */
package com.dralalio.app.android.ui.page.profile;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.web.CyzsWebActivity;

class PersonalLinkClickListener extends DebouncedClickListener {

    final ProfilePersonalActivity activity;

    PersonalLinkClickListener(ProfilePersonalActivity activity){
        this.activity=activity;
    }

    @Override
    public void onDebouncedClick(View view) {
        if (view.getTag() != null) {
            String content = view.getTag().toString();
            CyzsWebActivity.start(activity, content,"个人主页");
        }
    }
}
