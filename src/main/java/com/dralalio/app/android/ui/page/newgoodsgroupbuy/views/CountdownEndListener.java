/*
 * Once the NGGBItemView countdown finishes, its time label is replaced with the string resource
 * start_end.
 */
package com.dralalio.app.android.ui.page.newgoodsgroupbuy.views;

import com.dralalio.app.android.R;
import com.dralalio.app.android.widget.CountdownListener;

/**
 * NGGBItemView倒计时结束后的文字设置
 */
class CountdownEndListener implements CountdownListener {

    final NGGBItemView itemView;

    CountdownEndListener(NGGBItemView itemView) {
        this.itemView = itemView;
    }

    @Override
    public void onFinish() {
        itemView.timeCount.setText(itemView.context.getString(R.string.start_end));
    }
}
