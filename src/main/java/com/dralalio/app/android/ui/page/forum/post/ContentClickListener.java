/*
 * Makes the content field editable on tap. It turns focus back on for contentEdit, which
 * ContentFocusListener switches off when focus leaves, requests focus, and closes the smiley
 * picker if it is open.
 */
package com.dralalio.app.android.ui.page.forum.post;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.R;

class ContentClickListener implements View.OnClickListener {
    final PostActivity activity;

    ContentClickListener(PostActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Focusability is restored before requestFocus, because a view that is not focusable
        // ignores the request.
        activity.contentEdit.setFocusable(true);
        activity.contentEdit.setFocusableInTouchMode(true);
        activity.contentEdit.requestFocus();
        if (activity.smileyPicker.isShown()) {
            activity.smileyPicker.setVisibility(View.GONE);
            activity.smileyToggleButton.setImageResource(R.drawable.m_show_smiley);
        }
    }
}
