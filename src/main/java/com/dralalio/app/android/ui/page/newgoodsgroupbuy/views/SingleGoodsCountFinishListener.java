/*
 * When the single-goods countdown ends, replaces its text with the bound section's tips, or with
 * empty text when there is no section or no tips.
 */
package com.dralalio.app.android.ui.page.newgoodsgroupbuy.views;

import android.text.TextUtils;

import com.dralalio.app.android.widget.OnCompleteListener;

class SingleGoodsCountFinishListener implements OnCompleteListener {
    final NGGBSingleGoodsView singleGoodsView;

    SingleGoodsCountFinishListener(NGGBSingleGoodsView singleGoodsView) {
        this.singleGoodsView = singleGoodsView;
    }

    @Override
    public void onComplete() {
        // This is the same rule that bind applies when timeLeft is already zero or below, so an
        // expired section looks the same either way.
        if (this.singleGoodsView.sectionModel != null && !TextUtils.isEmpty(this.singleGoodsView.sectionModel.tips)) {
            this.singleGoodsView.timeCountView.setText(this.singleGoodsView.sectionModel.tips);
        } else {
            this.singleGoodsView.timeCountView.setText("");
        }

    }
}
