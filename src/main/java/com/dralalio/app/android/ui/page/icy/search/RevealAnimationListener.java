/*
 * Runs when the circular reveal of the goods search screen finishes: it lifts the gate on
 * SearchICYGoodsActivity, loads the data it held back and opens the keyboard when the search is
 * empty. Start, cancel and repeat events are ignored.
 */
package com.dralalio.app.android.ui.page.icy.search;

import com.dralalio.app.android.utils.ImageLoadUtils;

import io.codetail.animation.SupportAnimator;

class RevealAnimationListener implements SupportAnimator.AnimatorListener {
    final SearchICYGoodsActivity activity;

    RevealAnimationListener(SearchICYGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart() {

    }

    /**
     * revealDone must be set before refreshData, because the activity's refreshData override drops
     * the call while revealDone is false.
     */
    @Override
    public void onAnimationEnd() {
        activity.revealDone = true;
        activity.refreshData();
        // The keyboard opens only when there are no keywords (null or empty list) and goods are
        // not forced; otherwise the input stays closed and results are shown.
        if (null == activity.keywords || 0 == activity.keywords.size()) {
            if (!activity.forceShowGoods) {
                ImageLoadUtils.showSoftInput(activity, activity.inputLay);
            }
        }
    }

    @Override
    public void onAnimationCancel() {

    }

    @Override
    public void onAnimationRepeat() {

    }
}
