/*
 * Click handler for a dialog's cancel choice on a StandardCYZSVideoPlayer: it closes the dialog,
 * clears the player's confirmed flag and dialog reference, and then calls cancelPlay.
 */
package com.dralalio.app.android.video;

import android.content.DialogInterface;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * @Title: CancelDialogListener.java
 * @Package com.dralalio.app.android.video
 */
class CancelDialogListener implements DialogInterface.OnClickListener {


    final StandardCYZSVideoPlayer player;

    CancelDialogListener( StandardCYZSVideoPlayer player ){
        this.player = player;
    }

    @Override
    @Instrumented
    public void onClick ( DialogInterface dialog, int which ) {
        VdsAgent.onClick(this, dialog, which);
        dialog.dismiss();
        player.confirmed = false;
        // Both fields are reset before cancelPlay, so the player is already in the declined state
        // when that call runs.
        player.confirmDialog = null;
        player.cancelPlay();
    }
}
