/*
 * Handles focus moving into the title. It sets titleFocused so the other listeners aim keyboard
 * actions at titleEdit, retargets smiley input to the title, closes an open picker and shows the
 * keyboard. Unlike ContentFocusListener it does nothing when focus leaves, so the title stays
 * focusable.
 */
package com.dralalio.app.android.ui.page.forum.post;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.R;
import com.dralalio.app.android.utils.ImageLoadUtils;

class TitleFocusListener implements View.OnFocusChangeListener {
    final PostActivity activity;

    TitleFocusListener(PostActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onFocusChange(View v, boolean hasFocus) {
        VdsAgent.onFocusChange(this, v, hasFocus);
        if (hasFocus) {
            activity.titleFocused = true;
            activity.smileyPicker.setTargetEditText(activity.titleEdit);
            if (activity.smileyPicker.isShown()) {
                activity.smileyPicker.setVisibility(View.GONE);
                activity.smileyToggleButton.setImageResource(R.drawable.m_show_smiley);
            }
            ImageLoadUtils.showSoftInput(activity, activity.titleFocused ? activity.titleEdit : activity.contentEdit);
        }
    }
}
