/*
 * Click handler for a dialog's confirm choice on a StandardCYZSVideoPlayer: it drops the player's
 * dialog reference, sets confirmed to true, closes the dialog and then resumes with continuePlay.
 */
package com.dralalio.app.android.video;

import android.content.DialogInterface;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * @Title: ConfirmDialogListener.java
 * @Package com.dralalio.app.android.video
 */
class ConfirmDialogListener implements  DialogInterface.OnClickListener {

    final StandardCYZSVideoPlayer player;

    ConfirmDialogListener( StandardCYZSVideoPlayer player ){
        this.player = player;
    }

    @Override
    @Instrumented
    public void onClick ( DialogInterface dialog, int which ) {
        VdsAgent.onClick(this, dialog, which);
        player.confirmDialog = null;
        // This is set before continuePlay, so the player already holds confirmed = true when it
        // continues.
        player.confirmed = true;
        dialog.dismiss();
        player.continuePlay();
    }
}
