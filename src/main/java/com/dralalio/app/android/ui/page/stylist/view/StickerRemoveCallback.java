/*
 * Removes a sticker from the layout when the sticker reports its own removal.
 */
package com.dralalio.app.android.ui.page.stylist.view;

class StickerRemoveCallback implements StickerRemoveListener {
    final StyListCreateWorkLay layout;

    StickerRemoveCallback(StyListCreateWorkLay layout) {
        this.layout = layout;
    }

    @Override
    public void onStickerRemoved(MaterialStickerView view) {
        // pushStickerSetup runs while the view is still attached and listed, before the selection
        // is cleared.
        layout.pushStickerSetup(1, view);
        layout.removeView(view);
        layout.stickerViews.remove(view);
        layout.clearSelection();
    }
}
