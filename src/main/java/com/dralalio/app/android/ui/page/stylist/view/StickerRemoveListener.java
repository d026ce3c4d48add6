/*
 * Callback a sticker view uses to report the view being deleted.
 */
package com.dralalio.app.android.ui.page.stylist.view;

public interface StickerRemoveListener {
    void onStickerRemoved(MaterialStickerView deleteView);
}
