/*
 * Keeps PostActivity's shared editing state in step with focus on the content field. On gaining
 * focus it clears titleFocused, points smiley input at contentEdit, closes an open picker and
 * raises the keyboard. On losing focus it makes the field unfocusable until ContentClickListener
 * turns focus back on.
 */
package com.dralalio.app.android.ui.page.forum.post;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.R;
import com.dralalio.app.android.utils.ImageLoadUtils;

class ContentFocusListener implements View.OnFocusChangeListener {
    final PostActivity activity;

    ContentFocusListener(PostActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onFocusChange(View v, boolean hasFocus) {
        VdsAgent.onFocusChange(this, v, hasFocus);
        if (hasFocus) {
            activity.titleFocused = false;
            activity.smileyPicker.setTargetEditText(activity.contentEdit);
            if (activity.smileyPicker.isShown()) {
                activity.smileyPicker.setVisibility(View.GONE);
                activity.smileyToggleButton.setImageResource(R.drawable.m_show_smiley);
            }
            // titleFocused was cleared just above, so this call always targets contentEdit.
            ImageLoadUtils.showSoftInput(activity, activity.titleFocused ? activity.titleEdit : activity.contentEdit);
        } else {
            activity.contentEdit.setFocusable(false);
            activity.contentEdit.setFocusableInTouchMode(false);
        }
    }
}
