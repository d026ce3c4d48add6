package com.dralalio.app.android.ui.page.suit.detail;

/**
 * Runs on the UI thread after a suit parses. It hides loading, syncs the host activity, binds the
 * new suit and attaches the freshly built recommend adapter. The adapter is set after bindSuit.
 */
class SuitDetailSuccessRunnable implements Runnable {

    final SuitDetailCallback parent;

    SuitDetailSuccessRunnable(SuitDetailCallback suitDetailCallback) {
        parent = suitDetailCallback;
    }

    @Override
    public void run() {
        parent.fragment.activity.hideLoading();
        ((DPYXNewDetailActivity) parent.fragment.activity).syncCurrentSuit();
        parent.fragment.bindSuit(parent.fragment.currentSuit);
        parent.fragment.recyclerView.setAdapter(parent.fragment.recommendAdapter);
    }
}
