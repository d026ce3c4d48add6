/*
 * Last step of the merge flow: AccountMergeProgressListener schedules it after showing success,
 * and it calls finishBinding through that listener's activity.
 */
package com.dralalio.app.android.ui.page.user.setting;

class AccountMergeFinishRunnable implements Runnable {

    final AccountMergeProgressListener parent;

    AccountMergeFinishRunnable(final AccountMergeProgressListener parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        // Runs one second after onDone, via handler.
        this.parent.activity.finishBinding();
    }
}
