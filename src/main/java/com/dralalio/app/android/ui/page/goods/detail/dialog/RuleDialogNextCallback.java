/*
 * Left-button action set after a rule's goods image loads: it shows the next rule, or dismisses
 * when the current one is last. With three rules, index 1 moves to 2, and index 2 dismisses.
 */
package com.dralalio.app.android.ui.page.goods.detail.dialog;

import com.dralalio.app.android.utils.CustomDialog;
import com.dralalio.app.android.utils.CustomDialogListener;

class RuleDialogNextCallback implements CustomDialogListener {
    final RuleImageCallback parent;

    RuleDialogNextCallback(RuleImageCallback callback) {
        this.parent = callback;
    }

    @Override
    public void onDialogAction(CustomDialog dialog) {
        if (this.parent.position < this.parent.manager.rules.size() - 1) {
            this.parent.manager.showRule(this.parent.position + 1);
        } else {
            this.parent.manager.dialog.dismiss();
        }

    }
}
