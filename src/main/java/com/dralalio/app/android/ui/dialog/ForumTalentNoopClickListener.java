/*
 * Click listener for ForumDetailTalentDialog whose only work is reporting the click to
 * VdsAgent.onClick; it holds the dialog but does nothing with it.
 */
package com.dralalio.app.android.ui.dialog;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class ForumTalentNoopClickListener implements View.OnClickListener {
    final ForumDetailTalentDialog dialog;

    ForumTalentNoopClickListener(ForumDetailTalentDialog forumDetailTalentDialog) {
        this.dialog = forumDetailTalentDialog;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
    }
}
