/*
 * Posted by LoadingDialog.show(); once its 50 ms delay passes, it replaces the dialog's default
 * background with a second drawable.
 */
package com.dralalio.app.android.ui;

import com.dralalio.app.android.R;

class LoadingDialogBgRunnable implements Runnable {
    final LoadingDialog dialog;

    LoadingDialogBgRunnable(LoadingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.backgroundView.setBackgroundResource(R.drawable.circle_black_transparent50_width60);
    }
}
