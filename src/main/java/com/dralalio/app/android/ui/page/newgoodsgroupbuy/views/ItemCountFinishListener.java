/*
 * When an NGGBItemView countdown completes, replaces its countdown text with the selling-out
 * string resource.
 */
package com.dralalio.app.android.ui.page.newgoodsgroupbuy.views;

import com.dralalio.app.android.R;
import com.dralalio.app.android.widget.OnCompleteListener;

class ItemCountFinishListener implements OnCompleteListener {
    final NGGBItemView itemView;

    ItemCountFinishListener(NGGBItemView itemView) {
        this.itemView = itemView;
    }

    @Override
    public void onComplete() {
        this.itemView.countdownText.setText(this.itemView.context.getString(R.string.nggb_selling_out));
    }
}
