/*
 * Opens the popular fragment's tip link as a deep link when the footer tip is tapped. It reads
 * tipLink at click time, so it uses the value set by the latest load.
 */
package com.dralalio.app.android.ui.page.forum.queen;

import android.text.TextUtils;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.utils.DeepLinkRouter;

class TipLinkClickListener implements View.OnClickListener {

    final ForumPopularOneFragment fragment;

    TipLinkClickListener(ForumPopularOneFragment homeFragment) {
        fragment = homeFragment;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // Reports the click to the GrowingIO agent before routing.
        VdsAgent.onClick(this, v);
        if (!TextUtils.isEmpty(fragment.tipLink)) {
            DeepLinkRouter.openUri(fragment.tipLink, fragment.activity, true);
        }
    }
}
