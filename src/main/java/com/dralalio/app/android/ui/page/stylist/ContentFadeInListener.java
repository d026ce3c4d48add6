/*
 * Runs when the content fade-in ends and puts the detail page into its normal state: it shows the
 * header, makes the back button's background fully transparent, gives the nav bar the title-bar
 * color and re-enables scrolling.
 */
package com.dralalio.app.android.ui.page.stylist;

import android.view.View;
import android.view.animation.Animation;

import com.dralalio.app.android.R;

class ContentFadeInListener implements Animation.AnimationListener {

    final StyListIssueDetailActivity activity;

    ContentFadeInListener(StyListIssueDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.headerView.setVisibility(View.VISIBLE);
        activity.navBack.setBackgroundColor(0x00000000);
        activity.navBar.setBackgroundColor(activity.resources.getColor(R.color
                .text_color_titlebar));
        activity.stickyNavLayout.setScrollEnabled(true);
        // The join animation starts last, once the layout is already in its final visible state.
        activity.playJoinAnimation();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

}
