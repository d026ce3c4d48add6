/*
 * Finishes showing a loaded suit. It hides the loading indicator, calls onSave on the host
 * activity (which must be a DPYXNewDetailActivity) and applies the suit's source info.
 */
package com.dralalio.app.android.ui.page.suit.detail;

class SuitDetailUiUpdater implements Runnable {

    final SuitDetailCallback callback;

    SuitDetailUiUpdater(final SuitDetailCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.fragment.activity.hideLoading();
        ((DPYXNewDetailActivity) callback.fragment.activity).onSave();
        callback.fragment.applySourceInfo(callback.fragment.suit);
        // The recommend adapter is attached only here, after the suit's source info is applied.
        callback.fragment.suitRecycler.setAdapter(callback.fragment.recommendAdapter);
    }
}
