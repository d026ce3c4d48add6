/*
 * Toggles the cart's edit mode from the edit button, and only when the cart has items.
 */
package com.dralalio.app.android.ui.page.cart.fragment;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class EditToggleClickListener extends DebouncedClickListener {

    final CYZSCartFragment fragment;

    EditToggleClickListener(CYZSCartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDebouncedClick(View v) {
        if (fragment.userSkus != null && !fragment.userSkus.isEmpty()) {
            fragment.editMode = !fragment.editMode;
            fragment.adapter.setEditMode(fragment.editMode);
            if (fragment.editMode) {
                fragment.editButton.setText("完成");
                // Each edit session starts with no items picked, and the recommendations footer is
                // removed while editing.
                fragment.editSelectedSkus.clear();
                fragment.removeGuessFooter();
            } else {
                fragment.editButton.setText("编辑");
                // Leaving edit mode saves the selection before loadCart reloads the list.
                fragment.saveSelected();
                fragment.showGuessFooter(false);
                fragment.loadCart();
            }
            // Runs in both directions, after editMode has flipped.
            fragment.updateEditButtons();
        }
    }

}
