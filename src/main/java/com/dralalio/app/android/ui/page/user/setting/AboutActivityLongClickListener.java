/*
 * Long-pressing its view calls AboutActivity.copyWebsite, and returning false reports the long
 * press as not consumed.
 */
package com.dralalio.app.android.ui.page.user.setting;

import android.view.View;

class AboutActivityLongClickListener implements View.OnLongClickListener {
    final AboutActivity activity;

    AboutActivityLongClickListener(final AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View view) {
        activity.copyWebsite();
        return false;
    }
}
