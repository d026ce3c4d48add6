/*
 * Runnable that PraiseCallback posts to the UI thread; it copies the reply's updated praiseCount
 * and isPraise into the views captured at click time.
 */
package com.dralalio.app.android.ui.page.forum.commentpost.vh;

class PraiseUpdater implements Runnable {
    final PraiseCallback callback;

    PraiseUpdater(PraiseCallback parisecallback) {
        this.callback = parisecallback;
    }

    @Override
    public void run() {
        callback.praiseText.setText(String.valueOf(callback.reply.praiseCount));
        callback.likeView.setSelected(callback.reply.isPraise);
    }
}
