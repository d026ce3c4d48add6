/*
 * Handles the confirm button of the update prompt: with useThirdParty it starts the third-party
 * upgrade, otherwise it installs the already downloaded package or starts a download, and in each
 * case it then closes the prompt.
 */
package com.dralalio.app.android.update;

import android.text.TextUtils;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.service.CYZSService;

class ConfirmListener implements View.OnClickListener {

    final UpdateManager owner;
    final boolean useThirdParty;

    ConfirmListener(UpdateManager owner, boolean useThirdParty) {
        this.owner = owner;
        this.useThirdParty = useThirdParty;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        if (useThirdParty) {
            owner.startWanDouDownload();
        } else {
            // An empty localApkPath means getApkPath found no valid package for the server
            // version, so a download is started instead.
            if (!TextUtils.isEmpty(owner.localApkPath)) {
                CYZSService.installApk(owner.context, owner.localApkPath);
            } else {
                owner.startDownload(true);
            }
        }
        owner.updateDialog.dismiss();
    }
}
