/*
 * Ends the payment page's loading state. It drops every pending loadingHandler message, hides the
 * progress dialog if it is showing, shows the payment types, and marks intentParsed. When
 * payForAnother is set, it also opens PayForAnotherActivity with the order's price and id.
 */
package com.dralalio.app.android.ui.page.order.pay;

class OrderLoadedTask implements Runnable {

    final PaySetOrderLoadCallback owner;

    OrderLoadedTask(PaySetOrderLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.loadingHandler.removeCallbacksAndMessages(null);
        if (owner.activity.progressDialog != null && owner.activity.progressDialog.isShowing()) {
            owner.activity.progressDialog.dismiss();
        }
        owner.activity.showPaymentTypes();
        owner.activity.payButton.invalidate();
        // Once this is true, PayButtonClickListener acts on presses and ShowLoadingDialogTask no
        // longer shows its dialog.
        owner.activity.intentParsed = true;
        if (owner.payForAnother) {
            PayForAnotherActivity.launch(owner.activity, owner.activity.order.price, owner.activity.orderId);
        }
    }
}
