/*
 * Writes platform 5 into the activity's shared platform field, then starts the share chosen by the
 * option fixed at construction and closes its dialog; the ChoiceOne to ChoiceFive listeners differ
 * only in this number.
 */
package com.dralalio.app.android.ui.page.web;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class ChoiceFiveClickListener
        extends DebouncedClickListener {
    final int option;
    final CyzsWebActivity activity;
    ChoiceFiveClickListener(CyzsWebActivity activity,int option){
    this.activity = activity;
        this.option = option;
    }

    @Override
    public void onDebouncedClick(View v) {
        // Set first because every branch reads it back from the activity; any other option leaves
        // it at 5 and does nothing more.
        this.activity.platform = 5;
        switch (this.option) {
            // Option 6 closes dialog 8, not dialog 6.
            case 6:
                this.activity.onShareAction(this.activity.platform, this.activity.showType);
                this.activity.dismissDialog(8);
                break;
            case 13:
                this.activity.shareSuit(this.activity.platform);
                this.activity.dismissDialog(13);
                break;
            case 14:
                this.activity.shareGoods(this.activity.platform);
                this.activity.dismissDialog(14);
                break;
            case 15:
                this.activity.shareShop(this.activity.platform);
                this.activity.dismissDialog(15);
        }
    }


}
