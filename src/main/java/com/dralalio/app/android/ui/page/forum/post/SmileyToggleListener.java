/*
 * Switches the input area between the keyboard and the smiley panel. If the picker is showing, it
 * is hidden, the button returns to the smiley icon and the keyboard is raised for the focused
 * field. Otherwise the keyboard is hidden and the panel height is set, and ShowSmileyRunnable
 * shows the panel 100 ms later.
 */
package com.dralalio.app.android.ui.page.forum.post;

import android.view.View;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.ImageLoadUtils;

class SmileyToggleListener extends DebouncedClickListener {
    final PostActivity activity;

    SmileyToggleListener(PostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        if (activity.smileyPicker.isShown()) {
            activity.smileyVisible = false;
            activity.smileyPicker.setVisibility(View.GONE);
            activity.smileyToggleButton.setImageResource(R.drawable.m_show_smiley);
            ImageLoadUtils.showSoftInput(activity, activity.titleFocused ? activity.titleEdit : activity.contentEdit);
        } else {
            activity.smileyVisible = true;

            activity.smileyToggleButton.setImageResource(R.drawable.m_show_keyboard);

            ImageLoadUtils.hideSoftInput(activity, activity.titleFocused ? activity.titleEdit : activity.contentEdit);

            // A smileyHeight of 0 falls back to half the screen height, for example 960 on a
            // 1920px-tall screen.
            activity.smileyPicker.getLayoutParams().height = activity.smileyHeight == 0 ? (AppContext.getScreenHeight() / 2) : activity.smileyHeight;
            activity.smileyPicker.postDelayed(new ShowSmileyRunnable(this), 100);
        }
    }
}
