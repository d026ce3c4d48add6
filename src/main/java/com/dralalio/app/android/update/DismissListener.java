/*
 * Closes the update prompt when its later button is clicked, leaving the manager's update state
 * untouched so a later check can prompt again.
 */
package com.dralalio.app.android.update;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class DismissListener implements View.OnClickListener {

    final UpdateManager owner;

    DismissListener(UpdateManager owner) {
        this.owner = owner;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        owner.updateDialog.dismiss();
    }
}
