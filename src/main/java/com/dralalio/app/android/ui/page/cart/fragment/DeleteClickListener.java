/*
 * Asks for confirmation before removing the selected items: an empty selection does nothing,
 * otherwise a dialog shows the count and uses a SoldOutConfirmListener built from this listener.
 */
package com.dralalio.app.android.ui.page.cart.fragment;

import android.view.View;

import com.dralalio.app.android.R;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.ImageLoadUtils;

class DeleteClickListener extends DebouncedClickListener {

    final CYZSCartFragment fragment;

    DeleteClickListener(CYZSCartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDebouncedClick(View v) {
        if (fragment.selectedSkus.size() > 0) {
            // The message resource is formatted with the selection size, e.g. 3 for three selected
            // items.
            String hintMsg = fragment.resources.getString(R.string.remove_soldout_info,
                    fragment.selectedSkus.size());
            ImageLoadUtils.createDialogText(fragment.getContext(), hintMsg, "", "取消", "确定"
                    , null, new SoldOutConfirmListener(this));
        }
    }

}
