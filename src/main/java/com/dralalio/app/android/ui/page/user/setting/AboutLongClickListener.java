/*
 * Long-pressing the view this listener is attached to copies the phone number by calling
 * AboutActivity.copyPhone.
 */
package com.dralalio.app.android.ui.page.user.setting;

import android.view.View;

class AboutLongClickListener implements View.OnLongClickListener {
    final AboutActivity activity;

    AboutLongClickListener(AboutActivity aboutactivity) {
        activity = aboutactivity;
    }

    @Override
    public boolean onLongClick(View view) {
        activity.copyPhone();
        // Returning false reports the long press as not consumed.
        return false;
    }
}
