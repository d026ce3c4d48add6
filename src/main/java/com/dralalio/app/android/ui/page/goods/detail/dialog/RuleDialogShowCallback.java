/*
 * First left-button action for a rule: it captures the manager, the rule and its index, and on
 * click asks the manager to fetch goods data through the static requestGoods bridge.
 */
package com.dralalio.app.android.ui.page.goods.detail.dialog;

import com.dralalio.app.android.utils.CustomDialog;
import com.dralalio.app.android.utils.CustomDialogListener;

class RuleDialogShowCallback implements CustomDialogListener {
    final RuleDialogManager manager;
    final PromotionRule rule;
    final int position;

    RuleDialogShowCallback(RuleDialogManager manager, PromotionRule rule, int position) {
        this.manager = manager;
        this.rule = rule;
        this.position = position;
    }

    @Override
    public void onDialogAction(CustomDialog dialog) {
        RuleDialogManager.requestGoods(this.manager, this.rule, this.position);
    }
}
