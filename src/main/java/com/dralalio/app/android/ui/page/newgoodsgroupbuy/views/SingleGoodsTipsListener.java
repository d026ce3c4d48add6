/*
 * Once the NGGBSingleGoodsView countdown finishes, shows the section's tips in its time label
 * instead of the countdown.
 */
package com.dralalio.app.android.ui.page.newgoodsgroupbuy.views;

import android.text.TextUtils;

import com.dralalio.app.android.widget.CountdownListener;

/**
 * NGGBSingleGoodsView倒计时结束后显示tips
 */
class SingleGoodsTipsListener implements CountdownListener {

    final NGGBSingleGoodsView singleGoodsView;

    SingleGoodsTipsListener(NGGBSingleGoodsView singleGoodsView) {
        this.singleGoodsView = singleGoodsView;
    }

    @Override
    public void onFinish() {
        // A null section or empty tips clears the label to an empty string rather than leaving the
        // last countdown text showing.
        if (singleGoodsView.section != null && !TextUtils.isEmpty(singleGoodsView.section.tips)) {
            singleGoodsView.timeCountView.setText(singleGoodsView.section.tips);
        } else {
            singleGoodsView.timeCountView.setText("");
        }
    }
}
