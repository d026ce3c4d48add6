/*
 * Sizes a view to fill the screen below the activity's header, once the header has been laid out,
 * by setting its height and top margin just before the first draw.
 */
package com.dralalio.app.android.ui.page.user.person;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.dralalio.app.android.AppContext;
import com.dralalio.common.util.ScreenUtils;

class HeaderPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    final PersonalPageActivity activity;
    final View view;

    HeaderPreDrawListener(final PersonalPageActivity activity, final View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public boolean onPreDraw() {
        // Removes itself first so it runs only once. It must be registered on headView's
        // observer for this to work.
        activity.headView.getViewTreeObserver().removeOnPreDrawListener(this);

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
        // Height is screen height plus the default margin minus the header's height; e.g. 1920 +
        // 20 - 600 gives 1340 px. The cast throws unless the view sits in a RelativeLayout.
        params.height = AppContext.getScreenHeight() + ScreenUtils.getDefaultMargin() - activity.headView.getHeight();
        params.topMargin = activity.headView.getBottom();

        view.setLayoutParams(params);
        // Returning true lets the pending draw go ahead with the new params.
        return true;
    }
}
