/*
 * Clickable text span for PrivacyPolicyDialog: a tap reports the click to VdsAgent and opens a
 * fixed web page in CyzsWebActivity using the dialog's context.
 */
package com.dralalio.app.android.ui.dialog;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.ui.page.web.CyzsWebActivity;
import com.dralalio.app.android.widget.span.ColorClickableSpan;

public final class PrivacyPolicyLinkSpan extends ColorClickableSpan {
    final PrivacyPolicyDialog dialog;

    /**
     * isUnderlined and color are passed unchanged to ColorClickableSpan.
     */
    PrivacyPolicyLinkSpan(PrivacyPolicyDialog dialog, boolean isUnderlined, int color) {
        super(isUnderlined, color);
        this.dialog = dialog;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // The page address is fixed in this call, so pointing the span at another page means
        // editing this line.
        CyzsWebActivity.start(this.dialog.getContext(), "http://app.example/notifyPage/1362045911", false);
    }
}
