/*
 * Mirrors ContentClickListener for the title field. On tap it reports to VdsAgent, restores
 * focusability, requests focus and closes an open smiley picker.
 */
package com.dralalio.app.android.ui.page.forum.post;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.R;

class TitleClickListener implements View.OnClickListener {
    final PostActivity activity;

    TitleClickListener(PostActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Focusability is set before requestFocus, which a view that is not focusable ignores.
        activity.titleEdit.setFocusable(true);
        activity.titleEdit.setFocusableInTouchMode(true);
        activity.titleEdit.requestFocus();
        if (activity.smileyPicker.isShown()) {
            activity.smileyPicker.setVisibility(View.GONE);
            activity.smileyToggleButton.setImageResource(R.drawable.m_show_smiley);
        }
    }
}
