/*
 * Starts deleting the edit-mode selection: an empty selection gives the empty_cart toast,
 * otherwise a confirm dialog names how many skus will go, and DeleteConfirmListener runs on
 * confirm.
 */
package com.dralalio.app.android.ui.page.cart.fragment;

import android.view.View;

import com.dralalio.app.android.R;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.ImageLoadUtils;

/**
 * Event listener for deleting selected items in cart.
 */
class DeleteSelectedClickListener extends DebouncedClickListener {
    final CYZSCartFragment fragment;

    DeleteSelectedClickListener(CYZSCartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDebouncedClick(View view) {
        // Validation
        if (fragment.editSelectedSkus.isEmpty()) {
            ImageLoadUtils.showResToast(R.string.empty_cart);
        } else {
            // The count fills the delete_selected format, e.g. three chosen skus put 3 into the
            // text.
            String message = fragment.resources.getString(R.string.delete_selected, fragment.editSelectedSkus.size());
            ImageLoadUtils.createDialogText(fragment.getContext(), message, "", "取消", "确定", null, new DeleteConfirmListener(this));
        }
    }
}
