/*
 * Drops the player's reference to its dialog once that dialog is dismissed, so the player no
 * longer points at a closed dialog.
 */
package com.dralalio.app.android.video;

import android.content.DialogInterface;

class PlayerDismissListener implements DialogInterface.OnDismissListener {
    private final StandardCYZSVideoPlayer mPlayer;

    PlayerDismissListener(StandardCYZSVideoPlayer owner) {
        mPlayer = owner;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        mPlayer.mDialog = null;
    }
}
