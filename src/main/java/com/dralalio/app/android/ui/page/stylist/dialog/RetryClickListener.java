/*
 * Click listener on the dialog's retry view that hides the view and calls loadMore again, which
 * does nothing while a request is running or when no more data remains.
 */
package com.dralalio.app.android.ui.page.stylist.dialog;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
    final MaterialGroupDialog dialog;

    RetryClickListener(MaterialGroupDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.emptyView.setVisibility(View.GONE);
        dialog.loadMore();
    }
}
